/*
 * Defines the fire-alarm element type by merging eight properties of its own into the parent
 * element type's property list, while copying the parent's references and child groups unchanged.
 * One static ElementTypeDescription is shared by all instances; it is built lazily by the
 * protected constructor or the static accessor and stays null if building it fails. Each public
 * constructor first ensures the description exists, then allocates the feature arrays, then
 * optionally fills them from a map or by decoding a buffer. Unlike the manual variant in the
 * document, it adds no boolean property and keeps the parent's derived-property defaults.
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

public class IncidentAlarmFireSubsystemElem extends IncidentAlarmingDevicesElem {
    /**
     * Lazily loaded Class objects; the first property that needs a class stores it here, and later
     * properties reuse it.
     */
    static Class irIndicationClass;
    static Class alarmingTypeEnumClass;
    static Class eventCategoryClass;
    static Class stringClass;
    
    // feature count
    private static final int           LONG_PROPERTIES_COUNT   	    = 1;
    /**
     * initArrays uses these sizes for the long, boolean and object feature arrays: 1, 3 and 13
     * slots.
     */
    private static final int           BOOLEAN_PROPERTIES_COUNT       = 3;
    private static final int           OBJECT_PROPERTIES_COUNT        = 13;
    /**
     * Shared by every instance. It stays null until createElementTypeDescription reaches its final
     * assignment, so a failed build is retried on the next call.
     */
    private static ElementTypeDescription elementTypeDescription = null;

    /**
     * All public constructors delegate here, so the description is built before any arrays are
     * allocated or filled.
     */
    protected IncidentAlarmFireSubsystemElem(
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
    public IncidentAlarmFireSubsystemElem(final Map propertiesAndReferences)
            throws QuickletException {
        // The inherited static initializer object is the only thing this() can pass. The arrays
        // must exist before setFields stores the map's values.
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
    public IncidentAlarmFireSubsystemElem(final DecodeData buffer)
            throws QuickletException {
        // Allocation comes before decode so the decoded features have slots to go into.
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
    public IncidentAlarmFireSubsystemElem() throws QuickletException {
        // Leaves every feature at the defaults from initArrays.
        this(dsElementInitializerObject);
        initArrays();
    }

    // Create the ElementTypeDescription
    private static void createElementTypeDescription() {
        // The eight own properties take parent positions 0 through 7, so the merged size is parent
        // + 8 − 8: a parent with 20 properties still yields 20.
        final int[] overwrittenPropertyIndexList = { 0, 1, 2, 3, 4, 5, 6, 7 };
        PropertyDescription[] propertyList = new PropertyDescription[8];
       	// These lists are empty, so the reference and child-group merges below produce copies of
       	// the parent's arrays.
       	ReferenceDescription[] referenceList = new ReferenceDescription[0];
        ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try {
            // The conditional assignment loads IRIndication once and reuses it. The global
            // properties pass five IRIndication values, and the local ones below pass two.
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

             // The manned alarming type passes AlarmingTypeEnum.DELAY, while the unmanned one
             // below passes GLOBAL.
             propertyList[4] /* alarmingTypeManned */ = elementServices.createPropertyDescription(
                    "alarmingTypeManned",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,
                    	1,1,false,
                        9,21,(alarmingTypeEnumClass != null)?alarmingTypeEnumClass:(alarmingTypeEnumClass=classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")),elementServices.getFeatureCodecEnum(),
                        	AlarmingTypeEnum.DELAY);

             propertyList[5] /* alarmingTypeUnmanned */ = elementServices.createPropertyDescription(
                    "alarmingTypeUnmanned",ElementPropertyType.ENUM,FeatureCategory.CONFIG,false,false,
                    	1,1,false,
                        12,22,(alarmingTypeEnumClass != null)?alarmingTypeEnumClass:(alarmingTypeEnumClass=classForName("com.siemens.fsp.f20.mdgen.AlarmingTypeEnum")),elementServices.getFeatureCodecEnum(),
                        	AlarmingTypeEnum.GLOBAL);

             // The event category here is ALARM_FIRE_AUTOMATIC_OTHER, and the event text id names
             // the subsystem alarm.
             propertyList[6] /* eventCategory */ = elementServices.createPropertyDescription(
                    "eventCategory",ElementPropertyType.EVENTCATEGORY,FeatureCategory.CONFIG,false,false,
                    	1,1,false,
                        2,23,(eventCategoryClass != null)?eventCategoryClass:(eventCategoryClass=classForName("com.siemens.fsp.epos.tl.EventCategory")),elementServices.getFeatureCodecEventCategory(),
                        	EventCategory.ALARM_FIRE_AUTOMATIC_OTHER);

             propertyList[7] /* eventText */ = elementServices.createPropertyDescription(
                    "eventText",ElementPropertyType.TEXTID,FeatureCategory.CONFIG,false,true,
                    	1,1,false,
                        3,24,(stringClass != null)?stringClass:(stringClass=classForName("java.lang.String")),elementServices.getFeatureCodecString(),
                        	"incidents.AlarmFireSubsystem");

                            
         } catch (RuntimeException e) {
            // A RuntimeException from any description is logged at ERROR under this class name and
            // rethrown with the message. The static field is left null, so a later call rebuilds
            // from scratch.
            String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                    new String[] { "IncidentAlarmFireSubsystemElem"}, e);
            log.logp(Level.ERROR, "IncidentAlarmFireSubsystemElem", "static()", msg.toString());
            throw new RuntimeException(msg);
        }        
        
        
        // Empty, so the description declares no commands, matching the empty Commands interface.
        final CommandInfo[] commandInfos = new CommandInfo[0];
        // Fetching the parent through its static accessor builds the parent's description first if
        // it is still missing.
        final PropertyDescription[] fatherProperties = IncidentAlarmingDevicesElem
                .elementTypeDescription().getPropertyList();
        final List newPropertys = copyFeatureList(fatherProperties,
                propertyList, overwrittenPropertyIndexList, fatherProperties.length
                + propertyList.length
                - overwrittenPropertyIndexList.length);
        // The presized typed target array makes toArray return a PropertyDescription[] of exactly
        // the merged length, which is what the cast relies on.
        final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
                .toArray(new PropertyDescription[fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length]);
        final ReferenceDescription[] fatherReferences = IncidentAlarmingDevicesElem
                .elementTypeDescription().getReferenceList();
        // Parent references are copied first, and this class's empty list is appended, so the
        // length equals the parent's.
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

        // The field is assigned only after all merges succeed, so no partial description is ever
        // stored.
        elementTypeDescription = elementServices
                .createElementTypeDescription(newPropertyList,
                        newReferenceList, newChildGroupList, commandInfos,
                        Discipline.FIRE, ElementCategory.UNDEFINED,
                        "IncidentAlarmFireSubsystemElem", true,25);
    }

    /**
     * Installs arrays of this class's sizes, then runs the derived-property defaults. This class
     * does not override that method, so the parent's version runs.
     */
    private void initArrays() {
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
        initDerivedPropertiesArrays();
    }

    /* 
     * Returns the ElementTypeDescription for this class.
     */
    @Override
    public ElementTypeDescription getElementTypeDescription() {
        // Returns the static field directly; it is non-null for every constructed instance because
        // the protected constructor built it.
        return elementTypeDescription;
    }
    
    /** 
     * access method to the ElementTypeDescription.
     *
     * @return element type description
     */
    public  static ElementTypeDescription elementTypeDescription() {
        // Builds the description when it is first requested from static code, before any instance
        // exists.
        if (elementTypeDescription == null) {
            createElementTypeDescription();
        }
        return elementTypeDescription;
    }
        
    /**
     * Returns true unconditionally for every instance.
     */
    public boolean isShareable(){
        return true;
    }
    
    /**
     * Inherits the parent's commands and declares none of its own.
     */
    public interface Commands extends IncidentAlarmingDevicesElem.Commands {
        
    }

	/**
	 * Converts the checked ClassNotFoundException into a NoClassDefFoundError carrying the same
	 * message. Because that is an Error, it also bypasses the RuntimeException handler in
	 * createElementTypeDescription.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
