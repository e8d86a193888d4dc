/*
 * Builds, once per class, the shared ElementTypeDescription for a FIRE-discipline element whose
 * event category property carries ALARM_FIRE_AUTOMATIC_EXTRELEASED, and creates instances whose
 * storage is sized for it. Nine local property descriptions are merged into the
 * IncidentAlarmingDevicesElem property list, and the parent's references and child groups are
 * copied unchanged. The build runs lazily, on first construction or on the first
 * elementTypeDescription() call. Each public constructor runs the protected one and then allocates
 * the feature arrays, ending in the overridden initDerivedPropertiesArrays, which turns the
 * overwriteVerificationConfig boolean on by default. Only after that are the arrays filled from a
 * map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

public class IncidentAlarmFireAutomaticFlowSwitchElem extends IncidentAlarmingDevicesElem {


    /**
     * Allocation sizes for each instance's long, boolean and object arrays. The boolean count of 3
     * is what makes slot 2, written by initDerivedPropertiesArrays, a valid index.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    /**
     * Written only by createElementTypeDescription, as its last step; until then every null check
     * below sends the caller into a build.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * The common path of all constructors, so the description is present before any instance is
     * used. It allocates no feature arrays itself, which a caller using it directly must make up
     * for.
     */
    protected IncidentAlarmFireAutomaticFlowSwitchElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The instance does not exist yet, so the argument to this(...) must be a static field, and
     * all instances share its current value. The arrays and the overwriteVerificationConfig
     * default are in place before setFields runs.
     */
    public IncidentAlarmFireAutomaticFlowSwitchElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * decode runs only after the arrays and defaults are set; a QuickletException from decode
     * leaves the constructor.
     */
    public IncidentAlarmFireAutomaticFlowSwitchElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * With no input, booleanProperties[2] is true, and every other feature keeps its zeroed or
     * parent-derived value.
     */
    public IncidentAlarmFireAutomaticFlowSwitchElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Follows a fixed order: local descriptions, empty local references and child groups, parent
     * lists via IncidentAlarmingDevicesElem.elementTypeDescription(), then one elementServices
     * call with shareable true and gdnTypeId 0x1a. The static field is written only by that last
     * call, so an earlier failure leaves it null and a later use retries the whole build.
     */
    private static void createElementTypeDescription() {

        // Nine parent indexes, 0 to 8, against nine local descriptions. The index count and the
        // description count must grow together to keep the merged length equal to the parent's.
        int[] overwrittenPropertyIndexList = {0, 1, 2, 3, 4, 5, 6, 7, 8 };

        final PropertyDescription[] propertyList;
        try {
            // All four alarmingDevices properties pass an empty IRIndication array while still
            // being bit strings of 0 to 0x1e (30) values, and both alarmingType properties carry
            // AlarmingTypeEnum.LOCAL. The ninth entry, overwriteVerificationConfig, is a single
            // BOOLEAN with id 0x19, boolean.class, a null last argument and feature array index 2,
            // the slot that initDerivedPropertiesArrays sets to true.
            propertyList = new PropertyDescription[] {
            // local properties
            elementServices.createPropertyDescription(
                "alarmingDevicesGlobalManned",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,                          // savingConfiguredValue
                false,                          // textId
                0,                              // minCount
                0x1e,                           // maxCount
                true,                           // ptBitString
                4,                              // feature array index
                0x11, // id
                irIndicationClass != null ? irIndicationClass : (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")),
                elementServices.getFeatureCodecEnum(),
                new IRIndication[] {  }),
            elementServices.createPropertyDescription(
                "alarmingDevicesGlobalUnmanned",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,                          // savingConfiguredValue
                false,                          // textId
                0,                              // minCount
                0x1e,                           // maxCount
                true,                           // ptBitString
                5,                              // feature array index
                0x12, // id
                irIndicationClass != null ? irIndicationClass : (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")),
                elementServices.getFeatureCodecEnum(),
                new IRIndication[] {  }),
            elementServices.createPropertyDescription(
                "alarmingDevicesLocalManned",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,                          // savingConfiguredValue
                false,                          // textId
                0,                              // minCount
                0x1e,                           // maxCount
                true,                           // ptBitString
                6,                              // feature array index
                0x13, // id
                irIndicationClass != null ? irIndicationClass : (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")),
                elementServices.getFeatureCodecEnum(),
                new IRIndication[] {  }),
            elementServices.createPropertyDescription(
                "alarmingDevicesLocalUnmanned",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,                          // savingConfiguredValue
                false,                          // textId
                0,                              // minCount
                0x1e,                           // maxCount
                true,                           // ptBitString
                7,                              // feature array index
                0x14, // id
                irIndicationClass != null ? irIndicationClass : (irIndicationClass = classForName("com.siemens.fsp.epos.tl.IRIndication")),
                elementServices.getFeatureCodecEnum(),
                new IRIndication[] {  }),
            elementServices.createPropertyDescription(
                "alarmingTypeManned",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,                          // savingConfiguredValue
                false,                          // textId
                1,                              // minCount
                0x1,                           // maxCount
                false,                           // ptBitString
                9,                              // feature array index
                0x15, // id
                alarmingTypeEnumClass != null ? alarmingTypeEnumClass : (alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")),
                elementServices.getFeatureCodecEnum(),
                AlarmingTypeEnum.LOCAL),
            elementServices.createPropertyDescription(
                "alarmingTypeUnmanned",
                ElementPropertyType.ENUM,
                FeatureCategory.CONFIG,
                false,                          // savingConfiguredValue
                false,                          // textId
                1,                              // minCount
                0x1,                           // maxCount
                false,                           // ptBitString
                12,                              // feature array index
                0x16, // id
                alarmingTypeEnumClass != null ? alarmingTypeEnumClass : (alarmingTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")),
                elementServices.getFeatureCodecEnum(),
                AlarmingTypeEnum.LOCAL),
            elementServices.createPropertyDescription(
                "eventCategory",
                ElementPropertyType.EVENTCATEGORY,
                FeatureCategory.CONFIG,
                false,                          // savingConfiguredValue
                false,                          // textId
                1,                              // minCount
                0x1,                           // maxCount
                false,                           // ptBitString
                2,                              // feature array index
                0x17, // id
                eventCategoryClass != null ? eventCategoryClass : (eventCategoryClass = classForName("com.siemens.fsp.epos.tl.EventCategory")),
                elementServices.getFeatureCodecEventCategory(),
                EventCategory.ALARM_FIRE_AUTOMATIC_EXTRELEASED),
            elementServices.createPropertyDescription(
                "eventText",
                ElementPropertyType.TEXTID,
                FeatureCategory.CONFIG,
                false,                          // savingConfiguredValue
                true,                          // textId
                1,                              // minCount
                0x1,                           // maxCount
                false,                           // ptBitString
                3,                              // feature array index
                0x18, // id
                stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
                elementServices.getFeatureCodecString(),
                "incidents.AlarmFireAutomaticExtreleasedFlowSwitch"),
            elementServices.createPropertyDescription(
                "overwriteVerificationConfig",
                ElementPropertyType.BOOLEAN,
                FeatureCategory.CONFIG,
                false,                          // savingConfiguredValue
                false,                          // textId
                1,                              // minCount
                0x1,                           // maxCount
                false,                           // ptBitString
                2,                              // feature array index
                0x19, // id
                boolean.class,
                elementServices.getFeatureCodecBoolean(),
                null)
            };
        } catch (RuntimeException e) {
            // A RuntimeException while creating the nine descriptions is logged at ERROR and
            // replaced by a new RuntimeException carrying the formatted message, which fails the
            // triggering constructor or accessor. Errors such as the NoClassDefFoundError from
            // classForName are not caught here.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentAlarmFireAutomaticFlowSwitchElem" }, e);
            log.logp(Level.ERROR, "IncidentAlarmFireAutomaticFlowSwitchElem", "static()", msg);
            throw new RuntimeException(msg);
        }

        //format:off

        // reference properties
        final ReferenceDescription[] referenceList = {
        };

        // child group properties
        final ChildGroupDescription[] childGroupList = {

        };

        //format:on

        // only local commands
        final CommandInfo commandInfos[] = { };

        // calculate new property list
        final PropertyDescription[] fatherClassPropertyList =
                IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();

        // The size is worked out as parent + local - overwritten. For a parent with 20 properties
        // that is 20 + 9 - 9 = 20, so the merged list keeps the parent's length.
        List  newPropertys =
                    copyFeatureList(fatherClassPropertyList, propertyList,
                        overwrittenPropertyIndexList, fatherClassPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length);

        // toArray reuses this same-sized array when the list fits exactly. It allocates a new
        // array if the list is longer, and it nulls the slot after the last element if the list is
        // shorter.
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherClassPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // calculate new reference list
        final ReferenceDescription[] fatherClassReferenceList =
                IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();

        // Parent references are copied first and local ones after them; the local list is empty,
        // so this is a same-order copy of the parent's.
        final ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherClassReferenceList.length + referenceList.length];

        System.arraycopy(fatherClassReferenceList, 0, newReferenceList,
            0, fatherClassReferenceList.length);

        System.arraycopy(referenceList, 0, newReferenceList,
            fatherClassReferenceList.length, referenceList.length);

        // calculate new child group list
        final ChildGroupDescription[] fatherClassChildGroupList =
                IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();

        // Child groups follow the same parent-first layout and likewise end up equal to the
        // parent's list.
        final ChildGroupDescription[] newChildGroupList =
                new ChildGroupDescription[fatherClassChildGroupList.length + childGroupList.length];

        System.arraycopy(fatherClassChildGroupList, 0, newChildGroupList,
            0, fatherClassChildGroupList.length);

        System.arraycopy(childGroupList, 0, newChildGroupList,
            fatherClassChildGroupList.length, childGroupList.length);

        //format:off

        elementTypeDescription =
            elementServices.createElementTypeDescription(
                newPropertyList,
                newReferenceList,
                newChildGroupList,
                commandInfos,
                Discipline.FIRE,
                ElementCategory.UNDEFINED,
                "IncidentAlarmFireAutomaticFlowSwitchElem",     // constName
                true,                           // shareable
                0x1a); // gdnTypeId

            //format:on
    }

    /**
     * Installs zeroed arrays sized for this type and then calls initDerivedPropertiesArrays.
     * Because that method is overridden below, the virtual call runs the local version, so every
     * path through initArrays applies the boolean default.
     */
    private void initArrays() {

        featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }

    /**
     * Calls the parent first so its defaults are laid down, then sets boolean slot 2 to true;
     * reversing the order would let the parent overwrite that slot if it writes there. It relies
     * on booleanProperties already having at least 3 slots, as initArrays ensures.
     */
    protected void initDerivedPropertiesArrays() {

        super.initDerivedPropertiesArrays();

        // overwriteVerificationConfig defaults to true
        featureArray.booleanProperties[2] = true;
    }

	
    /**
     * Returns the static field directly; no null check is needed, since constructing an instance
     * has already gone through the build.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    /**
     * Gives access without an instance and builds the description on first call; the build itself
     * makes this kind of call on IncidentAlarmingDevicesElem.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    
    /**
     * Always true, in step with the shareable argument given when the description is created; keep
     * the two aligned.
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * Declares nothing, consistent with the empty commandInfos array, so the command set is the
     * parent's.
     */
    public interface Commands extends IncidentAlarmingDevicesElem.Commands {
    }

    // cached classes, looked up once by name
    static Class irIndicationClass;
    /**
     * Static, so a class looked up once is reused by later builds; the fields are filled only by
     * the ternaries in createElementTypeDescription.
     */
    static Class alarmingTypeEnumClass;
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the ternary
     * lookups in the array initializer need no checked handling. A cached field reaches this call
     * only while it is still null.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
