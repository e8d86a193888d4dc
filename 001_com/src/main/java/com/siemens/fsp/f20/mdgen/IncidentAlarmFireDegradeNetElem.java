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
 * Element type whose property list is the super element's list with the eight entries at indices 0
 * to 7 replaced by the descriptions built here. References and child groups are inherited
 * unchanged, and no commands are added. One ElementTypeDescription is built per class and shared
 * by every instance.
 */
public class IncidentAlarmFireDegradeNetElem extends IncidentAlarmingDevicesElem {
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
    protected IncidentAlarmFireDegradeNetElem(DsElementInitializerObject initData) {
        super(initData);
        // The description is built only by the first construction that finds it null; later
        // instances reuse the same static object. super(initData) runs first, so the super
        // element's description is available when the merge below reads it.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
    * create a new <code>IncidentAlarmFireDegradeNetElem</code> instance.
    */
    public IncidentAlarmFireDegradeNetElem(Map initValues) throws QuickletException {
        // Delegates to the protected constructor so that super initialisation and the one-time
        // description build happen before the arrays are sized and the initial values applied.
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // This runs after initArrays so the values land in the freshly sized arrays rather than
        // being overwritten by them.
        setFields(initValues);
    }

    /**
    * create a new <code>IncidentAlarmFireDegradeNetElem</code> instance and do decode on the DecodeData.
    */
    public IncidentAlarmFireDegradeNetElem(DecodeData decodeData) throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        initArrays();
        // Decoding fills the arrays just allocated by initArrays; reversing these two calls would
        // discard the decoded values.
        decode(decodeData);
    }

    /**
    * create a new <code>IncidentAlarmFireDegradeNetElem</code> instance.
    */
    public IncidentAlarmFireDegradeNetElem() throws QuickletException {
        this(AbstractDsElement.dsElementInitializerObject);
        // This leaves the property arrays at their Java defaults: 0, false and null.
        initArrays();
    }


    /**
     * Builds the shared type description from the super element's description plus this element's
     * overrides. Here the merged size is superProps.length + 8 - 8, so the property count equals
     * the super element's count. For example, a super list of 20 gives 20 entries, with positions
     * 0 to 7 now described here. Compared with the manual alarm element, only alarmingTypeManned
     * (default DELAY), the event category and the default event text differ.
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
        * array of properties defined in IncidentAlarmFireDegradeNetElem.
        */
        PropertyDescription []propertyDesc = new PropertyDescription[8];

        /**
        * array of references defined in IncidentAlarmFireDegradeNetElem.
        */
        ReferenceDescription []referenceDesc = new ReferenceDescription[0];

        /**
        * array of child groups defined in IncidentAlarmFireDegradeNetElem
        */
        ChildGroupDescription []childGroupDesc = new ChildGroupDescription[0];

        // Every RuntimeException raised while building the eight descriptions is logged once and
        // rethrown as a new RuntimeException that carries only the formatted message. In that case
        // elementTypeDescription stays null, so the next constructor call or
        // elementTypeDescription() call tries the whole build again.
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
                                AlarmingTypeEnum.DELAY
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
                                EventCategory.ALARM_FIRE_DEGRADE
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
                                "incidents.AlarmFireDegradeNet" // default value
                            );
        } catch (RuntimeException ex) {
            String errorbuff = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                         new String[] {"IncidentAlarmFireDegradeNetElem"},
                                         ex);
            // Logged under the method name static(), the name used for the element's static
            // property initialisation.
            AbstractDsElement.log.logp(Level.ERROR, "IncidentAlarmFireDegradeNetElem", "static()",
                                        errorbuff.toString());
            throw new RuntimeException(errorbuff);
        }
        /**********************************************************************
        * create commandInfos for IncidentAlarmFireDegradeNetElem.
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
        * and of IncidentAlarmFireDegradeNetElem.
        * IncidentAlarmingDevicesElem is the super element of IncidentAlarmFireDegradeNetElem.
        **********************************************************************/
        ReferenceDescription []superRefs = IncidentAlarmingDevicesElem.elementTypeDescription().getReferenceList();

        // referenceDesc is empty, so refs holds exactly the super element's references in their
        // original order. Super entries always come first; any references added here would follow
        // them.
        ReferenceDescription []refs = new ReferenceDescription[superRefs.length + referenceDesc.length];
        System.arraycopy(superRefs, 0, refs, 0, superRefs.length);
        System.arraycopy(referenceDesc, 0, refs, superRefs.length, referenceDesc.length);

        /**********************************************************************
        * determine a single array of ChildGroupDescription.
        * concatenate the ChildGroupDescription-arrays of IncidentAlarmingDevicesElem
        * and of IncidentAlarmFireDegradeNetElem.
        * IncidentAlarmingDevicesElem is the super element of IncidentAlarmFireDegradeNetElem.
        **********************************************************************/
        ChildGroupDescription []superChildGrps = IncidentAlarmingDevicesElem.elementTypeDescription().getChildGroupList();

        // childGroupDesc is empty, so childGrps is the super element's child groups in the same
        // order. Super groups always occupy the leading positions.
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
                                     "IncidentAlarmFireDegradeNetElem", //elementType
                                     true, //isComMo
                                     0x19 //QsObjectId
                                 );
    } // createElementTypeDescription

    /**
     * The arrays are replaced wholesale, so anything written into them earlier is discarded. Every
     * public constructor therefore calls this before setFields or decode, never after. The sizes
     * 1, 3 and 13 match LONG_PROPERTIES_COUNT, BOOLEAN_PROPERTIES_COUNT and
     * OBJECT_PROPERTIES_COUNT, and must be changed together with them.
     */
    private void initArrays() {
        featureArray.longProperties = new long[1];
        featureArray.booleanProperties = new boolean[3];
        featureArray.objectProperties = new Object[13];
        // Called last so the derived arrays are set up after the base arrays have been replaced.
        initDerivedPropertiesArrays();
    }

    /**
    * returns elementTypeDescription of the IncidentAlarmFireDegradeNetElem.
    */
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static description, which is non-null once any constructor has finished.
        return elementTypeDescription;
    }

    /**
    * returns elementTypeDescription of the IncidentAlarmFireDegradeNetElem.<br>
    * used from subclasses to determine PropertyDescription of super objects.
    */
    public static ElementTypeDescription elementTypeDescription() {
        // Lazily builds the description, so subclasses can read this element's property list even
        // before any instance exists. It returns the same object the constructors use.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }

    /**
    * returns always true for IncidentAlarmFireDegradeNetElem.
    */
    public boolean isShareable() {
        // The answer is fixed for every instance of this type.
        return true;
    }

    /**
     * These are per-class caches filled on first use by the ternaries in
     * createElementTypeDescription. Each class name is resolved through loadClass only once; later
     * property descriptions reuse the cached Class.
     */
    static Class irIndicationClass;
    static Class alarmingTypeEnumClass;
    static Class eventCategoryClass;
    static Class stringClass;

    static Class loadClass(String className) {
        try {
            // Class.forName also initialises the named class on first load.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // NoClassDefFoundError is an Error, not a RuntimeException, so a missing class passes
            // straight through the catch around the property descriptions without the logged init
            // message. Wrapping the checked ClassNotFoundException lets loadClass be called inside
            // the ternary expressions, which cannot declare checked exceptions.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    // commands
    public interface Commands  extends IncidentAlarmingDevicesElem.Commands  {
    }
}
