package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EventCategory;
import com.siemens.fsp.epos.tl.IRIndication;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type that takes the super element's properties and replaces the eight entries at indices
 * 0 to 7 with the descriptions below. It adds no references, child groups or commands of its own.
 * The resulting ElementTypeDescription is static and shared by every instance.
 */
public class IncidentAlarmFireManualElem extends IncidentAlarmingDevicesElem {
    private static final int LONG_PROPERTIES_COUNT = 1;
    private static final int BOOLEAN_PROPERTIES_COUNT = 3;
    private static final int OBJECT_PROPERTIES_COUNT = 13;

    /**
    *  elementTypeDescription is valid for all instances of this class.
    */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
    * protected constructor, called from the public constructors and sub classes with
    * DsElementInitializerObject. the elementTypeDescription is created
    * once. if it is already created (IE set), then the create-method
    * will not be called.
    */
    protected IncidentAlarmFireManualElem(DsElementInitializerObject initData) {
        super(initData);
        // Only the first construction that sees null builds the description, and all later
        // instances share it. super(initData) has already run, so the super element's description
        // can be merged.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
    * create a new <code>IncidentAlarmFireManualElem</code> instance.
    */
    public IncidentAlarmFireManualElem(Map initValues) throws QuickletException {
        // Chains to the protected constructor first, so the super state and the static description
        // exist before arrays are sized and values set.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // This must follow initArrays; otherwise the newly allocated arrays would replace the
        // values just set.
        setFields(initValues);
    }

    /**
    * create a new <code>IncidentAlarmFireManualElem</code> instance and do decode on the DecodeData.
    */
    public IncidentAlarmFireManualElem(DecodeData decodeData) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoded values go into the arrays created by initArrays directly above; swapping these
        // calls would lose them.
        decode(decodeData);
    }

    /**
    * create a new <code>IncidentAlarmFireManualElem</code> instance.
    */
    public IncidentAlarmFireManualElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // The property arrays stay at Java defaults: zeros, false and null.
        initArrays();
    }


    /**
     * Merges the super element's property list with the eight overriding descriptions at
     * originIDs. The size is superProps.length + 8 - 8, unchanged from the super list; with 20
     * super properties the result has 20, and indices 0 to 7 come from here. Both alarming types
     * default to GLOBAL. The event category is ALARM_FIRE_MANUAL.
     */
    private static void createElementTypeDescription() {
        /***********************************************************************************
        * create properties, references and child groups which are defined in this element
        ***********************************************************************************/
        /**
        * indices of the super element's properties which are overwritten by this element.
        */
        int []originIDs = {0, 1, 2, 3, 4, 5, 6, 7};

        /**
        * array of properties defined in IncidentAlarmFireManualElem.
        */
        PropertyDescription []propertyDesc = new PropertyDescription[8];

        /**
        * array of references defined in IncidentAlarmFireManualElem.
        */
        ReferenceDescription []referenceDesc = new ReferenceDescription[0];

        /**
        * array of child groups defined in IncidentAlarmFireManualElem
        */
        ChildGroupDescription []childGroupDesc = new ChildGroupDescription[0];

        // Any RuntimeException from the description calls is logged and replaced by a
        // RuntimeException holding the formatted message. elementTypeDescription then remains
        // null, so the build is attempted again on the next construction or static lookup.
        try {
            // allways use createPropertyDescription() to build the PropertyDescription
            propertyDesc[0] = AbstractDsElement.elementServices.createPropertyDescription(
                                "alarmingDevicesGlobalManned",
                                com.siemens.fsp.epos.tl.ElementPropertyType.ENUM,
                                com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                false, //mandatory
                                false, //childFeature
                                0, //min
                                30, //max
                                true, //delayed error handling
                                0x4, // ordinal value
                                0x11, // QsObjectId,
                                irIndicationClass == null ? irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication") : irIndicationClass,
                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                new IRIndication[] {
                                    IRIndication.SOUNDER_INTERNAL,
                                    IRIndication.SOUNDER_EXTERNAL,
                                    IRIndication.RT_FIRE,
                                    IRIndication.SOUNDER_NAC_LOCAL,
                                    IRIndication.SOUNDER_NAC_GENERAL,
                                }
                            );
            // allways use createPropertyDescription() to build the PropertyDescription
            propertyDesc[1] = AbstractDsElement.elementServices.createPropertyDescription(
                                "alarmingDevicesGlobalUnmanned",
                                com.siemens.fsp.epos.tl.ElementPropertyType.ENUM,
                                com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                false, //mandatory
                                false, //childFeature
                                0, //min
                                30, //max
                                true, //delayed error handling
                                0x5, // ordinal value
                                0x12, // QsObjectId,
                                irIndicationClass == null ? irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication") : irIndicationClass,
                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                new IRIndication[] {
                                    IRIndication.SOUNDER_INTERNAL,
                                    IRIndication.SOUNDER_EXTERNAL,
                                    IRIndication.RT_FIRE,
                                    IRIndication.SOUNDER_NAC_LOCAL,
                                    IRIndication.SOUNDER_NAC_GENERAL,
                                }
                            );
            // allways use createPropertyDescription() to build the PropertyDescription
            propertyDesc[2] = AbstractDsElement.elementServices.createPropertyDescription(
                                "alarmingDevicesLocalManned",
                                com.siemens.fsp.epos.tl.ElementPropertyType.ENUM,
                                com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                false, //mandatory
                                false, //childFeature
                                0, //min
                                30, //max
                                true, //delayed error handling
                                0x6, // ordinal value
                                0x13, // QsObjectId,
                                irIndicationClass == null ? irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication") : irIndicationClass,
                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                new IRIndication[] {
                                    IRIndication.SOUNDER_INTERNAL,
                                    IRIndication.SOUNDER_NAC_LOCAL,
                                }
                            );
            // allways use createPropertyDescription() to build the PropertyDescription
            propertyDesc[3] = AbstractDsElement.elementServices.createPropertyDescription(
                                "alarmingDevicesLocalUnmanned",
                                com.siemens.fsp.epos.tl.ElementPropertyType.ENUM,
                                com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                false, //mandatory
                                false, //childFeature
                                0, //min
                                30, //max
                                true, //delayed error handling
                                0x7, // ordinal value
                                0x14, // QsObjectId,
                                irIndicationClass == null ? irIndicationClass = loadClass("com.siemens.fsp.epos.tl.IRIndication") : irIndicationClass,
                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                new IRIndication[] {
                                    IRIndication.SOUNDER_INTERNAL,
                                    IRIndication.SOUNDER_NAC_LOCAL,
                                }
                            );
            // allways use createPropertyDescription() to build the PropertyDescription
            propertyDesc[4] = AbstractDsElement.elementServices.createPropertyDescription(
                                "alarmingTypeManned",
                                com.siemens.fsp.epos.tl.ElementPropertyType.ENUM,
                                com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                false, //mandatory
                                false, //childFeature
                                1, //min
                                1, //max
                                false, //delayed error handling
                                0x9, // ordinal value
                                0x15, // QsObjectId,
                                alarmingTypeEnumClass == null ? alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum") : alarmingTypeEnumClass,
                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                AlarmingTypeEnum.GLOBAL
                            );
            // allways use createPropertyDescription() to build the PropertyDescription
            propertyDesc[5] = AbstractDsElement.elementServices.createPropertyDescription(
                                "alarmingTypeUnmanned",
                                com.siemens.fsp.epos.tl.ElementPropertyType.ENUM,
                                com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                false, //mandatory
                                false, //childFeature
                                1, //min
                                1, //max
                                false, //delayed error handling
                                0xc, // ordinal value
                                0x16, // QsObjectId,
                                alarmingTypeEnumClass == null ? alarmingTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum") : alarmingTypeEnumClass,
                                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                AlarmingTypeEnum.GLOBAL
                            );
            // allways use createPropertyDescription() to build the PropertyDescription
            propertyDesc[6] = AbstractDsElement.elementServices.createPropertyDescription(
                                "eventCategory",
                                com.siemens.fsp.epos.tl.ElementPropertyType.EVENTCATEGORY,
                                com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                false, //mandatory
                                false, //childFeature
                                1, //min
                                1, //max
                                false, //delayed error handling
                                0x2, // ordinal value
                                0x17, // QsObjectId,
                                eventCategoryClass == null ? eventCategoryClass = loadClass("com.siemens.fsp.epos.tl.EventCategory") : eventCategoryClass,
                                AbstractDsElement.elementServices.getFeatureCodecEventCategory(),
                                EventCategory.ALARM_FIRE_MANUAL
                            );
            // allways use createPropertyDescription() to build the PropertyDescription
            propertyDesc[7] = AbstractDsElement.elementServices.createPropertyDescription(
                                "eventText",
                                com.siemens.fsp.epos.tl.ElementPropertyType.TEXTID,
                                com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                false, //mandatory
                                true, //childFeature
                                1, //min
                                1, //max
                                false, //delayed error handling
                                0x3, // ordinal value
                                0x18, // QsObjectId,
                                stringClass == null ? stringClass = loadClass("java.lang.String") : stringClass,
                                AbstractDsElement.elementServices.getFeatureCodecString(),
                                "incidents.AlarmFireManual" // default value
                            );
        } catch (RuntimeException ex) {
            String errorbuff = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                         new String[] {"IncidentAlarmFireManualElem"},
                                         ex);
            // The method name static() names the element's static property initialisation in the
            // log.
            AbstractDsElement.log.logp(Level.ERROR, "IncidentAlarmFireManualElem", "static()",
                                        errorbuff.toString());
            throw new RuntimeException(errorbuff);
        }
        /**********************************************************************
        * create commandInfos for IncidentAlarmFireManualElem.
        * this element defines no commands.
        **********************************************************************/
        CommandInfo []commandsDesc = new CommandInfo[0];

        /**********************************************************************
        * initialize the ElementTypeDescription.
        **********************************************************************/

        PropertyDescription []superProps = IncidentAlarmingDevicesElem.elementTypeDescription().getPropertyList();

        // copy the PropertyDescriptions of the super element into a list
        // remove (overwrite) all entries of the super element's PropertyDescription list which are present in this element
        // add all entries of this elements PropertyDescription list
        List propList = AbstractDsElement.copyFeatureList(superProps, propertyDesc, originIDs, superProps.length  + propertyDesc.length - originIDs.length);

        // copy the new PropertyDescription list into an array
        PropertyDescription []props = (PropertyDescription []) propList.toArray(new PropertyDescription[superProps.length + propertyDesc.length - originIDs.length]);

        /**********************************************************************
        * determine a single array of ReferenceDescription.
        * concatenate the ReferenceDescription-arrays of IncidentAlarmingDevicesElem
        * and of IncidentAlarmFireManualElem.
        * IncidentAlarmingDevicesElem is the super element of IncidentAlarmFireManualElem.
        **********************************************************************/
        ReferenceDescription []superRefs = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();

        // With referenceDesc empty, refs is simply the super element's references in order. Super
        // entries always lead.
        ReferenceDescription []refs = new ReferenceDescription[superRefs.length + referenceDesc.length];
        System.arraycopy(superRefs, 0, refs, 0, superRefs.length);
        System.arraycopy(referenceDesc, 0, refs, superRefs.length, referenceDesc.length);

        /**********************************************************************
        * determine a single array of ChildGroupDescription.
        * concatenate the ChildGroupDescription-arrays of IncidentAlarmingDevicesElem
        * and of IncidentAlarmFireManualElem.
        * IncidentAlarmingDevicesElem is the super element of IncidentAlarmFireManualElem.
        **********************************************************************/
        ChildGroupDescription []superChildGrps = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();

        // With childGroupDesc empty, childGrps equals the super element's child groups in order.
        // Super groups always come first.
        ChildGroupDescription []childGrps = new ChildGroupDescription[superChildGrps.length + childGroupDesc.length];
        System.arraycopy(superChildGrps, 0, childGrps, 0, superChildGrps.length);
        System.arraycopy(childGroupDesc, 0, childGrps, superChildGrps.length, childGroupDesc.length);

        /**********************************************************************
        * create element type description.
        **********************************************************************/
        elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                     props, //PropertyDescription[],
                                     refs, //ReferenceDescription[],
                                     childGrps, //ChildGroupDescription[],
                                     commandsDesc, //CommandInfo[],
                                     Discipline.FIRE, //Discipline,
                                     ElementCategory.UNDEFINED, //ElementCategory,
                                     "IncidentAlarmFireManualElem", //elementType
                                     true, //isComMo
                                     0x19 //QsObjectId
                                 );
    } // createElementTypeDescription

    /**
     * Allocates fresh arrays and drops any earlier contents. For that reason it must precede
     * setFields or decode in every public constructor. The sizes 1, 3 and 13 mirror the three
     * *_PROPERTIES_COUNT constants and must stay in step with them.
     */
    private void initArrays() {
        featureArray.longProperties = new long[1];
        featureArray.booleanProperties = new boolean[3];
        featureArray.objectProperties = new Object[13];
        // Called after the base arrays are replaced so the derived arrays match them.
        initDerivedPropertiesArrays();
    }

    /**
    * returns elementTypeDescription of the IncidentAlarmFireManualElem.
    */
    public ElementTypeDescription getElementTypeDescription() {
        // Non-null after any constructor has completed, since construction builds the static
        // description.
        return elementTypeDescription;
    }

    /**
    * returns elementTypeDescription of the IncidentAlarmFireManualElem.<br>
    * used from subclasses to determine PropertyDescription of super objects.
    */
    public static ElementTypeDescription elementTypeDescription() {
        // Builds on demand, so subclasses can inherit this property list without any instance
        // having been created. It is the same object the constructors set.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
    * returns always true for IncidentAlarmFireManualElem.
    */
    public boolean isShareable() {
        // This is a constant answer for the whole type.
        return true;
    }

    /**
     * These are class-level caches filled by the ternaries on first use, so each Class is looked
     * up once and reused by later property descriptions.
     */
    static Class irIndicationClass;
    static Class alarmingTypeEnumClass;
    static Class eventCategoryClass;
    static Class stringClass;

    static Class loadClass(String className) {
        try {
            // Class.forName loads and initialises the class if it is not already loaded.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // Rethrowing as NoClassDefFoundError, which is an Error, lets loadClass run inside
            // expression context without a checked exception. It also means a missing class is not
            // caught by the RuntimeException handler around the property descriptions.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    // commands
    public interface Commands  extends IncidentAlarmingDevicesElem.Commands  {
    }
}
