package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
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
 * Represents NetworkVoiceElem<BR>
 * <BR>Networked Voice
 * <BR><B>Super Elements:</B><UL>
 * <LI><b><i>NetworkVoiceElem</i></b>
 * <LI><b><i>ApplicationObjectInterface</i></b>
 * <LI><b><i>BACnetIntrinsicReportingInterface</i></b>
 * <LI><b><i>BACnetLifeSafetyInterface</i></b>
 * <LI><b><i>BACnetLifeSafetyZoneInterface</i></b>
 * <LI><b><i>BACnetStructuredViewInterface</i></b>
 * <LI><b><i>ConfigurationAppendixableInterface</i></b>
 * <LI><b><i>EposElement</i></b>
 * <LI><b><i>FC20Element</i></b>
 * <LI><b><i>QbusInterface</i></b>
 * <LI><b><i>ReferenceableInterface</i></b>
 * </UL>
 */
public  class NetworkVoiceElem 
extends FC20Element
implements QbusInterface
, BACnetLifeSafetyZoneInterface
, BACnetStructuredViewInterface
{
	
	// Property Indices
	/**
	 * Property<BR>
	 * Index = 3; List Index = 13; Type = INT; Access = RW;<BR>
	 * <BR>ReferenceName: eventState
	 */
	protected static final int INT_eventState = 3;
	/**
	 * Property<BR>
	 * Index = 4; List Index = 17; Type = INT; Access = RW;<BR>
	 * <BR>ReferenceName: hwAddress
	 */
	protected static final int INT_hwAddress = 4;
	/**
	 * Property<BR>
	 * Index = 5; List Index = 18; Type = INT; Access = RW;<BR>
	 * <BR>ReferenceName: hwCategory
	 */
	protected static final int INT_hwCategory = 5;
	/**
	 * Property<BR>
	 * Index = 6; List Index = 19; Type = INT; Access = RW;<BR>
	 * <BR>ReferenceName: hwType
	 */
	protected static final int INT_hwType = 6;
	/**
	 * Property<BR>
	 * Index = 7; List Index = 21; Type = INT; Access = RW;<BR>
	 * <BR>ReferenceName: modeValue
	 */
	protected static final int INT_modeValue = 7;
	/**
	 * Property<BR>
	 * Index = 8; List Index = 22; Type = INT; Access = RW;<BR>
	 * <BR>ReferenceName: operationExpected
	 */
	protected static final int INT_operationExpected = 8;
	/**
	 * Property<BR>
	 * Index = 9; List Index = 23; Type = INT; Access = RW;<BR>
	 * <BR>ReferenceName: presentValue
	 */
	protected static final int INT_presentValue = 9;
	/**
	 * Property<BR>
	 * Index = 10; List Index = 24; Type = INT; Access = RW;<BR>
	 * <BR>ReferenceName: reliability
	 */
	protected static final int INT_reliability = 10;
	/**
	 * Property<BR>
	 * Index = 11; List Index = 25; Type = INT; Access = RW;<BR>
	 * <BR>ReferenceName: silenced
	 */
	protected static final int INT_silenced = 11;
	/**
	 * Property<BR>
	 * Index = 12; List Index = 28; Type = INT; Access = RW;<BR>
	 * <BR>ReferenceName: trackingValue
	 */
	protected static final int INT_trackingValue = 12;
	/**
	 * Size of the int property array. It is one more than the highest INT index (12), because
	 * slots 0 to 2 are filled by FC20Element's own derived defaults or left unused here.
	 */
	private static final int INT_PROPERTIES_COUNT = 13;
	/**
	 * Property<BR>
	 * Index = 1; List Index = 14; Type = LONG; Access = RW;<BR>
	 * <BR>ReferenceName: eventTimeStamp1ToOffNormal
	 */
	protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
	/**
	 * Property<BR>
	 * Index = 2; List Index = 15; Type = LONG; Access = RW;<BR>
	 * <BR>ReferenceName: eventTimeStamp2ToFault
	 */
	protected static final int LONG_eventTimeStamp2ToFault = 2;
	/**
	 * Property<BR>
	 * Index = 3; List Index = 16; Type = LONG; Access = RW;<BR>
	 * <BR>ReferenceName: eventTimeStamp3ToNormal
	 */
	protected static final int LONG_eventTimeStamp3ToNormal = 3;
	/**
	 * Size of the long array. It is highest LONG index 3 plus one, so slot 0 is left to the
	 * superclass.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	/**
	 * Property<BR>
	 * Index = 0; List Index = 20; Type = BOOLEAN; Access = RW;<BR>
	 * <BR>ReferenceName: maintenanceRequiredFlag
	 */
	protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
	/**
	 * Property<BR>
	 * Index = 1; List Index = 26; Type = BOOLEAN; Access = RW;<BR>
	 * <BR>ReferenceName: statusFlag1InAlarm
	 */
	protected static final int BOOLEAN_statusFlag1InAlarm = 1;
	/**
	 * Property<BR>
	 * Index = 2; List Index = 27; Type = BOOLEAN; Access = RW;<BR>
	 * <BR>ReferenceName: statusFlag2Fault
	 */
	protected static final int BOOLEAN_statusFlag2Fault = 2;
	/**
	 * Size of the boolean array. It is highest BOOLEAN index 2 plus one, since indices 0 to 2 are
	 * all used here.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	/**
	 * Property<BR>
	 * Index = 6; List Index = 9; Type = ENUM; Access = RW;<BR>
	 * <BR>ReferenceName: ackedTransition1ToOffNormal
	 */
	protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
	/**
	 * Property<BR>
	 * Index = 7; List Index = 10; Type = ENUM; Access = RW;<BR>
	 * <BR>ReferenceName: ackedTransition2ToFault
	 */
	protected static final int OBJECT_ackedTransition2ToFault = 7;
	/**
	 * Property<BR>
	 * Index = 8; List Index = 11; Type = ENUM; Access = RW;<BR>
	 * <BR>ReferenceName: ackedTransition3ToNormal
	 */
	protected static final int OBJECT_ackedTransition3ToNormal = 8;
	/**
	 * Property<BR>
	 * Index = 9; List Index = 12; Type = STRING; Access = RW;<BR>
	 * <BR>ReferenceName: bacnetObjectName
	 */
	protected static final int OBJECT_bacnetObjectName = 9;
	/**
	 * Property<BR>
	 * Index = 10; Type = Object; Access = RW;<BR>
	 * <BR>ReferenceName: proxy
	 */
	protected static final int OBJECT_proxy = 10;
	/**
	 * Size of the object array. It is highest OBJECT index 10 (proxy) plus one, so slots 0 to 5
	 * stay with the superclass. Raising any OBJECT_ index above 10 without raising this count
	 * makes initArrays and the accessors throw ArrayIndexOutOfBoundsException.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	
	// Child Groups Number of elements
	private static final int CHILD_GROUPS_COUNT = 2;
	
	// Super Element StringModel
	private static final String[] superElements = new String[] { "NetworkVoiceElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"QbusInterface",
		"ReferenceableInterface"
		};
	// --------------------------------------
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * These class fields are lazily filled by createElementTypeDescription and reused by each
	 * property that needs the same class.
	 */
	static Class bacnetAckedTransitionEnumClass;
	static Class stringClass;

	
	// === Constructors ===
	/**
	* Constructor for service calls like create and copy
	* @param dsElementInitializerObject
	*/
	protected NetworkVoiceElem(DsElementInitializerObject dsElementInitializerObject) {
		// The super constructor runs before the static description check. Building the description
		// reads FC20Element.elementTypeDescription(), so it comes after the parent type is usable.
		super (dsElementInitializerObject);
		// The type description is static and shared by all instances. It is built once, on first
		// construction or first static lookup. This check is not synchronized, so two threads that
		// race here can each build a description.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}

	/**
	 * Constructor for service calls like create and copy
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public NetworkVoiceElem(Map propertiesAndReferences) throws QuickletException {
		// The initializer-only constructor sets up the type description but allocates no property
		// arrays. Every public constructor must call initArrays itself before touching
		// featureArray.
		this(AbstractDsElement.dsElementInitializerObject);
		// Do not set properties when only typedescription calls
		initArrays(); // needed to set default values
		// setFields runs after initArrays, so keys missing from the map keep the defaults written
		// in initDerivedPropertiesArrays.
		setFields(propertiesAndReferences);
  	}

	/**
	 * Constructor for service calls like create and copy
	 * @param buffer stream
	 * @throws QuickletException
	 */
	public NetworkVoiceElem(DecodeData buffer) throws QuickletException {
		// The same order is kept for the stream constructor: arrays and defaults first, then
		// decode overwrites what the buffer carries.
		this(AbstractDsElement.dsElementInitializerObject);
		// Do not set properties when only typedescription calls
		initArrays();
		// Decoding relies on the arrays being sized to the *_PROPERTIES_COUNT constants; a buffer
		// holding more entries than these counts is not handled here.
		decode(buffer);
	}

	/**
	 * Default Constructor, creates this IDsElement with default values
	 * @throws QuickletException
	 */
	public NetworkVoiceElem() throws QuickletException {
		// This constructor gives an element holding only default values, with no map or stream
		// input.
		this(AbstractDsElement.dsElementInitializerObject);
		// Without this call featureArray stays unallocated and every getter would fail.
		initArrays();
	}

	
	// === static properties and methods ===
	private static void createElementTypeDescription() {
		// set up PropertyDescriptions
		PropertyDescription[] propertyList = new PropertyDescription[20];

		// This type adds no references or child groups of its own. The merged lists below
		// therefore equal the parent's lists plus nothing.
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		// Any RuntimeException raised while building a description is logged and rethrown. A
		// failed build leaves elementTypeDescription null, so the next constructor or static call
		// tries again.
		try {

			// set up Properties
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition1ToOffNormal",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				OBJECT_ackedTransition1ToOffNormal, // propertyi = 6
				9, // idx
				bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BACnetAckedTransitionEnum.ACKED
					);

			// Each description pairs a feature slot (propertyi) with a list position (idx). idx
			// runs 9 to 28 in this array, one more than the position before, so the parent must
			// supply 9 properties at positions 0 to 8 for the two to line up.
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition2ToFault",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				OBJECT_ackedTransition2ToFault, // propertyi = 7
				10, // idx
				bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BACnetAckedTransitionEnum.ACKED
					);

			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition3ToNormal",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				OBJECT_ackedTransition3ToNormal, // propertyi = 8
				11, // idx
				bacnetAckedTransitionEnumClass == null ? bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : bacnetAckedTransitionEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BACnetAckedTransitionEnum.ACKED
					);

			// bacnetObjectName is the only STRING property. Its default is the empty string, while
			// the int, long and boolean properties pass null and take their defaults from
			// initDerivedPropertiesArrays.
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				"bacnetObjectName",
				ElementPropertyType.STRING,
				FeatureCategory.CONFIG, //FeatureCategory fc
				false, // isConfig
				false, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				OBJECT_bacnetObjectName, // propertyi = 9
				12, // idx
				stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,
				AbstractDsElement.elementServices.getFeatureCodecString(), // codec
				""
					);

			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventState",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				INT_eventState, // propertyi = 3
				13, // idx
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
				null
					);

			// The timestamps are DATETIME on the wire but are kept as long in longProperties. idx
			// 14 to 16 map onto LONG slots 1 to 3.
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp1ToOffNormal",
				ElementPropertyType.DATETIME,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				LONG_eventTimeStamp1ToOffNormal, // propertyi = 1
				14, // idx
				long.class,
				AbstractDsElement.elementServices.getFeatureCodecDateTime(), // codec
				null
					);

			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp2ToFault",
				ElementPropertyType.DATETIME,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				LONG_eventTimeStamp2ToFault, // propertyi = 2
				15, // idx
				long.class,
				AbstractDsElement.elementServices.getFeatureCodecDateTime(), // codec
				null
					);

			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp3ToNormal",
				ElementPropertyType.DATETIME,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				LONG_eventTimeStamp3ToNormal, // propertyi = 3
				16, // idx
				long.class,
				AbstractDsElement.elementServices.getFeatureCodecDateTime(), // codec
				null
					);

			// hwAddress, hwCategory and hwType are the only CONFIG int properties. Their setters
			// are the only ones that persist the value (list positions 17, 18, 19).
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwAddress",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				INT_hwAddress, // propertyi = 4
				17, // idx
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
				null
					);

			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwCategory",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				INT_hwCategory, // propertyi = 5
				18, // idx
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
				null
					);

			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwType",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				INT_hwType, // propertyi = 6
				19, // idx
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
				null
					);

			propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
				"maintenanceRequiredFlag",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				BOOLEAN_maintenanceRequiredFlag, // propertyi = 0
				20, // idx
				boolean.class,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec
				null
					);

			propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
				"modeValue",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				INT_modeValue, // propertyi = 7
				21, // idx
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
				null
					);

			propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
				"operationExpected",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				INT_operationExpected, // propertyi = 8
				22, // idx
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
				null
					);

			propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
				"presentValue",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				INT_presentValue, // propertyi = 9
				23, // idx
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
				null
					);

			propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
				"reliability",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				INT_reliability, // propertyi = 10
				24, // idx
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
				null
					);

			propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
				"silenced",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				INT_silenced, // propertyi = 11
				25, // idx
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
				null
					);

			propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription(
				"statusFlag1InAlarm",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				BOOLEAN_statusFlag1InAlarm, // propertyi = 1
				26, // idx
				boolean.class,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec
				null
					);

			propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription(
				"statusFlag2Fault",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				BOOLEAN_statusFlag2Fault, // propertyi = 2
				27, // idx
				boolean.class,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(), // codec
				null
					);

			propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription(
				"trackingValue",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS, //FeatureCategory fc
				false, // isConfig
				true, // isScnVisable
				1, // lMin
				1, // lMax
				false, // hasUnit
				INT_trackingValue, // propertyi = 12
				28, // idx
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(), // codec
				null
					);

		} catch (RuntimeException re) {
		    // The element name is passed as the message argument, so the log entry names the type
		    // whose static setup failed.
		    String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "NetworkVoiceElem" }, re);
		    AbstractDsElement.log.logp(Level.ERROR, "NetworkVoiceElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		// Only one command is exposed on this type. Adding a command means growing this array.
		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

		// ------ add father elementTypeDescription : need elements and constants for array length!
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Parent properties come first and local ones follow, so local idx values stay valid only
		// while the parent list length matches the offset assumed above (9).
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// References and child groups are merged the same way, with the parent first and local
		// entries appended.
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// ------------

		// define ElementTypeDescription
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, 
			newReferenceList, newChildGroupList, commandInfos, 
			Discipline.FIRE, 
			ElementCategory.NETWORK_VOICE,
			"NetworkVoiceElem", false, 33);
				
	}

	// === initialization ===
	/**
	* Initialize all Arrays
	*/
	private void initArrays() {
		// initArrays Property Arrays
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		// initArrays ChildGroups Array + Create the Lists
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
	* Initialize derived Property Arrays
	*/
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();

		// init Default Property Values --------------
		// Defined Default Values, overwrite initDerivedPropertiesArrays for inherited Default Values
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.intProperties[INT_eventState] = 0;
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
		featureArray.intProperties[INT_hwAddress] = 0;
		// hwCategory defaults to 25 and hwType to 102. These are the values a new element carries
		// until a stored value replaces them.
		featureArray.intProperties[INT_hwCategory] = 25;
		featureArray.intProperties[INT_hwType] = 102;
		featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
		// modeValue defaults to 1 and silenced (below) to 3, not 0. All other counters here start
		// at 0.
		featureArray.intProperties[INT_modeValue] = 1;
		featureArray.intProperties[INT_operationExpected] = 0;
		featureArray.intProperties[INT_presentValue] = 0;
		featureArray.intProperties[INT_reliability] = 0;
		featureArray.intProperties[INT_silenced] = 3;
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
		featureArray.intProperties[INT_trackingValue] = 0;
	}

	/**
	* returns typeDescription of this DsElement instance
	*/
	public ElementTypeDescription getElementTypeDescription() {
			// Instance lookup does not build the description. It is only non-null once a
			// constructor or elementTypeDescription() has run.
			return elementTypeDescription;
	}

	/**
	* returns typeDescription of this DsElement
	*/
	public static ElementTypeDescription elementTypeDescription() {
			// The static lookup builds the description on demand, so callers can read the type
			// before any instance exists.
			if (elementTypeDescription == null) {
				createElementTypeDescription();
			}
			return elementTypeDescription;
	}

	/**
	* returns super DsElement types
	*/
	public String[] getSuperElements() {
		// A copy is returned so callers cannot change the shared superElements array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	* get <BR>Property: ackedTransition1ToOffNormal, ackedTransition1ToOffNormal
	* @return BACnetAckedTransitionEnum
	*/
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
			// This cast fails with ClassCastException if something other than the enum was stored
			// in this slot, for example through setFields or decode.
			return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}

	/**
	* get <BR>Property: ackedTransition2ToFault, ackedTransition2ToFault
	* @return BACnetAckedTransitionEnum
	*/
	public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
			return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}

	/**
	* get <BR>Property: ackedTransition3ToNormal, ackedTransition3ToNormal
	* @return BACnetAckedTransitionEnum
	*/
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
			return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}

	/**
	* get <BR>Property: bacnetObjectName, bacnetObjectName
	* @return String
	*/
	public String getBacnetObjectName() {
			return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
	}

	/**
	* get <BR>Property: eventState, eventState
	* @return int
	*/
	public int getEventState() {
			return featureArray.intProperties[INT_eventState];
	}

	/**
	* get <BR>Property: eventTimeStamp1ToOffNormal, eventTimeStamp1ToOffNormal
	* @return long
	*/
	public long getEventTimeStamp1ToOffNormal() {
			return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}

	/**
	* get <BR>Property: eventTimeStamp2ToFault, eventTimeStamp2ToFault
	* @return long
	*/
	public long getEventTimeStamp2ToFault() {
			return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}

	/**
	* get <BR>Property: eventTimeStamp3ToNormal, eventTimeStamp3ToNormal
	* @return long
	*/
	public long getEventTimeStamp3ToNormal() {
			return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}

	/**
	* get <BR>Property: hwAddress, hwAddress
	* @return int
	*/
	public int getHwAddress() {
			return featureArray.intProperties[INT_hwAddress];
	}

	/**
	* get <BR>Property: hwCategory, hwCategory
	* @return int
	*/
	public int getHwCategory() {
			return featureArray.intProperties[INT_hwCategory];
	}

	/**
	* get <BR>Property: hwType, hwType
	* @return int
	*/
	public int getHwType() {
			return featureArray.intProperties[INT_hwType];
	}

	/**
	* get <BR>Property: maintenanceRequiredFlag, maintenanceRequiredFlag
	* @return boolean
	*/
	public boolean getMaintenanceRequiredFlag() {
			return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
	}

	/**
	* get <BR>Property: modeValue, modeValue
	* @return int
	*/
	public int getModeValue() {
			return featureArray.intProperties[INT_modeValue];
	}

	/**
	* get <BR>Property: operationExpected, operationExpected
	* @return int
	*/
	public int getOperationExpected() {
			return featureArray.intProperties[INT_operationExpected];
	}

	/**
	* get <BR>Property: presentValue, presentValue
	* @return int
	*/
	public int getPresentValue() {
			return featureArray.intProperties[INT_presentValue];
	}

	/**
	* get <BR>Property: proxy, proxy
	* @return Object
	*/
	public Object getProxy() {
			return featureArray.objectProperties[OBJECT_proxy];
	}

	/**
	* get <BR>Property: reliability, reliability
	* @return int
	*/
	public int getReliability() {
			return featureArray.intProperties[INT_reliability];
	}

	/**
	* get <BR>Property: silenced, silenced
	* @return int
	*/
	public int getSilenced() {
			return featureArray.intProperties[INT_silenced];
	}

	/**
	* get <BR>Property: statusFlag1InAlarm, statusFlag1InAlarm
	* @return boolean
	*/
	public boolean getStatusFlag1InAlarm() {
			return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}

	/**
	* get <BR>Property: statusFlag2Fault, statusFlag2Fault
	* @return boolean
	*/
	public boolean getStatusFlag2Fault() {
			return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}

	/**
	* get <BR>Property: trackingValue, trackingValue
	* @return int
	*/
	public int getTrackingValue() {
			return featureArray.intProperties[INT_trackingValue];
	}

	/**
	* set <BR>Property: ackedTransition1ToOffNormal
	*/
	public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {

		// Each setter compares, writes and notifies while holding the element's monitor. Watchers
		// are therefore notified from inside the lock.
		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]))
			// only change the value, if we have real new values.
				return true;

			featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
			notifyElementWatches();
			}
			// true is returned both when the value is unchanged and when it is applied. Callers
			// cannot tell the two apart.
			return true;

		}

	/**
	* set <BR>Property: ackedTransition2ToFault
	*/
	public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault]))
			// only change the value, if we have real new values.
				return true;

			featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: ackedTransition3ToNormal
	*/
	public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]))
			// only change the value, if we have real new values.
				return true;

			featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: eventState
	*/
	public final boolean setEventState(int value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.intProperties[INT_eventState] )
			// only change the value, if we have real new values.
				return true;

			featureArray.intProperties[INT_eventState] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: eventTimeStamp1ToOffNormal
	*/
	public final boolean setEventTimeStamp1ToOffNormal(long value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] )
			// only change the value, if we have real new values.
				return true;

			featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: eventTimeStamp2ToFault
	*/
	public final boolean setEventTimeStamp2ToFault(long value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.longProperties[LONG_eventTimeStamp2ToFault] )
			// only change the value, if we have real new values.
				return true;

			featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: eventTimeStamp3ToNormal
	*/
	public final boolean setEventTimeStamp3ToNormal(long value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.longProperties[LONG_eventTimeStamp3ToNormal] )
			// only change the value, if we have real new values.
				return true;

			featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: hwAddress
	*/
	public final boolean setHwAddress(int value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.intProperties[INT_hwAddress] )
			// only change the value, if we have real new values.
				return true;

			featureArray.intProperties[INT_hwAddress] = value;
			// The new value is written before persisting. If storing fails, false is returned with
			// the in-memory value already changed and watchers not notified. 17 is this property's
			// position in the merged list, so it must match idx in createElementTypeDescription.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17))
				return false;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: hwCategory
	*/
	public final boolean setHwCategory(int value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.intProperties[INT_hwCategory] )
			// only change the value, if we have real new values.
				return true;

			featureArray.intProperties[INT_hwCategory] = value;
			// Same rule as setHwAddress: the value is written first, 18 must match hwCategory's
			// idx, and a failed store returns false without notifying.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18))
				return false;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: hwType
	*/
	public final boolean setHwType(int value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.intProperties[INT_hwType] )
			// only change the value, if we have real new values.
				return true;

			featureArray.intProperties[INT_hwType] = value;
			// Same rule: the value is written first, 19 must match hwType's idx, and a failed
			// store returns false without notifying.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19))
				return false;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: maintenanceRequiredFlag
	*/
	public final boolean setMaintenanceRequiredFlag(boolean value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] )
			// only change the value, if we have real new values.
				return true;

			featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: modeValue
	*/
	public final boolean setModeValue(int value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.intProperties[INT_modeValue] )
			// only change the value, if we have real new values.
				return true;

			featureArray.intProperties[INT_modeValue] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: operationExpected
	*/
	public final boolean setOperationExpected(int value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.intProperties[INT_operationExpected] )
			// only change the value, if we have real new values.
				return true;

			featureArray.intProperties[INT_operationExpected] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: presentValue
	*/
	public final boolean setPresentValue(int value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.intProperties[INT_presentValue] )
			// only change the value, if we have real new values.
				return true;

			featureArray.intProperties[INT_presentValue] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: proxy
	*/
	public final boolean setProxy(Object value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.objectProperties[OBJECT_proxy])
			// only change the value, if we have real new values.
				return true;

			featureArray.objectProperties[OBJECT_proxy] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: reliability
	*/
	public final boolean setReliability(int value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.intProperties[INT_reliability] )
			// only change the value, if we have real new values.
				return true;

			featureArray.intProperties[INT_reliability] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: silenced
	*/
	public final boolean setSilenced(int value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.intProperties[INT_silenced] )
			// only change the value, if we have real new values.
				return true;

			featureArray.intProperties[INT_silenced] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: statusFlag1InAlarm
	*/
	public final boolean setStatusFlag1InAlarm(boolean value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] )
			// only change the value, if we have real new values.
				return true;

			featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: statusFlag2Fault
	*/
	public final boolean setStatusFlag2Fault(boolean value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] )
			// only change the value, if we have real new values.
				return true;

			featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
			notifyElementWatches();
			}
			return true;

		}

	/**
	* set <BR>Property: trackingValue
	*/
	public final boolean setTrackingValue(int value) {

		synchronized (this) {
			// don't touch the system, if no real valueChange
			if (value == featureArray.intProperties[INT_trackingValue] )
			// only change the value, if we have real new values.
				return true;

			featureArray.intProperties[INT_trackingValue] = value;
			notifyElementWatches();
			}
			return true;

		}

// === basic JavaMethods ===

	static Class classForName(String className) {
		try {
			// The checked exception is turned into an Error, so a missing class surfaces during
			// static description setup and is not caught by the RuntimeException handler there.
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * This aggregates the command sets of every directly implemented interface and the superclass
	 * into one type.
	 */
	public interface Commands
		extends BACnetLifeSafetyZoneInterface.Commands
		, BACnetStructuredViewInterface.Commands
		, FC20Element.Commands
		, QbusInterface.Commands
	{
	}


}
