/*
 * Describes and stores one global voice configuration element: five typed settings plus six child
 * groups of voice-related elements, on top of what FC20Element supplies. A shared static
 * ElementTypeDescription lists the parent's properties, references and child groups, followed by
 * this class's own. It is built on the first construction or the first call to
 * elementTypeDescription(). Each instance keeps its values in featureArray, whose typed arrays
 * initArrays allocates and initDerivedPropertiesArrays fills with defaults before a public
 * constructor sets values by name or decodes them. Getters read fixed slots of those arrays, and
 * the add and remove methods hand a child plus the matching group description to addChild or
 * removeChild.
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

import java.util.Map;

public class GlobalVoiceConfigElem extends FC20Element {

    /**
     * Array sizes for featureArray; each named index below must stay smaller than the count of its
     * kind, e.g. INT_numberOfConcurrentVoIPStreams 3 fits inside INT_PROPERTIES_COUNT 4. Slots not
     * named here are not read by this class's own accessors.
     */
    private static final int INT_PROPERTIES_COUNT = 4;
	protected static final int INT_numberOfConcurrentVoIPStreams = 3;
    private static final int LONG_PROPERTIES_COUNT = 2;
	protected static final int LONG_microphoneShutOff = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 2;
	protected static final int BOOLEAN_enableAmplifierPowerSavingMode = 0;
	protected static final int BOOLEAN_useMicrophoneShutOff = 1;
    /**
     * OBJECT_fallbackPagePriorityScheme 6 is the last of the 7 object slots.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 7;
	protected static final int OBJECT_fallbackPagePriorityScheme = 6;
    /**
     * Child-group indices 2 to 7 are the top six of 8 slots; the same index is passed to
     * createChildGroupDescription and used by the childGroupList lookups, so both places must
     * change together.
     */
    private static final int CHILD_GROUPS_COUNT = 8;
	protected static final int childGroup_audioLibrary = 2;
	protected static final int childGroup_toneGeneratorVoiceMessage = 3;
	protected static final int childGroup_voiceAnalogAudioChannels = 4;
	protected static final int childGroup_voiceDigitalInputs = 5;
	protected static final int childGroup_voicePriorities = 6;
	protected static final int childGroup_voiceWalktestMessages = 7;

    /**
     * The name of this element followed by the names of its super elements and interfaces.
     */
    private static final String[] superElements = {"GlobalVoiceConfigElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

    /**
     * Contains a list of the properties and child groups of this object
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Cached Class objects, filled on first use by the ternaries in createElementTypeDescription;
     * while they are non-null, later lookups reuse the loaded class instead of calling
     * classForName.
     */
    static Class fallbackPagePrioritySchemeEnumClass;
    static Class dsElementClass;

    /**
     * Creates a new element with the given DsElementInitializerObject.
     * @param dsElementInitializerObject The DsElementInitializerObject to be used
     */
    protected GlobalVoiceConfigElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is static and shared by all instances; only the first construction, or
        // an earlier elementTypeDescription() call, builds it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * Creates a new instance of this DsElement. The values are set by name.
     */
    public GlobalVoiceConfigElem(Map propertiesAndReferences) throws QuickletException {
        // Delegates to the protected constructor so the type description exists, then runs
        // initArrays before setFields because initArrays allocates the arrays that hold the values
        // and writes the defaults.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Creates a new instance of this DsElement. The values are decoded
     * from the given buffer.
     */
    public GlobalVoiceConfigElem(DecodeData buffer) throws QuickletException {
        // Same order as the map constructor: arrays and defaults first, then decode takes the
        // values from the buffer.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Creates a new instance of this DsElement with default values.
     */
    public GlobalVoiceConfigElem() throws QuickletException {
        // Leaves every slot at the value initDerivedPropertiesArrays wrote or at the array's Java
        // default.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
    }

    /**
     * Builds this class's property and child-group descriptions, then appends each list to the
     * matching FC20Element list so that parent entries come first. An own entry at index i ends up
     * at fatherList.length + i. Example: if FC20Element had 4 properties,
     * enableAmplifierPowerSavingMode would sit at position 4 and useMicrophoneShutOff at 8. The
     * own reference list is empty, so the combined reference list holds only the parent's entries.
     */
    private static void createElementTypeDescription() {
      	PropertyDescription[] propertyList = new PropertyDescription[5];
        ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[6];

        try {
      	    // The second-to-last integer in each property call equals that property's slot
      	    // constant: 0 here is BOOLEAN_enableAmplifierPowerSavingMode, and the next four
      	    // entries pass 6, 1, 3 and 1. A slot changed in one place has to be changed in the
      	    // other.
      	    propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("enableAmplifierPowerSavingMode", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 0, 9, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      	    // The enum Class is loaded through classForName only while the cached field is null.
      	    // This is the one entry that passes a value,
      	    // FallbackPagePrioritySchemeEnum.LOWEST_ADDRESS_WITH_LOCAL_OVERRIDE, as the last
      	    // argument; the others pass null.
      	    propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("fallbackPagePriorityScheme", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 6, 10, (fallbackPagePrioritySchemeEnumClass== null ? fallbackPagePrioritySchemeEnumClass = classForName("com.siemens.fsp.f20.mdgen.FallbackPagePrioritySchemeEnum") : fallbackPagePrioritySchemeEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), FallbackPagePrioritySchemeEnum.LOWEST_ADDRESS_WITH_LOCAL_OVERRIDE);
      	    propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("microphoneShutOff", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, false, 1, 1, false, 1, 11, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null);
      	    propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("numberOfConcurrentVoIPStreams", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, 3, 12, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      	    propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("useMicrophoneShutOff", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 1, 13, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
        } catch (RuntimeException e) {
            // A RuntimeException from any of the five property calls is logged at ERROR and
            // rethrown as a new RuntimeException carrying only the message. The static field
            // therefore stays null, and the next construction builds the description again.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"GlobalVoiceConfigElem"} , e);
            log.logp(Level.ERROR, "GlobalVoiceConfigElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }
	// The child-group calls sit outside the try, so a failure here propagates without the logging
	// above. The integer before the last one (2 to 7) matches the childGroup_ constants. Groups
	// whose flag after the two integers is true are read as arrays by their getters; the two
	// marked false are read with getSingle.
	childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("audioLibrary",FeatureCategory.CONFIG, "GlobalVoiceAudioLibraryElem", true , 0 , 1, true, 2, 16, (dsElementClass== null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
	childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("toneGeneratorVoiceMessage",FeatureCategory.CONFIG, "GlobalVoiceMessageToneGeneratorElem", true , 1 , 1, false, 3, 17, (dsElementClass== null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
	childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("voiceAnalogAudioChannels",FeatureCategory.CONFIG, "GlobalVoiceAudioChannelElem", true , 1 , 1, false, 4, 18, (dsElementClass== null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
	childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("voiceDigitalInputs",FeatureCategory.CONFIG, "GlobalVoiceDigitalInputBaseElem", true , 0 , 20, true, 5, 19, (dsElementClass== null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
	childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("voicePriorities",FeatureCategory.CONFIG, "GlobalVoicePriorityElem", true , 1 , 300, true, 6, 20, (dsElementClass== null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
	childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("voiceWalktestMessages",FeatureCategory.CONFIG, "VoiceWalktestMessageElem", true , 4 , 4, true, 7, 21, (dsElementClass== null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // Only rqSetCustomerText is registered as a command for this element type.
        CommandInfo[] commandInfos = new CommandInfo[1];
        commandInfos[0] = CommandPoolImpl.rqSetCustomerText;
        PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
        // The static field is assigned only after all three combined lists are complete, so any
        // earlier failure leaves it null.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "GlobalVoiceConfigElem", false, 23);
    }

    /**
     * This method initializes the arrays used to store the
     * property values.
     */
    private void initArrays() {
	    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Must come after the allocations, since it writes into the new arrays.
        initDerivedPropertiesArrays();
    }

    protected void initDerivedPropertiesArrays() {
        // The super call comes first, so the four defaults below are written after, and take
        // precedence over, anything the parent writes to these same slots.
        super.initDerivedPropertiesArrays();
       	featureArray.booleanProperties[BOOLEAN_enableAmplifierPowerSavingMode] = false;
	    // The defaults are microphoneShutOff 60000, numberOfConcurrentVoIPStreams 5 and
	    // useMicrophoneShutOff true.
	    featureArray.longProperties[LONG_microphoneShutOff] = 60000L;
       	featureArray.intProperties[INT_numberOfConcurrentVoIPStreams] = 5;
       	featureArray.booleanProperties[BOOLEAN_useMicrophoneShutOff] = true;
    }

    /**
     * Returns the static field without the null check done in elementTypeDescription(); every
     * constructor has already built it by this point.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * Lets callers without an instance, such as the add and remove methods, obtain the shared
     * description, building it on first use.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }


    public String[] getSuperElements() {
        // Returns a fresh copy on each call so callers cannot change the shared static array; the
        // first entry is this element's own name.
        String[] arrayToReturn = new String[superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

           public boolean getEnableAmplifierPowerSavingMode() {
		       return featureArray.booleanProperties[BOOLEAN_enableAmplifierPowerSavingMode];
           }
           /**
            * Casts object slot 6 and returns whatever that slot holds, null included.
            */
           public FallbackPagePrioritySchemeEnum getFallbackPagePriorityScheme() {
		       return (FallbackPagePrioritySchemeEnum) featureArray.objectProperties[OBJECT_fallbackPagePriorityScheme];
           }
           public long getMicrophoneShutOff() {
		       return featureArray.longProperties[LONG_microphoneShutOff];
           }
           public int getNumberOfConcurrentVoIPStreams() {
		       return featureArray.intProperties[INT_numberOfConcurrentVoIPStreams];
           }
           public boolean getUseMicrophoneShutOff() {
		       return featureArray.booleanProperties[BOOLEAN_useMicrophoneShutOff];
           }
           public GlobalVoiceAudioLibraryElem[] getAudioLibrary() {
               // Array getters pass an empty array of the element type together with the group
               // index to toArray and cast the result to that array type.
               return (GlobalVoiceAudioLibraryElem[]) featureArray.childGroupList.toArray(new GlobalVoiceAudioLibraryElem[0], childGroup_audioLibrary);
           }
           public GlobalVoiceMessageToneGeneratorElem getToneGeneratorVoiceMessage() {
               // Single-child groups use getSingle instead of toArray and cast the one stored
               // element.
               return (GlobalVoiceMessageToneGeneratorElem) featureArray.childGroupList.getSingle(childGroup_toneGeneratorVoiceMessage);
           }
           public GlobalVoiceAudioChannelElem getVoiceAnalogAudioChannels() {
               return (GlobalVoiceAudioChannelElem) featureArray.childGroupList.getSingle(childGroup_voiceAnalogAudioChannels);
           }
           public GlobalVoiceDigitalInputBaseElem[] getVoiceDigitalInputs() {
               return (GlobalVoiceDigitalInputBaseElem[]) featureArray.childGroupList.toArray(new GlobalVoiceDigitalInputBaseElem[0], childGroup_voiceDigitalInputs);
           }
           public GlobalVoicePriorityElem[] getVoicePriorities() {
               return (GlobalVoicePriorityElem[]) featureArray.childGroupList.toArray(new GlobalVoicePriorityElem[0], childGroup_voicePriorities);
           }
           public VoiceWalktestMessageElem[] getVoiceWalktestMessages() {
               return (VoiceWalktestMessageElem[]) featureArray.childGroupList.toArray(new VoiceWalktestMessageElem[0], childGroup_voiceWalktestMessages);
           }
           /**
            * Each add and remove method looks up the group's description through the static
            * elementTypeDescription() by the same childGroup_ index and passes it with the child
            * to addChild or removeChild, returning their int result. The parameter type restricts
            * at compile time what each group accepts.
            */
           public int addToAudioLibrary(GlobalVoiceAudioLibraryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
               return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_audioLibrary));
           }
           public int removeFromAudioLibrary(GlobalVoiceAudioLibraryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
               return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_audioLibrary));
           }
           public int addToToneGeneratorVoiceMessage(GlobalVoiceMessageToneGeneratorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
               return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_toneGeneratorVoiceMessage));
           }
           public int removeFromToneGeneratorVoiceMessage(GlobalVoiceMessageToneGeneratorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
               return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_toneGeneratorVoiceMessage));
           }
           public int addToVoiceAnalogAudioChannels(GlobalVoiceAudioChannelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
               return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceAnalogAudioChannels));
           }
           public int removeFromVoiceAnalogAudioChannels(GlobalVoiceAudioChannelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
               return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceAnalogAudioChannels));
           }
           public int addToVoiceDigitalInputs(GlobalVoiceDigitalInputBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
               return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceDigitalInputs));
           }
           public int removeFromVoiceDigitalInputs(GlobalVoiceDigitalInputBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
               return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceDigitalInputs));
           }
           public int addToVoicePriorities(GlobalVoicePriorityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
               return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voicePriorities));
           }
           public int removeFromVoicePriorities(GlobalVoicePriorityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
               return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voicePriorities));
           }
           /**
            * voiceWalktestMessages is the group described with 4 as both integers after its
            * element type name.
            */
           public int addToVoiceWalktestMessages(VoiceWalktestMessageElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
               return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceWalktestMessages));
           }
           public int removeFromVoiceWalktestMessages(VoiceWalktestMessageElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
               return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_voiceWalktestMessages));
           }




    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
     * so the static description code can load classes by name without declaring exceptions. The
     * message is kept but the original exception is not attached as the cause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Declares no commands of its own; it only extends FC20Element.Commands so that this type has
     * its own Commands name.
     */
    public interface Commands extends FC20Element.Commands {
    }

}
