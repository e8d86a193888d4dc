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

public class ModuleAmplifier50WElem
        extends ModuleAmplifierElem {
    
    // coded properties
    
    // PD 'degradeAlarmTone' (opcode 34)
    // settable in config, persistent, mandatory
    
    // PD 'speakerVolume' (opcode 35)
    // settable in config and runtime, persistent, mandatory
    
    private static final int INT_PROPERTIES_COUNT = 14;
    /**
     * The feature array sizes must cover every inherited slot plus this class's own. initArrays
     * allocates exactly these counts.
     */
    private static final int LONG_PROPERTIES_COUNT = 4;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 16;
    
    // indices of object properties (enums, double, string, DateTime)
    protected static final int OBJECT_degradeAlarmTone = 14;
    /**
     * Object property indices must match the extensionIndex given in each property description and
     * stay below OBJECT_PROPERTIES_COUNT (16). Slots 0 to 13 belong to inherited properties.
     */
    protected static final int OBJECT_speakerVolume = 15;
    
    /**
     * The child group list is created with this many slots. Group indices 12 to 14 are the highest
     * used, so the count is 15.
     */
    private static final int CHILD_GROUPS_COUNT = 15;
    
    // indices of child groups
    protected static final int childGroup_audioRiser = 12;
    protected static final int childGroup_speakerCircuitLoop1 = 13;
    protected static final int childGroup_speakerCircuitStub1Stub2 = 14;
    
    
    
    // we have to call elementTypeDescription(), getPropertyList() etc.
    // so the generated constructors throws QuickletException
    protected ModuleAmplifier50WElem(
            DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        
        // create elementTypeDescription
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    public ModuleAmplifier50WElem(java.util.Map propertiesAndReferences) throws QuickletException {
        // The feature arrays must exist before setFields writes the supplied values into them.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }
    
    public ModuleAmplifier50WElem(DecodeData buffer) throws QuickletException {
        // Arrays are allocated before decode, which fills them from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }
    
    public ModuleAmplifier50WElem() throws QuickletException {
        // Leaves every slot at its Java default apart from the derived values that initArrays
        // sets.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }
    
    
    private static void createElementTypeDescription() {
        // Index 0 of the parent's property list is replaced by this class's own "address"
        // description rather than appended. That is why the merged list has one entry fewer than
        // parent plus new.
        int [] overwrittenPropertyIndexList = new int [] {0};

        // list of new features (information about directly implemented
        // interfaces; inherited features are initialized by the super constructor)
        PropertyDescription[] propertyList = new PropertyDescription[3];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
        
        // initialize all feature descriptions
        try { // we can't throw a QuickletException in a static method
            
            // PD address (arrayIndex=0)
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
                    "address",
                    ElementPropertyType.INT,
                    FeatureCategory.CONFIG,
                    false, // is not static
                    true,
                    1, // maxCount
                    1, // minCount
                    false, // is not locked
                    0, // extensionIndex (not used)
                    33, // opCode
                    int.class, // type is primitive
                    AbstractDsElement.elementServices.getFeatureCodecInt(),
                    null); // defaultValue
            
            // PD degradeAlarmTone (arrayIndex=14)
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
                    "degradeAlarmTone",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false, // is not static
                    false,
                    1, // maxCount
                    1, // minCount
                    false, // is not locked
                    OBJECT_degradeAlarmTone, // extensionIndex
                    34, // opCode
                    degradeAlarmToneEnumClass == null
                    ? degradeAlarmToneEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DegradeAlarmToneEnum")
                    : degradeAlarmToneEnumClass, // enum is object
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                        DegradeAlarmToneEnum.TONE_900HZ); // defaultValue
            
            // PD speakerVolume (arrayIndex=15)
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
                    "speakerVolume",
                    ElementPropertyType.ENUM,
                    FeatureCategory.CONFIG,
                    false, // is not static
                    true,
                    1, // maxCount
                    1, // minCount
                    false, // is not locked
                    OBJECT_speakerVolume, // extensionIndex
                    35, // opCode
                    sounderVolumeEnumClass == null
                    ? sounderVolumeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.SounderVolumeEnum")
                    : sounderVolumeEnumClass, // enum is object
                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                        SounderVolumeEnum.HIGH); // defaultValue
            
        } catch (RuntimeException e) {
            // A static initializer cannot throw the checked QuickletException, so the failure is
            // logged and then rethrown unchecked with the class name in the message.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] {"ModuleAmplifier50WElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ModuleAmplifier50WElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
        
        // Each group is optional and holds at most one element (min 0, max 1). It is persistent
        // and is stored under its own opcode (48, 49 or 50).
        childGroupList[0] = AbstractDsElement.elementServices
        .createChildGroupDescription(
                "audioRiser", // identifier
                FeatureCategory.CONFIG, // property category
                "LineAudioRiserElem", //impl name
                true, // reference and master
                0, // min count
                1, // max count
                true, // persistent groups
                12, // index of the group (managed by the elements)
                48, // opcode
                dsElementClass == null
                ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                : dsElementClass, // class
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[1] = AbstractDsElement.elementServices
        .createChildGroupDescription(
                "speakerCircuitLoop1", // identifier
                FeatureCategory.CONFIG, // property category
                "LineSpeakerCircuitLoop1Elem", //impl name
                true, // reference and master
                0, // min count
                1, // max count
                true, // persistent groups
                13, // index of the group (managed by the elements)
                49, // opcode
                dsElementClass == null
                ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                : dsElementClass, // class
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        childGroupList[2] = AbstractDsElement.elementServices
        .createChildGroupDescription(
                "speakerCircuitStub1Stub2", // identifier
                FeatureCategory.CONFIG, // property category
                "LineSpeakerCircuitStub1Stub2Elem", //impl name
                true, // reference and master
                0, // min count
                1, // max count
                true, // persistent groups
                14, // index of the group (managed by the elements)
                50, // opcode
                dsElementClass == null
                ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")
                : dsElementClass, // class
                AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // These are the commands this element type declares in its description.
        CommandInfo[] commandInfos = new CommandInfo[]{
                CommandPoolImpl.rqReportHwVersion,
                CommandPoolImpl.rqReportSwVersion,
                CommandPoolImpl.rqResetModule,
                CommandPoolImpl.rqSetCustomerText,
                CommandPoolImpl.rqUpdateIncompatibleFirmware
        };
        
        
        // compute property list
        
        PropertyDescription[] fatherProperties = ModuleAmplifierElem.elementTypeDescription().getPropertyList();
        
        // Merged size = parent count + 3 new - 1 overwritten. For example, with 20 parent
        // properties the result holds 22 entries.
        List newPropertys = copyFeatureList
        (fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length + propertyList.length
                - overwrittenPropertyIndexList.length);
        // The array length must equal the size given to copyFeatureList above. Otherwise toArray
        // returns an array of a different length than the one the description expects.
        PropertyDescription[] newPropertyList = (PropertyDescription[])newPropertys.toArray
        (new PropertyDescription
                [fatherProperties.length + propertyList.length
                 - overwrittenPropertyIndexList.length]);
        
        // compute reference list
        
        ReferenceDescription[] fatherReferences = ModuleAmplifierElem.elementTypeDescription().getReferenceList();
        // Parent references come first and keep their positions, so inherited reference indices
        // stay valid. This class adds none, so the result equals the parent list.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0,
                newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0,
                newReferenceList, fatherReferences.length, referenceList.length);
        
        // compute child group list
        
        ChildGroupDescription[] fatherChildGroups = ModuleAmplifierElem.elementTypeDescription().getChildGroupList();
        // Parent child groups come first, and this class's three groups follow them. Their
        // declared indices 12, 13 and 14 must match the childGroup_ constants and stay below
        // CHILD_GROUPS_COUNT (15).
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0,
                newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0,
                newChildGroupList, fatherChildGroups.length, childGroupList.length);
        
        // The merged lists, the commands and the type id 53 form the single shared description. It
        // is assigned to the static field only after every part has been built.
        elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.MODULE,
                "ModuleAmplifier50WElem",
                false, // hasExtensionSlots
                53 // id
        );
        
    }
    
    /**
     * All arrays are replaced wholesale, so any values stored earlier in this instance are
     * discarded.
     */
    private void initArrays() {
        
        // init all feature arrays
        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        
        // init derived propertie arrays
        initDerivedPropertiesArrays();

        // no uncoded features
        
    }
    
    protected void initDerivedPropertiesArrays() {
        // The parent must initialize its derived slots first; reversing these two lines would let
        // the parent overwrite the value set below.
        super.initDerivedPropertiesArrays();
        // Runs after the parent has filled its derived values, so this class's fixed value is what
        // ends up in int slot 0, replacing anything the parent put there.
        featureArray.intProperties[0] = 0x12D;
    }
    
    // -----------------------------------------------------------------------
    // following declarations may only occur in concrete elements,
    // because they need have an 'impl' as naming convention for 
    // the current implementation class and an 'interface' as 
    // naming convention for the abstract (inherited) elements 
    // -----------------------------------------------------------------------
    
    // list of static super element implementations
    // the important elements are
    // - interfaces
    // - external elements (starting with big letter)
    // - concrete non leaf elements (ending with 'impl')
    // - all YOUR super element implementations !!!!
    // leaf elements don't have to be listed
    private static final String[] superElements =
        new String [] {
        "ModuleAmplifier50WElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "CANBusModuleInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "FirmwareUpdateVoiceInterface",
        "FirmwareVersionInterface",
        "ModuleAmplifierElem",
        "ModuleElem",
        "ModuleInterface",
        "PhysicalElemInterface",
        "QbusInterface",
        "ReferenceableInterface"
        };
    /**
     * Stays null until the first constructor or static accessor call builds it. After that, all
     * instances share the same description.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // -----------------------------------------------------------------------
    
    
    // an implementation can only be an abstract java class + an interface class
    // by our naming convention must the interface end with a capital 'Interface'
    // and the abstract implementation end with a capital 'Elem'
    
    // getElementTypeDescription needed (for generic algorithms)
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    
    // static getElementTypeDescription, creates the ElementTypeDescription on first use
    // and returns the stored reference
    public static ElementTypeDescription elementTypeDescription() {
        // Builds the description on first use, so add/remove calls also work before any instance
        // exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    
    public String[] getSuperElements() {
        // always create a new array, the array could have be overwritten by the users, our array
        // has to remain save
        String[] arrayToReturn = new String[superElements.length];
        // Returns a copy, so a caller that changes the returned array cannot alter the shared
        // list.
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }
    // -----------------------------------------------------------------------
    
    public DegradeAlarmToneEnum getDegradeAlarmTone() {
        return (DegradeAlarmToneEnum)featureArray.objectProperties[OBJECT_degradeAlarmTone];
    }
    
    public SounderVolumeEnum getSpeakerVolume() {
        return (SounderVolumeEnum)featureArray.objectProperties[OBJECT_speakerVolume];
    }
    
    /** Set config property <i>speakerVolume</i>
     * @param value new value, use type specific constants from {@link SounderVolumeEnum}
     * @return false if storage has failed
     */
    public final boolean setSpeakerVolume(SounderVolumeEnum value) {
        // simply access OBJECT properties directly
        synchronized (this) {
            // A null value throws before anything changes. An equal value skips both the store and
            // the notification, so repeated sets of the same volume cause no persistence writes.
            if (!value.equals(featureArray.objectProperties[OBJECT_speakerVolume])) {
                featureArray.objectProperties[OBJECT_speakerVolume] = value;
                // If storing fails, the new value remains in memory, watches are not notified, and
                // the caller receives false.
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) {
                    return false;
                }
                // Watches are notified only after the value was stored, and this happens while the
                // lock is still held.
                notifyElementWatches();
            }
        }
        return true;
    }
    
    
    public LineAudioRiserElem[] getAudioRiser() {
        // The typed empty array fixes the runtime element type of the result; the group index
        // selects which child group is read.
        return (LineAudioRiserElem[])featureArray.childGroupList.toArray(
                new LineAudioRiserElem[0],
                childGroup_audioRiser);
    }
    
    public LineSpeakerCircuitLoop1Elem[] getSpeakerCircuitLoop1() {
        return (LineSpeakerCircuitLoop1Elem[])featureArray.childGroupList.toArray(
                new LineSpeakerCircuitLoop1Elem[0],
                childGroup_speakerCircuitLoop1);
    }
    
    public LineSpeakerCircuitStub1Stub2Elem[] getSpeakerCircuitStub1Stub2() {
        return (LineSpeakerCircuitStub1Stub2Elem[])featureArray.childGroupList.toArray(
                new LineSpeakerCircuitStub1Stub2Elem[0],
                childGroup_speakerCircuitStub1Stub2);
    }
    
    
    /** Add new element to audioRiser
     * @param child reference to new element
     * @throws ClassCastException is thrown if 'child' is not of type LineAudioRiserElem
     * @throws IllegalArgumentException if 'child' is null or the maximum number of elements
     *         for this child group is already reached, maximum number is 1
     * @throws NotInConfigurationModeException if element or the parent isn't in configuration mode
     * @return 0 on success, error code on error
     */
    public int addToAudioRiser(LineAudioRiserElem child)
    throws ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException {
        // Limits and type checks come from the group's description: at most one child, in
        // configuration mode only.
        return addChild(child,
                elementTypeDescription()
                .getChildGroupDescription(childGroup_audioRiser));
    }
    
    /** Remove element from audioRiser
     * @param child element which should be removed from audioRiser
     * @throws ClassCastException is thrown if 'child' is not of type LineAudioRiserElem
     * @throws IllegalArgumentException if 'child' is null or the number of elements
     *         for this child group would be lower zero, minimum number is zero
     * @throws NotInConfigurationModeException if element or the parent isn't in configuration mode
     * @return 0 on success, error code on error
     */
    public int removeFromAudioRiser(LineAudioRiserElem child)
    throws ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException {
        // The group minimum is zero, so removing the only child is allowed.
        return removeChild(child,
                elementTypeDescription()
                .getChildGroupDescription(childGroup_audioRiser));
    }
    
    /** Add new element to speakerCircuitLoop1
     * @param child reference to new element
     * @throws ClassCastException is thrown if 'child' is not of type LineSpeakerCircuitLoop1Elem
     * @throws IllegalArgumentException if 'child' is null or the maximum number of elements
     *         for this child group is already reached, maximum number is 1
     * @throws NotInConfigurationModeException if element or the parent isn't in configuration mode
     * @return 0 on success, error code on error
     */
    public int addToSpeakerCircuitLoop1(LineSpeakerCircuitLoop1Elem child)
    throws ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                .getChildGroupDescription(childGroup_speakerCircuitLoop1));
    }
    
    /** Remove element from speakerCircuitLoop1
     * @param child element which should be removed from speakerCircuitLoop1
     * @throws ClassCastException is thrown if 'child' is not of type LineSpeakerCircuitLoop1Elem
     * @throws IllegalArgumentException if 'child' is null or the number of elements
     *         for this child group would be lower zero, minimum number is zero
     * @throws NotInConfigurationModeException if element or the parent isn't in configuration mode
     * @return 0 on success, error code on error
     */
    public int removeFromSpeakerCircuitLoop1(LineSpeakerCircuitLoop1Elem child)
    throws ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                .getChildGroupDescription(childGroup_speakerCircuitLoop1));
    }
    
    /** Add new element to speakerCircuitStub1Stub2
     * @param child reference to new element
     * @throws ClassCastException is thrown if 'child' is not of type LineSpeakerCircuitStub1Stub2Elem
     * @throws IllegalArgumentException if 'child' is null or the maximum number of elements
     *         for this child group is already reached, maximum number is 1
     * @throws NotInConfigurationModeException if element or the parent isn't in configuration mode
     * @return 0 on success, error code on error
     */
    public int addToSpeakerCircuitStub1Stub2(LineSpeakerCircuitStub1Stub2Elem child)
    throws ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException {
        return addChild(child,
                elementTypeDescription()
                .getChildGroupDescription(childGroup_speakerCircuitStub1Stub2));
    }
    
    /** Remove element from speakerCircuitStub1Stub2
     * @param child element which should be removed from speakerCircuitStub1Stub2
     * @throws ClassCastException is thrown if 'child' is not of type LineSpeakerCircuitStub1Stub2Elem
     * @throws IllegalArgumentException if 'child' is null or the number of elements
     *         for this child group would be lower zero, minimum number is zero
     * @throws NotInConfigurationModeException if element or the parent isn't in configuration mode
     * @return 0 on success, error code on error
     */
    public int removeFromSpeakerCircuitStub1Stub2(LineSpeakerCircuitStub1Stub2Elem child)
    throws ClassCastException,
            IllegalArgumentException,
            NotInConfigurationModeException {
        return removeChild(child,
                elementTypeDescription()
                .getChildGroupDescription(childGroup_speakerCircuitStub1Stub2));
    }

    /** Imported public interface Commands from ModuleAmplifierElem
     */
    public interface Commands extends ModuleAmplifierElem.Commands {}
    
    // cached Class objects of the enumeration and child group types,
    // loaded on first use
    static Class degradeAlarmToneEnumClass;
    static Class sounderVolumeEnumClass;
    static Class dsElementClass;
    
    // method to initialize the classes above
    // it calls Class.forName to load the class dynamically
    static Class loadClass(String className){
        try{
            // A missing class is turned into NoClassDefFoundError, an unchecked error, so the
            // static setup code needs no checked exception handling for it.
            return Class.forName(className);
        }catch(ClassNotFoundException e){
            // we should actually never reach the next line
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
