package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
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

public class ControlVoiceElem
        extends ControlNoFormulaElem
        implements QbusInterface, VoiceSwitchTargetInterface {
        /*
         Defines the command numbers of this element for classes
         implementing the command interface.
         */
public interface Commands extends ControlNoFormulaElem.Commands,
                                  QbusInterface.Commands,
                                  VoiceSwitchTargetInterface.Commands {
    Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;

    Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;

    Command RQOFF = Command.RQOFF;

    Command RQOFFAUTO = Command.RQOFFAUTO;

    Command RQON = Command.RQON;
}
    /** The number of integer properties of this element **/
    private static final int INT_PROPERTIES_COUNT = 13;
    /** Index of attribute hwAddress in integer attribute array **/
    protected static final int INT_hwAddress = INT_PROPERTIES_COUNT-3;
    /** Index of attribute hwCategory in integer attribute array **/
    protected static final int INT_hwCategory = INT_PROPERTIES_COUNT-2;
    /** Index of attribute hwType in integer attribute array **/
    protected static final int INT_hwType = INT_PROPERTIES_COUNT-1;
    /** The number of long properties of this element **/
    private static final int LONG_PROPERTIES_COUNT = 5;
    /** The number of boolean properties of this element **/
    private static final int BOOLEAN_PROPERTIES_COUNT = 9;
    /** Index of attribute controlSounder in boolean attribute array **/
    protected static final int BOOLEAN_controlSounder = BOOLEAN_PROPERTIES_COUNT-4;
    /** Index of attribute isControlTestAllowed in boolean attribute array **/
    protected static final int BOOLEAN_isControlTestAllowed = BOOLEAN_PROPERTIES_COUNT-3;
    /** Index of attribute isSilenceable in boolean attribute array **/
    protected static final int BOOLEAN_isSilenceable = BOOLEAN_PROPERTIES_COUNT-2;
    /** Index of attribute isWaterflowSilenceable in boolean attribute array **/
    protected static final int BOOLEAN_isWaterflowSilenceable = BOOLEAN_PROPERTIES_COUNT-1;

    /** The number of object properties of this element **/
    private static final int OBJECT_PROPERTIES_COUNT = 18;
    /** Index of attribute deactivatePermitted in object attribute array **/
    protected static final int OBJECT_deactivatePermitted = OBJECT_PROPERTIES_COUNT-5;
    /** Index of attribute mode in object attribute array **/
    protected static final int OBJECT_mode = OBJECT_PROPERTIES_COUNT-4;
    /** Index of attribute modeBeforeTest in object attribute array **/
    protected static final int OBJECT_modeBeforeTest = OBJECT_PROPERTIES_COUNT-3;
    /** Index of attribute offPermitted in object attribute array **/
    protected static final int OBJECT_offPermitted = OBJECT_PROPERTIES_COUNT-2;
    /** Index of attribute proxy in object attribute array **/
    protected static final int OBJECT_proxy = OBJECT_PROPERTIES_COUNT-1;

    /** The number of child groups of this element. **/
    private static final int CHILD_GROUPS_COUNT = 14;
    /** Index of child group causeGroupsVoice in the child group list **/
    protected static final int childGroup_causeGroupsVoice = CHILD_GROUPS_COUNT-10;
    /** Index of child group effectGroupVoice in the child group list **/
    protected static final int childGroup_effectGroupVoice = CHILD_GROUPS_COUNT-9;
    /** Index of child group incidentActive in the child group list **/
    protected static final int childGroup_incidentActive = CHILD_GROUPS_COUNT-8;
    /** Index of child group incidentActiveSilenced in the child group list **/
    protected static final int childGroup_incidentActiveSilenced = CHILD_GROUPS_COUNT-7;
    /** Index of child group incidentActiveSpeakerZoneOff in the child group list **/
    protected static final int childGroup_incidentActiveSpeakerZoneOff = CHILD_GROUPS_COUNT-6;
    /** Index of child group incidentFault in the child group list **/
    protected static final int childGroup_incidentFault = CHILD_GROUPS_COUNT-5;
    /** Index of child group incidentIsol in the child group list **/
    protected static final int childGroup_incidentIsol = CHILD_GROUPS_COUNT-4;
    /** Index of child group incidentIsolAuto in the child group list **/
    protected static final int childGroup_incidentIsolAuto = CHILD_GROUPS_COUNT-3;
    /** Index of child group incidentTestActivation in the child group list **/
    protected static final int childGroup_incidentTestActivation = CHILD_GROUPS_COUNT-2;
    /** Index of child group incidentTestModeControl in the child group list **/
    protected static final int childGroup_incidentTestModeControl = CHILD_GROUPS_COUNT-1;

    private static final String[] superElements = {
     "ControlVoiceElem", 
     "ApplicationObjectInterface", 
     "BACnetIntrinsicReportingInterface", 
     "BACnetLifeSafetyInterface", 
     "BACnetLifeSafetyZoneInterface", 
     "BACnetStructuredViewInterface", 
     "ConfigurationAppendixableInterface", 
     "ControlBaseElem", 
     "ControlInterface", 
     "ControlNoFormulaElem", 
     "ControlOutputModeDependentInterface", 
     "EposElement", 
     "FC20Element", 
     "QbusInterface", 
     "ReferenceableInterface", 
     "ReportControlActivationInterface", 
     "ReportControlEffectActivationInterface", 
     "VoiceSwitchTargetInterface", 
    };
    /*
     * The element type description contains information about the static 
     * structure of the element.
     */
    private static ElementTypeDescription elementTypeDescription = null;
    // Cached class objects, loaded on first use through class$
    static Class offAndDeactivatePermissionEnumClass;
    static Class modeEnumClass;
    static Class dsElementClass;
    /**
     *  Constructor for internal use.
     */
    protected ControlVoiceElem( DsElementInitializerObject dseio  ) {
        super( dseio );
        // The shared description is built by the first instance if elementTypeDescription() has
        // not built it yet.
        if( elementTypeDescription == null ) {
            createElementTypeDescription();
        }
    }
    /**
     *  Creates the element and sets its fields from the given
     *  properties and references.
     */ 
    public ControlVoiceElem( Map propertiesAndReferences ) throws QuickletException{
        this( AbstractDsElement.dsElementInitializerObject );
        // The arrays must exist before setFields writes into them.
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     *   Constructor used by the decode function (quickstep decoder).
     *   Takes the values from the given decode buffer and stores
     *   them in the element.
     */
    public ControlVoiceElem( DecodeData buffer ) throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );
        // The arrays must exist before decode fills them from the buffer.
        initArrays();
        decode(buffer);
    }
    /**
     *   Creates the element with its default values.
     */
    public ControlVoiceElem() throws QuickletException {
        this( AbstractDsElement.dsElementInitializerObject );
        initArrays();
    }

    /**
     * Builds the static type description once: this element's own properties, references, child
     * groups and commands are appended to those of ControlNoFormulaElem, so the parent's
     * description is created first if needed.
     */
    private static void createElementTypeDescription() {

        // Additional information for copying overridden attributes
        int[] overwrittenPropertyIndexList = {
        0};
        // Properties for this specific element.
        PropertyDescription [] propertyList =
        new PropertyDescription[12];

        // References defined in this class
        ReferenceDescription[] referenceList = new ReferenceDescription[0];

        // ChildGroups defined in this class.
        ChildGroupDescription[] childGroupList =
        new ChildGroupDescription[10];

        // Creation of PropertyDescriptions
        try {
        // Property definition: address
        propertyList[0] =
        AbstractDsElement.elementServices.createPropertyDescription(
                "address",  // String name,
                ElementPropertyType.INT, // ElementPropertyType category,
                FeatureCategory.CONFIG, // FeatureCategory featureCategory,
                false, //boolean transient,
                true, //boolean siemensProperty,
                1, //int minLength,
                1, //int maxLength,
                false, //boolean customText,
                0, //int offset,
                32, //int id, 
                int.class, //Class fieldClass
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null // Object defaultValue
        );
        // Property definition: controlSounder
        propertyList[1] =
        AbstractDsElement.elementServices.createPropertyDescription(
                "controlSounder",  // String name,
                ElementPropertyType.BOOLEAN, // ElementPropertyType category,
                FeatureCategory.CONFIG, // FeatureCategory featureCategory,
                false, //boolean transient,
                true, //boolean siemensProperty,
                1, //int minLength,
                1, //int maxLength,
                false, //boolean customText,
                BOOLEAN_PROPERTIES_COUNT-4, //int offset,
                33, //int id, 
                boolean.class, //Class fieldClass
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null // Object defaultValue
        );
        // Property definition: deactivatePermitted
        propertyList[2] =
        AbstractDsElement.elementServices.createPropertyDescription(
                "deactivatePermitted",  // String name,
                ElementPropertyType.ENUM, // ElementPropertyType category,
                FeatureCategory.CONFIG, // FeatureCategory featureCategory,
                false, //boolean transient,
                false, //boolean siemensProperty,
                1, //int minLength,
                1, //int maxLength,
                false, //boolean customText,
                OBJECT_PROPERTIES_COUNT-5, //int offset,
                34, //int id, 
                offAndDeactivatePermissionEnumClass == null ? offAndDeactivatePermissionEnumClass = class$("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum") : offAndDeactivatePermissionEnumClass, //Class fieldClass
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum.NOT_IF_ACTIVE_THROUGH_CAUSES // Object defaultValue
        );
        // Property definition: hwAddress
        propertyList[3] =
        AbstractDsElement.elementServices.createPropertyDescription(
                "hwAddress",  // String name,
                ElementPropertyType.INT, // ElementPropertyType category,
                FeatureCategory.CONFIG, // FeatureCategory featureCategory,
                false, //boolean transient,
                true, //boolean siemensProperty,
                1, //int minLength,
                1, //int maxLength,
                false, //boolean customText,
                INT_PROPERTIES_COUNT-3, //int offset,
                35, //int id, 
                int.class, //Class fieldClass
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null // Object defaultValue
        );
        // Property definition: hwCategory
        propertyList[4] =
        AbstractDsElement.elementServices.createPropertyDescription(
                "hwCategory",  // String name,
                ElementPropertyType.INT, // ElementPropertyType category,
                FeatureCategory.CONFIG, // FeatureCategory featureCategory,
                false, //boolean transient,
                true, //boolean siemensProperty,
                1, //int minLength,
                1, //int maxLength,
                false, //boolean customText,
                INT_PROPERTIES_COUNT-2, //int offset,
                36, //int id, 
                int.class, //Class fieldClass
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null // Object defaultValue
        );
        // Property definition: hwType
        propertyList[5] =
        AbstractDsElement.elementServices.createPropertyDescription(
                "hwType",  // String name,
                ElementPropertyType.INT, // ElementPropertyType category,
                FeatureCategory.CONFIG, // FeatureCategory featureCategory,
                false, //boolean transient,
                true, //boolean siemensProperty,
                1, //int minLength,
                1, //int maxLength,
                false, //boolean customText,
                INT_PROPERTIES_COUNT-1, //int offset,
                37, //int id, 
                int.class, //Class fieldClass
                AbstractDsElement.elementServices.getFeatureCodecInt(),
                null // Object defaultValue
        );
        // Property definition: isControlTestAllowed
        propertyList[6] =
        AbstractDsElement.elementServices.createPropertyDescription(
                "isControlTestAllowed",  // String name,
                ElementPropertyType.BOOLEAN, // ElementPropertyType category,
                FeatureCategory.CONFIG, // FeatureCategory featureCategory,
                false, //boolean transient,
                false, //boolean siemensProperty,
                1, //int minLength,
                1, //int maxLength,
                false, //boolean customText,
                BOOLEAN_PROPERTIES_COUNT-3, //int offset,
                38, //int id, 
                boolean.class, //Class fieldClass
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null // Object defaultValue
        );
        // Property definition: isSilenceable
        propertyList[7] =
        AbstractDsElement.elementServices.createPropertyDescription(
                "isSilenceable",  // String name,
                ElementPropertyType.BOOLEAN, // ElementPropertyType category,
                FeatureCategory.CONFIG, // FeatureCategory featureCategory,
                false, //boolean transient,
                true, //boolean siemensProperty,
                1, //int minLength,
                1, //int maxLength,
                false, //boolean customText,
                BOOLEAN_PROPERTIES_COUNT-2, //int offset,
                39, //int id, 
                boolean.class, //Class fieldClass
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null // Object defaultValue
        );
        // Property definition: isWaterflowSilenceable
        propertyList[8] =
        AbstractDsElement.elementServices.createPropertyDescription(
                "isWaterflowSilenceable",  // String name,
                ElementPropertyType.BOOLEAN, // ElementPropertyType category,
                FeatureCategory.CONFIG, // FeatureCategory featureCategory,
                false, //boolean transient,
                true, //boolean siemensProperty,
                1, //int minLength,
                1, //int maxLength,
                false, //boolean customText,
                BOOLEAN_PROPERTIES_COUNT-1, //int offset,
                40, //int id, 
                boolean.class, //Class fieldClass
                AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                null // Object defaultValue
        );
        // Property definition: mode
        propertyList[9] =
        AbstractDsElement.elementServices.createPropertyDescription(
                "mode",  // String name,
                ElementPropertyType.ENUM, // ElementPropertyType category,
                FeatureCategory.PROCESS, // FeatureCategory featureCategory,
                true, //boolean transient,
                true, //boolean siemensProperty,
                1, //int minLength,
                1, //int maxLength,
                false, //boolean customText,
                OBJECT_PROPERTIES_COUNT-4, //int offset,
                41, //int id, 
                modeEnumClass == null ? modeEnumClass = class$("com.siemens.fsp.f20.mdgen.ModeEnum") : modeEnumClass, //Class fieldClass
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                com.siemens.fsp.f20.mdgen.ModeEnum.ON // Object defaultValue
        );
        // Property definition: modeBeforeTest
        propertyList[10] =
        AbstractDsElement.elementServices.createPropertyDescription(
                "modeBeforeTest",  // String name,
                ElementPropertyType.ENUM, // ElementPropertyType category,
                FeatureCategory.PROCESS, // FeatureCategory featureCategory,
                true, //boolean transient,
                true, //boolean siemensProperty,
                1, //int minLength,
                1, //int maxLength,
                false, //boolean customText,
                OBJECT_PROPERTIES_COUNT-3, //int offset,
                42, //int id, 
                modeEnumClass == null ? modeEnumClass = class$("com.siemens.fsp.f20.mdgen.ModeEnum") : modeEnumClass, //Class fieldClass
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                com.siemens.fsp.f20.mdgen.ModeEnum.ON // Object defaultValue
        );
        // Property definition: offPermitted
        propertyList[11] =
        AbstractDsElement.elementServices.createPropertyDescription(
                "offPermitted",  // String name,
                ElementPropertyType.ENUM, // ElementPropertyType category,
                FeatureCategory.CONFIG, // FeatureCategory featureCategory,
                false, //boolean transient,
                false, //boolean siemensProperty,
                1, //int minLength,
                1, //int maxLength,
                false, //boolean customText,
                OBJECT_PROPERTIES_COUNT-2, //int offset,
                43, //int id, 
                offAndDeactivatePermissionEnumClass == null ? offAndDeactivatePermissionEnumClass = class$("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum") : offAndDeactivatePermissionEnumClass, //Class fieldClass
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum.ALWAYS // Object defaultValue
        );
        } catch (RuntimeException e) {
            // Only the property descriptions are guarded; the failure is logged and rethrown as an
            // unchecked exception, so class setup stops rather than leaving a half-filled
            // description.
            String msg = AbstractDsElement.getErrorMessage(
            AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                new String[] { "ControlVoiceElem"}, e);
            AbstractDsElement.log.logp(Level.ERROR, "ControlVoiceElem", "static()",
                    msg.toString());
            throw new RuntimeException(msg);
        } // catch
        // Creation of ChildGroupDescriptions

        // ChildGroup: causeGroupsVoice
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
        "causeGroupsVoice", // java.lang.String name,
        FeatureCategory.CONFIG, // FeatureCategory category,
        "CauseGroupVoiceElem", // java.lang.String specification,
        true, //boolean containing,
        0, // int lowerWarningSize,
        300, // int upperWarningSize,
        true, //boolean changeInOperationalAllowed,
        4, //int miscValue,
        48, //int id,
        dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // ChildGroup: effectGroupVoice
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
        "effectGroupVoice", // java.lang.String name,
        FeatureCategory.CONFIG, // FeatureCategory category,
        "EffectGroupVoiceElem", // java.lang.String specification,
        true, //boolean containing,
        1, // int lowerWarningSize,
        1, // int upperWarningSize,
        false, //boolean changeInOperationalAllowed,
        5, //int miscValue,
        49, //int id,
        dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // ChildGroup: incidentActive
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentActive", // java.lang.String name,
        FeatureCategory.CONFIG, // FeatureCategory category,
        "IncidentActiveElem", // java.lang.String specification,
        true, //boolean containing,
        1, // int lowerWarningSize,
        1, // int upperWarningSize,
        false, //boolean changeInOperationalAllowed,
        6, //int miscValue,
        50, //int id,
        dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // ChildGroup: incidentActiveSilenced
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentActiveSilenced", // java.lang.String name,
        FeatureCategory.CONFIG, // FeatureCategory category,
        "IncidentActiveSilencedElem", // java.lang.String specification,
        true, //boolean containing,
        1, // int lowerWarningSize,
        1, // int upperWarningSize,
        false, //boolean changeInOperationalAllowed,
        7, //int miscValue,
        51, //int id,
        dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // ChildGroup: incidentActiveSpeakerZoneOff
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentActiveSpeakerZoneOff", // java.lang.String name,
        FeatureCategory.CONFIG, // FeatureCategory category,
        "IncidentActiveSpeakerZoneOffElem", // java.lang.String specification,
        true, //boolean containing,
        1, // int lowerWarningSize,
        1, // int upperWarningSize,
        false, //boolean changeInOperationalAllowed,
        8, //int miscValue,
        52, //int id,
        dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // ChildGroup: incidentFault
        childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentFault", // java.lang.String name,
        FeatureCategory.CONFIG, // FeatureCategory category,
        "IncidentFaultElem", // java.lang.String specification,
        true, //boolean containing,
        1, // int lowerWarningSize,
        1, // int upperWarningSize,
        false, //boolean changeInOperationalAllowed,
        9, //int miscValue,
        53, //int id,
        dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // ChildGroup: incidentIsol
        childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentIsol", // java.lang.String name,
        FeatureCategory.CONFIG, // FeatureCategory category,
        "IncidentIsolSummaryElem", // java.lang.String specification,
        true, //boolean containing,
        1, // int lowerWarningSize,
        1, // int upperWarningSize,
        false, //boolean changeInOperationalAllowed,
        10, //int miscValue,
        54, //int id,
        dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // ChildGroup: incidentIsolAuto
        childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentIsolAuto", // java.lang.String name,
        FeatureCategory.CONFIG, // FeatureCategory category,
        "IncidentIsolAutoElem", // java.lang.String specification,
        true, //boolean containing,
        1, // int lowerWarningSize,
        1, // int upperWarningSize,
        false, //boolean changeInOperationalAllowed,
        11, //int miscValue,
        55, //int id,
        dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // ChildGroup: incidentTestActivation
        childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentTestActivation", // java.lang.String name,
        FeatureCategory.CONFIG, // FeatureCategory category,
        "IncidentTestActivationElem", // java.lang.String specification,
        true, //boolean containing,
        1, // int lowerWarningSize,
        1, // int upperWarningSize,
        false, //boolean changeInOperationalAllowed,
        12, //int miscValue,
        56, //int id,
        dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        // ChildGroup: incidentTestModeControl
        childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentTestModeControl", // java.lang.String name,
        FeatureCategory.CONFIG, // FeatureCategory category,
        "IncidentTestModeControlElem", // java.lang.String specification,
        true, //boolean containing,
        1, // int lowerWarningSize,
        1, // int upperWarningSize,
        false, //boolean changeInOperationalAllowed,
        13, //int miscValue,
        57, //int id,
        dsElementClass == null ? dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

        // All CommandInfos applying to the class
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqBeginControlTest
        ,
            CommandPoolImpl.rqEndControlTest
        ,
            CommandPoolImpl.rqOff
        ,
            CommandPoolImpl.rqOffAuto
        ,
            CommandPoolImpl.rqOn
        ,
            CommandPoolImpl.rqSetCustomerText
        }
        // These commands are the only ones listed for this type; RQBEGINCONTROLTEST,
        // RQENDCONTROLTEST, RQOFF, RQOFFAUTO and RQON in Commands match the first five.
        ;
        // Extract property descriptions from father elements
        PropertyDescription[] fatherProperties =
        ControlNoFormulaElem.elementTypeDescription().getPropertyList();
        // Merge fatherProperties with properties defined in this element.
        List newPropertys = AbstractDsElement.copyFeatureList(
                fatherProperties,
                propertyList,
                overwrittenPropertyIndexList,
                fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length);
        // The size is parent count + 12 - 1. The setters below address this merged list by fixed
        // positions (32 to 41), so reordering propertyList, changing overwrittenPropertyIndexList
        // or adding a parent property moves those positions and the setters must be changed with
        // it.
        PropertyDescription[] newPropertyList
                = (PropertyDescription[])newPropertys.toArray(
                       new PropertyDescription[fatherProperties.length
                       + propertyList.length
                       - overwrittenPropertyIndexList.length]);
        // Extract reference descriptions from father elements
        ReferenceDescription[] fatherReferences =
        ControlNoFormulaElem.elementTypeDescription().getReferenceList();
        // Merge fatherReferences with references defined in this element.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[
        fatherReferences.length + referenceList.length];
        // Copy fatherReferences into newReferenceList
        System.arraycopy(fatherReferences, 0, newReferenceList,
                0, fatherReferences.length);
        // Copy referenceList into newReferenceList after fatherReferences.
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);
        // Extract child group descriptions from father elements
        ChildGroupDescription[] fatherChildGroups =
        ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
        // Merge fatherChildGroups with childGroups defined in this element.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
        fatherChildGroups.length + childGroupList.length];
        // Copy fatherChildGroups into newChildGroupList
        System.arraycopy(fatherChildGroups, 0, newChildGroupList,
                0, fatherChildGroups.length);
        // Copy childGroupList into newChildGroupList after fatherChildGroups.
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);
        // The child group list is the parent's groups followed by these 10, which is why the
        // childGroup_ constants count back from CHILD_GROUPS_COUNT. For example causeGroupsVoice
        // is 14 - 10 = 4.
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                newPropertyList, // PropertyDescription []  propertyList
                newReferenceList, // ReferenceDescription[] referenceList
                newChildGroupList, // ChildGroupDescription[] childGroupList
                commandInfos, // CommandInfo[] commandInfos
                Discipline.FIRE, // Discipline discipline
                ElementCategory.CTRL_VOICE, //Higher taxonomy of element type
                "ControlVoiceElem", // quickstep name
                false, //  isCustom
                60  // typeNumber
        );
    } // createElementTypeDesription

    /**
     *   Property array init method, initializes the fixed-size arrays for
     *   typed property storage.
     */
    private void initArrays() {
        // Each array is sized for the whole inheritance chain. Parent properties use the low slots
        // and this class uses the last ones, for example hwAddress at 13 - 3 = 10 and
        // isWaterflowSilenceable at 9 - 1 = 8.
        featureArray.intProperties  =
                new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties =
                new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties =
                new boolean[BOOLEAN_PROPERTIES_COUNT];
        // initialize object properties
        featureArray.objectProperties =
                new Object[OBJECT_PROPERTIES_COUNT];
        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
        // Runs after allocation because it writes defaults into these arrays.
        initDerivedPropertiesArrays();
    }

    /** Initializes the properties of the parent elements first,
     * then sets the defaults of this element's properties.
     */
    protected void initDerivedPropertiesArrays() {
        // Parent defaults are set first, so where both classes write the same slot this class's
        // value wins.
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[BOOLEAN_controlSounder] = true;
        featureArray.intProperties[INT_hwAddress] = 0;
        featureArray.intProperties[INT_hwCategory] = 25;
        featureArray.intProperties[INT_hwType] = 100;
        featureArray.booleanProperties[BOOLEAN_isControlTestAllowed] = false;
        featureArray.booleanProperties[BOOLEAN_isSilenceable] = true;
        featureArray.booleanProperties[BOOLEAN_isWaterflowSilenceable] = true;
        featureArray.objectProperties[OBJECT_mode] = com.siemens.fsp.f20.mdgen.ModeEnum.ON;
        featureArray.objectProperties[OBJECT_modeBeforeTest] = com.siemens.fsp.f20.mdgen.ModeEnum.ON;
        // Slot 0 holds "address", which this class redefines in place of the parent's property at
        // index 0, so its default is set here as well.
        featureArray.intProperties[0] = 0;
    }
  // public methods of the Element
    /**
     *   Access to the ElementTypeDecription for generic access to static properties.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }
    /**
     *   Access to the ElementTypeDecription for generic access to static properties.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if( elementTypeDescription== null ) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
    /**
     *  Access to type names of super elements.
     */
    public String[] getSuperElements() {
        // defensive copy
        String[] arrayToReturn = new String[superElements.length];
        // Callers get a copy, so changing the returned array does not change the shared static
        // list.
        System.arraycopy(superElements,0,arrayToReturn,0, superElements.length);
        return arrayToReturn;
    }

  // methods to access the attributes
    public boolean getControlSounder() {
        return featureArray.booleanProperties[BOOLEAN_controlSounder];
    }
    public OffAndDeactivatePermissionEnum getDeactivatePermitted() {
        return (OffAndDeactivatePermissionEnum)featureArray.objectProperties[OBJECT_deactivatePermitted];
    }
    public int getHwAddress() {
        return featureArray.intProperties[INT_hwAddress];
    }
    public int getHwCategory() {
        return featureArray.intProperties[INT_hwCategory];
    }
    public int getHwType() {
        return featureArray.intProperties[INT_hwType];
    }
    public boolean getIsControlTestAllowed() {
        return featureArray.booleanProperties[BOOLEAN_isControlTestAllowed];
    }
    public boolean getIsSilenceable() {
        return featureArray.booleanProperties[BOOLEAN_isSilenceable];
    }
    public boolean getIsWaterflowSilenceable() {
        return featureArray.booleanProperties[BOOLEAN_isWaterflowSilenceable];
    }
    public ModeEnum getMode() {
        return (ModeEnum)featureArray.objectProperties[OBJECT_mode];
    }
    public ModeEnum getModeBeforeTest() {
        return (ModeEnum)featureArray.objectProperties[OBJECT_modeBeforeTest];
    }
    public OffAndDeactivatePermissionEnum getOffPermitted() {
        return (OffAndDeactivatePermissionEnum)featureArray.objectProperties[OBJECT_offPermitted];
    }
    public Object getProxy() {
        return featureArray.objectProperties[OBJECT_proxy];
    }

  // methods to access and set the attributes
    public final boolean setControlSounder( boolean value ) {
        synchronized( this ) {
            // An unchanged value is neither stored nor reported to watchers, and the call still
            // returns true.
            if( value != featureArray.booleanProperties[BOOLEAN_controlSounder] ) {
                featureArray.booleanProperties[BOOLEAN_controlSounder] = value;
                // 32 is the position of controlSounder in the merged property list, not the array
                // slot. If storing fails, the new value stays in memory, false is returned and
                // watchers are not notified.
                if( !storePersistentValue( getElementTypeDescription().getPropertyList()[32], 32 ) ) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    public final boolean setHwAddress( int value ) {
        synchronized( this ) {
            if( value != featureArray.intProperties[INT_hwAddress] ) {
                featureArray.intProperties[INT_hwAddress] = value;
                // 34 is the position of hwAddress in the merged list. Position 33 belongs to
                // deactivatePermitted, which has no setter here.
                if( !storePersistentValue( getElementTypeDescription().getPropertyList()[34], 34 ) ) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    public final boolean setHwCategory( int value ) {
        synchronized( this ) {
            if( value != featureArray.intProperties[INT_hwCategory] ) {
                featureArray.intProperties[INT_hwCategory] = value;
                if( !storePersistentValue( getElementTypeDescription().getPropertyList()[35], 35 ) ) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    public final boolean setHwType( int value ) {
        synchronized( this ) {
            if( value != featureArray.intProperties[INT_hwType] ) {
                featureArray.intProperties[INT_hwType] = value;
                if( !storePersistentValue( getElementTypeDescription().getPropertyList()[36], 36 ) ) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    public final boolean setIsSilenceable( boolean value ) {
        synchronized( this ) {
            if( value != featureArray.booleanProperties[BOOLEAN_isSilenceable] ) {
                featureArray.booleanProperties[BOOLEAN_isSilenceable] = value;
                // Position 37, isControlTestAllowed, is skipped because this class has no setter
                // for it.
                if( !storePersistentValue( getElementTypeDescription().getPropertyList()[38], 38 ) ) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    public final boolean setIsWaterflowSilenceable( boolean value ) {
        synchronized( this ) {
            if( value != featureArray.booleanProperties[BOOLEAN_isWaterflowSilenceable] ) {
                featureArray.booleanProperties[BOOLEAN_isWaterflowSilenceable] = value;
                if( !storePersistentValue( getElementTypeDescription().getPropertyList()[39], 39 ) ) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    public final boolean setMode( ModeEnum value ) {
        synchronized( this ) {
            // Compares with equals on the argument, so value must not be null. A null value ends
            // in a NullPointerException before anything is stored.
            if( !value.equals(featureArray.objectProperties[OBJECT_mode]) ) {
                featureArray.objectProperties[OBJECT_mode] = value;
                if( !storePersistentValue( getElementTypeDescription().getPropertyList()[40], 40 ) ) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    public final boolean setModeBeforeTest( ModeEnum value ) {
        synchronized( this ) {
            // value must not be null, for the same reason as in setMode.
            if( !value.equals(featureArray.objectProperties[OBJECT_modeBeforeTest]) ) {
                featureArray.objectProperties[OBJECT_modeBeforeTest] = value;
                if( !storePersistentValue( getElementTypeDescription().getPropertyList()[41], 41 ) ) {
                    return false;
                }
                notifyElementWatches();
            }
            return true;
        }
    }
    public final boolean setProxy( Object value ) {
        synchronized( this ) {
            // Compared by reference. The proxy is not written to persistent storage, so this
            // setter always returns true.
            if( value != featureArray.objectProperties[OBJECT_proxy] ) {
                featureArray.objectProperties[OBJECT_proxy] = value;
                notifyElementWatches();
            }
            return true;
        }
    }
    /** 
     * Access method to child group causeGroupsVoice.
     */
    public com.siemens.fsp.f20.mdgen.CauseGroupVoiceElem[] getCauseGroupsVoice() {
    // causeGroupsVoice may hold many children (warning range 0 to 300), so it is read as an array.
    // The other groups are read with getSingle because their warning range is 1 to 1.
    return (CauseGroupVoiceElem[]) featureArray.childGroupList.toArray(new CauseGroupVoiceElem[0],childGroup_causeGroupsVoice);
    }
    /** 
     * Access method to child group effectGroupVoice.
     */
    public com.siemens.fsp.f20.mdgen.EffectGroupVoiceElem getEffectGroupVoice() {
    return (EffectGroupVoiceElem) featureArray.childGroupList.getSingle(childGroup_effectGroupVoice);
    }
    /** 
     * Access method to child group incidentActive.
     */
    public com.siemens.fsp.f20.mdgen.IncidentActiveElem getIncidentActive() {
    return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
    }
    /** 
     * Access method to child group incidentActiveSilenced.
     */
    public com.siemens.fsp.f20.mdgen.IncidentActiveSilencedElem getIncidentActiveSilenced() {
    return (IncidentActiveSilencedElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveSilenced);
    }
    /** 
     * Access method to child group incidentActiveSpeakerZoneOff.
     */
    public com.siemens.fsp.f20.mdgen.IncidentActiveSpeakerZoneOffElem getIncidentActiveSpeakerZoneOff() {
    return (IncidentActiveSpeakerZoneOffElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveSpeakerZoneOff);
    }
    /** 
     * Access method to child group incidentFault.
     */
    public com.siemens.fsp.f20.mdgen.IncidentFaultElem getIncidentFault() {
    return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
    }
    /** 
     * Access method to child group incidentIsol.
     */
    public com.siemens.fsp.f20.mdgen.IncidentIsolSummaryElem getIncidentIsol() {
    return (IncidentIsolSummaryElem) featureArray.childGroupList.getSingle(childGroup_incidentIsol);
    }
    /** 
     * Access method to child group incidentIsolAuto.
     */
    public com.siemens.fsp.f20.mdgen.IncidentIsolAutoElem getIncidentIsolAuto() {
    return (IncidentIsolAutoElem) featureArray.childGroupList.getSingle(childGroup_incidentIsolAuto);
    }
    /** 
     * Access method to child group incidentTestActivation.
     */
    public com.siemens.fsp.f20.mdgen.IncidentTestActivationElem getIncidentTestActivation() {
    return (IncidentTestActivationElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
    }
    /** 
     * Access method to child group incidentTestModeControl.
     */
    public com.siemens.fsp.f20.mdgen.IncidentTestModeControlElem getIncidentTestModeControl() {
    return (IncidentTestModeControlElem) featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl);
    }
    /** 
     * Access methods to child groups causeGroupsVoice 
     */
    public int addToCauseGroupsVoice( CauseGroupVoiceElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException  {
    // The description is fetched with the static accessor, so adding a child also works before any
    // instance has created the description.
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupsVoice) );
    }
    /** 
     * Access methods to child groups causeGroupsVoice 
     */
    public int removeFromCauseGroupsVoice( CauseGroupVoiceElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException  {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupsVoice) );
    }
    public int addToEffectGroupVoice( EffectGroupVoiceElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupVoice) );
    }
    /** 
     * Access methods to child groups effectGroupVoice 
     */
    public int removeFromEffectGroupVoice( EffectGroupVoiceElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException  {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupVoice) );
    }
    public int addToIncidentActive( IncidentActiveElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive) );
    }
    /** 
     * Access methods to child groups incidentActive 
     */
    public int removeFromIncidentActive( IncidentActiveElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException  {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive) );
    }
    public int addToIncidentActiveSilenced( IncidentActiveSilencedElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveSilenced) );
    }
    /** 
     * Access methods to child groups incidentActiveSilenced 
     */
    public int removeFromIncidentActiveSilenced( IncidentActiveSilencedElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException  {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveSilenced) );
    }
    public int addToIncidentActiveSpeakerZoneOff( IncidentActiveSpeakerZoneOffElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveSpeakerZoneOff) );
    }
    /** 
     * Access methods to child groups incidentActiveSpeakerZoneOff 
     */
    public int removeFromIncidentActiveSpeakerZoneOff( IncidentActiveSpeakerZoneOffElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException  {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveSpeakerZoneOff) );
    }
    public int addToIncidentFault( IncidentFaultElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault) );
    }
    /** 
     * Access methods to child groups incidentFault 
     */
    public int removeFromIncidentFault( IncidentFaultElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException  {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault) );
    }
    public int addToIncidentIsol( IncidentIsolSummaryElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol) );
    }
    /** 
     * Access methods to child groups incidentIsol 
     */
    public int removeFromIncidentIsol( IncidentIsolSummaryElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException  {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol) );
    }
    public int addToIncidentIsolAuto( IncidentIsolAutoElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolAuto) );
    }
    /** 
     * Access methods to child groups incidentIsolAuto 
     */
    public int removeFromIncidentIsolAuto( IncidentIsolAutoElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException  {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsolAuto) );
    }
    public int addToIncidentTestActivation( IncidentTestActivationElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation) );
    }
    /** 
     * Access methods to child groups incidentTestActivation 
     */
    public int removeFromIncidentTestActivation( IncidentTestActivationElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException  {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation) );
    }
    public int addToIncidentTestModeControl( IncidentTestModeControlElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException {
    return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl) );
    }
    /** 
     * Access methods to child groups incidentTestModeControl 
     */
    public int removeFromIncidentTestModeControl( IncidentTestModeControlElem child )
    throws ClassCastException,
                IllegalArgumentException, NotInConfigurationModeException  {
    return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl) );
    }

    // Loads a class by name for the cached class fields
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
