/*
 * Describes one configuration element for smartphone access: its typed property slots, their
 * defaults, its ten child groups and the commands it accepts. Each instance keeps its values in
 * the inherited featureArray, split into int, long, boolean and Object arrays plus a child-group
 * list, and addresses them through the index constants below. A single static
 * ElementTypeDescription is built on first use by appending this class's property and child-group
 * descriptions after those of FC20Element, and the setters look up descriptions in that merged
 * list by position. The constructors must run initArrays before decoding or applying field values,
 * and the setters change a slot under the instance lock, persist some of them, then notify element
 * watches.
 */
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

import java.util.Map;

/**
  * The ConfigSmartphoneElem element.
  * Holds the configuration of the smartphone settings and the list of
  * accepted smartphone clients.
 */
public class ConfigSmartphoneElem extends  FC20Element implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface

{
	
        
	
	
	
	/**
	 * Total int slots per instance: the superclass uses positions 0 to 2, so this class's eight
	 * int properties take positions 3 to 10 and the array has 11 entries; raising the superclass
	 * count means shifting every INT_ constant below.
	 */
	private static final int INT_PROPERTIES_COUNT = 
	8 //ConfigSmartphoneElem
	+ 3; // count of super class int properties
	
	/**
	* The <code>modeValue</code> property.
	*/
	protected static final int INT_modeValue = 
		0 
		+ 5;

	/**
	* The <code>operationExpected</code> property.
	*/
	protected static final int INT_operationExpected = 
		0 
		+ 6;

	/**
	* The <code>presentValue</code> property.
	*/
	protected static final int INT_presentValue = 
		0 
		+ 7;

	/**
	* The <code>reliability</code> property.
	*/
	protected static final int INT_reliability = 
		0 
		+ 8;

	/**
	* The <code>silenced</code> property.
	*/
	protected static final int INT_silenced = 
		0 
		+ 9;

	/**
	* The <code>maxFailedLoginAttempts</code> property.
	*/
	protected static final int INT_maxFailedLoginAttempts = 
		0 
		+ 4;

	/**
	* The <code>eventState</code> property.
	*/
	protected static final int INT_eventState = 
		0 
		+ 3;

	/**
	* The <code>trackingValue</code> property.
	*/
	protected static final int INT_trackingValue = 
		0 
		+ 10;

	/**
	 * Long slots: position 0 belongs to the superclass, so the seven local long properties sit at
	 * 1 to 7 and the array is sized 8.
	 */
	private static final int LONG_PROPERTIES_COUNT = 
	7 //ConfigSmartphoneElem
	+ 1; // count of super class long properties

	/**
	* The <code>eventTimeStamp1ToOffNormal</code> property.
	*/
	protected static final int LONG_eventTimeStamp1ToOffNormal = 
		0 
		+ 1;

	/**
	* The <code>eventTimeStamp2ToFault</code> property.
	*/
	protected static final int LONG_eventTimeStamp2ToFault = 
		0 
		+ 2;

	/**
	* The <code>eventTimeStamp3ToNormal</code> property.
	*/
	protected static final int LONG_eventTimeStamp3ToNormal = 
		0 
		+ 3;

	/**
	* The <code>smartphoneBlockAcknowledgeOnFirstAlarmTimeout</code> property.
	*/
	protected static final int LONG_smartphoneBlockAcknowledgeOnFirstAlarmTimeout = 
		0 
		+ 4;

	/**
	* The <code>smartphoneInhibitResetTimeout</code> property.
	*/
	protected static final int LONG_smartphoneInhibitResetTimeout = 
		0 
		+ 5;

	/**
	* The <code>smartphoneInhibitSilenceAudiblesTimeout</code> property.
	*/
	protected static final int LONG_smartphoneInhibitSilenceAudiblesTimeout = 
		0 
		+ 6;

	/**
	* The <code>smartphoneLogoutTimeout</code> property.
	*/
	protected static final int LONG_smartphoneLogoutTimeout = 
		0 
		+ 7;

	/**
	 * Boolean slots carry no superclass share, so the eleven local flags use positions 0 to 10
	 * directly.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 
	11; //ConfigSmartphoneElem

	/**
	* The <code>displayExtendedMessageViewSmartphone</code> property.
	*/
	protected static final int BOOLEAN_displayExtendedMessageViewSmartphone = 
		0 
		+ 0;

	/**
	* The <code>displayMessageSmartphonePermanentAccess</code> property.
	*/
	protected static final int BOOLEAN_displayMessageSmartphonePermanentAccess = 
		0 
		+ 1;

	/**
	* The <code>hasSmartphoneAccessEnabled</code> property.
	*/
	protected static final int BOOLEAN_hasSmartphoneAccessEnabled = 
		0 
		+ 2;

	/**
	* The <code>hasSmartphoneObserveEnabled</code> property.
	*/
	protected static final int BOOLEAN_hasSmartphoneObserveEnabled = 
		0 
		+ 3;

	/**
	* The <code>maintenanceRequiredFlag</code> property.
	*/
	protected static final int BOOLEAN_maintenanceRequiredFlag = 
		0 
		+ 4;

	/**
	* The <code>statusFlag1InAlarm</code> property.
	*/
	protected static final int BOOLEAN_statusFlag1InAlarm = 
		0 
		+ 5;

	/**
	* The <code>statusFlag2Fault</code> property.
	*/
	protected static final int BOOLEAN_statusFlag2Fault = 
		0 
		+ 6;

	/**
	* The <code>useSmartphoneBlockAcknowledgeOnFirstAlarmTimeout</code> property.
	*/
	protected static final int BOOLEAN_useSmartphoneBlockAcknowledgeOnFirstAlarmTimeout = 
		0 
		+ 7;

	/**
	* The <code>useSmartphoneInhibitResetTimeout</code> property.
	*/
	protected static final int BOOLEAN_useSmartphoneInhibitResetTimeout = 
		0 
		+ 8;

	/**
	* The <code>useSmartphoneInhibitSilenceAudiblesTimeout</code> property.
	*/
	protected static final int BOOLEAN_useSmartphoneInhibitSilenceAudiblesTimeout = 
		0 
		+ 9;

	/**
	* The <code>useSmartphoneLogoutTimeout</code> property.
	*/
	protected static final int BOOLEAN_useSmartphoneLogoutTimeout = 
		0 
		+ 10;

	/**
	 * Object slots: positions 0 to 5 are inherited, the five local object properties (three
	 * acknowledged transitions, the object name and the permanent access setting) take 6 to 10,
	 * giving an array of 11.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 
	5 //ConfigSmartphoneElem
	+ 6; // count of super class object properties

	

	/**
	* The <code>ackedTransition1ToOffNormal</code> property.
	*/
	protected static final int OBJECT_ackedTransition1ToOffNormal = 
		0
		+ 6;

	/**
	* The <code>ackedTransition2ToFault</code> property.
	*/
	protected static final int OBJECT_ackedTransition2ToFault = 
		0
		+ 7;

	/**
	* The <code>ackedTransition3ToNormal</code> property.
	*/
	protected static final int OBJECT_ackedTransition3ToNormal = 
		0
		+ 8;

	/**
	* The <code>bacnetObjectName</code> property.
	*/
	protected static final int OBJECT_bacnetObjectName = 
		0 
		+ 9;

    /**
	* The <code>smartphonePermanentAccess</code> property.
	*/
	protected static final int OBJECT_smartphonePermanentAccess = 
		0 
		+ 10;


	/**
	 * Child-group slots: the two inherited groups take positions 0 and 1, so the ten local groups
	 * are numbered 2 to 11 and the list is created with room for 12.
	 */
	private static final int CHILD_GROUPS_COUNT = 
	10 + //ConfigSmartphoneElem
	2; // count of super class child groups

	/**
	 * Each number here is also passed as the index argument of the matching
	 * createChildGroupDescription call, so a group's constant and its description must change
	 * together.
	 */
	protected static final int childGroup_acceptedClients =			2;
	protected static final int childGroup_incidentLists =			3;
	protected static final int childGroup_incidentSmartphoneAccessEnabled =			4;
	protected static final int childGroup_incidentSmartphoneObserveEnabled =			5;
	protected static final int childGroup_incidentSmartphonePermanentAccessEnabled =			6;
	protected static final int childGroup_incidentSmartphonePermanentObserveEnabled =			7;
	protected static final int childGroup_smartphoneFavoritePreconfigKeys =			8;
	protected static final int childGroup_smartphoneStandardKeys =			9;
	protected static final int childGroup_standardVisibility =			10;
	protected static final int childGroup_topologyTrees =			11;

	/**
	 * Names this element type and every type it inherits from; getSuperElements hands out copies
	 * so the shared array is never exposed.
	 */
	private static final String[] superElements = 
	{
	"ConfigSmartphoneElem" 
	,"ApplicationObjectInterface" 
	,"BACnetIntrinsicReportingInterface" 
	,"BACnetLifeSafetyInterface"
	,"BACnetLifeSafetyZoneInterface"
	,"BACnetStructuredViewInterface"
	,"ConfigurationAppendixableInterface"
	,"EposElement" 
	,"FC20Element"
	,"ReferenceableInterface"
	};

	/**
	 * Built lazily by createElementTypeDescription and shared by all instances; it stays null
	 * until the first constructor call or the first elementTypeDescription() call.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	

    /**
	 * Constructor: used by subclasses and by the public constructors.
	 */
	protected ConfigSmartphoneElem (DsElementInitializerObject dsElementInitializerObject) {
		// The superclass is initialized first, so its part of the feature storage exists before
		// this class adds anything.
		super(dsElementInitializerObject);
		// Building the description here guarantees that every instance sees a non-null
		// description, which lets getElementTypeDescription return the field without checking it.
		if (ConfigSmartphoneElem.elementTypeDescription == null) {
			ConfigSmartphoneElem.createElementTypeDescription();
		}
	}

	//--------------------------------------------------------------------------
	// creation
	//--------------------------------------------------------------------------

	/**
	 * Constructor: create new child DsElement with fields.
	 *
	 * @param   propertiesAndReferences specifies the feature and field values.
	 * @throws  QuickletException if the element cannot be initialized.
	 */
	public ConfigSmartphoneElem (Map propertiesAndReferences) throws QuickletException {

		// The shared initializer object is handed to the protected constructor, which also
		// triggers the one-time build of the type description.
		this ( AbstractDsElement.dsElementInitializerObject );
		// initArrays must come before setFields so that the slot arrays and their default values
		// exist before the map's values are applied.
		initArrays();
		// Values named in the map are applied over the defaults just written by initArrays.
		setFields( propertiesAndReferences );
	}

	/**
	 * Constructor: decode new element from codec.
	 *
	 * @param   buffer contains encoded field data
	 * @throws  QuickletException if the element cannot be initialized or decoded.
	 */
	public ConfigSmartphoneElem (DecodeData buffer) throws QuickletException {

		// Same chain as the map constructor: superclass setup, then the lazy type description.
		this ( AbstractDsElement.dsElementInitializerObject );
		initArrays();
		// Decoding runs after initArrays, so any slot the buffer leaves untouched keeps the
		// default from initDerivedPropertiesArrays.
		decode (buffer);
	}

	/**
	 * Constructor: create new element with default fields.
	 *
	 * @throws  QuickletException if the element cannot be initialized.
	 */
	public ConfigSmartphoneElem () throws QuickletException
	{
		// With no further input the element keeps exactly the defaults set by
		// initDerivedPropertiesArrays.
		this ( AbstractDsElement.dsElementInitializerObject );
		initArrays();
	}

	

	//--------------------------------------------------------------------------
	// namespace initialization
	//--------------------------------------------------------------------------

	/**
	 * Build the element type description, including the features of the super class.
	 */
	private static void createElementTypeDescription()
	{
		// Thirty-one local properties, held at array positions 0 to 30; each carries an id from 9
		// to 39, so position p has id p + 9 (position 4, displayExtendedMessageViewSmartphone, has
		// id 13).
		PropertyDescription [] propertyList = new PropertyDescription [31];
		// This type declares no references of its own, so only the inherited references end up in
		// the merged list.
		ReferenceDescription [] referenceList = new ReferenceDescription [0];
		// Ten local child groups, with index arguments 2 to 11 matching the childGroup_ constants
		// and ids 42 to 51.
		ChildGroupDescription [] childGroupList = new ChildGroupDescription [10];
		

		// Only the property descriptions sit inside the try; a failure in the child-group calls
		// further down propagates without this logging.
		try {
            // The ternary loads the enum class once through classForName and caches it in the
            // static field, so the next two descriptions reuse the cached Class. Its storage slot
            // is OBJECT_ackedTransition1ToOffNormal (6) and its default is ACKED, which
            // initDerivedPropertiesArrays also writes.
            propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition1ToOffNormal, 9, ConfigSmartphoneElem.bacnetAckedTransitionEnumClass == null ? ConfigSmartphoneElem.bacnetAckedTransitionEnumClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ConfigSmartphoneElem.bacnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED); //$NON-NLS-1$
            propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition2ToFault, 10, ConfigSmartphoneElem.bacnetAckedTransitionEnumClass == null ? ConfigSmartphoneElem.bacnetAckedTransitionEnumClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ConfigSmartphoneElem.bacnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED); //$NON-NLS-1$
            propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, OBJECT_ackedTransition3ToNormal, 11, ConfigSmartphoneElem.bacnetAckedTransitionEnumClass == null ? ConfigSmartphoneElem.bacnetAckedTransitionEnumClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ConfigSmartphoneElem.bacnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED); //$NON-NLS-1$
            // The object name is a CONFIG property with an empty-string default, and its Class
            // comes from the cached stringClass field.
            propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_bacnetObjectName, 12, ConfigSmartphoneElem.stringClass == null ? ConfigSmartphoneElem.stringClass = ConfigSmartphoneElem.classForName("java.lang.String") : ConfigSmartphoneElem.stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), ""); //$NON-NLS-1$
            // Primitive properties pass their Java primitive class directly and a null default;
            // their starting values come only from initDerivedPropertiesArrays.
            propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("displayExtendedMessageViewSmartphone", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_displayExtendedMessageViewSmartphone, 13, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
            propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("displayMessageSmartphonePermanentAccess", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_displayMessageSmartphonePermanentAccess, 14, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
            propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_eventState, 15, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null); //$NON-NLS-1$
            propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp1ToOffNormal, 16, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null); //$NON-NLS-1$
            propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp2ToFault, 17, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null); //$NON-NLS-1$
            propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, LONG_eventTimeStamp3ToNormal, 18, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null); //$NON-NLS-1$
            // Unlike the other PROCESS properties, this one and hasSmartphoneObserveEnabled pass
            // true as the fourth argument, and their setters are the only PROCESS setters that
            // call storePersistentValue.
            propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("hasSmartphoneAccessEnabled", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, true, true, 1, 1, false, BOOLEAN_hasSmartphoneAccessEnabled, 19, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
            propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("hasSmartphoneObserveEnabled", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, true, true, 1, 1, false, BOOLEAN_hasSmartphoneObserveEnabled, 20, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
            propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_maintenanceRequiredFlag, 21, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
            propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("maxFailedLoginAttempts", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_maxFailedLoginAttempts, 22, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null); //$NON-NLS-1$
            propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_modeValue, 23, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null); //$NON-NLS-1$
            propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_operationExpected, 24, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null); //$NON-NLS-1$
            propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_presentValue, 25, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null); //$NON-NLS-1$
            propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_reliability, 26, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null); //$NON-NLS-1$
            propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_silenced, 27, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null); //$NON-NLS-1$
            propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription("smartphoneBlockAcknowledgeOnFirstAlarmTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_smartphoneBlockAcknowledgeOnFirstAlarmTimeout, 28, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null); //$NON-NLS-1$
            propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription("smartphoneInhibitResetTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_smartphoneInhibitResetTimeout, 29, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null); //$NON-NLS-1$
            propertyList[21] = AbstractDsElement.elementServices.createPropertyDescription("smartphoneInhibitSilenceAudiblesTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_smartphoneInhibitSilenceAudiblesTimeout, 30, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null); //$NON-NLS-1$
            propertyList[22] = AbstractDsElement.elementServices.createPropertyDescription("smartphoneLogoutTimeout", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, LONG_smartphoneLogoutTimeout, 31, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null); //$NON-NLS-1$
            // The permanent-access setting is an enum-valued CONFIG property stored in object slot
            // 10, with OFF passed as its description default.
            propertyList[23] = AbstractDsElement.elementServices.createPropertyDescription("smartphonePermanentAccess", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_smartphonePermanentAccess, 32, ConfigSmartphoneElem.smartphonePermanentAccessEnumClass == null ? ConfigSmartphoneElem.smartphonePermanentAccessEnumClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.f20.mdgen.SmartphonePermanentAccessEnum") : ConfigSmartphoneElem.smartphonePermanentAccessEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), SmartphonePermanentAccessEnum.OFF); //$NON-NLS-1$
            propertyList[24] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag1InAlarm, 33, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
            propertyList[25] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, BOOLEAN_statusFlag2Fault, 34, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
            propertyList[26] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, INT_trackingValue, 35, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null); //$NON-NLS-1$
            propertyList[27] = AbstractDsElement.elementServices.createPropertyDescription("useSmartphoneBlockAcknowledgeOnFirstAlarmTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useSmartphoneBlockAcknowledgeOnFirstAlarmTimeout, 36, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
            propertyList[28] = AbstractDsElement.elementServices.createPropertyDescription("useSmartphoneInhibitResetTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useSmartphoneInhibitResetTimeout, 37, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
            propertyList[29] = AbstractDsElement.elementServices.createPropertyDescription("useSmartphoneInhibitSilenceAudiblesTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useSmartphoneInhibitSilenceAudiblesTimeout, 38, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
            propertyList[30] = AbstractDsElement.elementServices.createPropertyDescription("useSmartphoneLogoutTimeout", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, BOOLEAN_useSmartphoneLogoutTimeout, 39, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null); //$NON-NLS-1$
            
		} catch (RuntimeException e) {
            // The error message names this type and includes the caught exception, so the log
            // shows which property build failed.
            String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ConfigSmartphoneElem" }, e); //$NON-NLS-1$
            AbstractDsElement.log.logp(Level.ERROR, "ConfigSmartphoneElem", "static()", msg.toString()); //$NON-NLS-1$ //$NON-NLS-2$
            // The rethrown exception carries only the message text, and it leaves the static
            // description null, so a later constructor call will attempt the build again.
            throw new RuntimeException(msg);
        }

        // Groups built with true as the seventh argument (such as this one, with bounds 0 and
        // 1024) are read back through toArray as arrays; the groups built with false are read with
        // getSingle.
        childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("acceptedClients", FeatureCategory.CONFIG, "SmartphoneClientElem", true, 0, 1024, true, 2, 42, ConfigSmartphoneElem.dsElementClass==null ? ConfigSmartphoneElem.dsElementClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.epos.ds.DsElement"): ConfigSmartphoneElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentLists", FeatureCategory.CONFIG, "ListIncidentElem", true, 0, 18, true, 3, 43, ConfigSmartphoneElem.dsElementClass==null ? ConfigSmartphoneElem.dsElementClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.epos.ds.DsElement"): ConfigSmartphoneElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        // This group and the next three are built with 1, 1 and false and are each read back as a
        // single element through getSingle.
        childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentSmartphoneAccessEnabled", FeatureCategory.CONFIG, "IncidentInfoSystemSmartphoneAccessEnabledElem", true, 1, 1, false, 4, 44, ConfigSmartphoneElem.dsElementClass==null ? ConfigSmartphoneElem.dsElementClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.epos.ds.DsElement"): ConfigSmartphoneElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentSmartphoneObserveEnabled", FeatureCategory.CONFIG, "IncidentInfoSystemSmartphoneObserveEnabledElem", true, 1, 1, false, 5, 45, ConfigSmartphoneElem.dsElementClass==null ? ConfigSmartphoneElem.dsElementClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.epos.ds.DsElement"): ConfigSmartphoneElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("incidentSmartphonePermanentAccessEnabled", FeatureCategory.CONFIG, "IncidentInfoSystemSmartphonePermanentAccessEnabledElem", true, 1, 1, false, 6, 46, ConfigSmartphoneElem.dsElementClass==null ? ConfigSmartphoneElem.dsElementClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.epos.ds.DsElement"): ConfigSmartphoneElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentSmartphonePermanentObserveEnabled", FeatureCategory.CONFIG, "IncidentInfoSystemSmartphonePermanentObserveEnabledElem", true, 1, 1, false, 7, 47, ConfigSmartphoneElem.dsElementClass==null ? ConfigSmartphoneElem.dsElementClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.epos.ds.DsElement"): ConfigSmartphoneElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        // The favourite-key and standard-key groups are array-valued, passing 0 to 15 and 0 to 5
        // respectively.
        childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("smartphoneFavoritePreconfigKeys", FeatureCategory.CONFIG, "KeyFavoriteSmartphoneElem", true, 0, 15, true, 8, 48, ConfigSmartphoneElem.dsElementClass==null ? ConfigSmartphoneElem.dsElementClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.epos.ds.DsElement"): ConfigSmartphoneElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription("smartphoneStandardKeys", FeatureCategory.CONFIG, "KeyStandardSmartphoneElem", true, 0, 5, true, 9, 49, ConfigSmartphoneElem.dsElementClass==null ? ConfigSmartphoneElem.dsElementClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.epos.ds.DsElement"): ConfigSmartphoneElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription("standardVisibility", FeatureCategory.CONFIG, "PmiStandardVisibilityElem", true, 1, 1, false, 10, 50, ConfigSmartphoneElem.dsElementClass==null ? ConfigSmartphoneElem.dsElementClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.epos.ds.DsElement"): ConfigSmartphoneElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        
        // The topology trees group passes 1 and 3 with true, so it is read back as an array even
        // though its first bound is 1.
        childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription("topologyTrees", FeatureCategory.CONFIG, "TopologyTreeConfigElem", true, 1, 3, true, 11, 51, ConfigSmartphoneElem.dsElementClass==null ? ConfigSmartphoneElem.dsElementClass = ConfigSmartphoneElem.classForName("com.siemens.fsp.epos.ds.DsElement"): ConfigSmartphoneElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
        

		// Element commands
		CommandInfo[] commandInfos = {
        CommandPoolImpl.rqDisableAccess,
		CommandPoolImpl.rqEnableAccess,
		CommandPoolImpl.rqEnableObserve,
        CommandPoolImpl.rqSetCustomerText
        };
		// Append fields of super classes

		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        // The merged list puts inherited properties first, then the local ones, so a local
        // property at position p lands at the inherited count plus p. The setters' hard-coded
        // positions, such as 13 for displayExtendedMessageViewSmartphone, point into this merged
        // list.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList,0,fatherProperties.length);
   		// The local entries are copied after the inherited ones, keeping their own order of 0 to
   		// 30.
   		System.arraycopy(propertyList, 0, newPropertyList,fatherProperties.length, propertyList.length);
		propertyList = newPropertyList;

		// Inherited references are copied as they are; the local reference array is empty, so the
		// merged list equals the inherited one.
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList,0,fatherReferences.length);
   		System.arraycopy(referenceList, 0, newReferenceList,fatherReferences.length, referenceList.length);
		referenceList = newReferenceList;

		// Inherited child groups come first, which is why the local childGroup_ constants start at
		// 2.
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList,0,fatherChildGroups.length);
   		System.arraycopy(childGroupList, 0, newChildGroupList,fatherChildGroups.length, childGroupList.length);
		childGroupList = newChildGroupList;
        
		// The merged lists, the four command infos, the FIRE discipline, the SMARTPHONE category,
		// the type name and the id 53 are combined into the single shared description.
		ConfigSmartphoneElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList,
																				  referenceList,
																				  childGroupList,
																				  commandInfos,
																				  Discipline.FIRE,
																				  ElementCategory.SMARTPHONE,
																				  "ConfigSmartphoneElem", false, 53); //$NON-NLS-1$
	}

	/**
	 * Initialize storage for this element's features.
	 */
	private void initArrays()
	{
		// Every array is sized to include the superclass slots, so the inherited index constants
		// and the local ones address the same arrays.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// The child-group list gets all 12 slots, inherited and local, so the childGroup_
		// constants can be used directly as positions.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		
        // Defaults are written only after all arrays exist, because the superclass and local
        // defaults both index into them.
        initDerivedPropertiesArrays();
	}
    
    /**
     * Initialize the default property values.
     */
    protected void initDerivedPropertiesArrays() 
    {
        // Superclass defaults go first, then this class fills only its own slots, so the two never
        // overwrite each other.
        super.initDerivedPropertiesArrays();
        
        // Each acknowledged-transition slot starts as ACKED, the same value the description passes
        // as its default.
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]= BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault]= BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]= BACnetAckedTransitionEnum.ACKED;
        featureArray.booleanProperties[BOOLEAN_displayExtendedMessageViewSmartphone]= false;
		featureArray.booleanProperties[BOOLEAN_displayMessageSmartphonePermanentAccess]= false;
		featureArray.intProperties[INT_eventState]= 0;
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]= 0;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault]= 0;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal]= 0;
		featureArray.booleanProperties[BOOLEAN_hasSmartphoneAccessEnabled]= false;
		featureArray.booleanProperties[BOOLEAN_hasSmartphoneObserveEnabled]= false;
		featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]= false;
		// maxFailedLoginAttempts starts at 5 and modeValue at 1, while the other local int slots
		// start at 0 except silenced.
		featureArray.intProperties[INT_maxFailedLoginAttempts]= 5;
		featureArray.intProperties[INT_modeValue]= 1;
		featureArray.intProperties[INT_operationExpected]= 0;
		featureArray.intProperties[INT_presentValue]= 0;
		featureArray.intProperties[INT_reliability]= 0;
		// silenced starts at 3 rather than 0.
		featureArray.intProperties[INT_silenced]= 3;
		// The four timeout slots start at 180000, 30000, 30000 and 1800000; each is paired with a
		// use flag below.
		featureArray.longProperties[LONG_smartphoneBlockAcknowledgeOnFirstAlarmTimeout]= 180000;
		featureArray.longProperties[LONG_smartphoneInhibitResetTimeout]= 30000;
		featureArray.longProperties[LONG_smartphoneInhibitSilenceAudiblesTimeout]= 30000;
		featureArray.longProperties[LONG_smartphoneLogoutTimeout]= 1800000;
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]= false;
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]= false;
		featureArray.intProperties[INT_trackingValue]= 0;
		featureArray.booleanProperties[BOOLEAN_useSmartphoneBlockAcknowledgeOnFirstAlarmTimeout]= false;
		featureArray.booleanProperties[BOOLEAN_useSmartphoneInhibitResetTimeout]= false;
		featureArray.booleanProperties[BOOLEAN_useSmartphoneInhibitSilenceAudiblesTimeout]= false;
		// useSmartphoneLogoutTimeout is the only use flag that starts true; the other three start
		// false.
		featureArray.booleanProperties[BOOLEAN_useSmartphoneLogoutTimeout]= true;
        
    }
	//--------------------------------------------------------------------------
	
	//--------------------------------------------------------------------------
	// Accessors and Mutators
	//--------------------------------------------------------------------------
	
	public ElementTypeDescription getElementTypeDescription() {
		// No null check is needed here, because the constructor that produced this instance has
		// already built the shared description.
		return ConfigSmartphoneElem.elementTypeDescription;
	}

	/**
	* Provides read only access to the type dataspace properties of all data elements of this namespace.
	* @return ElementTypeDescription the element type dataspace properties
	*/
	public static ElementTypeDescription elementTypeDescription()	{
		// Static entry point that can be reached before any instance exists, so it builds the
		// description itself on first use.
		if ( ConfigSmartphoneElem.elementTypeDescription == null ) {
		   ConfigSmartphoneElem.createElementTypeDescription();
		}
		
		return ConfigSmartphoneElem.elementTypeDescription;
	}

	/**
	* Returns an array of all super elements which this element inherits from.
	*
	* @return  array which contains the names of the super elements
	*/
	public String[] getSuperElements()
	{
		// Returning a copy means callers can change the result without altering the shared
		// superElements array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0,arrayToReturn,0,superElements.length);
		return arrayToReturn;

	}

	
	




	/**
	 * Returns the value in object slot 6 cast to the enum type; it is ACKED until a setter or
	 * decoded data changes it.
	 */
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
	
	
	{
		// The cast succeeds as long as only BACnetAckedTransitionEnum values are written into this
		// slot, as the typed setter and the defaults do.
		return ((BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]);
	}

	public BACnetAckedTransitionEnum getAckedTransition2ToFault()
	
	
	{
		return ((BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault]);
	}

	public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
	
	
	{
		return ((BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]);
	}

	/**
	 * The name slot gets no value from initDerivedPropertiesArrays, so it reads as null until
	 * field data supplies one.
	 */
	public String getBacnetObjectName()
	
	
	{
		return ((String)featureArray.objectProperties[OBJECT_bacnetObjectName]);
	}

	public boolean getDisplayExtendedMessageViewSmartphone()
	
	
	{
		return (featureArray.booleanProperties[BOOLEAN_displayExtendedMessageViewSmartphone]);
	}

	public boolean getDisplayMessageSmartphonePermanentAccess()
	
	
	{
		return (featureArray.booleanProperties[BOOLEAN_displayMessageSmartphonePermanentAccess]);
	}

	public int getEventState()
	
	
	{
		return (featureArray.intProperties[INT_eventState]);
	}

	/**
	 * The timestamp getters return the raw long held in the slot, which is 0 by default.
	 */
	public long getEventTimeStamp1ToOffNormal()
	
	
	{
		return (featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]);
	}

	public long getEventTimeStamp2ToFault()
	
	
	{
		return (featureArray.longProperties[LONG_eventTimeStamp2ToFault]);
	}

	public long getEventTimeStamp3ToNormal()
	
	
	{
		return (featureArray.longProperties[LONG_eventTimeStamp3ToNormal]);
	}

	public boolean getHasSmartphoneAccessEnabled()
	
	
	{
		return (featureArray.booleanProperties[BOOLEAN_hasSmartphoneAccessEnabled]);
	}

	public boolean getHasSmartphoneObserveEnabled()
	
	
	{
		return (featureArray.booleanProperties[BOOLEAN_hasSmartphoneObserveEnabled]);
	}

	public boolean getMaintenanceRequiredFlag()
	
	
	{
		return (featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]);
	}

	public int getMaxFailedLoginAttempts()
	
	
	{
		return (featureArray.intProperties[INT_maxFailedLoginAttempts]);
	}

	public int getModeValue()
	
	
	{
		return (featureArray.intProperties[INT_modeValue]);
	}

	public int getOperationExpected()
	
	
	{
		return (featureArray.intProperties[INT_operationExpected]);
	}

	public int getPresentValue()
	
	
	{
		return (featureArray.intProperties[INT_presentValue]);
	}

	public int getReliability()
	
	
	{
		return (featureArray.intProperties[INT_reliability]);
	}

	public int getSilenced()
	
	
	{
		return (featureArray.intProperties[INT_silenced]);
	}

	public long getSmartphoneBlockAcknowledgeOnFirstAlarmTimeout()
	
	
	{
		return (featureArray.longProperties[LONG_smartphoneBlockAcknowledgeOnFirstAlarmTimeout]);
	}

	public long getSmartphoneInhibitResetTimeout()
	
	
	{
		return (featureArray.longProperties[LONG_smartphoneInhibitResetTimeout]);
	}

	public long getSmartphoneInhibitSilenceAudiblesTimeout()
	
	
	{
		return (featureArray.longProperties[LONG_smartphoneInhibitSilenceAudiblesTimeout]);
	}

	public long getSmartphoneLogoutTimeout()
	
	
	{
		return (featureArray.longProperties[LONG_smartphoneLogoutTimeout]);
	}
    
    /**
     * Reads object slot 10, which initDerivedPropertiesArrays does not fill, so it is null unless
     * field data supplied a value.
     */
    public SmartphonePermanentAccessEnum getSmartphonePermanentAccess()
	
	
	{
		return ((SmartphonePermanentAccessEnum)featureArray.objectProperties[OBJECT_smartphonePermanentAccess]);
	}

	public boolean getStatusFlag1InAlarm()
	
	
	{
		return (featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]);
	}

	public boolean getStatusFlag2Fault()
	
	
	{
		return (featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]);
	}

	public int getTrackingValue()
	
	
	{
		return (featureArray.intProperties[INT_trackingValue]);
	}

	public boolean getUseSmartphoneBlockAcknowledgeOnFirstAlarmTimeout()
	
	
	{
		return (featureArray.booleanProperties[BOOLEAN_useSmartphoneBlockAcknowledgeOnFirstAlarmTimeout]);
	}

	public boolean getUseSmartphoneInhibitResetTimeout()
	
	
	{
		return (featureArray.booleanProperties[BOOLEAN_useSmartphoneInhibitResetTimeout]);
	}

	public boolean getUseSmartphoneInhibitSilenceAudiblesTimeout()
	
	
	{
		return (featureArray.booleanProperties[BOOLEAN_useSmartphoneInhibitSilenceAudiblesTimeout]);
	}

	public boolean getUseSmartphoneLogoutTimeout()
	
	
	{
		return (featureArray.booleanProperties[BOOLEAN_useSmartphoneLogoutTimeout]);
	}

	


	
	public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value)
	 
	{
		// Compare, write, persist and notify happen under the instance lock, so concurrent setters
		// on this element are serialized.
		synchronized(this)
		{
			// The value is the receiver of equals, so a null argument throws NullPointerException
			// before the slot changes; an equal value leaves the slot alone and notifies nobody.
			if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
			{
				featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		// This setter never persists, so it returns true whether or not the value changed.
		return true;
	}

	public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value)
	 
	{
		synchronized(this)
		{
			if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
			{
				featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value)
	 
	{
		synchronized(this)
		{
			if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
			{
				featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setDisplayExtendedMessageViewSmartphone(boolean value)
	 
	{
		synchronized(this)
		{
			// Primitive setters compare with != and do nothing for an unchanged value, so repeated
			// calls with the same value trigger no store and no notification.
			if(value != featureArray.booleanProperties[BOOLEAN_displayExtendedMessageViewSmartphone])
			{
				featureArray.booleanProperties[BOOLEAN_displayExtendedMessageViewSmartphone] = value;
				// Position 13 is this property's place in the merged property list and also the id
				// given to its description; the slot is written first, so a failed store returns
				// false with the new value already in memory and no watches notified.
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[13], 13 ) )
					return false;
				
				// Watches are notified only after the store succeeded, so observers see only
				// values that were persisted.
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setDisplayMessageSmartphonePermanentAccess(boolean value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.booleanProperties[BOOLEAN_displayMessageSmartphonePermanentAccess])
			{
				featureArray.booleanProperties[BOOLEAN_displayMessageSmartphonePermanentAccess] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[14], 14 ) )
					return false;
				
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * eventState is a PROCESS value that is not persisted: a change only updates the slot and
	 * notifies watches.
	 */
	public final boolean setEventState(int value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.intProperties[INT_eventState])
			{
				featureArray.intProperties[INT_eventState] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	

	public final boolean setEventTimeStamp1ToOffNormal(long value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])
			{
				featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setEventTimeStamp2ToFault(long value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.longProperties[LONG_eventTimeStamp2ToFault])
			{
				featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setEventTimeStamp3ToNormal(long value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal])
			{
				featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	

	/**
	 * Persisted despite being a PROCESS property: its description passes true as the fourth
	 * argument.
	 */
	public final boolean setHasSmartphoneAccessEnabled(boolean value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.booleanProperties[BOOLEAN_hasSmartphoneAccessEnabled])
			{
				featureArray.booleanProperties[BOOLEAN_hasSmartphoneAccessEnabled] = value;
				// Position 19 matches the id 19 given to this property's description; a false
				// result from the store is passed straight back to the caller.
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[19], 19 ) )
					return false;
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setHasSmartphoneObserveEnabled(boolean value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.booleanProperties[BOOLEAN_hasSmartphoneObserveEnabled])
			{
				featureArray.booleanProperties[BOOLEAN_hasSmartphoneObserveEnabled] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[20], 20 ) )
					return false;
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setMaintenanceRequiredFlag(boolean value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag])
			{
				featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * maxFailedLoginAttempts is a CONFIG property, so a change is persisted before watches hear
	 * about it; any int is accepted without a range check.
	 */
	public final boolean setMaxFailedLoginAttempts(int value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.intProperties[INT_maxFailedLoginAttempts])
			{
				featureArray.intProperties[INT_maxFailedLoginAttempts] = value;
				// Position 22 is the merged-list entry whose description carries id 22, which is
				// the maxFailedLoginAttempts description.
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[22], 22 ) )
					return false;
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setModeValue(int value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.intProperties[INT_modeValue])
			{
				featureArray.intProperties[INT_modeValue] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setOperationExpected(int value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.intProperties[INT_operationExpected])
			{
				featureArray.intProperties[INT_operationExpected] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setPresentValue(int value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.intProperties[INT_presentValue])
			{
				featureArray.intProperties[INT_presentValue] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setReliability(int value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.intProperties[INT_reliability])
			{
				featureArray.intProperties[INT_reliability] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setSilenced(int value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.intProperties[INT_silenced])
			{
				featureArray.intProperties[INT_silenced] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Each of the four timeout setters persists its value under the property position equal to its
	 * description id, from 28 to 31.
	 */
	public final boolean setSmartphoneBlockAcknowledgeOnFirstAlarmTimeout(long value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.longProperties[LONG_smartphoneBlockAcknowledgeOnFirstAlarmTimeout])
			{
				featureArray.longProperties[LONG_smartphoneBlockAcknowledgeOnFirstAlarmTimeout] = value;
				// A false result leaves the new timeout in the slot but skips notification, and
				// the caller gets false.
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[28], 28 ) )
					return false;
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setSmartphoneInhibitResetTimeout(long value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.longProperties[LONG_smartphoneInhibitResetTimeout])
			{
				featureArray.longProperties[LONG_smartphoneInhibitResetTimeout] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[29], 29 ) )
					return false;
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setSmartphoneInhibitSilenceAudiblesTimeout(long value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.longProperties[LONG_smartphoneInhibitSilenceAudiblesTimeout])
			{
				featureArray.longProperties[LONG_smartphoneInhibitSilenceAudiblesTimeout] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[30], 30 ) )
					return false;
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setSmartphoneLogoutTimeout(long value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.longProperties[LONG_smartphoneLogoutTimeout])
			{
				featureArray.longProperties[LONG_smartphoneLogoutTimeout] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[31], 31 ) )
					return false;
				
				notifyElementWatches();
			}
		}
		return true;
	}

	

	/**
	 * Status flags are PROCESS values and are not persisted; only changed values notify watches.
	 */
	public final boolean setStatusFlag1InAlarm(boolean value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])
			{
				featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setStatusFlag2Fault(boolean value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])
			{
				featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setTrackingValue(int value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.intProperties[INT_trackingValue])
			{
				featureArray.intProperties[INT_trackingValue] = value;
				
				
				
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setUseSmartphoneBlockAcknowledgeOnFirstAlarmTimeout(boolean value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.booleanProperties[BOOLEAN_useSmartphoneBlockAcknowledgeOnFirstAlarmTimeout])
			{
				featureArray.booleanProperties[BOOLEAN_useSmartphoneBlockAcknowledgeOnFirstAlarmTimeout] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[36], 36 ) )
					return false;
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setUseSmartphoneInhibitResetTimeout(boolean value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.booleanProperties[BOOLEAN_useSmartphoneInhibitResetTimeout])
			{
				featureArray.booleanProperties[BOOLEAN_useSmartphoneInhibitResetTimeout] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[37], 37 ) )
					return false;
				
				notifyElementWatches();
			}
		}
		return true;
	}

	public final boolean setUseSmartphoneInhibitSilenceAudiblesTimeout(boolean value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.booleanProperties[BOOLEAN_useSmartphoneInhibitSilenceAudiblesTimeout])
			{
				featureArray.booleanProperties[BOOLEAN_useSmartphoneInhibitSilenceAudiblesTimeout] = value;
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[38], 38 ) )
					return false;
				
				notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * The four use-flag setters persist under positions 36 to 39, the ids given to their
	 * descriptions.
	 */
	public final boolean setUseSmartphoneLogoutTimeout(boolean value)
	 
	{
		synchronized(this)
		{
			if(value != featureArray.booleanProperties[BOOLEAN_useSmartphoneLogoutTimeout])
			{
				featureArray.booleanProperties[BOOLEAN_useSmartphoneLogoutTimeout] = value;
				// Position 39 selects the useSmartphoneLogoutTimeout description, the last of the
				// thirty-one local properties.
				if ( !storePersistentValue( getElementTypeDescription().getPropertyList()[39], 39 ) )
					return false;
				
				notifyElementWatches();
			}
		}
		return true;
	}

	
	//--------------------------------------------------------------------------
	// Other Service Methods
	//--------------------------------------------------------------------------
	
	// getChildGroups
    public SmartphoneClientElem[]	getAcceptedClients()
    {
            // Array-valued groups are read with toArray; the empty typed array gives the runtime
            // element type, and the group position selects which group to copy.
            return (SmartphoneClientElem[]) featureArray.childGroupList.toArray(new SmartphoneClientElem[0], childGroup_acceptedClients);
    }
    public ListIncidentElem[]	getIncidentLists()
    {
            return (ListIncidentElem[]) featureArray.childGroupList.toArray(new ListIncidentElem[0], childGroup_incidentLists);
    }
    public IncidentInfoSystemSmartphoneAccessEnabledElem	getIncidentSmartphoneAccessEnabled()
    {
            // Single-valued groups are read with getSingle and cast to the expected child type.
            return (IncidentInfoSystemSmartphoneAccessEnabledElem) featureArray.childGroupList.getSingle(childGroup_incidentSmartphoneAccessEnabled);
    }
    public IncidentInfoSystemSmartphoneObserveEnabledElem	getIncidentSmartphoneObserveEnabled()
    {
            return (IncidentInfoSystemSmartphoneObserveEnabledElem) featureArray.childGroupList.getSingle(childGroup_incidentSmartphoneObserveEnabled);
    }
    public IncidentInfoSystemSmartphonePermanentAccessEnabledElem	getIncidentSmartphonePermanentAccessEnabled()
    {
            return (IncidentInfoSystemSmartphonePermanentAccessEnabledElem) featureArray.childGroupList.getSingle(childGroup_incidentSmartphonePermanentAccessEnabled);
    }
    public IncidentInfoSystemSmartphonePermanentObserveEnabledElem	getIncidentSmartphonePermanentObserveEnabled()
    {
            return (IncidentInfoSystemSmartphonePermanentObserveEnabledElem) featureArray.childGroupList.getSingle(childGroup_incidentSmartphonePermanentObserveEnabled);
    }
    public KeyFavoriteSmartphoneElem[]	getSmartphoneFavoritePreconfigKeys()
    {
            return (KeyFavoriteSmartphoneElem[]) featureArray.childGroupList.toArray(new KeyFavoriteSmartphoneElem[0], childGroup_smartphoneFavoritePreconfigKeys);
    }
    public KeyStandardSmartphoneElem[]	getSmartphoneStandardKeys()
    {
            return (KeyStandardSmartphoneElem[]) featureArray.childGroupList.toArray(new KeyStandardSmartphoneElem[0], childGroup_smartphoneStandardKeys);
    }
    public PmiStandardVisibilityElem	getStandardVisibility()
    {
            return (PmiStandardVisibilityElem) featureArray.childGroupList.getSingle(childGroup_standardVisibility);
    }
    /**
     * The topology trees group is read as an array although its description passes 1 as its first
     * bound.
     */
    public TopologyTreeConfigElem[]	getTopologyTrees()
    {
            return (TopologyTreeConfigElem[]) featureArray.childGroupList.toArray(new TopologyTreeConfigElem[0], childGroup_topologyTrees);
    }
    
	
	
    // add/remove childgroup members
    public int addToAcceptedClients(SmartphoneClientElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        // The group's description is looked up by position in the merged child-group list (2 for
        // acceptedClients), and addChild does the checks and the insertion; its declared
        // exceptions include NotInConfigurationModeException.
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_acceptedClients));
    }
    public int removeFromAcceptedClients(SmartphoneClientElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
            // Removal uses the same merged-list lookup as the matching add method, so both sides
            // of a group always use the same description.
            return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_acceptedClients));
    }
    public int addToIncidentLists(ListIncidentElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLists));
    }
    public int removeFromIncidentLists(ListIncidentElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
            return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentLists));
    }
    public int addToIncidentSmartphoneAccessEnabled(IncidentInfoSystemSmartphoneAccessEnabledElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSmartphoneAccessEnabled));
    }
    public int removeFromIncidentSmartphoneAccessEnabled(IncidentInfoSystemSmartphoneAccessEnabledElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
            return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSmartphoneAccessEnabled));
    }
    public int addToIncidentSmartphoneObserveEnabled(IncidentInfoSystemSmartphoneObserveEnabledElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSmartphoneObserveEnabled));
    }
    public int removeFromIncidentSmartphoneObserveEnabled(IncidentInfoSystemSmartphoneObserveEnabledElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
            return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSmartphoneObserveEnabled));
    }
    public int addToIncidentSmartphonePermanentAccessEnabled(IncidentInfoSystemSmartphonePermanentAccessEnabledElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSmartphonePermanentAccessEnabled));
    }
    public int removeFromIncidentSmartphonePermanentAccessEnabled(IncidentInfoSystemSmartphonePermanentAccessEnabledElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
            return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSmartphonePermanentAccessEnabled));
    }
    public int addToIncidentSmartphonePermanentObserveEnabled(IncidentInfoSystemSmartphonePermanentObserveEnabledElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSmartphonePermanentObserveEnabled));
    }
    public int removeFromIncidentSmartphonePermanentObserveEnabled(IncidentInfoSystemSmartphonePermanentObserveEnabledElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
            return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentSmartphonePermanentObserveEnabled));
    }
    public int addToSmartphoneFavoritePreconfigKeys(KeyFavoriteSmartphoneElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_smartphoneFavoritePreconfigKeys));
    }
    public int removeFromSmartphoneFavoritePreconfigKeys(KeyFavoriteSmartphoneElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
            return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_smartphoneFavoritePreconfigKeys));
    }
    public int addToSmartphoneStandardKeys(KeyStandardSmartphoneElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_smartphoneStandardKeys));
    }
    public int removeFromSmartphoneStandardKeys(KeyStandardSmartphoneElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
            return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_smartphoneStandardKeys));
    }
    /**
     * The standard-visibility group was built with bounds 1 and 1 and is read with getSingle, yet
     * it is changed through the same addChild and removeChild calls as the array groups.
     */
    public int addToStandardVisibility(PmiStandardVisibilityElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_standardVisibility));
    }
    public int removeFromStandardVisibility(PmiStandardVisibilityElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
            return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_standardVisibility));
    }
    public int addToTopologyTrees(TopologyTreeConfigElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
        return addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_topologyTrees));
    }
    public int removeFromTopologyTrees(TopologyTreeConfigElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
    {
            return removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_topologyTrees));
    }
    


    /**
     * Shared by the description builder to load classes by name; each result is cached in one of
     * the static Class fields below.
     */
    static Class classForName( String className )
	{
       try {
           return Class.forName( className );
       } catch (ClassNotFoundException e) {
           // A ClassNotFoundException becomes a NoClassDefFoundError, an Error rather than an
           // exception, so callers that catch only RuntimeException, like the description builder,
           // do not intercept it.
           throw new NoClassDefFoundError (e.getMessage());
       }
    }

	//------------------------------------------------------------------------------------
// Interfaces
//------------------------------------------------------------------------------------
public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {

        
        /**
         * These constants point at the same Command values as the tl Command class, so code can
         * name the element's commands through this interface.
         */
        public static final Command RQDISABLEACCESS = com.siemens.fsp.epos.tl.Command.RQDISABLEACCESS;
        public static final Command RQENABLEACCESS = com.siemens.fsp.epos.tl.Command.RQENABLEACCESS;
        public static final Command RQENABLEOBSERVE = com.siemens.fsp.epos.tl.Command.RQENABLEOBSERVE;
	}


/**
 * Cache for the acknowledged-transition enum class, filled on first use by the description builder
 * and reused by the later descriptions.
 */
static Class bacnetAckedTransitionEnumClass = null;//$JL-NLS$

static Class stringClass = null;//$JL-NLS$

static Class smartphonePermanentAccessEnumClass = null;//$JL-NLS$

/**
 * Cache for the DsElement class passed to every child-group description; the first child-group
 * call fills it and the other nine reuse it.
 */
static Class dsElementClass = null;//$JL-NLS$

}
