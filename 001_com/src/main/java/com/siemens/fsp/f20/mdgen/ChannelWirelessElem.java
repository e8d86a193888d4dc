/*
 * Defines a data-structure element for a wireless channel that keeps its feature values in typed
 * arrays (int, long, boolean, object and child groups) indexed by the constants below. A static
 * element type description is shared by all instances and built on first construction or on the
 * first call to elementTypeDescription(); it appends this class's twenty property and four
 * child-group descriptions to the parent's. Each public constructor runs the shared constructor,
 * then allocates the arrays and fills defaults, and only then loads values from a map or a decode
 * buffer. Getters read array slots directly. Setters lock the element, write only when the value
 * changes, persist the three hardware properties, and notify element watches.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

/**
 * Index map of the feature arrays.<br>
 * int properties:
 * <ul>
 * <li> 3 : eventState
 * <li> 4 : hwAddress
 * <li> 5 : hwCategory
 * <li> 6 : hwType
 * <li> 7 : modeValue
 * <li> 8 : operationExpected
 * <li> 9 : presentValue
 * <li> 10 : reliability
 * <li> 11 : silenced
 * <li> 12 : trackingValue
 * </ul>
 * long properties:
 * <ul>
 * <li> 1 : eventTimeStamp1ToOffNormal
 * <li> 2 : eventTimeStamp2ToFault
 * <li> 3 : eventTimeStamp3ToNormal
 * </ul>
 * boolean properties:
 * <ul>
 * <li> 0 : maintenanceRequiredFlag
 * <li> 1 : statusFlag1InAlarm
 * <li> 2 : statusFlag2Fault
 * </ul>
 * object properties:
 * <ul>
 * <li> 6 : ackedTransition1ToOffNormal
 * <li> 7 : ackedTransition2ToFault
 * <li> 8 : ackedTransition3ToNormal
 * <li> 9 : bacnetObjectName
 * <li> 10 : proxy
 * </ul>
 */
public class ChannelWirelessElem extends FC20Element implements PhysicalElemInterface,
QbusInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

	/**
	 * Each array size is one more than the highest index used here (12 for ints), so every
	 * constant below addresses a valid slot. Int indices 0 to 2 are not assigned by this class. A
	 * new property needs both a new index and a raised count.
	 */
	private static final int INT_PROPERTIES_COUNT=13;
	protected static final int INT_eventState = 3;
	protected static final int INT_hwAddress = 4;
	protected static final int INT_hwCategory = 5;
	protected static final int INT_hwType = 6;
	protected static final int INT_modeValue = 7;
	protected static final int INT_operationExpected = 8;
	protected static final int INT_presentValue = 9;
	protected static final int INT_reliability = 10;
	protected static final int INT_silenced = 11;
	protected static final int INT_trackingValue = 12;

	/**
	 * Long slots 1 to 3 hold the three event time stamps. Slot 0 is not assigned here, so the
	 * count is 4 rather than 3.
	 */
	private static final int LONG_PROPERTIES_COUNT=4;
	protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
	protected static final int LONG_eventTimeStamp2ToFault = 2;
	protected static final int LONG_eventTimeStamp3ToNormal = 3;

	/**
	 * Boolean slots start at 0, so the count equals the number of flags.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT=3;
	protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
	protected static final int BOOLEAN_statusFlag1InAlarm = 1;
	protected static final int BOOLEAN_statusFlag2Fault = 2;

	/**
	 * Object slots 6 to 10 belong to this class; the count of 11 covers index 10, proxy.
	 */
	private static final int OBJECT_PROPERTIES_COUNT=11;
	protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
	protected static final int OBJECT_ackedTransition2ToFault = 7;
	protected static final int OBJECT_ackedTransition3ToNormal = 8;
	protected static final int OBJECT_bacnetObjectName = 9;
	protected static final int OBJECT_proxy = 10;

	/**
	 * Child group indices 2 to 5 are the same numbers passed as the ninth argument of each child
	 * group description. The getters and the add/remove methods use them to find both the group
	 * and its description, and the count of 6 covers index 5.
	 */
	private static final int CHILD_GROUPS_COUNT=6;
	protected static final int childGroup_incidentBatteryEmpty = 2;
	protected static final int childGroup_incidentBatteryLow = 3;
	protected static final int childGroup_incidentFatalFault = 4;
	protected static final int childGroup_incidentFaultConfig = 5;

	/**
	 * Type names this element answers to, beginning with its own. getSuperElements hands out
	 * copies, so callers cannot alter this shared array.
	 */
	private final static String[] superElements = {
		"ChannelWirelessElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
		"EposElement", "FC20Element", "PhysicalElemInterface", "QbusInterface",
		"ReferenceableInterface"
	};

	/**
	 * Built lazily and shared by all instances; it stays null until a constructor or
	 * elementTypeDescription() creates it successfully.
	 */
	private static ElementTypeDescription elementTypeDescription=null;


	/**
	 * common constructor used by all public constructors. It ensures that
	 * the element type description exists
	 */
	protected ChannelWirelessElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The parent constructor runs first, and then the type description is created if absent.
		// Every instance therefore has a ready description before its arrays are set up.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * creates a base data structure element from the given fields
	 * @param propertiesAndReferences the fields map
	 */
	public ChannelWirelessElem(java.util.Map propertiesAndReferences) throws QuickletException{
		// The arrays must exist and hold defaults before setFields writes the map's values. Any
		// property the map omits keeps its default.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}


	/**
	 * creates a base data structure element from stream data
	 * @param buffer decode data
	 */
	public ChannelWirelessElem(DecodeData buffer) throws QuickletException{
		// Decoding writes into the freshly allocated arrays and replaces the defaults set by
		// initArrays, so allocation must come first.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}


	/**
	 * creates a base data structure element with default values
	 */
	public ChannelWirelessElem() throws QuickletException{
		// Only allocation and defaults are applied; no field map or stream is read.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds this class's descriptions and merges them behind the parent's, so inherited
	 * descriptions keep their leading positions. The own reference list is empty, so the merged
	 * references are just the parent's.
	 */
	private static void createElementTypeDescription() {
		// Twenty slots, one per property below, in alphabetical name order. Each slot is filled
		// before the merge; an unfilled slot would put a null into the merged list.
		PropertyDescription[] propertyList = new PropertyDescription[20] ;
		ReferenceDescription[] referenceList = new ReferenceDescription[0] ;
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[4] ;


		// Any RuntimeException while building the property descriptions is logged and then
		// rethrown with a formatted message naming this class. A failed static setup therefore
		// appears in the log before the caller sees it.
		try {
			// The ninth argument equals the array slot constant (6 here is
			// OBJECT_ackedTransition1ToOffNormal). The tenth is a running number from 9 to 28
			// across the twenty entries. The enum class is resolved by name once, cached in the
			// static field, and reused by the next two entries. The default ACKED matches the one
			// set in initDerivedPropertiesArrays.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 9, ackedTransitionEnumClass == null ? ( ackedTransitionEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum" ) ) : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);

			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 10, ackedTransitionEnumClass == null ? ( ackedTransitionEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum" ) ) : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);

			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 11, ackedTransitionEnumClass == null ? ( ackedTransitionEnumClass = loadClass( "com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum" ) ) : ackedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);

			// bacnetObjectName is a CONFIG property held in object slot 9. Its second boolean
			// argument is false, while every other property here passes true.
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				"bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, 9, 12, stringClass == null ? ( stringClass = loadClass( "java.lang.String" ) ) : stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");

			// For primitive types the class is a literal such as int.class and the default
			// argument is null. The starting value in the array comes from
			// initDerivedPropertiesArrays, which sets eventState to 0.
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 13, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			// DATETIME properties live in the long array, so their ninth argument is a long-slot
			// index (1 to 3) rather than an int-slot index.
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 14, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);

			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 15, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);

			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 16, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);

			// hwAddress, hwCategory and hwType are the only CONFIG int properties. Their tenth
			// arguments, 17, 18 and 19, are the same numbers their setters pass to
			// storePersistentValue.
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwAddress", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 4, 17, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 5, 18, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
				"hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 6, 19, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			// Boolean properties use boolean-slot indices 0 to 2 as the ninth argument.
			propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
				"maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 0, 20, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

			propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
				"modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 21, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
				"operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 22, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
				"presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 9, 23, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
				"reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 10, 24, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
				"silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 11, 25, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

			propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription(
				"statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 26, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

			propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription(
				"statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 27, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

			propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription(
				"trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 12, 28, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);

		} catch ( RuntimeException e ) {
			// The message is built from an error key, this class's name and the cause. Calling
			// toString on a String returns the same text.
			final String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,new String[] { "ChannelWirelessElem" }, e );
			AbstractDsElement.log.logp( Level.ERROR, "ChannelWirelessElem", "static()", msg.toString() );
			// Because the throw skips the assignment at the end of the method,
			// elementTypeDescription stays null. The next constructor or elementTypeDescription()
			// call will attempt the build again.
			throw new RuntimeException( msg );
		}


		// Child group creation is outside the try, so an exception here propagates without the log
		// entry. The third argument names the child element type, the ninth is the group index
		// constant (2 here), and the tenth continues the running numbering at 31.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentBatteryEmpty", FeatureCategory.CONFIG, "IncidentFaultBatteryEmptyElem", true, 1, 1, false, 2, 31, dsElementClass == null ? ( dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentBatteryLow", FeatureCategory.CONFIG, "IncidentInfoServiceRequestBatteryLowElem", true, 1, 1, false, 3, 32, dsElementClass == null ? ( dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentFatalFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, 4, 33, dsElementClass == null ? ( dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentFaultConfig", FeatureCategory.CONFIG, "IncidentFaultConfigWirelessElem", true, 1, 1, false, 5, 34, dsElementClass == null ? ( dsElementClass = loadClass( "com.siemens.fsp.epos.ds.DsElement" ) ) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());


		// The only command this type registers is the customer-text request from the command pool.
		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText
		};

		// Parent descriptions come first. With P parent descriptions, this class's property k
		// lands at merged position P + k; for example, with P = 9, hwAddress (k = 8) lands at 17.
		// The hardware setters read the merged list at 17, 18 and 19, so those positions only line
		// up when the parent contributes exactly nine descriptions.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

		// References are concatenated the same way. With an empty own list, the result has exactly
		// the parent's length.
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

		// Child groups merge the same way, and this class's four groups follow the parent's in the
		// order listed above.
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length	+ childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );


		// Assigned last, so the static field becomes non-null only after every description was
		// built and merged.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelWirelessElem", false, 37);
	}


	/**
	 * Replaces all five feature arrays with fresh ones sized by the counts, then fills defaults.
	 * Each public constructor calls it before loading any values.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// The list is created with the child group count of 6, which covers indices up to 5.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}


	/**
	 * if derived element class exists, it should override this method. Here
	 * objectProperties, intProperties, booleanProperties... arrays must be
	 * initialized with derived properties elements
	 */
	protected void initDerivedPropertiesArrays() {
		// Parent defaults are applied first. A subclass overriding this method must also call
		// super, or these defaults are never set.
		super.initDerivedPropertiesArrays();

		// These object defaults match the ACKED defaults declared in the property descriptions.
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
		// Primitive slots are zero after allocation anyway; setting them explicitly keeps every
		// property's default visible in one place.
		featureArray.intProperties[INT_eventState] = 0;
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = (long)0;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = (long)0;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = (long)0;
		featureArray.intProperties[INT_hwAddress] = 30;
		featureArray.intProperties[INT_hwCategory] = 30;
		featureArray.intProperties[INT_hwType] = 410;
		featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
		featureArray.intProperties[INT_modeValue] = 1;
		featureArray.intProperties[INT_operationExpected] = 0;
		featureArray.intProperties[INT_presentValue] = 0;
		featureArray.intProperties[INT_reliability] = 0;
		featureArray.intProperties[INT_silenced] = 3;
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
		// bacnetObjectName and proxy get no default here.
		featureArray.intProperties[INT_trackingValue] = 0;
	}


	/**
	 * Instance access to the static description. It is non-null once any constructor has finished,
	 * because the shared constructor builds it.
	 */
	public ElementTypeDescription getElementTypeDescription(){
		return elementTypeDescription;
	}

	/**
	 * Static access that builds the description on demand, for callers without an instance. The
	 * add/remove methods also go through it.
	 */
	public static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription(){
		if (elementTypeDescription == null){
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Returns a fresh copy on each call, so a caller's changes never reach the shared array or
	 * other callers.
	 */
	public String[] getSuperElements(){
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length );
		return arrayToReturn;
	}



	/**
	 * Getters read the slot without the lock the setters take. The cast assumes the slot holds the
	 * declared type, which holds for values written by the typed setters.
	 */
	public com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum getAckedTransition1ToOffNormal(){
		return (com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}
	public com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum getAckedTransition2ToFault(){
		return (com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}
	public com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum getAckedTransition3ToNormal(){
		return (com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}
	/**
	 * May return null, since initDerivedPropertiesArrays places no default in this slot.
	 */
	public java.lang.String getBacnetObjectName(){
		return (java.lang.String)featureArray.objectProperties[OBJECT_bacnetObjectName];
	}
	public int getEventState(){
		return featureArray.intProperties[INT_eventState];
	}
	/**
	 * Time stamps are returned as the raw long stored in the slot.
	 */
	public long getEventTimeStamp1ToOffNormal(){
		return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}
	public long getEventTimeStamp2ToFault(){
		return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}
	public long getEventTimeStamp3ToNormal(){
		return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}
	public int getHwAddress(){
		return featureArray.intProperties[INT_hwAddress];
	}
	public int getHwCategory(){
		return featureArray.intProperties[INT_hwCategory];
	}
	public int getHwType(){
		return featureArray.intProperties[INT_hwType];
	}
	public boolean getMaintenanceRequiredFlag(){
		return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
	}
	public int getModeValue(){
		return featureArray.intProperties[INT_modeValue];
	}
	public int getOperationExpected(){
		return featureArray.intProperties[INT_operationExpected];
	}
	public int getPresentValue(){
		return featureArray.intProperties[INT_presentValue];
	}
	/**
	 * proxy is not among the twenty property descriptions. In this class it is read and written
	 * only through getProxy and setProxy.
	 */
	public Object getProxy(){
		return featureArray.objectProperties[OBJECT_proxy];
	}
	public int getReliability(){
		return featureArray.intProperties[INT_reliability];
	}
	public int getSilenced(){
		return featureArray.intProperties[INT_silenced];
	}
	public boolean getStatusFlag1InAlarm(){
		return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}
	public boolean getStatusFlag2Fault(){
		return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}
	public int getTrackingValue(){
		return featureArray.intProperties[INT_trackingValue];
	}

	/**
	 * Runs under the element's lock. An equal value returns true without notifying watches; a
	 * different value is stored and watches are notified. The comparison calls equals on the
	 * argument, so a null argument throws NullPointerException.
	 */
	public final boolean setAckedTransition1ToOffNormal(com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum value){
		synchronized (this) {
			if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])){
				featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Same as setAckedTransition1ToOffNormal, but for object slot 7, with the same null
	 * restriction.
	 */
	public final boolean setAckedTransition2ToFault(com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum value){
		synchronized (this) {
			if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])){
				featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Same pattern for object slot 8.
	 */
	public final boolean setAckedTransition3ToNormal(com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum value){
		synchronized (this) {
			if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])){
				featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Same change-only pattern for a primitive. For example, setting eventState to 0 when it
	 * already holds 0 returns true with no notification.
	 */
	public final boolean setEventState(int value){
		synchronized (this) {
			if (value != featureArray.intProperties[INT_eventState]){
				featureArray.intProperties[INT_eventState] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	public final boolean setEventTimeStamp1ToOffNormal(long value){
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]){
				featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	public final boolean setEventTimeStamp2ToFault(long value){
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]){
				featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	public final boolean setEventTimeStamp3ToNormal(long value){
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]){
				featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * hwAddress is persisted: after the array is written, storePersistentValue receives the merged
	 * description at position 17 and the number 17. If storing fails, the method returns false and
	 * watches are not notified.
	 */
	public final boolean setHwAddress(int value){
		synchronized (this) {
			if (value != featureArray.intProperties[INT_hwAddress]){
				featureArray.intProperties[INT_hwAddress] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17)) return false;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Same as setHwAddress, using 18, the number given to hwCategory's description.
	 */
	public final boolean setHwCategory(int value){
		synchronized (this) {
			if (value != featureArray.intProperties[INT_hwCategory]){
				featureArray.intProperties[INT_hwCategory] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[18], 18)) return false;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Same as setHwAddress, using 19, the number given to hwType's description.
	 */
	public final boolean setHwType(int value){
		synchronized (this) {
			if (value != featureArray.intProperties[INT_hwType]){
				featureArray.intProperties[INT_hwType] = value;
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[19], 19)) return false;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	public final boolean setMaintenanceRequiredFlag(boolean value){
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]){
				featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Process properties such as modeValue are not persisted. In this class, only the three
	 * hardware setters call storePersistentValue.
	 */
	public final boolean setModeValue(int value){
		synchronized (this) {
			if (value != featureArray.intProperties[INT_modeValue]){
				featureArray.intProperties[INT_modeValue] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	public final boolean setOperationExpected(int value){
		synchronized (this) {
			if (value != featureArray.intProperties[INT_operationExpected]){
				featureArray.intProperties[INT_operationExpected] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	public final boolean setPresentValue(int value){
		synchronized (this) {
			if (value != featureArray.intProperties[INT_presentValue]){
				featureArray.intProperties[INT_presentValue] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Compares by reference, not equals, so a distinct but equal object still counts as a change
	 * and notifies watches. Null is accepted.
	 */
	public final boolean setProxy(Object value){
		synchronized (this) {
			if (value != featureArray.objectProperties[OBJECT_proxy]){
				featureArray.objectProperties[OBJECT_proxy] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	public final boolean setReliability(int value){
		synchronized (this) {
			if (value != featureArray.intProperties[INT_reliability]){
				featureArray.intProperties[INT_reliability] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	public final boolean setSilenced(int value){
		synchronized (this) {
			if (value != featureArray.intProperties[INT_silenced]){
				featureArray.intProperties[INT_silenced] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	public final boolean setStatusFlag1InAlarm(boolean value){
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]){
				featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	public final boolean setStatusFlag2Fault(boolean value){
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]){
				featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	public final boolean setTrackingValue(int value){
		synchronized (this) {
			if (value != featureArray.intProperties[INT_trackingValue]){
				featureArray.intProperties[INT_trackingValue] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}


	/**
	 * Returns the single child held in group 2, cast to its declared type.
	 */
	public com.siemens.fsp.f20.mdgen.IncidentFaultBatteryEmptyElem getIncidentBatteryEmpty(){
		return (com.siemens.fsp.f20.mdgen.IncidentFaultBatteryEmptyElem) featureArray.childGroupList.getSingle(childGroup_incidentBatteryEmpty);
	}

	/**
	 * If the group held an element of another type, the cast would throw ClassCastException.
	 */
	public com.siemens.fsp.f20.mdgen.IncidentInfoServiceRequestBatteryLowElem getIncidentBatteryLow(){
		return (com.siemens.fsp.f20.mdgen.IncidentInfoServiceRequestBatteryLowElem) featureArray.childGroupList.getSingle(childGroup_incidentBatteryLow);
	}

	public com.siemens.fsp.f20.mdgen.IncidentFaultElem getIncidentFatalFault(){
		return (com.siemens.fsp.f20.mdgen.IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFatalFault);
	}

	public com.siemens.fsp.f20.mdgen.IncidentFaultConfigWirelessElem getIncidentFaultConfig(){
		return (com.siemens.fsp.f20.mdgen.IncidentFaultConfigWirelessElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultConfig);
	}


	/**
	 * Delegates to the generic addChild with the description found through the group constant. The
	 * int result and the listed exceptions come straight from addChild.
	 */
	public int addToIncidentBatteryEmpty(com.siemens.fsp.f20.mdgen.IncidentFaultBatteryEmptyElem child)
	throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryEmpty));
	}

	/**
	 * Mirrors the add method, using removeChild with the same group description.
	 */
	public int removeFromIncidentBatteryEmpty(com.siemens.fsp.f20.mdgen.IncidentFaultBatteryEmptyElem child)
	throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryEmpty));
	}

	public int addToIncidentBatteryLow(com.siemens.fsp.f20.mdgen.IncidentInfoServiceRequestBatteryLowElem child)
	throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLow));
	}

	public int removeFromIncidentBatteryLow(com.siemens.fsp.f20.mdgen.IncidentInfoServiceRequestBatteryLowElem child)
	throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentBatteryLow));
	}

	public int addToIncidentFatalFault(com.siemens.fsp.f20.mdgen.IncidentFaultElem child)
	throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));
	}

	public int removeFromIncidentFatalFault(com.siemens.fsp.f20.mdgen.IncidentFaultElem child)
	throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));
	}

	public int addToIncidentFaultConfig(com.siemens.fsp.f20.mdgen.IncidentFaultConfigWirelessElem child)
	throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConfig));
	}

	public int removeFromIncidentFaultConfig(com.siemens.fsp.f20.mdgen.IncidentFaultConfigWirelessElem child)
	throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultConfig));
	}

	/**
	 * Combines the command interfaces of the parent and all four implemented interfaces into one
	 * type.
	 */
	public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands, PhysicalElemInterface.Commands, QbusInterface.Commands {
	}

	// cached class objects, resolved lazily by name
	static Class ackedTransitionEnumClass;
	/**
	 * These class objects are looked up by name the first time a description needs them and then
	 * reused. The null check at each use is what fills them.
	 */
	static Class stringClass;
	static Class dsElementClass;
	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the ternary
	 * expressions in createElementTypeDescription need no try block. Because this is an Error, the
	 * RuntimeException handler there does not catch it, and it propagates without the log entry.
	 */
	static Class loadClass( String className ) {
		try {
			return Class.forName( className );
		} catch( ClassNotFoundException e ) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}
}
