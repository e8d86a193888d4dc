/*
 * Defines the fire-alarm element type by taking the parent element type's property, reference and
 * child-group lists and merging nine properties of its own into the property list. All instances
 * share one static ElementTypeDescription, built lazily the first time the protected constructor
 * or the static accessor needs it. Each public constructor runs in the same order: parent setup
 * and description check, then feature-array allocation, then optional loading from a map or a
 * decode buffer. The static accessor also lets further element types merge this description in the
 * same way.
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

//**********************************************************************
// Class Definitions
//**********************************************************************

public class IncidentAlarmFireSaboElem extends IncidentAlarmingDevicesElem {
    /**
     * Class objects cached across calls; each stays null until the first property description that
     * needs it loads it through classForName, and later properties reuse the stored value.
     */
    static Class irIndicationClass;
    static Class alarmingTypeEnumClass;
    static Class eventCategoryClass;
    static Class stringClass;
    
    // feature count
    private static final int           LONG_PROPERTIES_COUNT   	    = 1;
    /**
     * Slot counts used by initArrays: one long, three boolean and thirteen object slots.
     * initDerivedPropertiesArrays writes booleanProperties[2], so the boolean count must stay at
     * least 3.
     */
    private static final int           BOOLEAN_PROPERTIES_COUNT       = 3;
    private static final int           OBJECT_PROPERTIES_COUNT        = 13;
    /**
     * Shared by every instance. It is assigned only at the end of createElementTypeDescription, so
     * it stays null if that method throws, and the next constructor or accessor call tries again.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * Every public constructor passes through here, so the type description exists before any
     * feature array is allocated or filled.
     */
    protected IncidentAlarmFireSaboElem(
            final DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
    }

    /**
     * constructor.
     * 
     * @param propertiesAndReferences
     *            map containing name value pair (property or reference name and
     *            its value)
     * 
     * @throws QuickletException
     *             quickstep exception
     */
    public IncidentAlarmFireSaboElem(final Map propertiesAndReferences)
            throws QuickletException {
        // this() must be the first statement, so it can only pass the inherited static initializer
        // object. initArrays then allocates the arrays before setFields writes values into them.
        this(dsElementInitializerObject);
        initArrays();
        // load feature values
        setFields(propertiesAndReferences);
    }

    /**
     * constructor.
     * 
     * @param buffer
     *            encoded element as buffer
     * 
     * @throws QuickletException
     *             quickstep exception
     */
    public IncidentAlarmFireSaboElem(final DecodeData buffer)
            throws QuickletException {
        // The arrays are allocated before decode, so decoded values have slots to land in.
        this(dsElementInitializerObject);
        initArrays();
        decode(buffer);
    }

    /**
     * constructor.
     * 
     * 
     * @throws QuickletException
     *             quickstep exception
     */
    public IncidentAlarmFireSaboElem() throws QuickletException {
        // Properties keep the defaults set by initArrays and initDerivedPropertiesArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    // Create the ElementTypeDescription
    private static void createElementTypeDescription() {
        // The nine own properties take parent positions 0 through 8. The size passed below is
        // parent + 9 − 9, so the merged list is as long as the parent's: a parent with 20
        // properties yields 20.
        final int[] overwrittenPropertyIndexList = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
        PropertyDescription[] propertyList = new PropertyDescription[9];
       	// Both of these lists are empty, so the merged reference and child-group arrays below end
       	// up as copies of the parent's.
       	ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try {
            // Each class argument assigns and reads its cache in one expression, so only the first
            // property loads IRIndication. The two global properties pass five IRIndication
            // values, while the two local ones pass only two.
            propertyList[0] /* alarmingDevicesGlobalManned */ = elementServices.createPropertyDescription(
                    "alarmingDevicesGlobalManned",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,
                    	0,30,true,
                        4,17,(irIndicationClass != null)?irIndicationClass:(irIndicationClass=classForName("com.siemens.fsp.epos.tl.IRIndication")),elementServices.getFeatureCodecEnum(),
                        	new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL });

             propertyList[1] /* alarmingDevicesGlobalUnmanned */ = elementServices.createPropertyDescription(
                    "alarmingDevicesGlobalUnmanned",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,
                    	0,30,true,
                        5,18,(irIndicationClass != null)?irIndicationClass:(irIndicationClass=classForName("com.siemens.fsp.epos.tl.IRIndication")),elementServices.getFeatureCodecEnum(),
                        	new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_EXTERNAL, IRIndication.RT_FIRE, IRIndication.SOUNDER_NAC_LOCAL, IRIndication.SOUNDER_NAC_GENERAL });

             propertyList[2] /* alarmingDevicesLocalManned */ = elementServices.createPropertyDescription(
                    "alarmingDevicesLocalManned",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,
                    	0,30,true,
                        6,19,(irIndicationClass != null)?irIndicationClass:(irIndicationClass=classForName("com.siemens.fsp.epos.tl.IRIndication")),elementServices.getFeatureCodecEnum(),
                        	new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL });

             propertyList[3] /* alarmingDevicesLocalUnmanned */ = elementServices.createPropertyDescription(
                    "alarmingDevicesLocalUnmanned",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,
                    	0,30,true,
                        7,20,(irIndicationClass != null)?irIndicationClass:(irIndicationClass=classForName("com.siemens.fsp.epos.tl.IRIndication")),elementServices.getFeatureCodecEnum(),
                        	new IRIndication[] { IRIndication.SOUNDER_INTERNAL, IRIndication.SOUNDER_NAC_LOCAL });

             // Both alarming-type properties pass AlarmingTypeEnum.GLOBAL, unlike the subsystem
             // element, which uses DELAY for the manned case.
             propertyList[4] /* alarmingTypeManned */ = elementServices.createPropertyDescription(
                    "alarmingTypeManned",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,
                    	1,1,false,
                        9,21,(alarmingTypeEnumClass != null)?alarmingTypeEnumClass:(alarmingTypeEnumClass=classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")),elementServices.getFeatureCodecEnum(),
                        	AlarmingTypeEnum.GLOBAL);

             propertyList[5] /* alarmingTypeUnmanned */ = elementServices.createPropertyDescription(
                    "alarmingTypeUnmanned",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,
                    	1,1,false,
                        12,22,(alarmingTypeEnumClass != null)?alarmingTypeEnumClass:(alarmingTypeEnumClass=classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")),elementServices.getFeatureCodecEnum(),
                        	AlarmingTypeEnum.GLOBAL);

             // This element's event category is ALARM_FIRE_MANUAL, and its event text id is
             // specific to this element.
             propertyList[6] /* eventCategory */ = elementServices.createPropertyDescription(
                    "eventCategory",ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false,false,
                    	1,1,false,
                        2,23,(eventCategoryClass != null)?eventCategoryClass:(eventCategoryClass=classForName("com.siemens.fsp.epos.tl.EventCategory")),elementServices.getFeatureCodecEventCategory(),
                        	EventCategory.ALARM_FIRE_MANUAL);

             propertyList[7] /* eventText */ = elementServices.createPropertyDescription(
                    "eventText",ElementPropertyType.TEXTID,FeatureCategory.CONFIG,false,true,
                    	1,1,false,
                        3,24,(stringClass != null)?stringClass:(stringClass=classForName("java.lang.String")),elementServices.getFeatureCodecString(),
                        	"incidents.AlarmFireManualSabo");

             // This is the only boolean property. It passes boolean.class directly, so it needs no
             // cache field, and it passes null as the trailing argument.
             propertyList[8] /* overwriteVerificationConfig */ = elementServices.createPropertyDescription(
                    "overwriteVerificationConfig",ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,false,false,
                    	1,1,false,
                        2,25,boolean.class,elementServices.getFeatureCodecBoolean(),
                        	null);
                            
         } catch (RuntimeException e) {
            // Any RuntimeException from the descriptions above is logged at ERROR with this class
            // name and rethrown with the formatted message. A NoClassDefFoundError from
            // classForName is an Error, so it passes this handler without being logged.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentAlarmFireSaboElem"}, e);
            log.logp(Level.ERROR, "IncidentAlarmFireSaboElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }        
        
        
        // The array is empty, so no commands are added, matching the empty Commands interface.
        final CommandInfo[] commandInfos = new CommandInfo[0];
        // The parent's description comes from its static accessor, which builds it on demand, so
        // the parent is always complete before this merge.
        final PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem
                .elementTypeDescription().getPropertyList();
        final List newPropertys = copyFeatureList(fatherProperties,
                propertyList, overwrittenPropertyIndexList, fatherProperties.length
                + propertyList.length
                - overwrittenPropertyIndexList.length);
        // Passing a typed array of the exact computed size makes toArray return a
        // PropertyDescription[], which is what lets the cast hold.
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        final ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem
                .elementTypeDescription().getReferenceList();
        // Parent entries come first, then this class's entries; because the own list is empty, the
        // result has the parent's length.
        final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
                + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0,
                fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList,
                fatherReferences.length, referenceList.length);
        final ChildGroupDescription[] fatherChildGroups = IncidentAlarmingDevicesElem
                .elementTypeDescription().getChildGroupList();
        final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
                + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
                fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList,
                fatherChildGroups.length, childGroupList.length);

        // The field is assigned only after every merge succeeds, so a failure anywhere above
        // leaves it null.
        elementTypeDescription = elementServices
                .createElementTypeDescription(newPropertyList,
                        newReferenceList, newChildGroupList, commandInfos,
                        Discipline.FIRE, ElementCategory.UNDEFINED,
                        "IncidentAlarmFireSaboElem", true,26);
    }

    /**
     * Replaces the inherited feature arrays with arrays of this class's sizes, then fills
     * defaults. Every public constructor calls it right after the protected constructor.
     */
    private void initArrays() {
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /**
     * initArrays calls this overridable method, so this version runs for this class. It first lets
     * the parent set its defaults, then sets booleanProperties[2] to false explicitly.
     */
    protected void initDerivedPropertiesArrays() {
        super.initDerivedPropertiesArrays();
        featureArray.booleanProperties[2] = false; // overwriteVerificationConfig
    }
    
    /* 
     * Returns the ElementTypeDescription for this class.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field without a lazy check. The protected constructor has already
        // filled it for any instance that was constructed.
        return elementTypeDescription;
    }
    
    /** 
     * access method to the ElementTypeDescription.
     *
     * @return element type description
     */
    public  static ElementTypeDescription elementTypeDescription() {
        // Builds the description on first use from static code, for example when another element
        // type merges this one's lists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
        
    /**
     * Returns true for every instance, whatever its property values.
     */
    public boolean isShareable(){
        return true;
    }
    
    /**
     * Adds no commands of its own and inherits the parent's command set unchanged.
     */
    public interface Commands extends IncidentAlarmingDevicesElem.Commands {
        
    }

	/**
	 * Wraps Class.forName and turns the checked ClassNotFoundException into a NoClassDefFoundError
	 * with the same message, so the inline cache expressions need no throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
