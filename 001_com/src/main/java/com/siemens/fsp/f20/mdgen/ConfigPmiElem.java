package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.BuzzerRequest;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * root element of one PMI
 * @generated
 */
public class ConfigPmiElem extends ConfigElem implements RequestGrantDenyCapableTerminalInterface  {

    /**
     * IntSize: 15<br>Size of the int property array, inherited properties included.
     */
    private static final int INT_PROPERTIES_COUNT = 15;

    /**
     * @generated
     */
    protected static final int INT_currentAudioOutputVolume = 10;

    /**
     * @generated
     */
    protected static final int INT_currentBacklightBrightness = 11;

    /**
     * @generated
     */
    protected static final int INT_currentDisplayContrast = 12;

    /**
     * @generated
     */
    protected static final int INT_currentKeyclickVolume = 13;

    /**
     * predefined value 90<br>
     * @generated
     */
    protected static final int INT_defaultDisplayContrast = 14;

    /**
     * LongSize: 16<br>Size of the long property array, inherited properties included.
     */
    private static final int LONG_PROPERTIES_COUNT = 16;

    /**
     * predefined value 5 MINUTE<br>
     * @generated
     */
    protected static final int LONG_backlightTimeout = 4;

    /**
     * predefined value 3 MINUTE<br>
     * @generated
     */
    protected static final int LONG_blockAcknowledgeOnFirstAlarmTimeout = 5;

    /**
     * predefined value 30 SECOND<br><br>This is the maximum value allowed for inhibit reset timeout.<br>
     * @generated
     */
    protected static final int LONG_inhibitResetTimeout = 6;

    /**
     * predefined value 30 SECOND<br><br>This is the maximum value allowed for inhibit silence audibles timeout.<br>
     * @generated
     */
    protected static final int LONG_inhibitSilenceAudiblesTimeout = 7;

    /**
     * predefined value 24 HOUR<br>
     * @generated
     */
    protected static final int LONG_interval24hResoundAlarm = 8;

    /**
     * predefined value 24 HOUR<br>
     * @generated
     */
    protected static final int LONG_interval24hResoundFault = 9;

    /**
     * predefined value 24 HOUR<br>
     * @generated
     */
    protected static final int LONG_interval24hResoundSupervisory = 10;

    /**
     * predefined value 5 MINUTE<br>
     * @generated
     */
    protected static final int LONG_logoutTimeout = 11;

    /**
     * predefined value 30 SECOND<br>
     * @generated
     */
    protected static final int LONG_operatingAlarmTimeout = 12;

    /**
     * predefined value 1 MINUTE<br>
     * @generated
     */
    protected static final int LONG_operatingInspectionTimeout = 13;

    /**
     * predefined value 30 SECOND<br>
     * @generated
     */
    protected static final int LONG_operatingOtherTimeout = 14;

    /**
     * predefined value 2 MINUTE<br><br>Defines the time span for the rt watch update
     * @generated
     */
    protected static final int LONG_rtWatchTime = 15;

    /**
     * BooleanSize: 18<br>Size of the boolean property array, inherited properties included.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 18;

    /**
     * predefined value true<br><br>(false = UserLevel 2x or 3: entering Alarm or Fault menu 'by hand' resets alarm/fault visitiliy
     * true = UserLevel 2x or 3: visibility reset only by command or timeout. Entering Alarm or Fault menu never resets alarm/fault visibility<br>
     * @generated
     */
    protected static final int BOOLEAN_blockAcknowledgeAndResetWhileAudiblesActive = 3;

    /**
     * predefined value true<br>
     * @generated
     */
    protected static final int BOOLEAN_enable24hResoundBuzzerAlarm = 4;

    /**
     * predefined value true<br>
     * @generated
     */
    protected static final int BOOLEAN_enable24hResoundBuzzerFault = 5;

    /**
     * predefined value true<br>
     * @generated
     */
    protected static final int BOOLEAN_enable24hResoundBuzzerSupervisory = 6;

    /**
     * predefined value false<br>
     * @generated
     */
    protected static final int BOOLEAN_enableDeviceDetailsView = 7;

    /**
     * predefined value false<br><br>device to terminal service message factory reset with confirm reply set this, if a message was received
     * @generated
     */
    protected static final int BOOLEAN_hasFactoryReset = 8;

    /**
     * predefined value true<br>
     * @generated
     */
    protected static final int BOOLEAN_preserveMenuGaps = 9;

    /**
     * predefined value true<br>
     * @generated
     */
    protected static final int BOOLEAN_useBacklightTimeout = 10;

    /**
     * predefined value false<br><br>use timeout or Reset to finish block ack on 1st alarm
     * @generated
     */
    protected static final int BOOLEAN_useBlockAcknowledgeOnFirstAlarmTimeout = 11;

    /**
     * predefined value false<br>
     * @generated
     */
    protected static final int BOOLEAN_useInhibitResetTimeout = 12;

    /**
     * predefined value false<br>
     * @generated
     */
    protected static final int BOOLEAN_useInhibitSilenceAudiblesTimeout = 13;

    /**
     * predefined value true<br><br>use timeout for logout<br>
     * @generated
     */
    protected static final int BOOLEAN_useLogoutTimeout = 14;

    /**
     * predefined value true<br>
     * @generated
     */
    protected static final int BOOLEAN_useOperatingAlarmTimeout = 15;

    /**
     * predefined value true<br>
     * @generated
     */
    protected static final int BOOLEAN_useOperatingInspectionTimeout = 16;

    /**
     * predefined value true<br>
     * @generated
     */
    protected static final int BOOLEAN_useOperatingOtherTimeout = 17;

    /**
     * ObjectSize: 29<br>Size of the object property array, inherited properties included.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 29;

    /**
     * predefined value BUZZER<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum}<br>
     * @generated
     */
    protected static final int OBJECT_audioOutputDevice = 10;

    /**
     * predefined value CONTINUOUS<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.BuzzerRequest}<br><br>reminder Tone<br>
     * @generated
     */
    protected static final int OBJECT_buzzer24hResoundAlarm = 11;

    /**
     * predefined value CONTINUOUS<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.BuzzerRequest}<br><br>Reminder Tone<br>
     * @generated
     */
    protected static final int OBJECT_buzzer24hResoundFault = 12;

    /**
     * predefined value CONTINUOUS<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.BuzzerRequest}<br><br>Reminder Tone<br>
     * @generated
     */
    protected static final int OBJECT_buzzer24hResoundSupervisory = 13;

    /**
     * predefined value UNDEFINED<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.ColorSchemeEnum}<br>
     * @generated
     */
    protected static final int OBJECT_colorScheme = 14;

    /**
     * predefined value LEVEL1<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.AccessLevel}<br><br>for direct access<br>
     * @generated
     */
    protected static final int OBJECT_currentAccessLevel = 15;

    /**
     * <b>Value Class</b>: {@link java.lang.String}<br><br>e.g ISdir<br>
     * @generated
     */
    protected static final int OBJECT_currentCountry = 16;

    /**
     * <b>Value Class</b>: {@link java.lang.String}<br><br>e.g ENU<br>
     * @generated
     */
    protected static final int OBJECT_currentLanguage = 17;

    /**
     * <b>Value Class</b>: {@link java.lang.String}<br>
     * @generated
     */
    protected static final int OBJECT_currentVariant = 18;

    /**
     * predefined value PERCENT_100<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.AudioOutputVolumeEnum}<br><br>Default: 100%<br>
     * @generated
     */
    protected static final int OBJECT_defaultAudioOutputVolume = 19;

    /**
     * predefined value PERCENT_100<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.BacklightBrightnessEnum}<br><br>Default: 100%<br>
     * @generated
     */
    protected static final int OBJECT_defaultBacklightBrightness = 20;

    /**
     * predefined value PERCENT_100<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.AudioOutputVolumeEnum}<br>
     * @generated
     */
    protected static final int OBJECT_defaultKeyclickVolume = 21;

    /**
     * predefined value LEVEL1<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.AccessLevel}<br>
     * @generated
     */
    protected static final int OBJECT_defaultUserlevel = 22;

    /**
     * predefined value FOIL_EN_SINTESO<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.FoilVariantEnum}<br><br>variant of a foil used for PMI keys.<br>
     * @generated
     */
    protected static final int OBJECT_foilVariant = 23;

    /**
     * predefined value BUZZER<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum}<br><br>Definition of the audio output device for keyclicks<br>
     * @generated
     */
    protected static final int OBJECT_keyclickOutputDevice = 24;

    /**
     * predefined value NO<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.ReminderBuzzerEnum}<br><br>reminder buzzer active for terminal: NO : no buzzer available, YES : buzzer available and enabled<br>
     * @generated
     */
    protected static final int OBJECT_reminderBuzzer = 25;

    /**
     * predefined value STATUS_REMOTE_TRANSMISSION<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.StatusDisplayEnum}<br><br>Configured switch for the Status display at Incidentinfo<br>
     * @generated
     */
    protected static final int OBJECT_statusDisplay = 26;

    /**
     * predefined value STANDARD<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.ViewModeEnum}<br><br>Configured switch for the type of alarm view<br>
     * @generated
     */
    protected static final int OBJECT_typeOfAlarmView = 27;

    /**
     * predefined value LEVEL21<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.AccessLevel}<br><br>Access level for the user activated by the Key Switch<br>
     * @generated
     */
    protected static final int OBJECT_userLevelKeyswitch = 28;

    /**
     * ChildGroupsSize: 27<br>Size of the child group list, inherited child groups included.
     */
    private static final int CHILD_GROUPS_COUNT = 27;

    /**
     * @generated
     */
    protected static final int childGroup_commandBarButtonsLeft = 2;

    /**
     * @generated
     */
    protected static final int childGroup_commandBarButtonsRight = 3;

    /**
     * @generated
     */
    protected static final int childGroup_conditions = 4;

    /**
     * @generated
     */
    protected static final int childGroup_expandedVisibility = 5;

    /**
     * @generated
     */
    protected static final int childGroup_favoriteKeys = 6;

    /**
     * Child Group that contains all Incident information for AccessLevel 10.<br>
     * @generated
     */
    protected static final int childGroup_incidentAccessLevel10 = 7;

    /**
     * Child Group that contains all Incident information for AccessLevel 21.<br>
     * @generated
     */
    protected static final int childGroup_incidentAccessLevel21 = 8;

    /**
     * Child Group that contains all Incident information for AccessLevel 22.<br>
     * @generated
     */
    protected static final int childGroup_incidentAccessLevel22 = 9;

    /**
     * Child Group that contains all Incident information for AccessLevel 30.<br>
     * @generated
     */
    protected static final int childGroup_incidentAccessLevel30 = 10;

    /**
     * Child Group that contains manual control grant.<br>
     * @generated
     */
    protected static final int childGroup_incidentInfoManualControlGranted = 11;

    /**
     * Child Group that contains manual control handover requesting.<br>
     * @generated
     */
    protected static final int childGroup_incidentInfoManualControlHandoverRequesting = 12;

    /**
     * Child Group that contains manual control handover responding.<br>
     * @generated
     */
    protected static final int childGroup_incidentInfoManualControlHandoverResponding = 13;

    /**
     * @generated
     */
    protected static final int childGroup_incidentLists = 14;

    /**
     * Child Group that contains selected language of the system<br>
     * @generated
     */
    protected static final int childGroup_incidentSelectedLanguage = 15;

    /**
     * @generated
     */
    protected static final int childGroup_leds = 16;

    /**
     * @generated
     */
    protected static final int childGroup_listSelectionBar = 17;

    /**
     * @generated
     */
    protected static final int childGroup_menu = 18;

    /**
     * @generated
     */
    protected static final int childGroup_softKeys = 19;

    /**
     * UI Keys<br>
     * @generated
     */
    protected static final int childGroup_standardKeys = 20;

    /**
     * UI Visibility<br>
     * @generated
     */
    protected static final int childGroup_standardVisibility = 21;

    /**
     * UI Visibility: standby auf Management Bedienfunktionsebene<br>
     * @generated
     */
    protected static final int childGroup_standbyManagementSystem = 22;

    /**
     * UI Visibility: standby auf Systemebene(F8)<br>
     * @generated
     */
    protected static final int childGroup_standbyTerminal = 23;

    /**
     * @generated
     */
    protected static final int childGroup_systemStatusBar = 24;

    /**
     * @generated
     */
    protected static final int childGroup_toolbarButtons = 25;

    /**
     * Child Group that contains access to configuration of one or more topology trees. A maximum of three trees can be shown simultaneously.<br>
     * @generated
     */
    protected static final int childGroup_topologyTrees = 26;

    /**
     * @generated
     */
    private static final int REFERENCES_COUNT = 1;

    /**
     * @generated
     */
    protected static final int reference_dependentExtinguishingSectors = 0;

    /**
     * @generated
     */
    private static final String[] superElements = {
        "ConfigPmiElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigElem",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "ReferenceableInterface",
        "RequestGrantDenyCapableTerminalInterface"
    };

    /**
    * @generated
    */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
    * @generated
    */
    static Class audioOutputDeviceEnumClass;
    /**
    * @generated
    */
    static Class buzzerRequestClass;
    /**
    * @generated
    */
    static Class colorSchemeEnumClass;
    /**
    * @generated
    */
    static Class accessLevelClass;
    /**
    * @generated
    */
    static Class stringClass;
    /**
    * @generated
    */
    static Class audioOutputVolumeEnumClass;
    /**
    * @generated
    */
    static Class backlightBrightnessEnumClass;
    /**
    * @generated
    */
    static Class foilVariantEnumClass;
    /**
    * @generated
    */
    static Class reminderBuzzerEnumClass;
    /**
    * @generated
    */
    static Class statusDisplayEnumClass;
    /**
    * @generated
    */
    static Class viewModeEnumClass;

    /**
    * @generated
    */
    static Class dsElementClass;

    /**
    * Internal Use Only, do not use!<br>
    * @generated
    */
    protected ConfigPmiElem(DsElementInitializerObject initializerObject) {
        super(initializerObject);
        if(elementTypeDescription == null)
        {
            createElementTypeDescription();
        }
    }

    /**
    * public constructor creating the element from the given properties and references<br>
    * @generated
    */
    public ConfigPmiElem(Map propertiesAndReferences ) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
    * public constructor creating the element from the decoded buffer<br>
    * @generated
    */
    public ConfigPmiElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
    * public constructor, uses default values.<br>
    * @generated
    */
    public ConfigPmiElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
    * method setting up static element type description. This is done lazy at first element creation.<br>
    * @generated
    */
    private static void createElementTypeDescription() {
        PropertyDescription[] newPropertyDescriptions = new PropertyDescription[51];
        ReferenceDescription[] newReferenceDescription = new ReferenceDescription[1];
        ChildGroupDescription[] newChildGroupDescriptions = new ChildGroupDescription[25];
        try {
            newPropertyDescriptions[0] = elementServices.createPropertyDescription("audioOutputDevice", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_audioOutputDevice, 26, audioOutputDeviceEnumClass == null ? (audioOutputDeviceEnumClass = classForName("com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum")) : audioOutputDeviceEnumClass, elementServices.getFeatureCodecEnum(), AudioOutputDeviceEnum.BUZZER);
            newPropertyDescriptions[1] = elementServices.createPropertyDescription("backlightTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_backlightTimeout, 27, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
            newPropertyDescriptions[2] = elementServices.createPropertyDescription("blockAcknowledgeAndResetWhileAudiblesActive", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_blockAcknowledgeAndResetWhileAudiblesActive, 28, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[3] = elementServices.createPropertyDescription("blockAcknowledgeOnFirstAlarmTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_blockAcknowledgeOnFirstAlarmTimeout, 29, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
            newPropertyDescriptions[4] = elementServices.createPropertyDescription("buzzer24hResoundAlarm", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_buzzer24hResoundAlarm, 30, buzzerRequestClass == null ? (buzzerRequestClass = classForName("com.siemens.fsp.epos.tl.BuzzerRequest")) : buzzerRequestClass, elementServices.getFeatureCodecEnum(), BuzzerRequest.CONTINUOUS);
            newPropertyDescriptions[5] = elementServices.createPropertyDescription("buzzer24hResoundFault", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_buzzer24hResoundFault, 31, buzzerRequestClass == null ? (buzzerRequestClass = classForName("com.siemens.fsp.epos.tl.BuzzerRequest")) : buzzerRequestClass, elementServices.getFeatureCodecEnum(), BuzzerRequest.CONTINUOUS);
            newPropertyDescriptions[6] = elementServices.createPropertyDescription("buzzer24hResoundSupervisory", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_buzzer24hResoundSupervisory, 32, buzzerRequestClass == null ? (buzzerRequestClass = classForName("com.siemens.fsp.epos.tl.BuzzerRequest")) : buzzerRequestClass, elementServices.getFeatureCodecEnum(), BuzzerRequest.CONTINUOUS);
            newPropertyDescriptions[7] = elementServices.createPropertyDescription("colorScheme", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_colorScheme, 33, colorSchemeEnumClass == null ? (colorSchemeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ColorSchemeEnum")) : colorSchemeEnumClass, elementServices.getFeatureCodecEnum(), ColorSchemeEnum.UNDEFINED);
            newPropertyDescriptions[8] = elementServices.createPropertyDescription("currentAccessLevel", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_currentAccessLevel, 34, accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass, elementServices.getFeatureCodecEnum(), AccessLevel.LEVEL1);
            newPropertyDescriptions[9] = elementServices.createPropertyDescription("currentAudioOutputVolume", ElementPropertyType.INT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_currentAudioOutputVolume, 35, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
            newPropertyDescriptions[10] = elementServices.createPropertyDescription("currentBacklightBrightness", ElementPropertyType.INT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_currentBacklightBrightness, 36, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
            newPropertyDescriptions[11] = elementServices.createPropertyDescription("currentCountry", ElementPropertyType.STRING, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_currentCountry, 37, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "");
            newPropertyDescriptions[12] = elementServices.createPropertyDescription("currentDisplayContrast", ElementPropertyType.INT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_currentDisplayContrast, 38, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
            newPropertyDescriptions[13] = elementServices.createPropertyDescription("currentKeyclickVolume", ElementPropertyType.INT, FeatureCategory.PROCESS, true, true, 1, 1, false, INT_currentKeyclickVolume, 39, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
            newPropertyDescriptions[14] = elementServices.createPropertyDescription("currentLanguage", ElementPropertyType.STRING, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_currentLanguage, 40, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "");
            newPropertyDescriptions[15] = elementServices.createPropertyDescription("currentVariant", ElementPropertyType.STRING, FeatureCategory.PROCESS, true, true, 1, 1, false, OBJECT_currentVariant, 41, stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, elementServices.getFeatureCodecString(), "");
            newPropertyDescriptions[16] = elementServices.createPropertyDescription("defaultAudioOutputVolume", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_defaultAudioOutputVolume, 42, audioOutputVolumeEnumClass == null ? (audioOutputVolumeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AudioOutputVolumeEnum")) : audioOutputVolumeEnumClass, elementServices.getFeatureCodecEnum(), AudioOutputVolumeEnum.PERCENT_100);
            newPropertyDescriptions[17] = elementServices.createPropertyDescription("defaultBacklightBrightness", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_defaultBacklightBrightness, 43, backlightBrightnessEnumClass == null ? (backlightBrightnessEnumClass = classForName("com.siemens.fsp.f20.mdgen.BacklightBrightnessEnum")) : backlightBrightnessEnumClass, elementServices.getFeatureCodecEnum(), BacklightBrightnessEnum.PERCENT_100);
            newPropertyDescriptions[18] = elementServices.createPropertyDescription("defaultDisplayContrast", ElementPropertyType.INT, FeatureCategory.CONFIG, false, false, 1, 1, false, INT_defaultDisplayContrast, 44, Integer.TYPE, elementServices.getFeatureCodecInt(), null);
            newPropertyDescriptions[19] = elementServices.createPropertyDescription("defaultKeyclickVolume", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_defaultKeyclickVolume, 45, audioOutputVolumeEnumClass == null ? (audioOutputVolumeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AudioOutputVolumeEnum")) : audioOutputVolumeEnumClass, elementServices.getFeatureCodecEnum(), AudioOutputVolumeEnum.PERCENT_100);
            newPropertyDescriptions[20] = elementServices.createPropertyDescription("defaultUserlevel", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_defaultUserlevel, 46, accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass, elementServices.getFeatureCodecEnum(), AccessLevel.LEVEL1);
            newPropertyDescriptions[21] = elementServices.createPropertyDescription("enable24hResoundBuzzerAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_enable24hResoundBuzzerAlarm, 47, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[22] = elementServices.createPropertyDescription("enable24hResoundBuzzerFault", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_enable24hResoundBuzzerFault, 48, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[23] = elementServices.createPropertyDescription("enable24hResoundBuzzerSupervisory", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_enable24hResoundBuzzerSupervisory, 49, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[24] = elementServices.createPropertyDescription("enableDeviceDetailsView", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_enableDeviceDetailsView, 50, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[25] = elementServices.createPropertyDescription("foilVariant", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_foilVariant, 51, foilVariantEnumClass == null ? (foilVariantEnumClass = classForName("com.siemens.fsp.f20.mdgen.FoilVariantEnum")) : foilVariantEnumClass, elementServices.getFeatureCodecEnum(), FoilVariantEnum.FOIL_EN_SINTESO);
            newPropertyDescriptions[26] = elementServices.createPropertyDescription("hasFactoryReset", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, true, true, 1, 1, false, BOOLEAN_hasFactoryReset, 52, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[27] = elementServices.createPropertyDescription("inhibitResetTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_inhibitResetTimeout, 53, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
            newPropertyDescriptions[28] = elementServices.createPropertyDescription("inhibitSilenceAudiblesTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_inhibitSilenceAudiblesTimeout, 54, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
            newPropertyDescriptions[29] = elementServices.createPropertyDescription("interval24hResoundAlarm", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_interval24hResoundAlarm, 55, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
            newPropertyDescriptions[30] = elementServices.createPropertyDescription("interval24hResoundFault", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_interval24hResoundFault, 56, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
            newPropertyDescriptions[31] = elementServices.createPropertyDescription("interval24hResoundSupervisory", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_interval24hResoundSupervisory, 57, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
            newPropertyDescriptions[32] = elementServices.createPropertyDescription("keyclickOutputDevice", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_keyclickOutputDevice, 58, audioOutputDeviceEnumClass == null ? (audioOutputDeviceEnumClass = classForName("com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum")) : audioOutputDeviceEnumClass, elementServices.getFeatureCodecEnum(), AudioOutputDeviceEnum.BUZZER);
            newPropertyDescriptions[33] = elementServices.createPropertyDescription("logoutTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_logoutTimeout, 59, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
            newPropertyDescriptions[34] = elementServices.createPropertyDescription("operatingAlarmTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_operatingAlarmTimeout, 60, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
            newPropertyDescriptions[35] = elementServices.createPropertyDescription("operatingInspectionTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_operatingInspectionTimeout, 61, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
            newPropertyDescriptions[36] = elementServices.createPropertyDescription("operatingOtherTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_operatingOtherTimeout, 62, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
            newPropertyDescriptions[37] = elementServices.createPropertyDescription("preserveMenuGaps", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_preserveMenuGaps, 63, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[38] = elementServices.createPropertyDescription("reminderBuzzer", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_reminderBuzzer, 64, reminderBuzzerEnumClass == null ? (reminderBuzzerEnumClass = classForName("com.siemens.fsp.f20.mdgen.ReminderBuzzerEnum")) : reminderBuzzerEnumClass, elementServices.getFeatureCodecEnum(), ReminderBuzzerEnum.NO);
            newPropertyDescriptions[39] = elementServices.createPropertyDescription("rtWatchTime", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_rtWatchTime, 65, Long.TYPE, elementServices.getFeatureCodecDuration(), null);
            newPropertyDescriptions[40] = elementServices.createPropertyDescription("statusDisplay", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_statusDisplay, 66, statusDisplayEnumClass == null ? (statusDisplayEnumClass = classForName("com.siemens.fsp.f20.mdgen.StatusDisplayEnum")) : statusDisplayEnumClass, elementServices.getFeatureCodecEnum(), StatusDisplayEnum.STATUS_REMOTE_TRANSMISSION);
            newPropertyDescriptions[41] = elementServices.createPropertyDescription("typeOfAlarmView", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_typeOfAlarmView, 67, viewModeEnumClass == null ? (viewModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ViewModeEnum")) : viewModeEnumClass, elementServices.getFeatureCodecEnum(), ViewModeEnum.STANDARD);
            newPropertyDescriptions[42] = elementServices.createPropertyDescription("useBacklightTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useBacklightTimeout, 68, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[43] = elementServices.createPropertyDescription("useBlockAcknowledgeOnFirstAlarmTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useBlockAcknowledgeOnFirstAlarmTimeout, 69, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[44] = elementServices.createPropertyDescription("useInhibitResetTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useInhibitResetTimeout, 70, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[45] = elementServices.createPropertyDescription("useInhibitSilenceAudiblesTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useInhibitSilenceAudiblesTimeout, 71, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[46] = elementServices.createPropertyDescription("useLogoutTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useLogoutTimeout, 72, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[47] = elementServices.createPropertyDescription("useOperatingAlarmTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useOperatingAlarmTimeout, 73, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[48] = elementServices.createPropertyDescription("useOperatingInspectionTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useOperatingInspectionTimeout, 74, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[49] = elementServices.createPropertyDescription("useOperatingOtherTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useOperatingOtherTimeout, 75, Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
            newPropertyDescriptions[50] = elementServices.createPropertyDescription("userLevelKeyswitch", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_userLevelKeyswitch, 76, accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass, elementServices.getFeatureCodecEnum(), AccessLevel.LEVEL21);
        } 
        catch( RuntimeException e ) {
            String msg = AbstractDsElement.getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{ "ConfigPmiElem" }, e);
            log.logp(Level.ERROR, "ConfigPmiElem", "static()", msg.toString() );
            // re-throw
            throw new RuntimeException(msg );
        }
        newReferenceDescription[0] = elementServices.createReferenceDescription("dependentExtinguishingSectors", FeatureCategory.CONFIG, "ControlGroupExtinguishingElem", false, false, false, "SiteElem", "responsibleFirePmi", true, false, 0, 1, true, reference_dependentExtinguishingSectors, 77, elementServices.getFeatureCodecReference());
        newChildGroupDescriptions[0] = elementServices.createChildGroupDescription("commandBarButtonsLeft", FeatureCategory.CONFIG, "CommandBarButtonLeftElem", true, 0, 1024, true, childGroup_commandBarButtonsLeft, 80, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[1] = elementServices.createChildGroupDescription("commandBarButtonsRight", FeatureCategory.CONFIG, "CommandBarButtonRightElem", true, 0, 1024, true, childGroup_commandBarButtonsRight, 81, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[2] = elementServices.createChildGroupDescription("conditions", FeatureCategory.CONFIG, "ConditionPmiElem", true, 0, 1024, true, childGroup_conditions, 82, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[3] = elementServices.createChildGroupDescription("expandedVisibility", FeatureCategory.CONFIG, "PmiExpandedVisibilityElem", true, 0, 5, true, childGroup_expandedVisibility, 83, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[4] = elementServices.createChildGroupDescription("favoriteKeys", FeatureCategory.CONFIG, "KeyFavoriteElem", true, 0, 8, true, childGroup_favoriteKeys, 84, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[5] = elementServices.createChildGroupDescription("incidentAccessLevel10", FeatureCategory.CONFIG, "IncidentInfoAccessLevel10Elem", true, 1, 1, false, childGroup_incidentAccessLevel10, 85, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[6] = elementServices.createChildGroupDescription("incidentAccessLevel21", FeatureCategory.CONFIG, "IncidentInfoAccessLevel21Elem", true, 1, 1, false, childGroup_incidentAccessLevel21, 86, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[7] = elementServices.createChildGroupDescription("incidentAccessLevel22", FeatureCategory.CONFIG, "IncidentInfoAccessLevel22Elem", true, 1, 1, false, childGroup_incidentAccessLevel22, 87, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[8] = elementServices.createChildGroupDescription("incidentAccessLevel30", FeatureCategory.CONFIG, "IncidentInfoAccessLevel30Elem", true, 1, 1, false, childGroup_incidentAccessLevel30, 88, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[9] = elementServices.createChildGroupDescription("incidentInfoManualControlGranted", FeatureCategory.CONFIG, "IncidentInfoManualControlGrantedElem", true, 1, 1, false, childGroup_incidentInfoManualControlGranted, 89, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[10] = elementServices.createChildGroupDescription("incidentInfoManualControlHandoverRequesting", FeatureCategory.CONFIG, "IncidentInfoManualControlHandoverRequestingElem", true, 1, 1, false, childGroup_incidentInfoManualControlHandoverRequesting, 90, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[11] = elementServices.createChildGroupDescription("incidentInfoManualControlHandoverResponding", FeatureCategory.CONFIG, "IncidentInfoManualControlHandoverRespondingElem", true, 1, 1, false, childGroup_incidentInfoManualControlHandoverResponding, 91, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[12] = elementServices.createChildGroupDescription("incidentLists", FeatureCategory.CONFIG, "ListIncidentElem", true, 0, 18, true, childGroup_incidentLists, 92, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[13] = elementServices.createChildGroupDescription("incidentSelectedLanguage", FeatureCategory.CONFIG, "IncidentInfoSystemSelectedLanguageElem", true, 1, 1, false, childGroup_incidentSelectedLanguage, 93, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[14] = elementServices.createChildGroupDescription("leds", FeatureCategory.CONFIG, "LedPmiBaseElem", true, 0, 1024, true, childGroup_leds, 94, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[15] = elementServices.createChildGroupDescription("listSelectionBar", FeatureCategory.CONFIG, "ListSelectionBarElem", true, 0, 1, true, childGroup_listSelectionBar, 95, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[16] = elementServices.createChildGroupDescription("menu", FeatureCategory.CONFIG, "MenuLevelElem", true, 1, 1, false, childGroup_menu, 96, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[17] = elementServices.createChildGroupDescription("softKeys", FeatureCategory.CONFIG, "KeySoftElem", true, 0, 1024, true, childGroup_softKeys, 97, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[18] = elementServices.createChildGroupDescription("standardKeys", FeatureCategory.CONFIG, "KeyPushBaseElem", true, 0, 1024, true, childGroup_standardKeys, 98, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[19] = elementServices.createChildGroupDescription("standardVisibility", FeatureCategory.CONFIG, "PmiStandardVisibilityBaseElem", true, 1, 2, true, childGroup_standardVisibility, 99, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[20] = elementServices.createChildGroupDescription("standbyManagementSystem", FeatureCategory.CONFIG, "PmiStandbyManagementSystemElem", true, 0, 5, true, childGroup_standbyManagementSystem, 100, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[21] = elementServices.createChildGroupDescription("standbyTerminal", FeatureCategory.CONFIG, "PmiStandbyTerminalElem", true, 0, 5, true, childGroup_standbyTerminal, 101, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[22] = elementServices.createChildGroupDescription("systemStatusBar", FeatureCategory.CONFIG, "SystemStatusBarElem", true, 0, 1, true, childGroup_systemStatusBar, 102, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[23] = elementServices.createChildGroupDescription("toolbarButtons", FeatureCategory.CONFIG, "ToolbarButtonElem", true, 0, 1024, true, childGroup_toolbarButtons, 103, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());
        newChildGroupDescriptions[24] = elementServices.createChildGroupDescription("topologyTrees", FeatureCategory.CONFIG, "TopologyTreeConfigElem", true, 1, 3, true, childGroup_topologyTrees, 104, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices.getFeatureCodecChildGroup());

        CommandInfo[] newCommands = new CommandInfo[]{
            CommandPoolImpl.rqActivateExpandedVisibility, 
            CommandPoolImpl.rqDeactivateExpandedVisibility, 
            CommandPoolImpl.rqDeactivateStandbyVisibility, 
            CommandPoolImpl.rqSetCustomerText
        };
        PropertyDescription[] fatherPropertyDescription = ConfigElem.elementTypeDescription().getPropertyList();

        PropertyDescription[] propertyDescription = new PropertyDescription[fatherPropertyDescription.length + newPropertyDescriptions.length];
        System.arraycopy(fatherPropertyDescription, 0, propertyDescription, 0, fatherPropertyDescription.length);
        System.arraycopy(newPropertyDescriptions, 0, propertyDescription, fatherPropertyDescription.length, newPropertyDescriptions.length);

        ReferenceDescription[] fatherReferenceDescription = ConfigElem.elementTypeDescription().getReferenceList();

        ReferenceDescription[] referenceDescription = new ReferenceDescription[fatherReferenceDescription.length + newReferenceDescription.length];
        System.arraycopy(fatherReferenceDescription, 0, referenceDescription, 0, fatherReferenceDescription.length);
        System.arraycopy(newReferenceDescription, 0, referenceDescription, fatherReferenceDescription.length, newReferenceDescription.length);

        ChildGroupDescription[] fatherChildGroupDescription = ConfigElem.elementTypeDescription().getChildGroupList();

        ChildGroupDescription[] childGroupDescription = new ChildGroupDescription[fatherChildGroupDescription.length + newChildGroupDescriptions.length];
        System.arraycopy(fatherChildGroupDescription, 0, childGroupDescription, 0, fatherChildGroupDescription.length);
        System.arraycopy(newChildGroupDescriptions, 0, childGroupDescription, fatherChildGroupDescription.length, newChildGroupDescriptions.length);

        elementTypeDescription = elementServices.createElementTypeDescription(propertyDescription, referenceDescription, childGroupDescription, newCommands, Discipline.FIRE, ElementCategory.PMI, "ConfigPmiElem", false, 106);
    } 

    /**
     * method initializing feature arrays of that class<br>
     * @generated
     */
    private void initArrays() {
        featureArray.intProperties = new int[15];
        featureArray.longProperties = new long[16];
        featureArray.booleanProperties = new boolean[18];
        featureArray.objectProperties = new Object[29];
        featureArray.childGroupList = createList(27);
        featureArray.referenceList = createList(1);
        initDerivedPropertiesArrays();
    }

    /**
     * method initializing the default values of the properties
     * @generated
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.longProperties[LONG_backlightTimeout] = 300000;
        featureArray.booleanProperties[BOOLEAN_blockAcknowledgeAndResetWhileAudiblesActive] = true;
        featureArray.longProperties[LONG_blockAcknowledgeOnFirstAlarmTimeout] = 180000;
        featureArray.objectProperties[OBJECT_currentAccessLevel] = AccessLevel.LEVEL1;
        featureArray.intProperties[INT_currentAudioOutputVolume] = -1;
        featureArray.intProperties[INT_currentBacklightBrightness] = -1;
        featureArray.objectProperties[OBJECT_currentCountry] = "";
        featureArray.intProperties[INT_currentDisplayContrast] = -1;
        featureArray.intProperties[INT_currentKeyclickVolume] = -1;
        featureArray.objectProperties[OBJECT_currentLanguage] = "";
        featureArray.objectProperties[OBJECT_currentVariant] = "";
        featureArray.intProperties[INT_defaultDisplayContrast] = 90;
        featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm] = true;
        featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault] = true;
        featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory] = true;
        featureArray.booleanProperties[BOOLEAN_enableDeviceDetailsView] = false;
        featureArray.booleanProperties[BOOLEAN_hasFactoryReset] = false;
        featureArray.longProperties[LONG_inhibitResetTimeout] = 30000;
        featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout] = 30000;
        featureArray.longProperties[LONG_interval24hResoundAlarm] = 86400000;
        featureArray.longProperties[LONG_interval24hResoundFault] = 86400000;
        featureArray.longProperties[LONG_interval24hResoundSupervisory] = 86400000;
        featureArray.longProperties[LONG_logoutTimeout] = 300000;
        featureArray.longProperties[LONG_operatingAlarmTimeout] = 30000;
        featureArray.longProperties[LONG_operatingInspectionTimeout] = 60000;
        featureArray.longProperties[LONG_operatingOtherTimeout] = 30000;
        featureArray.booleanProperties[BOOLEAN_preserveMenuGaps] = true;
        featureArray.longProperties[LONG_rtWatchTime] = 120000;
        featureArray.booleanProperties[BOOLEAN_useBacklightTimeout] = true;
        featureArray.booleanProperties[BOOLEAN_useBlockAcknowledgeOnFirstAlarmTimeout] = false;
        featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout] = false;
        featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout] = false;
        featureArray.booleanProperties[BOOLEAN_useLogoutTimeout] = true;
        featureArray.booleanProperties[BOOLEAN_useOperatingAlarmTimeout] = true;
        featureArray.booleanProperties[BOOLEAN_useOperatingInspectionTimeout] = true;
        featureArray.booleanProperties[BOOLEAN_useOperatingOtherTimeout] = true;
    }

    /**
     * method returning of element's type description<br>
     * @return static description of element's type
     * @generated
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }

    /**
     * static method returning of element's type description<br>
     * @generated
     */
    public static ElementTypeDescription elementTypeDescription() {
        if(elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
     * method returning of element's super classes<br>
     * @return list of element's super classes
     * @generated
     */
    public String[] getSuperElements() {
        String[] arrayToReturn = new String[ superElements.length];
        System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
        return arrayToReturn;
    }

    /**
     * predefined value BUZZER<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum}<br>
     * @generated
     */
    public AudioOutputDeviceEnum getAudioOutputDevice() {
        return (AudioOutputDeviceEnum)featureArray.objectProperties[OBJECT_audioOutputDevice];
    }

    /**
     * predefined value 5 MINUTE<br><br>
     * @return long
     * @generated
     */
    public long getBacklightTimeout() {
        return featureArray.longProperties[LONG_backlightTimeout];
    }

    /**
     * predefined value true<br><br>(false = UserLevel 2x or 3: entering Alarm or Fault menu 'by hand' resets alarm/fault visitiliy
     * true = UserLevel 2x or 3: visibility reset only by command or timeout. Entering Alarm or Fault menu never resets alarm/fault visibility<br>
     * @return boolean
     * @generated
     */
    public boolean getBlockAcknowledgeAndResetWhileAudiblesActive() {
        return featureArray.booleanProperties[BOOLEAN_blockAcknowledgeAndResetWhileAudiblesActive];
    }

    /**
     * predefined value 3 MINUTE<br><br>
     * @return long
     * @generated
     */
    public long getBlockAcknowledgeOnFirstAlarmTimeout() {
        return featureArray.longProperties[LONG_blockAcknowledgeOnFirstAlarmTimeout];
    }

    /**
     * predefined value CONTINUOUS<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.BuzzerRequest}<br><br>reminder Tone<br>
     * @generated
     */
    public BuzzerRequest getBuzzer24hResoundAlarm() {
        return (BuzzerRequest)featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm];
    }

    /**
     * predefined value CONTINUOUS<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.BuzzerRequest}<br><br>Reminder Tone<br>
     * @generated
     */
    public BuzzerRequest getBuzzer24hResoundFault() {
        return (BuzzerRequest)featureArray.objectProperties[OBJECT_buzzer24hResoundFault];
    }

    /**
     * predefined value CONTINUOUS<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.BuzzerRequest}<br><br>Reminder Tone<br>
     * @generated
     */
    public BuzzerRequest getBuzzer24hResoundSupervisory() {
        return (BuzzerRequest)featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory];
    }

    /**
     * predefined value UNDEFINED<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.ColorSchemeEnum}<br>
     * @generated
     */
    public ColorSchemeEnum getColorScheme() {
        return (ColorSchemeEnum)featureArray.objectProperties[OBJECT_colorScheme];
    }

    /**
     * predefined value LEVEL1<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.AccessLevel}<br><br>for direct access<br>
     * @generated
     */
    public AccessLevel getCurrentAccessLevel() {
        return (AccessLevel)featureArray.objectProperties[OBJECT_currentAccessLevel];
    }

    /**
     * @return int
     * @generated
     */
    public int getCurrentAudioOutputVolume() {
        return featureArray.intProperties[INT_currentAudioOutputVolume];
    }

    /**
     * @return int
     * @generated
     */
    public int getCurrentBacklightBrightness() {
        return featureArray.intProperties[INT_currentBacklightBrightness];
    }

    /**
     * e.g ISdir<br>
     * @generated
     */
    public String getCurrentCountry() {
        return (String)featureArray.objectProperties[OBJECT_currentCountry];
    }

    /**
     * @return int
     * @generated
     */
    public int getCurrentDisplayContrast() {
        return featureArray.intProperties[INT_currentDisplayContrast];
    }

    /**
     * @return int
     * @generated
     */
    public int getCurrentKeyclickVolume() {
        return featureArray.intProperties[INT_currentKeyclickVolume];
    }

    /**
     * e.g ENU<br>
     * @generated
     */
    public String getCurrentLanguage() {
        return (String)featureArray.objectProperties[OBJECT_currentLanguage];
    }

    /**
     * @generated
     */
    public String getCurrentVariant() {
        return (String)featureArray.objectProperties[OBJECT_currentVariant];
    }

    /**
     * predefined value PERCENT_100<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.AudioOutputVolumeEnum}<br><br>Default: 100%<br>
     * @generated
     */
    public AudioOutputVolumeEnum getDefaultAudioOutputVolume() {
        return (AudioOutputVolumeEnum)featureArray.objectProperties[OBJECT_defaultAudioOutputVolume];
    }

    /**
     * predefined value PERCENT_100<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.BacklightBrightnessEnum}<br><br>Default: 100%<br>
     * @generated
     */
    public BacklightBrightnessEnum getDefaultBacklightBrightness() {
        return (BacklightBrightnessEnum)featureArray.objectProperties[OBJECT_defaultBacklightBrightness];
    }

    /**
     * predefined value 90<br><br>
     * @return int
     * @generated
     */
    public int getDefaultDisplayContrast() {
        return featureArray.intProperties[INT_defaultDisplayContrast];
    }

    /**
     * predefined value PERCENT_100<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.AudioOutputVolumeEnum}<br><br>
     * @generated
     */
    public AudioOutputVolumeEnum getDefaultKeyclickVolume() {
        return (AudioOutputVolumeEnum)featureArray.objectProperties[OBJECT_defaultKeyclickVolume];
    }

    /**
     * predefined value LEVEL1<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.AccessLevel}<br><br>
     * @generated
     */
    public AccessLevel getDefaultUserlevel() {
        return (AccessLevel)featureArray.objectProperties[OBJECT_defaultUserlevel];
    }

    /**
     * predefined value true<br><br>
     * @return boolean
     * @generated
     */
    public boolean getEnable24hResoundBuzzerAlarm() {
        return featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm];
    }

    /**
     * predefined value true<br><br>
     * @return boolean
     * @generated
     */
    public boolean getEnable24hResoundBuzzerFault() {
        return featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault];
    }

    /**
     * predefined value true<br><br>
     * @return boolean
     * @generated
     */
    public boolean getEnable24hResoundBuzzerSupervisory() {
        return featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory];
    }

    /**
     * predefined value false<br><br>
     * @return boolean
     * @generated
     */
    public boolean getEnableDeviceDetailsView() {
        return featureArray.booleanProperties[BOOLEAN_enableDeviceDetailsView];
    }

    /**
     * predefined value FOIL_EN_SINTESO<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.FoilVariantEnum}<br><br>variant of a foil used for PMI keys.<br>
     * @generated
     */
    public FoilVariantEnum getFoilVariant() {
        return (FoilVariantEnum)featureArray.objectProperties[OBJECT_foilVariant];
    }

    /**
     * predefined value false<br><br>device to terminal service message factory reset with confirm reply set this, if a message was received
     * @return boolean
     * @generated
     */
    public boolean getHasFactoryReset() {
        return featureArray.booleanProperties[BOOLEAN_hasFactoryReset];
    }

    /**
     * predefined value 30 SECOND<br><br>This is the maximum value allowed for inhibit reset timeout.<br>
     * @return long
     * @generated
     */
    public long getInhibitResetTimeout() {
        return featureArray.longProperties[LONG_inhibitResetTimeout];
    }

    /**
     * predefined value 30 SECOND<br><br>This is the maximum value allowed for inhibit silence audibles timeout.<br>
     * @return long
     * @generated
     */
    public long getInhibitSilenceAudiblesTimeout() {
        return featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout];
    }

    /**
     * predefined value 24 HOUR<br><br>
     * @return long
     * @generated
     */
    public long getInterval24hResoundAlarm() {
        return featureArray.longProperties[LONG_interval24hResoundAlarm];
    }

    /**
     * predefined value 24 HOUR<br><br>
     * @return long
     * @generated
     */
    public long getInterval24hResoundFault() {
        return featureArray.longProperties[LONG_interval24hResoundFault];
    }

    /**
     * predefined value 24 HOUR<br><br>
     * @return long
     * @generated
     */
    public long getInterval24hResoundSupervisory() {
        return featureArray.longProperties[LONG_interval24hResoundSupervisory];
    }

    /**
     * predefined value BUZZER<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.AudioOutputDeviceEnum}<br><br>Definition of the audio output device for keyclicks<br>
     * @generated
     */
    public AudioOutputDeviceEnum getKeyclickOutputDevice() {
        return (AudioOutputDeviceEnum)featureArray.objectProperties[OBJECT_keyclickOutputDevice];
    }

    /**
     * predefined value 5 MINUTE<br><br>
     * @return long
     * @generated
     */
    public long getLogoutTimeout() {
        return featureArray.longProperties[LONG_logoutTimeout];
    }

    /**
     * predefined value 30 SECOND<br><br>
     * @return long
     * @generated
     */
    public long getOperatingAlarmTimeout() {
        return featureArray.longProperties[LONG_operatingAlarmTimeout];
    }

    /**
     * predefined value 1 MINUTE<br><br>
     * @return long
     * @generated
     */
    public long getOperatingInspectionTimeout() {
        return featureArray.longProperties[LONG_operatingInspectionTimeout];
    }

    /**
     * predefined value 30 SECOND<br><br>
     * @return long
     * @generated
     */
    public long getOperatingOtherTimeout() {
        return featureArray.longProperties[LONG_operatingOtherTimeout];
    }

    /**
     * predefined value true<br><br>
     * @return boolean
     * @generated
     */
    public boolean getPreserveMenuGaps() {
        return featureArray.booleanProperties[BOOLEAN_preserveMenuGaps];
    }

    /**
     * predefined value NO<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.ReminderBuzzerEnum}<br><br>reminder buzzer active for terminal: NO : no buzzer available, YES : buzzer available and enabled<br>
     * @generated
     */
    public ReminderBuzzerEnum getReminderBuzzer() {
        return (ReminderBuzzerEnum)featureArray.objectProperties[OBJECT_reminderBuzzer];
    }

    /**
     * predefined value 2 MINUTE<br><br>Defines the time span for the rt watch update
     * @return long
     * @generated
     */
    public long getRtWatchTime() {
        return featureArray.longProperties[LONG_rtWatchTime];
    }

    /**
     * predefined value STATUS_REMOTE_TRANSMISSION<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.StatusDisplayEnum}<br><br>Configured switch for the Status display at Incidentinfo<br>
     * @generated
     */
    public StatusDisplayEnum getStatusDisplay() {
        return (StatusDisplayEnum)featureArray.objectProperties[OBJECT_statusDisplay];
    }

    /**
     * predefined value STANDARD<br><b>Enum Class</b>: {@link com.siemens.fsp.f20.mdgen.ViewModeEnum}<br><br>Configured switch for the type of alarm view<br>
     * @generated
     */
    public ViewModeEnum getTypeOfAlarmView() {
        return (ViewModeEnum)featureArray.objectProperties[OBJECT_typeOfAlarmView];
    }

    /**
     * predefined value true<br><br>
     * @return boolean
     * @generated
     */
    public boolean getUseBacklightTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useBacklightTimeout];
    }

    /**
     * predefined value false<br><br>use timeout or Reset to finish block ack on 1st alarm
     * @return boolean
     * @generated
     */
    public boolean getUseBlockAcknowledgeOnFirstAlarmTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useBlockAcknowledgeOnFirstAlarmTimeout];
    }

    /**
     * predefined value false<br><br>
     * @return boolean
     * @generated
     */
    public boolean getUseInhibitResetTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout];
    }

    /**
     * predefined value false<br><br>
     * @return boolean
     * @generated
     */
    public boolean getUseInhibitSilenceAudiblesTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout];
    }

    /**
     * predefined value true<br><br>use timeout for logout<br>
     * @return boolean
     * @generated
     */
    public boolean getUseLogoutTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useLogoutTimeout];
    }

    /**
     * predefined value true<br><br>
     * @return boolean
     * @generated
     */
    public boolean getUseOperatingAlarmTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useOperatingAlarmTimeout];
    }

    /**
     * predefined value true<br><br>
     * @return boolean
     * @generated
     */
    public boolean getUseOperatingInspectionTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useOperatingInspectionTimeout];
    }

    /**
     * predefined value true<br><br>
     * @return boolean
     * @generated
     */
    public boolean getUseOperatingOtherTimeout() {
        return featureArray.booleanProperties[BOOLEAN_useOperatingOtherTimeout];
    }

    /**
     * predefined value LEVEL21<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.AccessLevel}<br><br>Access level for the user activated by the Key Switch<br>
     * @generated
     */
    public AccessLevel getUserLevelKeyswitch() {
        return (AccessLevel)featureArray.objectProperties[OBJECT_userLevelKeyswitch];
    }

    /**
     * predefined value 5 MINUTE<br><br>
     * @param value long
     * @generated
     */
    public final boolean setBacklightTimeout(long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_backlightTimeout]) {
                featureArray.longProperties[LONG_backlightTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value 3 MINUTE<br><br>
     * @param value long
     * @generated
     */
    public final boolean setBlockAcknowledgeOnFirstAlarmTimeout(long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_blockAcknowledgeOnFirstAlarmTimeout]) {
                featureArray.longProperties[LONG_blockAcknowledgeOnFirstAlarmTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value CONTINUOUS<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.BuzzerRequest}<br><br>reminder Tone<br>
     * @param value BuzzerRequest
     * @generated
     */
    public final boolean setBuzzer24hResoundAlarm(BuzzerRequest value) {
        synchronized(this) {
            if(!value.equals(featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm])) {
                featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value CONTINUOUS<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.BuzzerRequest}<br><br>Reminder Tone<br>
     * @param value BuzzerRequest
     * @generated
     */
    public final boolean setBuzzer24hResoundFault(BuzzerRequest value) {
        synchronized(this) {
            if(!value.equals(featureArray.objectProperties[OBJECT_buzzer24hResoundFault])) {
                featureArray.objectProperties[OBJECT_buzzer24hResoundFault] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value CONTINUOUS<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.BuzzerRequest}<br><br>Reminder Tone<br>
     * @param value BuzzerRequest
     * @generated
     */
    public final boolean setBuzzer24hResoundSupervisory(BuzzerRequest value) {
        synchronized(this) {
            if(!value.equals(featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory])) {
                featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value LEVEL1<br><b>Enum Class</b>: {@link com.siemens.fsp.epos.tl.AccessLevel}<br><br>for direct access<br>
     * @param value AccessLevel
     * @generated
     */
    public final boolean setCurrentAccessLevel(AccessLevel value) {
        synchronized(this) {
            if(!value.equals(featureArray.objectProperties[OBJECT_currentAccessLevel])) {
                featureArray.objectProperties[OBJECT_currentAccessLevel] = value;
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * @param value int
     * @generated
     */
    public final boolean setCurrentAudioOutputVolume(int value) {
        synchronized(this) {
            if(value != featureArray.intProperties[INT_currentAudioOutputVolume]) {
                featureArray.intProperties[INT_currentAudioOutputVolume] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * @param value int
     * @generated
     */
    public final boolean setCurrentBacklightBrightness(int value) {
        synchronized(this) {
            if(value != featureArray.intProperties[INT_currentBacklightBrightness]) {
                featureArray.intProperties[INT_currentBacklightBrightness] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * e.g ISdir<br>
     * @param value String
     * @generated
     */
    public final boolean setCurrentCountry(String value) {
        synchronized(this) {
            if(!value.equals(featureArray.objectProperties[OBJECT_currentCountry])) {
                featureArray.objectProperties[OBJECT_currentCountry] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * @param value int
     * @generated
     */
    public final boolean setCurrentDisplayContrast(int value) {
        synchronized(this) {
            if(value != featureArray.intProperties[INT_currentDisplayContrast]) {
                featureArray.intProperties[INT_currentDisplayContrast] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[38], 38)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * @param value int
     * @generated
     */
    public final boolean setCurrentKeyclickVolume(int value) {
        synchronized(this) {
            if(value != featureArray.intProperties[INT_currentKeyclickVolume]) {
                featureArray.intProperties[INT_currentKeyclickVolume] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[39], 39)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * e.g ENU<br>
     * @param value String
     * @generated
     */
    public final boolean setCurrentLanguage(String value) {
        synchronized(this) {
            if(!value.equals(featureArray.objectProperties[OBJECT_currentLanguage])) {
                featureArray.objectProperties[OBJECT_currentLanguage] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[40], 40)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * @param value String
     * @generated
     */
    public final boolean setCurrentVariant(String value) {
        synchronized(this) {
            if(!value.equals(featureArray.objectProperties[OBJECT_currentVariant])) {
                featureArray.objectProperties[OBJECT_currentVariant] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value true<br><br>
     * @param value boolean
     * @generated
     */
    public final boolean setEnable24hResoundBuzzerAlarm(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm]) {
                featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value true<br><br>
     * @param value boolean
     * @generated
     */
    public final boolean setEnable24hResoundBuzzerFault(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault]) {
                featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value true<br><br>
     * @param value boolean
     * @generated
     */
    public final boolean setEnable24hResoundBuzzerSupervisory(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory]) {
                featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value false<br><br>device to terminal service message factory reset with confirm reply set this, if a message was received
     * @param value boolean
     * @generated
     */
    public final boolean setHasFactoryReset(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_hasFactoryReset]) {
                featureArray.booleanProperties[BOOLEAN_hasFactoryReset] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[52], 52)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value 30 SECOND<br><br>This is the maximum value allowed for inhibit reset timeout.<br>
     * @param value long
     * @generated
     */
    public final boolean setInhibitResetTimeout(long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_inhibitResetTimeout]) {
                featureArray.longProperties[LONG_inhibitResetTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[53], 53)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value 30 SECOND<br><br>This is the maximum value allowed for inhibit silence audibles timeout.<br>
     * @param value long
     * @generated
     */
    public final boolean setInhibitSilenceAudiblesTimeout(long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout]) {
                featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[54], 54)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value 24 HOUR<br><br>
     * @param value long
     * @generated
     */
    public final boolean setInterval24hResoundAlarm(long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_interval24hResoundAlarm]) {
                featureArray.longProperties[LONG_interval24hResoundAlarm] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[55], 55)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value 24 HOUR<br><br>
     * @param value long
     * @generated
     */
    public final boolean setInterval24hResoundFault(long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_interval24hResoundFault]) {
                featureArray.longProperties[LONG_interval24hResoundFault] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[56], 56)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value 24 HOUR<br><br>
     * @param value long
     * @generated
     */
    public final boolean setInterval24hResoundSupervisory(long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_interval24hResoundSupervisory]) {
                featureArray.longProperties[LONG_interval24hResoundSupervisory] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[57], 57)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value 5 MINUTE<br><br>
     * @param value long
     * @generated
     */
    public final boolean setLogoutTimeout(long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_logoutTimeout]) {
                featureArray.longProperties[LONG_logoutTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[59], 59)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value 30 SECOND<br><br>
     * @param value long
     * @generated
     */
    public final boolean setOperatingAlarmTimeout(long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_operatingAlarmTimeout]) {
                featureArray.longProperties[LONG_operatingAlarmTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[60], 60)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value 1 MINUTE<br><br>
     * @param value long
     * @generated
     */
    public final boolean setOperatingInspectionTimeout(long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_operatingInspectionTimeout]) {
                featureArray.longProperties[LONG_operatingInspectionTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[61], 61)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value 30 SECOND<br><br>
     * @param value long
     * @generated
     */
    public final boolean setOperatingOtherTimeout(long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_operatingOtherTimeout]) {
                featureArray.longProperties[LONG_operatingOtherTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[62], 62)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value true<br><br>
     * @param value boolean
     * @generated
     */
    public final boolean setPreserveMenuGaps(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_preserveMenuGaps]) {
                featureArray.booleanProperties[BOOLEAN_preserveMenuGaps] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[63], 63)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value 2 MINUTE<br><br>Defines the time span for the rt watch update
     * @param value long
     * @generated
     */
    public final boolean setRtWatchTime(long value) {
        synchronized(this) {
            if(value != featureArray.longProperties[LONG_rtWatchTime]) {
                featureArray.longProperties[LONG_rtWatchTime] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[65], 65)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value true<br><br>
     * @param value boolean
     * @generated
     */
    public final boolean setUseBacklightTimeout(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_useBacklightTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useBacklightTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[68], 68)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value false<br><br>use timeout or Reset to finish block ack on 1st alarm
     * @param value boolean
     * @generated
     */
    public final boolean setUseBlockAcknowledgeOnFirstAlarmTimeout(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_useBlockAcknowledgeOnFirstAlarmTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useBlockAcknowledgeOnFirstAlarmTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[69], 69)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value false<br><br>
     * @param value boolean
     * @generated
     */
    public final boolean setUseInhibitResetTimeout(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[70], 70)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value false<br><br>
     * @param value boolean
     * @generated
     */
    public final boolean setUseInhibitSilenceAudiblesTimeout(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[71], 71)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value true<br><br>use timeout for logout<br>
     * @param value boolean
     * @generated
     */
    public final boolean setUseLogoutTimeout(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_useLogoutTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useLogoutTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[72], 72)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value true<br><br>
     * @param value boolean
     * @generated
     */
    public final boolean setUseOperatingAlarmTimeout(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_useOperatingAlarmTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useOperatingAlarmTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[73], 73)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value true<br><br>
     * @param value boolean
     * @generated
     */
    public final boolean setUseOperatingInspectionTimeout(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_useOperatingInspectionTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useOperatingInspectionTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[74], 74)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
     * predefined value true<br><br>
     * @param value boolean
     * @generated
     */
    public final boolean setUseOperatingOtherTimeout(boolean value) {
        synchronized(this) {
            if(value != featureArray.booleanProperties[BOOLEAN_useOperatingOtherTimeout]) {
                featureArray.booleanProperties[BOOLEAN_useOperatingOtherTimeout] = value;
                if(!storePersistentValue(getElementTypeDescription().getPropertyList()[75], 75)) {
                    return false;
                }
                notifyElementWatches();
                
            }
            return true;
        }
    }

    /**
    * @generated
    */
    public EposObjectId[] getDependentExtinguishingSectors() {
        return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0], reference_dependentExtinguishingSectors);
    }

    /**
    * @generated
    */
    public CommandBarButtonLeftElem[] getCommandBarButtonsLeft() {
        return (CommandBarButtonLeftElem[])featureArray.childGroupList.toArray(new CommandBarButtonLeftElem[0], childGroup_commandBarButtonsLeft);
    }

    /**
    * @generated
    */
    public CommandBarButtonRightElem[] getCommandBarButtonsRight() {
        return (CommandBarButtonRightElem[])featureArray.childGroupList.toArray(new CommandBarButtonRightElem[0], childGroup_commandBarButtonsRight);
    }

    /**
    * Optional Child Group that contains all Condition Information<br>
    * @generated
    */
    public ConditionPmiElem[] getConditions() {
        return (ConditionPmiElem[])featureArray.childGroupList.toArray(new ConditionPmiElem[0], childGroup_conditions);
    }

    /**
    * Optional Child Group that contains visibility timeout information<br>
    * @generated
    */
    public PmiExpandedVisibilityElem[] getExpandedVisibility() {
        return (PmiExpandedVisibilityElem[])featureArray.childGroupList.toArray(new PmiExpandedVisibilityElem[0], childGroup_expandedVisibility);
    }

    /**
    * UI Keys<br>
    * @generated
    */
    public KeyFavoriteElem[] getFavoriteKeys() {
        return (KeyFavoriteElem[])featureArray.childGroupList.toArray(new KeyFavoriteElem[0], childGroup_favoriteKeys);
    }

    /**
    * Child Group that contains all Incident information for AccessLevel 10.<br>
    * @generated
    */
    public IncidentInfoAccessLevel10Elem getIncidentAccessLevel10() {
        return (IncidentInfoAccessLevel10Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel10);
    }

    /**
    * Child Group that contains all Incident information for AccessLevel 21.<br>
    * @generated
    */
    public IncidentInfoAccessLevel21Elem getIncidentAccessLevel21() {
        return (IncidentInfoAccessLevel21Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel21);
    }

    /**
    * Child Group that contains all Incident information for AccessLevel 22.<br>
    * @generated
    */
    public IncidentInfoAccessLevel22Elem getIncidentAccessLevel22() {
        return (IncidentInfoAccessLevel22Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel22);
    }

    /**
    * Child Group that contains all Incident information for AccessLevel 30.<br>
    * @generated
    */
    public IncidentInfoAccessLevel30Elem getIncidentAccessLevel30() {
        return (IncidentInfoAccessLevel30Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel30);
    }

    /**
    * Child Group that contains manual control grant.<br>
    * @generated
    */
    public IncidentInfoManualControlGrantedElem getIncidentInfoManualControlGranted() {
        return (IncidentInfoManualControlGrantedElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlGranted);
    }

    /**
    * Child Group that contains manual control handover requesting.<br>
    * @generated
    */
    public IncidentInfoManualControlHandoverRequestingElem getIncidentInfoManualControlHandoverRequesting() {
        return (IncidentInfoManualControlHandoverRequestingElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlHandoverRequesting);
    }

    /**
    * Child Group that contains manual control handover responding.<br>
    * @generated
    */
    public IncidentInfoManualControlHandoverRespondingElem getIncidentInfoManualControlHandoverResponding() {
        return (IncidentInfoManualControlHandoverRespondingElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoManualControlHandoverResponding);
    }

    /**
    * UI Visibility<br>
    * @generated
    */
    public ListIncidentElem[] getIncidentLists() {
        return (ListIncidentElem[])featureArray.childGroupList.toArray(new ListIncidentElem[0], childGroup_incidentLists);
    }

    /**
    * Child Group that contains selected language of the system<br>
    * @generated
    */
    public IncidentInfoSystemSelectedLanguageElem getIncidentSelectedLanguage() {
        return (IncidentInfoSystemSelectedLanguageElem)featureArray.childGroupList.getSingle(childGroup_incidentSelectedLanguage);
    }

    /**
    * Optional Child Group that contains all the leds of the PMI<br>
    * @generated
    */
    public LedPmiBaseElem[] getLeds() {
        return (LedPmiBaseElem[])featureArray.childGroupList.toArray(new LedPmiBaseElem[0], childGroup_leds);
    }

    /**
    * UI Visibility<br>
    * @generated
    */
    public ListSelectionBarElem[] getListSelectionBar() {
        return (ListSelectionBarElem[])featureArray.childGroupList.toArray(new ListSelectionBarElem[0], childGroup_listSelectionBar);
    }

    /**
    * @generated
    */
    public MenuLevelElem getMenu() {
        return (MenuLevelElem)featureArray.childGroupList.getSingle(childGroup_menu);
    }

    /**
    * @generated
    */
    public KeySoftElem[] getSoftKeys() {
        return (KeySoftElem[])featureArray.childGroupList.toArray(new KeySoftElem[0], childGroup_softKeys);
    }

    /**
    * UI Keys<br>
    * @generated
    */
    public KeyPushBaseElem[] getStandardKeys() {
        return (KeyPushBaseElem[])featureArray.childGroupList.toArray(new KeyPushBaseElem[0], childGroup_standardKeys);
    }

    /**
    * UI Visibility<br>
    * @generated
    */
    public PmiStandardVisibilityBaseElem[] getStandardVisibility() {
        return (PmiStandardVisibilityBaseElem[])featureArray.childGroupList.toArray(new PmiStandardVisibilityBaseElem[0], childGroup_standardVisibility);
    }

    /**
    * UI Visibility: standby auf Management Bedienfunktionsebene<br>
    * @generated
    */
    public PmiStandbyManagementSystemElem[] getStandbyManagementSystem() {
        return (PmiStandbyManagementSystemElem[])featureArray.childGroupList.toArray(new PmiStandbyManagementSystemElem[0], childGroup_standbyManagementSystem);
    }

    /**
    * UI Visibility: standby auf Systemebene(F8)<br>
    * @generated
    */
    public PmiStandbyTerminalElem[] getStandbyTerminal() {
        return (PmiStandbyTerminalElem[])featureArray.childGroupList.toArray(new PmiStandbyTerminalElem[0], childGroup_standbyTerminal);
    }

    /**
    * UI Visibility<br>
    * @generated
    */
    public SystemStatusBarElem[] getSystemStatusBar() {
        return (SystemStatusBarElem[])featureArray.childGroupList.toArray(new SystemStatusBarElem[0], childGroup_systemStatusBar);
    }

    /**
    * Toolbar Buttons<br>
    * @generated
    */
    public ToolbarButtonElem[] getToolbarButtons() {
        return (ToolbarButtonElem[])featureArray.childGroupList.toArray(new ToolbarButtonElem[0], childGroup_toolbarButtons);
    }

    /**
    * Child Group that contains access to configuration of one or more topology trees. A maximum of three trees can be shown simultaneously.<br>
    * @generated
    */
    public TopologyTreeConfigElem[] getTopologyTrees() {
        return (TopologyTreeConfigElem[])featureArray.childGroupList.toArray(new TopologyTreeConfigElem[0], childGroup_topologyTrees);
    }

    /**
    * incremental update method for array counterpart method {@link #getCommandBarButtonsLeft()}
    * @param child CommandBarButtonLeftElem to add to that ChildGroup
    * @generated
    */
    public int addToCommandBarButtonsLeft(CommandBarButtonLeftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_commandBarButtonsLeft));
    }

    /**
    * incremental update method for array counterpart method {@link #getCommandBarButtonsLeft()}
    * @param child CommandBarButtonLeftElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromCommandBarButtonsLeft(CommandBarButtonLeftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_commandBarButtonsLeft));
    }

    /**
    * incremental update method for array counterpart method {@link #getCommandBarButtonsRight()}
    * @param child CommandBarButtonRightElem to add to that ChildGroup
    * @generated
    */
    public int addToCommandBarButtonsRight(CommandBarButtonRightElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_commandBarButtonsRight));
    }

    /**
    * incremental update method for array counterpart method {@link #getCommandBarButtonsRight()}
    * @param child CommandBarButtonRightElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromCommandBarButtonsRight(CommandBarButtonRightElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_commandBarButtonsRight));
    }

    /**
    * incremental update method for array counterpart method {@link #getConditions()}
    * @param child ConditionPmiElem to add to that ChildGroup
    * @generated
    */
    public int addToConditions(ConditionPmiElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_conditions));
    }

    /**
    * incremental update method for array counterpart method {@link #getConditions()}
    * @param child ConditionPmiElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromConditions(ConditionPmiElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_conditions));
    }

    /**
    * incremental update method for array counterpart method {@link #getExpandedVisibility()}
    * @param child PmiExpandedVisibilityElem to add to that ChildGroup
    * @generated
    */
    public int addToExpandedVisibility(PmiExpandedVisibilityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_expandedVisibility));
    }

    /**
    * incremental update method for array counterpart method {@link #getExpandedVisibility()}
    * @param child PmiExpandedVisibilityElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromExpandedVisibility(PmiExpandedVisibilityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_expandedVisibility));
    }

    /**
    * incremental update method for array counterpart method {@link #getFavoriteKeys()}
    * @param child KeyFavoriteElem to add to that ChildGroup
    * @generated
    */
    public int addToFavoriteKeys(KeyFavoriteElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_favoriteKeys));
    }

    /**
    * incremental update method for array counterpart method {@link #getFavoriteKeys()}
    * @param child KeyFavoriteElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromFavoriteKeys(KeyFavoriteElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_favoriteKeys));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentAccessLevel10()}
    * @param child IncidentInfoAccessLevel10Elem to add to that ChildGroup
    * @generated
    */
    public int addToIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel10));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentAccessLevel10()}
    * @param child IncidentInfoAccessLevel10Elem to remove from that ChildGroup
    * @generated
    */
    public int removeFromIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel10));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentAccessLevel21()}
    * @param child IncidentInfoAccessLevel21Elem to add to that ChildGroup
    * @generated
    */
    public int addToIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel21));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentAccessLevel21()}
    * @param child IncidentInfoAccessLevel21Elem to remove from that ChildGroup
    * @generated
    */
    public int removeFromIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel21));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentAccessLevel22()}
    * @param child IncidentInfoAccessLevel22Elem to add to that ChildGroup
    * @generated
    */
    public int addToIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel22));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentAccessLevel22()}
    * @param child IncidentInfoAccessLevel22Elem to remove from that ChildGroup
    * @generated
    */
    public int removeFromIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel22));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentAccessLevel30()}
    * @param child IncidentInfoAccessLevel30Elem to add to that ChildGroup
    * @generated
    */
    public int addToIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel30));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentAccessLevel30()}
    * @param child IncidentInfoAccessLevel30Elem to remove from that ChildGroup
    * @generated
    */
    public int removeFromIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel30));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentInfoManualControlGranted()}
    * @param child IncidentInfoManualControlGrantedElem to add to that ChildGroup
    * @generated
    */
    public int addToIncidentInfoManualControlGranted(IncidentInfoManualControlGrantedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlGranted));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentInfoManualControlGranted()}
    * @param child IncidentInfoManualControlGrantedElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromIncidentInfoManualControlGranted(IncidentInfoManualControlGrantedElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlGranted));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentInfoManualControlHandoverRequesting()}
    * @param child IncidentInfoManualControlHandoverRequestingElem to add to that ChildGroup
    * @generated
    */
    public int addToIncidentInfoManualControlHandoverRequesting(IncidentInfoManualControlHandoverRequestingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverRequesting));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentInfoManualControlHandoverRequesting()}
    * @param child IncidentInfoManualControlHandoverRequestingElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromIncidentInfoManualControlHandoverRequesting(IncidentInfoManualControlHandoverRequestingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverRequesting));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentInfoManualControlHandoverResponding()}
    * @param child IncidentInfoManualControlHandoverRespondingElem to add to that ChildGroup
    * @generated
    */
    public int addToIncidentInfoManualControlHandoverResponding(IncidentInfoManualControlHandoverRespondingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverResponding));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentInfoManualControlHandoverResponding()}
    * @param child IncidentInfoManualControlHandoverRespondingElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromIncidentInfoManualControlHandoverResponding(IncidentInfoManualControlHandoverRespondingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoManualControlHandoverResponding));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentLists()}
    * @param child ListIncidentElem to add to that ChildGroup
    * @generated
    */
    public int addToIncidentLists(ListIncidentElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLists));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentLists()}
    * @param child ListIncidentElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromIncidentLists(ListIncidentElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLists));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentSelectedLanguage()}
    * @param child IncidentInfoSystemSelectedLanguageElem to add to that ChildGroup
    * @generated
    */
    public int addToIncidentSelectedLanguage(IncidentInfoSystemSelectedLanguageElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSelectedLanguage));
    }

    /**
    * incremental update method for array counterpart method {@link #getIncidentSelectedLanguage()}
    * @param child IncidentInfoSystemSelectedLanguageElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromIncidentSelectedLanguage(IncidentInfoSystemSelectedLanguageElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSelectedLanguage));
    }

    /**
    * incremental update method for array counterpart method {@link #getLeds()}
    * @param child LedPmiBaseElem to add to that ChildGroup
    * @generated
    */
    public int addToLeds(LedPmiBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_leds));
    }

    /**
    * incremental update method for array counterpart method {@link #getLeds()}
    * @param child LedPmiBaseElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromLeds(LedPmiBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_leds));
    }

    /**
    * incremental update method for array counterpart method {@link #getListSelectionBar()}
    * @param child ListSelectionBarElem to add to that ChildGroup
    * @generated
    */
    public int addToListSelectionBar(ListSelectionBarElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_listSelectionBar));
    }

    /**
    * incremental update method for array counterpart method {@link #getListSelectionBar()}
    * @param child ListSelectionBarElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromListSelectionBar(ListSelectionBarElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_listSelectionBar));
    }

    /**
    * incremental update method for array counterpart method {@link #getMenu()}
    * @param child MenuLevelElem to add to that ChildGroup
    * @generated
    */
    public int addToMenu(MenuLevelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_menu));
    }

    /**
    * incremental update method for array counterpart method {@link #getMenu()}
    * @param child MenuLevelElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromMenu(MenuLevelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_menu));
    }

    /**
    * incremental update method for array counterpart method {@link #getSoftKeys()}
    * @param child KeySoftElem to add to that ChildGroup
    * @generated
    */
    public int addToSoftKeys(KeySoftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_softKeys));
    }

    /**
    * incremental update method for array counterpart method {@link #getSoftKeys()}
    * @param child KeySoftElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromSoftKeys(KeySoftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_softKeys));
    }

    /**
    * incremental update method for array counterpart method {@link #getStandardKeys()}
    * @param child KeyPushBaseElem to add to that ChildGroup
    * @generated
    */
    public int addToStandardKeys(KeyPushBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standardKeys));
    }

    /**
    * incremental update method for array counterpart method {@link #getStandardKeys()}
    * @param child KeyPushBaseElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromStandardKeys(KeyPushBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standardKeys));
    }

    /**
    * incremental update method for array counterpart method {@link #getStandardVisibility()}
    * @param child PmiStandardVisibilityBaseElem to add to that ChildGroup
    * @generated
    */
    public int addToStandardVisibility(PmiStandardVisibilityBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standardVisibility));
    }

    /**
    * incremental update method for array counterpart method {@link #getStandardVisibility()}
    * @param child PmiStandardVisibilityBaseElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromStandardVisibility(PmiStandardVisibilityBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standardVisibility));
    }

    /**
    * incremental update method for array counterpart method {@link #getStandbyManagementSystem()}
    * @param child PmiStandbyManagementSystemElem to add to that ChildGroup
    * @generated
    */
    public int addToStandbyManagementSystem(PmiStandbyManagementSystemElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standbyManagementSystem));
    }

    /**
    * incremental update method for array counterpart method {@link #getStandbyManagementSystem()}
    * @param child PmiStandbyManagementSystemElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromStandbyManagementSystem(PmiStandbyManagementSystemElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standbyManagementSystem));
    }

    /**
    * incremental update method for array counterpart method {@link #getStandbyTerminal()}
    * @param child PmiStandbyTerminalElem to add to that ChildGroup
    * @generated
    */
    public int addToStandbyTerminal(PmiStandbyTerminalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standbyTerminal));
    }

    /**
    * incremental update method for array counterpart method {@link #getStandbyTerminal()}
    * @param child PmiStandbyTerminalElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromStandbyTerminal(PmiStandbyTerminalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standbyTerminal));
    }

    /**
    * incremental update method for array counterpart method {@link #getSystemStatusBar()}
    * @param child SystemStatusBarElem to add to that ChildGroup
    * @generated
    */
    public int addToSystemStatusBar(SystemStatusBarElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_systemStatusBar));
    }

    /**
    * incremental update method for array counterpart method {@link #getSystemStatusBar()}
    * @param child SystemStatusBarElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromSystemStatusBar(SystemStatusBarElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_systemStatusBar));
    }

    /**
    * incremental update method for array counterpart method {@link #getToolbarButtons()}
    * @param child ToolbarButtonElem to add to that ChildGroup
    * @generated
    */
    public int addToToolbarButtons(ToolbarButtonElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_toolbarButtons));
    }

    /**
    * incremental update method for array counterpart method {@link #getToolbarButtons()}
    * @param child ToolbarButtonElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromToolbarButtons(ToolbarButtonElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_toolbarButtons));
    }

    /**
    * incremental update method for array counterpart method {@link #getTopologyTrees()}
    * @param child TopologyTreeConfigElem to add to that ChildGroup
    * @generated
    */
    public int addToTopologyTrees(TopologyTreeConfigElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_topologyTrees));
    }

    /**
    * incremental update method for array counterpart method {@link #getTopologyTrees()}
    * @param child TopologyTreeConfigElem to remove from that ChildGroup
    * @generated
    */
    public int removeFromTopologyTrees(TopologyTreeConfigElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
        return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_topologyTrees));
    }

    /**
    * Internal Use Only, do not use!<br>
    * @generated
    */
    public interface Commands extends ConfigElem.Commands, RequestGrantDenyCapableTerminalInterface.Commands {
        /**
        * command constant RQACTIVATEEXPANDEDVISIBILITY
        * @generated
        */
        public static final Command RQACTIVATEEXPANDEDVISIBILITY = Command.RQACTIVATEEXPANDEDVISIBILITY;

        /**
        * command constant RQDEACTIVATEEXPANDEDVISIBILITY
        * @generated
        */
        public static final Command RQDEACTIVATEEXPANDEDVISIBILITY = Command.RQDEACTIVATEEXPANDEDVISIBILITY;

        /**
        * command constant RQDEACTIVATESTANDBYVISIBILITY
        * @generated
        */
        public static final Command RQDEACTIVATESTANDBYVISIBILITY = Command.RQDEACTIVATESTANDBYVISIBILITY;
    }

    /**
    * method similar to Class.forName(); but throws NoClassDefFoundError instead of ClassNotFoundException.<br>
    * @generated
    */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
