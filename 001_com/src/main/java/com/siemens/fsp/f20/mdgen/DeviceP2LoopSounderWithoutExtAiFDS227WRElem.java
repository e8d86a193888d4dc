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
 * Element DeviceP2LoopSounderWithoutExtAiFDS227WRElem holds the P2 loop
   sounder information of DeviceP2LoopSounderWithoutExtAiElem together with
   the properties and the beaconvoice child group of the FDS227WR device.
 */
public class DeviceP2LoopSounderWithoutExtAiFDS227WRElem extends
        DeviceP2LoopSounderWithoutExtAiElem implements
        DiagnosticLoadDeviceInterface, AudioLibraryIdInterface,
        FixPointP2Interface, MaxCurrentCapabilityInterface {

    /**
     * total number of int properties
     */
    private static final int INT_PROPERTIES_COUNT = 22;

    /**
     * index for customAudioLibraryId
     */
    protected static final int INT_customAudioLibraryId = 20;

    /**
     *index for voltageLineMinimal 
     */
    protected static final int INT_voltageLineMinimal = 21;

    /**
     * total number of long properties
     */
    private static final int LONG_PROPERTIES_COUNT = 5;

    /**
     * total number of boolean properties
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 7;

    /**
     * index for is1500mASupported
     */
    protected static final int BOOLEAN_is1500mASupported = 6;

    /**
     * total number of byte properties
     */
    private static final int BYTE_PROPERTIES_COUNT = 1;

    /**
     * total number object properties
     */
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
     * total number of child groups
     */
    private static final int CHILD_GROUPS_COUNT = 5;

    /**
     * child group beaconvoice of type ChannelPhysSounderP2LoopAd18BeaconVoiceElem
     */
    protected static final int childGroup_beaconvoice = 4;

    /**
     * total number of references
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * String[] with the name of all proper super elements
     */
    private static final String[] superElements = { "DeviceP2LoopSounderWithoutExtAiFDS227WRElem",
            "ApplicationObjectInterface", "AudioLibraryIdInterface",
            "AutoConfigurationInterface", "BACnetIntrinsicReportingInterface",
            "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
            "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
            "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface",
            "DeviceP2Elem", "DeviceP2LoopSounderElem",
            "DeviceP2LoopSounderWithoutExtAiElem", "DiagnosticLoadDeviceInterface",
            "EposElement", "ExchangeDateInterface", "FC20Element",
            "FixPointP2Interface", "MaxCurrentCapabilityInterface", "PairedDeviceInterface",
            "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface",
            "SintesoVersionInterface" };

    /**
     * The ElementTypeDescription of DeviceP2LoopSounderWithoutExtAiFDS227WRElem
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Used internally by class initialization via the command loadClass()
     */
    static Class dsElementClass;

    /**
     * Protected constructor
     * 
     * @param dsElementInitializerObject
     *            DsElementInitializerObject only used to differentiate
     *            constructor
     */
    protected DeviceP2LoopSounderWithoutExtAiFDS227WRElem(
            DsElementInitializerObject dsElementInitializerObject) {
        // The shared type description is built once, on first construction, so every instance
        // reads the same static description.
        super(dsElementInitializerObject);
        if (DeviceP2LoopSounderWithoutExtAiFDS227WRElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Constructor with a map of properties and references to set
     * 
     * @param propertiesAndReferences
     *            Map of properties and references
     * @throws QuickletException
     *             exception
     */
    public DeviceP2LoopSounderWithoutExtAiFDS227WRElem(
            Map propertiesAndReferences) throws QuickletException {
        // Delegating first guarantees the type description exists before the arrays are sized and
        // the map values are applied.
        this(AbstractDsElement.dsElementInitializerObject);

        // The arrays must exist before setFields, which writes into them; values missing from the
        // map keep the defaults set here.
        initArrays();
        this.setFields(propertiesAndReferences);
    }

    /**
     * Constructor used for decoding
     * 
     * @param buffer
     *            DecodeData with data to be decoded
     * @throws QuickletException
     *             exception
     */
    public DeviceP2LoopSounderWithoutExtAiFDS227WRElem(DecodeData buffer)
            throws QuickletException {
        // Same order as the map constructor: the description, then default-filled arrays, then
        // decoding overwrites the slots found in the buffer.
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();

        decode(buffer);
    }

    /**
     * Constructor with default values for all properties
     * 
     *  @throws QuickletException
     *             exception
     */
    public DeviceP2LoopSounderWithoutExtAiFDS227WRElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);

        initArrays();
        
    }

    /**
     * Create the ElementTypeDescription
     */
    private static void createElementTypeDescription() {
        // indices of the father's properties replaced by hwSubType and hwType
        int[] overwrittenPropertyIndexList = { 1, 2 };
        // Holds the own properties: one new int, the two replacements for inherited slots, one
        // boolean and one process value.
        PropertyDescription[] propertyList = new PropertyDescription[5];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

       
        
        try {
        // The argument after the array index (43 to 47) is the feature id; the ids of this element
        // follow those of the parent.
        propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "customAudioLibraryId", ElementPropertyType.INT,
                    FeatureCategory.CONFIG, false, true, 1, 1, false,
                    INT_customAudioLibraryId, 43, int.class,
                    AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        
        // Redeclares the parent's property at array slot 16 so that this device can carry its own
        // default; it replaces entry 1 of the father's list.
        propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("hwSubType",
                    ElementPropertyType.INT, FeatureCategory.CONFIG, false, true,
                    1, 1, false, 16, 44,
                    int.class, AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null);
        
        // Redeclares the parent's property at array slot 7; it replaces entry 2 of the father's
        // list.
        propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwType",
                ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1,
                1, false, 7, 45,
                int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        
        propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
                "is1500mASupported", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
                false, true, 1, 1, false, BOOLEAN_is1500mASupported, 46,
                boolean.class, AbstractDsElement.elementServices
                        .getFeatureCodecBoolean(), null);

        // The only own property in the PROCESS category; it is also the only one of the five with
        // the fourth argument set to true.
        propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
                "voltageLineMinimal", ElementPropertyType.FLOATTHREEDECIMALPLACESASINT,
                FeatureCategory.PROCESS, true, true, 1, 1, false,
                INT_voltageLineMinimal, 47,
                int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
        } catch (RuntimeException e) {
            // A failure here is logged and rethrown as an unchecked exception. Since
            // elementTypeDescription stays null, the next construction or elementTypeDescription()
            // call tries again.
            String msg = AbstractDsElement.getErrorMessage(
                    AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "DeviceP2LoopSounderWithoutExtAiFDS227WRElem" }, e);
            AbstractDsElement.log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDS227WRElem",
                    "static()", msg.toString());
            throw new RuntimeException(msg);
        }

        String beaconVoice = "ChannelPhysSounderP2LoopAd18BeaconVoiceElem";

        // Uses group index 4, the last of the five slots (CHILD_GROUPS_COUNT), so it sits after
        // the four groups of the parent. The class is loaded once and cached in dsElementClass.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                "beaconvoice", FeatureCategory.CONFIG, beaconVoice, true, 1,
                1, false, childGroup_beaconvoice, 53,
                dsElementClass==null? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        CommandInfo[] commandInfos = { CommandPoolImpl.rqDisableRawDataLogging,
                CommandPoolImpl.rqEnableRawDataSet1Logging,
                CommandPoolImpl.rqEnableRawDataSet2Logging,
                CommandPoolImpl.rqEnableRawDataSet3Logging,
                CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText };

        // Copy all Properties of all superElements
        // copy list for summarize elementTypeDescription
        PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription()
                .getPropertyList();
        // The merged length is the parent count plus 5 minus the 2 replaced entries. For example,
        // 42 parent properties give 45 entries, with hwSubType and hwType taking the places of
        // parent entries 1 and 2.
        List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties, propertyList, overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                        - overwrittenPropertyIndexList.length);

        PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length]);

        // Copy all References of all superElements
        ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription()
                .getReferenceList();
        // The own list is empty, so the result equals the parent's references; the copy still
        // keeps the parent's array unshared.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);

        // Copy all ChildGroups of all superElements
        ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription()
                .getChildGroupList();
        // Parent groups come first, so the new beaconvoice group lands at the end of the merged
        // list.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // Assigned last, so a non-null value means that the properties, references and child
        // groups were all merged.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, newReferenceList, newChildGroupList,
                commandInfos, Discipline.FIRE, ElementCategory.DEVICE_P2_EN,
                "DeviceP2LoopSounderWithoutExtAiFDS227WRElem", false,
                60);
    }

    /**
     * inits arrays for saving this instances element properties with default
     * values; parents are included.
     */
    private void initArrays() {
        // Each count covers the parent's slots plus this element's own; the index constants must
        // stay below these sizes.
        this.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

        this.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

        this.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

        this.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

        this.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        this.featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

        this.featureArray.referenceList = createList(REFERENCES_COUNT);
        
        // Called only after all arrays are allocated, because it writes default values into them.
        initDerivedPropertiesArrays();
    }

     /**
      * init properties of this node with default values
      */
     protected void initDerivedPropertiesArrays() {
         // The parent defaults are set first so that the assignments below override the inherited
         // slots 16 and 7.
         super.initDerivedPropertiesArrays();

         this.featureArray.intProperties[INT_customAudioLibraryId] = 0;
         // Unlike the other own properties, this one defaults to true rather than to the zero
         // value.
         this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
         this.featureArray.intProperties[INT_voltageLineMinimal] = 0;
         // inherited slots of hwSubType (16) and hwType (7)
         this.featureArray.intProperties[16] = 1;
         // These must stay in step with the redeclared hwSubType (index 16) and hwType (index 7)
         // descriptions.
         this.featureArray.intProperties[7] = 0x74;
     }
     
    /*
     * (non-Javadoc)
     * 
     * @see com.siemens.fsp.epos.ds.DsElement#getElementTypeDescription()
     */
    public ElementTypeDescription getElementTypeDescription() {
        return DeviceP2LoopSounderWithoutExtAiFDS227WRElem.elementTypeDescription;
    }

    /**
     * get elementTypeDescription - used by element services
     * 
     * @return elementTypeDescription
     */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazy creation lets element services ask for the description before any instance exists.
        if (DeviceP2LoopSounderWithoutExtAiFDS227WRElem.elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return DeviceP2LoopSounderWithoutExtAiFDS227WRElem.elementTypeDescription;
    }


    /**
     * Returns the Names of the inherit elements.
     * 
     * @return Array of Strings with the inherit elements names
     */
    public String[] getSuperElements() {
        // Returns a copy, so callers cannot change the shared static array.
        String[] arrayToReturn = new String[superElements.length];

        System.arraycopy(superElements, 0, arrayToReturn, 0,
                superElements.length);
        return arrayToReturn;
    }

    /**
     * Getter for property "customAudioLibraryId".
     * @return int customAudioLibraryId
     */
    public int getCustomAudioLibraryId() {
        return this.featureArray.intProperties[INT_customAudioLibraryId];
    }

    /**
     * Getter for property "is1500mASupported".
     * @return boolean is1500mASupported
     */
    public boolean getIs1500mASupported()  {
        return this.featureArray.booleanProperties[BOOLEAN_is1500mASupported];
    }

    /**
     * Getter for property "voltageLineMinimal".
     * @return int voltageLineMinimal
     */
    public int getVoltageLineMinimal()  {
        return this.featureArray.intProperties[INT_voltageLineMinimal];
    }

    /**
     * Setter for property "customAudioLibraryId".
     * @param customAudioLibraryId new value for property
     * @return result as boolean
     */
    public final boolean setCustomAudioLibraryId(int customAudioLibraryId) {
        // Compare, write, persist and notify run as one step under the instance lock.
        synchronized (this) {
            // An unchanged value is neither persisted nor notified, and still counts as success.
            if (customAudioLibraryId != this.featureArray.intProperties[INT_customAudioLibraryId]) {
                this.featureArray.intProperties[INT_customAudioLibraryId] = customAudioLibraryId;
                // When persisting fails, the method returns false without notifying watchers, and
                // the new value stays in the array.
                if (!storePersistentValue(getElementTypeDescription()
                        .getPropertyList()[43], 43)) {

                    // Watchers are notified only after a successful store.
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Setter for property "is1500mASupported".
     * @param is1500mASupported new value for property
     * @return result as boolean
     */
    public final boolean setIs1500mASupported(boolean is1500mASupported) {
        synchronized (this) {
            // Same pattern: no effect and a true result when the value is unchanged.
            if (is1500mASupported != this.featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
                this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = is1500mASupported;
                if (!storePersistentValue(getElementTypeDescription()
                        .getPropertyList()[44], 44)) {

                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * Setter for property "voltageLineMinimal".
     * @param voltageLineMinimal new value for property
     * @return result as boolean
     */
    public final boolean setVoltageLineMinimal(int voltageLineMinimal) {
        synchronized (this) {
            // Same pattern: no effect and a true result when the value is unchanged.
            if (voltageLineMinimal != this.featureArray.intProperties[INT_voltageLineMinimal]) {
                this.featureArray.intProperties[INT_voltageLineMinimal] = voltageLineMinimal;
                if (!storePersistentValue(getElementTypeDescription()
                        .getPropertyList()[45], 45)) {

                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }

    /**
     * get Child for Group beaconvoice of type ChannelPhysSounderP2LoopAd18BeaconVoiceElem.
     * @return Child with class ChannelPhysSounderP2LoopAd18BeaconVoiceElem
     */
     public ChannelPhysSounderP2LoopAd18BeaconVoiceElem getBeaconvoice() {
        // The group holds a single child; the cast depends on the group accepting only this class.
        return (ChannelPhysSounderP2LoopAd18BeaconVoiceElem)this.featureArray.childGroupList.getSingle(childGroup_beaconvoice);
    }

    /**
     * add a Child for Group beaconvoice of type ChannelPhysSounderP2LoopAd18BeaconVoiceElem to
     * this object.
     * @param child Child with class ChannelPhysSounderP2LoopAd18BeaconVoiceElem
     * @return result of the addition
     * @throws ClassCastException if the child cannot be added
     * @throws IllegalArgumentException if the child argument is of another type
     *  as specified in model
     * @throws NotInConfigurationModeException if the system is not in
     *  configuration mode
     */
     public int addToBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        // Goes through elementTypeDescription(), which builds the description if it does not yet
        // exist.
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
    }

    /**
     * remove a Child for Group beaconvoice of type ChannelPhysSounderP2LoopAd18BeaconVoiceElem
     * from this object.
     * @param child Child with class ChannelPhysSounderP2LoopAd18BeaconVoiceElem
     * @return result of the removal
     * @throws ClassCastException if the child cannot be removed
     * @throws IllegalArgumentException if the child argument is of another type
     *  as specified in model
     * @throws NotInConfigurationModeException if the system is not in
     *  configuration mode
     */
     public int removeFromBeaconvoice(ChannelPhysSounderP2LoopAd18BeaconVoiceElem child)
            throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_beaconvoice));
    }

    /**
     * Commands of this element.
     */
    public interface Commands extends AudioLibraryIdInterface.Commands,
            DeviceP2LoopSounderWithoutExtAiElem.Commands, DiagnosticLoadDeviceInterface.Commands,
            FixPointP2Interface.Commands,  MaxCurrentCapabilityInterface.Commands {
    }
    
    /**
     * Load class with given name using class.forName()
     * @param name name of the class to load
     * @return loaded class
     */
    static Class loadClass(String name) {
    	Class cls = null;
        try {
            cls =Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // Turns the checked exception into an Error, so a missing class fails the static setup
            // instead of being declared.
            throw new NoClassDefFoundError(ex.getMessage());
        }
        return cls;
    }

}
