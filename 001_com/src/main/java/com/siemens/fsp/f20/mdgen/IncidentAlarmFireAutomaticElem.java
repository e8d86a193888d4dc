/*
 * Builds, once per class, the shared ElementTypeDescription for a FIRE-discipline element whose
 * event category property carries ALARM_FIRE_AUTOMATIC_OTHER, and creates instances whose feature
 * storage is sized for it. The description is made lazily, on the first constructor run or the
 * first elementTypeDescription() call. Eight local property descriptions are merged into the
 * property list of IncidentAlarmingDevicesElem, and the parent's references and child groups are
 * copied unchanged because this type declares none. Each public constructor passes through the
 * protected one, which ensures the description exists, then sizes the feature arrays, and only
 * then fills them from a map or a decode buffer when one is given.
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

public class IncidentAlarmFireAutomaticElem extends IncidentAlarmingDevicesElem {


    /**
     * Sizes of the long, boolean and object arrays that initArrays allocates for every instance;
     * together they must cover the feature array indexes the type description assigns.
     */
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 13;
    /**
     * Stays null until createElementTypeDescription assigns it as the last step of a successful
     * build; the null checks in the protected constructor and in elementTypeDescription() start
     * that build on first use.
     */
    private static ElementTypeDescription elementTypeDescription = null;


    /**
     * All other constructors chain here, so the description exists before any instance is used. No
     * feature arrays are allocated here, so a caller that uses this constructor directly has to
     * allocate them itself.
     */
    protected IncidentAlarmFireAutomaticElem(DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);

        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * The argument to this(...) can only be a static field, because the instance does not exist
     * yet, so all instances share whatever initializer that field holds. Arrays are allocated
     * before setFields so the given values have storage of this type's sizes.
     */
    public IncidentAlarmFireAutomaticElem(Map propertiesAndReferences) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        setFields(propertiesAndReferences);
    }

    /**
     * Same order as the map constructor; a QuickletException from decode escapes the constructor.
     */
    public IncidentAlarmFireAutomaticElem(DecodeData buffer) throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * Leaves features at their zeroed values plus whatever initDerivedPropertiesArrays sets;
     * nothing is read in.
     */
    public IncidentAlarmFireAutomaticElem() throws QuickletException {
        this(dsElementInitializerObject);
        initArrays();
    }

    /**
     * Works in a fixed order: local properties, empty local references and child groups, parent
     * lists read through IncidentAlarmingDevicesElem.elementTypeDescription(), then one
     * elementServices call whose result is stored. Because the field is assigned only at the end,
     * a failure part way leaves it null and the next use tries again.
     */
    private static void createElementTypeDescription() {

        // Eight parent indexes are paired against eight local descriptions. Keeping the two counts
        // equal keeps the merged list exactly as long as the parent's, as the size sum below
        // shows.
        int[] overwrittenPropertyIndexList = {0, 1, 2, 3, 4, 5, 6, 7 };

        final PropertyDescription[] propertyList;
        try {
            // The four alarmingDevices properties are bit strings holding 0 to 0x1e (30) values;
            // the global pair lists five IRIndication values and the local pair lists two. The
            // other four properties are single-valued (min and max 1). Ids run from 0x11 to 0x18,
            // and the value classes come from the cached static fields, which the ternaries fill
            // on first use.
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
                new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL }),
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
                new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL }),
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
                new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL }),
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
                new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL }),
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
                AlarmingTypeEnum.DELAY),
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
                AlarmingTypeEnum.GLOBAL),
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
                EventCategory.ALARM_FIRE_AUTOMATIC_OTHER),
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
                "incidents.AlarmFireAutomaticOther")
            };
        } catch (RuntimeException e) {
            // Logged at ERROR and rethrown as a new RuntimeException holding the formatted
            // message, so the failure surfaces in whichever constructor or accessor started the
            // build. A NoClassDefFoundError from classForName is an Error and bypasses this catch
            // without being logged.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentAlarmFireAutomaticElem" }, e);
            log.logp(Level.ERROR, "IncidentAlarmFireAutomaticElem", "static()", msg);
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

        // The expected size is parent count + local count - overwritten count. For a parent with
        // 20 properties that is 20 + 8 - 8 = 20, so the merged list is as long as the parent's.
        List  newPropertys =
                    copyFeatureList(fatherClassPropertyList, propertyList,
                        overwrittenPropertyIndexList, fatherClassPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length);

        // List.toArray reuses the pre-sized array only when the list fits. A longer list yields a
        // new array, and a shorter one leaves a null after its last element, so this size must
        // match the one passed to copyFeatureList.
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherClassPropertyList.length + propertyList.length - overwrittenPropertyIndexList.length]);

        // calculate new reference list
        final ReferenceDescription[] fatherClassReferenceList =
                IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();

        // Parent references come first, then local ones; with no local references the result is a
        // same-order copy of the parent's list.
        final ReferenceDescription[] newReferenceList =
                new ReferenceDescription[fatherClassReferenceList.length + referenceList.length];

        System.arraycopy(fatherClassReferenceList, 0, newReferenceList,
            0, fatherClassReferenceList.length);

        System.arraycopy(referenceList, 0, newReferenceList,
            fatherClassReferenceList.length, referenceList.length);

        // calculate new child group list
        final ChildGroupDescription[] fatherClassChildGroupList =
                IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();

        // Child groups use the same parent-then-local layout, so the result is again a plain copy
        // of the parent's list.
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
                "IncidentAlarmFireAutomaticElem",     // constName
                true,                           // shareable
                0x19); // gdnTypeId

            //format:on
    }

    /**
     * Swaps in freshly zeroed arrays of this type's sizes, then lets the inherited
     * initDerivedPropertiesArrays set non-zero defaults. The constructors call this before
     * setFields or decode so that those work on these arrays.
     */
    private void initArrays() {

        featureArray.longProperties     = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties   = new Object[OBJECT_PROPERTIES_COUNT];

        initDerivedPropertiesArrays();
    }


	
    /**
     * No null check is needed, because an instance can only exist after the protected constructor
     * has built the description.
     */
    public ElementTypeDescription getElementTypeDescription() {
        return elementTypeDescription;
    }


    /**
     * Lets code read the description without an instance, the same way this class reads its
     * parent's lists.
     */
    public static ElementTypeDescription elementTypeDescription() {
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    
    /**
     * Fixed at true, matching the shareable flag passed when the description is created; change
     * both together.
     */
    public boolean isShareable() {
        return true;
    }

    /**
     * Adds no commands, matching the empty commandInfos array, so only the parent's command set
     * applies.
     */
    public interface Commands extends IncidentAlarmingDevicesElem.Commands {
    }

    // cached classes, looked up once by name
    static Class irIndicationClass;
    /**
     * Package-private and static, so one lookup per class serves every build; the fields are
     * written only through the ternaries in createElementTypeDescription.
     */
    static Class alarmingTypeEnumClass;
    static Class eventCategoryClass;
    static Class stringClass;

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the
     * lookups inside the array initializer need no checked handling. Each cached field reaches
     * this call only while it is still null.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
