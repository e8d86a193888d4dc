package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.BuzzerRequest;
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

/**
 * Configuration element of an LED annunciator in graphic mode, with its keys,
 * main and additional LEDs, incident info groups per user level and buzzer
 * resound settings.
 */
public class ConfigLedAnnunciatorGraphicElem extends ConfigLedAnnunciatorElem implements LedAnnunciatorInterface {

	/** number of generated int properties */
	private static final int INT_PROPERTIES_COUNT = 10;

	/** number of generated long properties */
	private static final int LONG_PROPERTIES_COUNT = 9;

	/**
	 * Timeout after which the autoreset of all function LEDs will be started. Autoreset can be
	 * inhibited by pushing some key (input") pins at the same time.
	 *  
	 * <p>
	 * Following keys can't inhibit auto reset:
	 *  Key_0; Key_1; Key_2; Key_3; Key_4; Key_5; Key_6; Key_7; Key_Up
	 *  
	 * </p>
	 *
	 */
	protected static final int LONG_inhibitResetTimeout = 4;

	/**
	 * Timeout after which the silence of all buzzers will be stopped. Inhibiting of silence can be
	 * inhibited by pushing some key (input") pins at the same time.
	 *  
	 * <p>
	 * Following keys can't inhibit auto silence:
	 *  Key_0; Key_1; Key_2; Key_3; Key_4; Key_5; Key_6; Key_7; Key_Up
	 *  
	 * </p>
	 *
	 */
	protected static final int LONG_inhibitSilenceAudiblesTimeout = 5;

	/**
	 * If the property is used the device will repeat the buzzer if no acknowledge occured within
	 * 24 hours
	 */
	protected static final int LONG_interval24hResoundAlarm = 6;

	/**
	 * If the property is used the device will repeat the buzzer if no acknowledge occured within
	 * selected time
	 */
	protected static final int LONG_interval24hResoundFault = 7;

	/**
	 * If the property is used the device will repeat the buzzer if no acknowledge occured within
	 * selected time
	 */
	protected static final int LONG_interval24hResoundSupervisory = 8;

	/** number of generated boolean properties  */
	private static final int BOOLEAN_PROPERTIES_COUNT = 8;

	/**
	 * If the property is used the device will repeat the buzzer if no acknowledge occured within
	 * 24 hours
	 */
	protected static final int BOOLEAN_enable24hResoundBuzzerAlarm = 3;

	/**
	 * If the property is used the device will repeat the buzzer if no acknowledge occured within
	 * selected time
	 */
	protected static final int BOOLEAN_enable24hResoundBuzzerFault = 4;

	/**
	 * If the property is used the device will repeat the buzzer if no acknowledge occured within
	 * selected time
	 */
	protected static final int BOOLEAN_enable24hResoundBuzzerSupervisory = 5;

	/**
	 * If this property is set to yes then the timeout for InhibitReset will be activated.
	 */
	protected static final int BOOLEAN_useInhibitResetTimeout = 6;

	/**
	 * If this property is set to yes then the timeout for InhibitSilence will be activated.
	 */
	protected static final int BOOLEAN_useInhibitSilenceAudiblesTimeout = 7;

	/** number of generated object properties */
	private static final int OBJECT_PROPERTIES_COUNT = 15;

	/**
	 * Configuration of buzzer for the 24hresounding of alarm indication.
	 *  
	 * <br>
	 * default: CONTINUOUS
	 * 
	 */
	protected static final int OBJECT_buzzer24hResoundAlarm = 10;

	/**
	 * Configuration of buzzer for the 24hresounding of fault indication.
	 *  
	 * <br>
	 * default: CONTINUOUS
	 * 
	 */
	protected static final int OBJECT_buzzer24hResoundFault = 11;

	/**
	 * Configuration of buzzer for the 24hresounding of supervisory indication.
	 *  
	 * <br>
	 * default: CONTINUOUS
	 * 
	 */
	protected static final int OBJECT_buzzer24hResoundSupervisory = 12;

	/**
	 * Default user level.
	 *  
	 * <br>
	 * default: LEVEL1
	 * 
	 */
	protected static final int OBJECT_defaultUserlevel = 13;

	/**
	 * The current position of the key switch for user level authorization.
	 * If you change the keyswitch position to LEVEL21, you can operate
	 * in LevelVisu mode. If you change the keyswitch position to LEVEL30
	 * you can operate in LevelCommand mode. LEVEL1 is used for all user levels which are not specified further by this property.
	 * Initially the property is set to the lowest level
	 * (see element property defaultUserlevel).
	 *  
	 * <br>
	 * default: LEVEL21
	 * 
	 */
	protected static final int OBJECT_userLevelKeyswitch = 14;

	/** number of generated child groups */
	private static final int CHILD_GROUPS_COUNT = 16;

	/**
	 * child group no. 8
	 *
	 * group of incident info elements dedicated for user level 1.0
	 */
	protected static final int childGroup_incidentAccessLevel10 = 8;

	/**
	 * child group no. 9
	 *
	 * group of incident info elements of alerts dedicated for user level 2.1
	 */
	protected static final int childGroup_incidentAccessLevel21 = 9;

	/**
	 * child group no. 10
	 *
	 * group of incident info elements of alarms dedicated for user level 2.2
	 */
	protected static final int childGroup_incidentAccessLevel22 = 10;

	/**
	 * child group no. 11
	 *
	 * group of incident info elements dedicated for user level 3.0
	 */
	protected static final int childGroup_incidentAccessLevel30 = 11;

	/**
	 * child group no. 12
	 *
	 * group of keys
	 */
	protected static final int childGroup_keys = 12;

	/**
	 * child group no. 13
	 *
	 * group of leds to be shown on special display
	 */
	protected static final int childGroup_ledsGraphicAdditional = 13;

	/**
	 * child group no. 14
	 *
	 * group of leds to be shown on main optical appearance
	 */
	protected static final int childGroup_ledsGraphicMain = 14;

	/**
	 * child group no. 15
	 *
	 * App visibility in operation and monitoring functions
	 */
	protected static final int childGroup_standardVisibility = 15;

	/** number of generated references */
	private static final int REFERENCES_COUNT = 1;

	private static final String[] superElements = new String[] {
		"ConfigLedAnnunciatorGraphicElem", "ApplicationObjectInterface", 
		"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", 
		"BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", 
		"ConfigComElem", "ConfigElem", "ConfigLedAnnunciatorElem", 
		"ConfigurationAppendixableInterface", "EposElement", "FC20Element", 
		"LedAnnunciatorInterface", "ReferenceableInterface", "RequestGrantDenyCapableTerminalInterface"		
	};

	/** statically initialized Feature information */
	private static ElementTypeDescription elementTypeDescription = null;

	/** lazily resolved classes used in the feature descriptions */
	static Class buzzerRequestClass;
	static Class accessLevelClass;
	static Class dsElementClass;

	protected ConfigLedAnnunciatorGraphicElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The type description is shared by all instances and built on first construction; the
		// check and assignment are not synchronized, so two threads constructing at once may each
		// build it, the last assignment winning.
		if (ConfigLedAnnunciatorGraphicElem.elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

/**
 * Creates a new DsElement from Map. The Map contains the Features with Feature-names
 * as keys and the values as values. Mandatory Features have to be included as
 * there are no default values.
 *
 * @param propertiesAndReferences - features of new element (name, value)
 */
	public ConfigLedAnnunciatorGraphicElem(Map propertiesAndReferences)
	throws QuickletException {

		// Delegating first runs the parent setup and the shared description build before the
		// feature arrays exist; initArrays must run before setFields, which writes into those
		// arrays.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

/**
 * Creates a new DsElement from a DecodeData buffer.
 *
 * @param buffer buffer with previously read persist data.
 * It must contain Features, followed by ElementConfig and ChildGroups
 */
	public ConfigLedAnnunciatorGraphicElem(DecodeData buffer)
	throws QuickletException {

		// Arrays must be sized before decode fills them from the buffer; decoded values then
		// overwrite the defaults set in initDerivedPropertiesArrays.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public ConfigLedAnnunciatorGraphicElem()
	throws QuickletException {

		// Without a map or buffer the element keeps only the defaults from
		// initDerivedPropertiesArrays.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	private static void createElementTypeDescription() {

	    int[] overwrittenReferenceIndexList = new int[] 
		{
	   		0		
		};

		// Fifteen own properties: three buzzer enums, defaultUserlevel, five booleans, five
		// durations and userLevelKeyswitch, ordered by public name so the collected indices 26 to
		// 40 run in the same order.
		PropertyDescription[] propertyList = 
			new PropertyDescription[15];

		ReferenceDescription[] referenceList = 
			new ReferenceDescription[ConfigLedAnnunciatorGraphicElem.REFERENCES_COUNT];

		// Only the eight child groups from index 8 to 15 are declared here; groups 0 to 7 come
		// from the parent and are prepended when the lists are merged below.
		ChildGroupDescription[] childGroupList = 
			new ChildGroupDescription[ConfigLedAnnunciatorGraphicElem.CHILD_GROUPS_COUNT - 8];

		// Any RuntimeException while building descriptions is logged and rethrown with the element
		// name, so a broken type description fails class setup instead of leaving partial state.
		try {
			propertyList[0] = 
					elementServices.createPropertyDescription(
					"buzzer24hResoundAlarm", // public name
					ElementPropertyType.ENUM, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					10, // index in Quickstep property access Array
					26, // index in collected Array of all properties
					buzzerRequestClass == null ? buzzerRequestClass = classForName("com.siemens.fsp.epos.tl.BuzzerRequest") : buzzerRequestClass, // Feature Class
					elementServices.getFeatureCodecEnum(), // Feature Codec
					BuzzerRequest.CONTINUOUS);
			propertyList[1] = 
					elementServices.createPropertyDescription(
					"buzzer24hResoundFault", // public name
					ElementPropertyType.ENUM, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					11, // index in Quickstep property access Array
					27, // index in collected Array of all properties
					buzzerRequestClass == null ? buzzerRequestClass = classForName("com.siemens.fsp.epos.tl.BuzzerRequest") : buzzerRequestClass, // Feature Class
					elementServices.getFeatureCodecEnum(), // Feature Codec
					BuzzerRequest.CONTINUOUS);
			propertyList[2] = 
					elementServices.createPropertyDescription(
					"buzzer24hResoundSupervisory", // public name
					ElementPropertyType.ENUM, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					12, // index in Quickstep property access Array
					28, // index in collected Array of all properties
					buzzerRequestClass == null ? buzzerRequestClass = classForName("com.siemens.fsp.epos.tl.BuzzerRequest") : buzzerRequestClass, // Feature Class
					elementServices.getFeatureCodecEnum(), // Feature Codec
					BuzzerRequest.CONTINUOUS);
			propertyList[3] = 
					elementServices.createPropertyDescription(
					"defaultUserlevel", // public name
					ElementPropertyType.ENUM, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					false, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					13, // index in Quickstep property access Array
					29, // index in collected Array of all properties
					accessLevelClass == null ? accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel") : accessLevelClass, // Feature Class
					elementServices.getFeatureCodecEnum(), // Feature Codec
					AccessLevel.LEVEL1);
			propertyList[4] = 
					elementServices.createPropertyDescription(
					"enable24hResoundBuzzerAlarm", // public name
					ElementPropertyType.BOOLEAN, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					3, // index in Quickstep property access Array
					30, // index in collected Array of all properties
					java.lang.Boolean.TYPE, // Feature Class
					elementServices.getFeatureCodecBoolean(), // Feature Codec
					null);
			propertyList[5] = 
					elementServices.createPropertyDescription(
					"enable24hResoundBuzzerFault", // public name
					ElementPropertyType.BOOLEAN, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					4, // index in Quickstep property access Array
					31, // index in collected Array of all properties
					java.lang.Boolean.TYPE, // Feature Class
					elementServices.getFeatureCodecBoolean(), // Feature Codec
					null);
			propertyList[6] = 
					elementServices.createPropertyDescription(
					"enable24hResoundBuzzerSupervisory", // public name
					ElementPropertyType.BOOLEAN, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					5, // index in Quickstep property access Array
					32, // index in collected Array of all properties
					java.lang.Boolean.TYPE, // Feature Class
					elementServices.getFeatureCodecBoolean(), // Feature Codec
					null);
			propertyList[7] = 
					elementServices.createPropertyDescription(
					"inhibitResetTimeout", // public name
					ElementPropertyType.DURATION, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					4, // index in Quickstep property access Array
					33, // index in collected Array of all properties
					java.lang.Long.TYPE, // Feature Class
					elementServices.getFeatureCodecDuration(), // Feature Codec
					null);
			propertyList[8] = 
					elementServices.createPropertyDescription(
					"inhibitSilenceAudiblesTimeout", // public name
					ElementPropertyType.DURATION, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					5, // index in Quickstep property access Array
					34, // index in collected Array of all properties
					java.lang.Long.TYPE, // Feature Class
					elementServices.getFeatureCodecDuration(), // Feature Codec
					null);
			propertyList[9] = 
					elementServices.createPropertyDescription(
					"interval24hResoundAlarm", // public name
					ElementPropertyType.DURATION, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					6, // index in Quickstep property access Array
					35, // index in collected Array of all properties
					java.lang.Long.TYPE, // Feature Class
					elementServices.getFeatureCodecDuration(), // Feature Codec
					null);
			propertyList[10] = 
					elementServices.createPropertyDescription(
					"interval24hResoundFault", // public name
					ElementPropertyType.DURATION, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					7, // index in Quickstep property access Array
					36, // index in collected Array of all properties
					java.lang.Long.TYPE, // Feature Class
					elementServices.getFeatureCodecDuration(), // Feature Codec
					null);
			propertyList[11] = 
					elementServices.createPropertyDescription(
					"interval24hResoundSupervisory", // public name
					ElementPropertyType.DURATION, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					8, // index in Quickstep property access Array
					37, // index in collected Array of all properties
					java.lang.Long.TYPE, // Feature Class
					elementServices.getFeatureCodecDuration(), // Feature Codec
					null);
			propertyList[12] = 
					elementServices.createPropertyDescription(
					"useInhibitResetTimeout", // public name
					ElementPropertyType.BOOLEAN, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					6, // index in Quickstep property access Array
					38, // index in collected Array of all properties
					java.lang.Boolean.TYPE, // Feature Class
					elementServices.getFeatureCodecBoolean(), // Feature Codec
					null);
			propertyList[13] = 
					elementServices.createPropertyDescription(
					"useInhibitSilenceAudiblesTimeout", // public name
					ElementPropertyType.BOOLEAN, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					true, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					7, // index in Quickstep property access Array
					39, // index in collected Array of all properties
					java.lang.Boolean.TYPE, // Feature Class
					elementServices.getFeatureCodecBoolean(), // Feature Codec
					null);
			propertyList[14] = 
					elementServices.createPropertyDescription(
					"userLevelKeyswitch", // public name
					ElementPropertyType.ENUM, // Replication Type
					FeatureCategory.CONFIG, // Feature Category
					false, // writeRequiredOnStart
					false, // storedInParamSlots
					1,  // minOccurrence
					1,  // maxOccurrence
					false, // resizeAllowed
					14, // index in Quickstep property access Array
					40, // index in collected Array of all properties
					accessLevelClass == null ? accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel") : accessLevelClass, // Feature Class
					elementServices.getFeatureCodecEnum(), // Feature Codec
					AccessLevel.LEVEL21);
		} catch (RuntimeException e) {
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"ConfigLedAnnunciatorGraphicElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "ConfigLedAnnunciatorGraphicElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		referenceList[0] = 
				elementServices.createReferenceDescription(
				"physicalElement",							// public name
				FeatureCategory.CONFIG,						// Feature Category
				"PhysicalInterface",						// required InterfaceName
				false,										// isContainerRole
				false,										// isContainedRole
				false,										// isChildRole
				"PanelElem",								// parent Role name
				"logicalConfig",							// child Role name
				true,										// writeRequiredOnStart
				false,										// isPersistent
				0,											// minOccurrence
				1,											// maxOccurrence
				true,										// isRequired
				0,											// index in Quickstep reference access Array
				42,											// index in collected Array of all references
				elementServices.getFeatureCodecReference());// Feature Codec

		childGroupList[0] = 
				elementServices.createChildGroupDescription(
				"incidentAccessLevel10", // child group name in superior element
				FeatureCategory.CONFIG,
				"IncidentInfoAccessLevel10Elem",
				true,	// isStorageDetermining
				1,		// minOccurrence
				1,		// maxOccurrence
				false,	// resizeAllowed
				8,		// index in Quickstep child group access Array and Array of PropertyLists
				51,		// index in collected Array of all childGroups
				dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
				elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = 
				elementServices.createChildGroupDescription(
				"incidentAccessLevel21", // child group name in superior element
				FeatureCategory.CONFIG,
				"IncidentInfoAccessLevel21Elem",
				true,	// isStorageDetermining
				1,		// minOccurrence
				1,		// maxOccurrence
				false,	// resizeAllowed
				9,		// index in Quickstep child group access Array and Array of PropertyLists
				52,		// index in collected Array of all childGroups
				dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
				elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = 
				elementServices.createChildGroupDescription(
				"incidentAccessLevel22", // child group name in superior element
				FeatureCategory.CONFIG,
				"IncidentInfoAccessLevel22Elem",
				true,	// isStorageDetermining
				1,		// minOccurrence
				1,		// maxOccurrence
				false,	// resizeAllowed
				10,		// index in Quickstep child group access Array and Array of PropertyLists
				53,		// index in collected Array of all childGroups
				dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
				elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = 
				elementServices.createChildGroupDescription(
				"incidentAccessLevel30", // child group name in superior element
				FeatureCategory.CONFIG,
				"IncidentInfoAccessLevel30Elem",
				true,	// isStorageDetermining
				1,		// minOccurrence
				1,		// maxOccurrence
				false,	// resizeAllowed
				11,		// index in Quickstep child group access Array and Array of PropertyLists
				54,		// index in collected Array of all childGroups
				dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
				elementServices.getFeatureCodecChildGroup());
		// Keys are fixed at 16, additional LEDs at 96 and main LEDs at 7, with min and max equal.
		childGroupList[4] = 
				elementServices.createChildGroupDescription(
				"keys", // child group name in superior element
				FeatureCategory.CONFIG,
				"KeyIoDriverFt2007Elem",
				true,	// isStorageDetermining
				16,		// minOccurrence
				16,		// maxOccurrence
				true,	// resizeAllowed
				12,		// index in Quickstep child group access Array and Array of PropertyLists
				55,		// index in collected Array of all childGroups
				dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
				elementServices.getFeatureCodecChildGroup());
		childGroupList[5] = 
				elementServices.createChildGroupDescription(
				"ledsGraphicAdditional", // child group name in superior element
				FeatureCategory.CONFIG,
				"LedIoDriverFt2007AdditionalElem",
				true,	// isStorageDetermining
				96,		// minOccurrence
				96,		// maxOccurrence
				true,	// resizeAllowed
				13,		// index in Quickstep child group access Array and Array of PropertyLists
				56,		// index in collected Array of all childGroups
				dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
				elementServices.getFeatureCodecChildGroup());
		childGroupList[6] = 
				elementServices.createChildGroupDescription(
				"ledsGraphicMain", // child group name in superior element
				FeatureCategory.CONFIG,
				"LedIoDriverFt2007MainElem",
				true,	// isStorageDetermining
				7,		// minOccurrence
				7,		// maxOccurrence
				true,	// resizeAllowed
				14,		// index in Quickstep child group access Array and Array of PropertyLists
				57,		// index in collected Array of all childGroups
				dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
				elementServices.getFeatureCodecChildGroup());
		childGroupList[7] = 
				elementServices.createChildGroupDescription(
				"standardVisibility", // child group name in superior element
				FeatureCategory.CONFIG,
				"PmiStandardVisibilityElem",
				true,	// isStorageDetermining
				1,		// minOccurrence
				1,		// maxOccurrence
				false,	// resizeAllowed
				15,		// index in Quickstep child group access Array and Array of PropertyLists
				58,		// index in collected Array of all childGroups
				dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // Class
				elementServices.getFeatureCodecChildGroup());

		// Commands offered by this element type: device reset and setting customer text.
		CommandInfo[] commandInfos = new CommandInfo[2];

		commandInfos[0] = 
				CommandPoolImpl.rqResetDevice;
		commandInfos[1] = 
				CommandPoolImpl.rqSetCustomerText;

		// Inherited descriptions come first in the merged list, so each own property's collected
		// index equals the parent's property count plus its position in propertyList; with fifteen
		// own entries at 26 to 40 the parent holds exactly 26, and adding a parent property shifts
		// every literal index used by the setters.
		PropertyDescription[] fatherProperties = ConfigLedAnnunciatorElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = ConfigLedAnnunciatorElem.elementTypeDescription().getReferenceList();
		// References are merged, not appended: overwrittenReferenceIndexList names parent slots
		// replaced by this class's entries, so the result size is parent count plus own count
		// minus overwritten count, for example 1 + 1 - 1 = 1 if the parent has one reference.
		List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
		ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length]);

		ChildGroupDescription[] fatherChildGroups = ConfigLedAnnunciatorElem.elementTypeDescription().getChildGroupList();
		// Parent child groups come first, so the own group at childGroupList[0] takes access index
		// 8, matching childGroup_incidentAccessLevel10.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = elementServices.createElementTypeDescription(
		                newPropertyList, newReferenceList, newChildGroupList, 
		                commandInfos, Discipline.FIRE, ElementCategory.RLA, 
		                "ConfigLedAnnunciatorGraphicElem", false, 60);
	}

	
	private void initArrays() 
	{

		// Array sizes cover inherited slots as well: own long properties use indices 4 to 8, so
		// LONG_PROPERTIES_COUNT is 9; booleans use 3 to 7 with count 8; objects 10 to 14 with
		// count 15.
		featureArray.intProperties = new int[ConfigLedAnnunciatorGraphicElem.INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[ConfigLedAnnunciatorGraphicElem.LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[ConfigLedAnnunciatorGraphicElem.BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[ConfigLedAnnunciatorGraphicElem.OBJECT_PROPERTIES_COUNT];
		// Sixteen child groups, eight inherited and eight own at indices 8 to 15, and one
		// reference slot.
		featureArray.childGroupList = createList(16);
		featureArray.referenceList = createList(1);

        // Defaults are applied after allocation; running this earlier would index null arrays.
        initDerivedPropertiesArrays();
	}

	protected void initDerivedPropertiesArrays() 
	{

		// The parent sets its own defaults first; this class only writes its own slots.
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm] = true;
		featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault] = true;
		featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory] = true;

		// Durations are held in milliseconds: 30000 is 30 seconds.
		featureArray.longProperties[LONG_inhibitResetTimeout] = 30000L;
		featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout] = 30000L;
		// 86400000 ms is 24 h (24 * 60 * 60 * 1000), matching the 24-hour resound naming.
		featureArray.longProperties[LONG_interval24hResoundAlarm] = 86400000L;
		featureArray.longProperties[LONG_interval24hResoundFault] = 86400000L;
		featureArray.longProperties[LONG_interval24hResoundSupervisory] = 86400000L;

		featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout] = false;
		featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout] = false;

	}

	/*-------------------------------------------------------------------------------------
	 inherited from DsElement
	 -------------------------------------------------------------------------------------*/
	public ElementTypeDescription getElementTypeDescription() 
	{

		return ConfigLedAnnunciatorGraphicElem.elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() 
	{

		// Builds the shared description on demand, so static callers such as the add and remove
		// methods work before any instance exists.
		if (ConfigLedAnnunciatorGraphicElem.elementTypeDescription == null) {
			 ConfigLedAnnunciatorGraphicElem.createElementTypeDescription();
		}
		return ConfigLedAnnunciatorGraphicElem.elementTypeDescription;
	}

	public String[] getSuperElements()
	{
		// A copy is returned so callers cannot alter the shared static array.
		String[] arrayToReturn = new String[ConfigLedAnnunciatorGraphicElem.superElements.length];
		System.arraycopy(ConfigLedAnnunciatorGraphicElem.superElements, 0, arrayToReturn, 0, ConfigLedAnnunciatorGraphicElem.superElements.length);

		return arrayToReturn;
	}

	/**
	 * Configuration of buzzer for the 24hresounding of alarm indication.
	 */
	public BuzzerRequest getBuzzer24hResoundAlarm() 
	{

		return (BuzzerRequest)this.featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm];
	}

	/**
	 * Configuration of buzzer for the 24hresounding of fault indication.
	 */
	public BuzzerRequest getBuzzer24hResoundFault() 
	{

		return (BuzzerRequest)this.featureArray.objectProperties[OBJECT_buzzer24hResoundFault];
	}

	/**
	 * Configuration of buzzer for the 24hresounding of supervisory indication.
	 */
	public BuzzerRequest getBuzzer24hResoundSupervisory() 
	{

		return (BuzzerRequest)this.featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory];
	}

	/**
	 * Default user level.
	 */
	public AccessLevel getDefaultUserlevel() 
	{

		return (AccessLevel)this.featureArray.objectProperties[OBJECT_defaultUserlevel];
	}

	/**
	 * If the property is used the device will repeat the buzzer if
	 * no acknowledge occured within 24 hours
	 */
	public boolean getEnable24hResoundBuzzerAlarm() 
	{

		return this.featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm];
	}

	/**
	 * If the property is used the device will repeat the buzzer if
	 * no acknowledge occured within selected time
	 */
	public boolean getEnable24hResoundBuzzerFault() 
	{

		return this.featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault];
	}

	/**
	 * If the property is used the device will repeat the buzzer if
	 * no acknowledge occured within selected time
	 */
	public boolean getEnable24hResoundBuzzerSupervisory() 
	{

		return this.featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory];
	}

	/**
	 * Timeout after which the autoreset of all function LEDs will be
	 * started. Autoreset can be inhibited by pushing some key (input") pins
	 * at the same time.
	 *  
	 * <p>
	 * Following keys can't inhibit auto reset:
	 * 
	 *  Key_0; Key_1; Key_2; Key_3; Key_4; Key_5; Key_6; Key_7; Key_Up
	 *  
	 * </p>
	 */
	public long getInhibitResetTimeout() 
	{

		return this.featureArray.longProperties[LONG_inhibitResetTimeout];
	}

	/**
	 * Timeout after which the silence of all buzzers will be stopped.
	 * Inhibiting of silence can be inhibited by pushing some key (input") pins
	 * at the same time.
	 *  
	 * <p>
	 * Following keys can't inhibit auto silence:
	 * 
	 *  Key_0; Key_1; Key_2; Key_3; Key_4; Key_5; Key_6; Key_7; Key_Up
	 *  
	 * </p>
	 */
	public long getInhibitSilenceAudiblesTimeout() 
	{

		return this.featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout];
	}

	/**
	 * If the property is used the device will repeat the buzzer if
	 * no acknowledge occured within 24 hours
	 */
	public long getInterval24hResoundAlarm() 
	{

		return this.featureArray.longProperties[LONG_interval24hResoundAlarm];
	}

	/**
	 * If the property is used the device will repeat the buzzer if
	 * no acknowledge occured within selected time
	 */
	public long getInterval24hResoundFault() 
	{

		return this.featureArray.longProperties[LONG_interval24hResoundFault];
	}

	/**
	 * If the property is used the device will repeat the buzzer if
	 * no acknowledge occured within selected time
	 */
	public long getInterval24hResoundSupervisory() 
	{

		return this.featureArray.longProperties[LONG_interval24hResoundSupervisory];
	}

	/**
	 * If this property is set to yes then the timeout for InhibitReset
	 * will be activated.
	 */
	public boolean getUseInhibitResetTimeout() 
	{

		return this.featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout];
	}

	/**
	 * If this property is set to yes then the timeout for InhibitSilence
	 * will be activated.
	 */
	public boolean getUseInhibitSilenceAudiblesTimeout() 
	{

		return this.featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout];
	}

	/**
	 * The current position of the key switch for user level authorization.
	 * If you change the keyswitch position to LEVEL21, you can operate
	 * in LevelVisu mode. If you change the keyswitch position to LEVEL30
	 * you can operate in LevelCommand mode. LEVEL1 is used for all user
	 * levels which are not specified further by this property. Initially
	 * the property is set to the lowest level
	 * (see element property defaultUserlevel).
	 */
	public AccessLevel getUserLevelKeyswitch() 
	{

		return (AccessLevel)this.featureArray.objectProperties[OBJECT_userLevelKeyswitch];
	}

	/**
	 * Configuration of buzzer for the 24hresounding of alarm indication.
	 * 
	 */
	public final boolean setBuzzer24hResoundAlarm(BuzzerRequest value) 
	{

		synchronized(this) 
		{
			// A null value throws NullPointerException here before anything changes; an equal
			// value returns true without storing or notifying watchers.
			if (!value.equals( featureArray.objectProperties[ OBJECT_buzzer24hResoundAlarm ] ) )
			{

				// The new value is written before persisting; if storing fails the method returns
				// false but the in-memory value stays changed and no watcher is notified.
				this.featureArray.objectProperties[OBJECT_buzzer24hResoundAlarm] = value;

				// The literal 26 must stay equal to the collected-array index given to
				// buzzer24hResoundAlarm in createElementTypeDescription; the merged property list
				// puts the 26 inherited properties first, so this class's own entries start at 26
				// and propertyList[0] lands there.
				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[26], 26)) 
				{
					return false;
				}

				// Watchers are told only after a successful store and only on an actual change.
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Configuration of buzzer for the 24hresounding of fault indication.
	 * 
	 */
	public final boolean setBuzzer24hResoundFault(BuzzerRequest value) 
	{

		synchronized(this) 
		{
			if (!value.equals( featureArray.objectProperties[ OBJECT_buzzer24hResoundFault ] ) )
			{

				this.featureArray.objectProperties[OBJECT_buzzer24hResoundFault] = value;

				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) 
				{
					return false;
				}

				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Configuration of buzzer for the 24hresounding of supervisory indication.
	 * 
	 */
	public final boolean setBuzzer24hResoundSupervisory(BuzzerRequest value) 
	{

		synchronized(this) 
		{
			if (!value.equals( featureArray.objectProperties[ OBJECT_buzzer24hResoundSupervisory ] ) )
			{

				this.featureArray.objectProperties[OBJECT_buzzer24hResoundSupervisory] = value;

				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) 
				{
					return false;
				}

				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * If the property is used the device will repeat the buzzer if
	 * no acknowledge occured within 24 hours
	 * 
	 */
	public final boolean setEnable24hResoundBuzzerAlarm(boolean value) 
	{

		synchronized(this) 
		{
			// Repeating the current value is a no-op that still returns true.
			if (value != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm])
			{

				this.featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerAlarm] = value;

				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) 
				{
					return false;
				}

				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * If the property is used the device will repeat the buzzer if
	 * no acknowledge occured within selected time
	 * 
	 */
	public final boolean setEnable24hResoundBuzzerFault(boolean value) 
	{

		synchronized(this) 
		{
			if (value != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault])
			{

				this.featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerFault] = value;

				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) 
				{
					return false;
				}

				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * If the property is used the device will repeat the buzzer if
	 * no acknowledge occured within selected time
	 * 
	 */
	public final boolean setEnable24hResoundBuzzerSupervisory(boolean value) 
	{

		synchronized(this) 
		{
			if (value != featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory])
			{

				this.featureArray.booleanProperties[BOOLEAN_enable24hResoundBuzzerSupervisory] = value;

				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) 
				{
					return false;
				}

				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Timeout after which the autoreset of all function LEDs will be
	 * started. Autoreset can be inhibited by pushing some key (input") pins
	 * at the same time.
	 *  
	 * <p>
	 * Following keys can't inhibit auto reset:
	 * 
	 *  Key_0; Key_1; Key_2; Key_3; Key_4; Key_5; Key_6; Key_7; Key_Up
	 *  
	 * </p>
	 * 
	 */
	public final boolean setInhibitResetTimeout(long value) 
	{

		synchronized(this) 
		{
			if (value != featureArray.longProperties[LONG_inhibitResetTimeout])
			{

				this.featureArray.longProperties[LONG_inhibitResetTimeout] = value;

				// The index 33 must match inhibitResetTimeout's collected index in the description
				// list.
				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) 
				{
					return false;
				}

				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Timeout after which the silence of all buzzers will be stopped.
	 * Inhibiting of silence can be inhibited by pushing some key (input") pins
	 * at the same time.
	 *  
	 * <p>
	 * Following keys can't inhibit auto silence:
	 * 
	 *  Key_0; Key_1; Key_2; Key_3; Key_4; Key_5; Key_6; Key_7; Key_Up
	 *  
	 * </p>
	 * 
	 */
	public final boolean setInhibitSilenceAudiblesTimeout(long value) 
	{

		synchronized(this) 
		{
			if (value != featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout])
			{

				this.featureArray.longProperties[LONG_inhibitSilenceAudiblesTimeout] = value;

				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[34], 34)) 
				{
					return false;
				}

				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * If the property is used the device will repeat the buzzer if
	 * no acknowledge occured within 24 hours
	 * 
	 */
	public final boolean setInterval24hResoundAlarm(long value) 
	{

		synchronized(this) 
		{
			if (value != featureArray.longProperties[LONG_interval24hResoundAlarm])
			{

				this.featureArray.longProperties[LONG_interval24hResoundAlarm] = value;

				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[35], 35)) 
				{
					return false;
				}

				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * If the property is used the device will repeat the buzzer if
	 * no acknowledge occured within selected time
	 * 
	 */
	public final boolean setInterval24hResoundFault(long value) 
	{

		synchronized(this) 
		{
			if (value != featureArray.longProperties[LONG_interval24hResoundFault])
			{

				this.featureArray.longProperties[LONG_interval24hResoundFault] = value;

				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[36], 36)) 
				{
					return false;
				}

				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * If the property is used the device will repeat the buzzer if
	 * no acknowledge occured within selected time
	 * 
	 */
	public final boolean setInterval24hResoundSupervisory(long value) 
	{

		synchronized(this) 
		{
			if (value != featureArray.longProperties[LONG_interval24hResoundSupervisory])
			{

				this.featureArray.longProperties[LONG_interval24hResoundSupervisory] = value;

				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37)) 
				{
					return false;
				}

				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * If this property is set to yes then the timeout for InhibitReset
	 * will be activated.
	 * 
	 */
	public final boolean setUseInhibitResetTimeout(boolean value) 
	{

		synchronized(this) 
		{
			if (value != featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout])
			{

				this.featureArray.booleanProperties[BOOLEAN_useInhibitResetTimeout] = value;

				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[38], 38)) 
				{
					return false;
				}

				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * If this property is set to yes then the timeout for InhibitSilence
	 * will be activated.
	 * 
	 */
	public final boolean setUseInhibitSilenceAudiblesTimeout(boolean value) 
	{

		synchronized(this) 
		{
			if (value != featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout])
			{

				this.featureArray.booleanProperties[BOOLEAN_useInhibitSilenceAudiblesTimeout] = value;

				if (! storePersistentValue(getElementTypeDescription().getPropertyList()[39], 39)) 
				{
					return false;
				}

				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Get IncidentInfoAccessLevel10Elem
	 * <br> group of incident info elements dedicated for user level 1.0
	 */
	public IncidentInfoAccessLevel10Elem getIncidentAccessLevel10() 
	{

		// getSingle is used because this group allows exactly one child.
		return (IncidentInfoAccessLevel10Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel10);
	}

	/**
	 * Get IncidentInfoAccessLevel21Elem
	 * <br> group of incident info elements of alerts dedicated for user level 2.1
	 */
	public IncidentInfoAccessLevel21Elem getIncidentAccessLevel21() 
	{

		return (IncidentInfoAccessLevel21Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel21);
	}

	/**
	 * Get IncidentInfoAccessLevel22Elem
	 * <br> group of incident info elements of alarms dedicated for user level 2.2
	 */
	public IncidentInfoAccessLevel22Elem getIncidentAccessLevel22() 
	{

		return (IncidentInfoAccessLevel22Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel22);
	}

	/**
	 * Get IncidentInfoAccessLevel30Elem
	 * <br> group of incident info elements dedicated for user level 3.0
	 */
	public IncidentInfoAccessLevel30Elem getIncidentAccessLevel30() 
	{

		return (IncidentInfoAccessLevel30Elem)featureArray.childGroupList.getSingle(childGroup_incidentAccessLevel30);
	}

	/**
	 * Get KeyIoDriverFt2007Elems
	 * <br> group of keys
	 */
	public KeyIoDriverFt2007Elem[] getKeys() 
	{

		// The zero-length array only gives the element type for toArray.
		return (KeyIoDriverFt2007Elem[])featureArray.childGroupList.toArray(new KeyIoDriverFt2007Elem[0], childGroup_keys);
	}

	/**
	 * Get LedIoDriverFt2007AdditionalElems
	 * <br> group of leds to be shown on special display
	 */
	public LedIoDriverFt2007AdditionalElem[] getLedsGraphicAdditional() 
	{

		return (LedIoDriverFt2007AdditionalElem[])featureArray.childGroupList.toArray(new LedIoDriverFt2007AdditionalElem[0], childGroup_ledsGraphicAdditional);
	}

	/**
	 * Get LedIoDriverFt2007MainElems
	 * <br> group of leds to be shown on main optical appearance
	 */
	public LedIoDriverFt2007MainElem[] getLedsGraphicMain() 
	{

		return (LedIoDriverFt2007MainElem[])featureArray.childGroupList.toArray(new LedIoDriverFt2007MainElem[0], childGroup_ledsGraphicMain);
	}

	/**
	 * Get PmiStandardVisibilityElem
	 * <br> App visibility in operation and monitoring functions
	 */
	public PmiStandardVisibilityElem getStandardVisibility() 
	{

		return (PmiStandardVisibilityElem)featureArray.childGroupList.getSingle(childGroup_standardVisibility);
	}

	/**
	 * Adds a Child to the group incidentAccessLevel10
	 * group of incident info elements dedicated for user level 1.0
	 */
	public int addToIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		// The group description, including its occurrence limits and element type, is looked up by
		// the child-group index, so the constant must match the index given to that group's
		// description.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel10));
	}

	/**
	 * Removes a Child from the group incidentAccessLevel10
	 * group of incident info elements dedicated for user level 1.0
	 */
	public int removeFromIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel10));
	}

	/**
	 * Adds a Child to the group incidentAccessLevel21
	 * group of incident info elements of alerts dedicated for user level 2.1
	 */
	public int addToIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel21));
	}

	/**
	 * Removes a Child from the group incidentAccessLevel21
	 * group of incident info elements of alerts dedicated for user level 2.1
	 */
	public int removeFromIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel21));
	}

	/**
	 * Adds a Child to the group incidentAccessLevel22
	 * group of incident info elements of alarms dedicated for user level 2.2
	 */
	public int addToIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel22));
	}

	/**
	 * Removes a Child from the group incidentAccessLevel22
	 * group of incident info elements of alarms dedicated for user level 2.2
	 */
	public int removeFromIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel22));
	}

	/**
	 * Adds a Child to the group incidentAccessLevel30
	 * group of incident info elements dedicated for user level 3.0
	 */
	public int addToIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel30));
	}

	/**
	 * Removes a Child from the group incidentAccessLevel30
	 * group of incident info elements dedicated for user level 3.0
	 */
	public int removeFromIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAccessLevel30));
	}

	/**
	 * Adds a Child to the group keys
	 * group of keys
	 */
	public int addToKeys(KeyIoDriverFt2007Elem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keys));
	}

	/**
	 * Removes a Child from the group keys
	 * group of keys
	 */
	public int removeFromKeys(KeyIoDriverFt2007Elem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keys));
	}

	/**
	 * Adds a Child to the group ledsGraphicAdditional
	 * group of leds to be shown on special display
	 */
	public int addToLedsGraphicAdditional(LedIoDriverFt2007AdditionalElem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledsGraphicAdditional));
	}

	/**
	 * Removes a Child from the group ledsGraphicAdditional
	 * group of leds to be shown on special display
	 */
	public int removeFromLedsGraphicAdditional(LedIoDriverFt2007AdditionalElem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledsGraphicAdditional));
	}

	/**
	 * Adds a Child to the group ledsGraphicMain
	 * group of leds to be shown on main optical appearance
	 */
	public int addToLedsGraphicMain(LedIoDriverFt2007MainElem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledsGraphicMain));
	}

	/**
	 * Removes a Child from the group ledsGraphicMain
	 * group of leds to be shown on main optical appearance
	 */
	public int removeFromLedsGraphicMain(LedIoDriverFt2007MainElem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_ledsGraphicMain));
	}

	/**
	 * Adds a Child to the group standardVisibility
	 * App visibility in operation and monitoring functions
	 */
	public int addToStandardVisibility(PmiStandardVisibilityElem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standardVisibility));
	}

	/**
	 * Removes a Child from the group standardVisibility
	 * App visibility in operation and monitoring functions
	 */
	public int removeFromStandardVisibility(PmiStandardVisibilityElem child) 
	throws ClassCastException, 
	       IllegalArgumentException, 
	       NotInConfigurationModeException 
	{

		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_standardVisibility));
	}

	public interface Commands extends ConfigLedAnnunciatorElem.Commands, LedAnnunciatorInterface.Commands { }
	
	/**
	 * Class lookups run once per class and are cached in the static fields; a missing class
	 * becomes NoClassDefFoundError, which is an Error and is not caught by the RuntimeException
	 * handler above.
	 */
	static Class classForName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e)
		{
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
