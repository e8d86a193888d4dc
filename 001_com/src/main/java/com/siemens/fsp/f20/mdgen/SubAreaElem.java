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

public abstract class SubAreaElem extends FC20Element implements BACnetLifeSafetyZoneInterface {
	/**
	 * Sizes of the per-type feature arrays; each index constant below must stay below its count,
	 * and lower slots are left for inherited properties.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	protected static final int INT_eventState = 3;
	protected static final int INT_modeValue = 4;
	protected static final int INT_operationExpected = 5;
	protected static final int INT_presentValue = 6;
	protected static final int INT_reliability = 7;
	protected static final int INT_silenced = 8;
	protected static final int INT_trackingValue = 9;

	/**
	 * Slot 0 of longProperties is not assigned here, so timestamps start at index 1.
	 */
	private static final int LONG_PROPERTIES_COUNT = 4;
	protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
	protected static final int LONG_eventTimeStamp2ToFault = 2;
	protected static final int LONG_eventTimeStamp3ToNormal = 3;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
	protected static final int BOOLEAN_statusFlag1InAlarm = 1;
	protected static final int BOOLEAN_statusFlag2Fault = 2;

	/**
	 * Object slots 6 to 9 are used here; slots 0 to 5 belong to inherited properties.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
	protected static final int OBJECT_ackedTransition2ToFault = 7;
	protected static final int OBJECT_ackedTransition3ToNormal = 8;
	protected static final int OBJECT_bacnetObjectName = 9;

	private static final int CHILD_GROUPS_COUNT = 2;
	/**
	 * Returned only as a copy, so callers cannot alter this list of type names.
	 */
	private static final String[] superElements = {
		"SubAreaElem" ,
		"ApplicationObjectInterface" ,
		"BACnetIntrinsicReportingInterface" ,
		"BACnetLifeSafetyInterface" ,
		"BACnetLifeSafetyZoneInterface" ,
		"ConfigurationAppendixableInterface" ,
		"EposElement" ,
		"FC20Element" ,
		"ReferenceableInterface" ,
	};

	/**
	 * Built lazily and shared by every instance; stays null until the first constructor or
	 * elementTypeDescription() call.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	// Class variables should be initialized on demand
	static Class bacnetAckedTransitionEnumClass;
	static Class stringClass;

	
	/**
	 * Builds this type's description by appending its own 17 properties after those of
	 * FC20Element, so the parent's property indexes keep their positions.
	 */
	static private void createElementTypeDescription() {
		PropertyDescription[] propertyList = new PropertyDescription[17];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
		try {
			// The class is resolved once and cached in the static field; later entries reuse it
			// through the same conditional.
			propertyList[0] = elementServices.createPropertyDescription(
				"ackedTransition1ToOffNormal" ,
				ElementPropertyType.ENUM , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				OBJECT_ackedTransition1ToOffNormal , // index in objectProperties 
				9 , // tag
				bacnetAckedTransitionEnumClass 
					!= null ? bacnetAckedTransitionEnumClass :
					(bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
				elementServices.getFeatureCodecEnum() , // codec 
				BACnetAckedTransitionEnum.ACKED); // default value
			propertyList[1] = elementServices.createPropertyDescription(
				"ackedTransition2ToFault" ,
				ElementPropertyType.ENUM , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				OBJECT_ackedTransition2ToFault , // index in objectProperties 
				10 , // tag
				bacnetAckedTransitionEnumClass 
					!= null ? bacnetAckedTransitionEnumClass :
					(bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
				elementServices.getFeatureCodecEnum() , // codec 
				BACnetAckedTransitionEnum.ACKED); // default value
			propertyList[2] = elementServices.createPropertyDescription(
				"ackedTransition3ToNormal" ,
				ElementPropertyType.ENUM , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				OBJECT_ackedTransition3ToNormal , // index in objectProperties 
				11 , // tag
				bacnetAckedTransitionEnumClass 
					!= null ? bacnetAckedTransitionEnumClass :
					(bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
				elementServices.getFeatureCodecEnum() , // codec 
				BACnetAckedTransitionEnum.ACKED); // default value
			// Only STRING property here, and the only one with CONFIG category and not visible;
			// its default is an empty string rather than null.
			propertyList[3] = elementServices.createPropertyDescription(
				"bacnetObjectName" ,
				ElementPropertyType.STRING , // type 
				FeatureCategory.CONFIG , // category 
				false , // online change 
				false , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				OBJECT_bacnetObjectName , // index in objectProperties 
				12 , // tag
				stringClass 
					!= null ? stringClass :
					(stringClass = classForName("java.lang.String")),
				elementServices.getFeatureCodecString() , // codec 
				""); // default value
			// Tags run from 9 to 25 in array order, one per property; a new property needs a tag
			// not used by this type or its parent.
			propertyList[4] = elementServices.createPropertyDescription(
				"eventState" ,
				ElementPropertyType.INT , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				INT_eventState , // index in intProperties 
				13 , // tag
				Integer.TYPE , 
				elementServices.getFeatureCodecInt() , // codec 
				null); // default value
			propertyList[5] = elementServices.createPropertyDescription(
				"eventTimeStamp1ToOffNormal" ,
				ElementPropertyType.DATETIME , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				LONG_eventTimeStamp1ToOffNormal , // index in longProperties 
				14 , // tag
				Long.TYPE , 
				elementServices.getFeatureCodecDateTime() , // codec 
				null); // default value
			propertyList[6] = elementServices.createPropertyDescription(
				"eventTimeStamp2ToFault" ,
				ElementPropertyType.DATETIME , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				LONG_eventTimeStamp2ToFault , // index in longProperties 
				15 , // tag
				Long.TYPE , 
				elementServices.getFeatureCodecDateTime() , // codec 
				null); // default value
			propertyList[7] = elementServices.createPropertyDescription(
				"eventTimeStamp3ToNormal" ,
				ElementPropertyType.DATETIME , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				LONG_eventTimeStamp3ToNormal , // index in longProperties 
				16 , // tag
				Long.TYPE , 
				elementServices.getFeatureCodecDateTime() , // codec 
				null); // default value
			propertyList[8] = elementServices.createPropertyDescription(
				"maintenanceRequiredFlag" ,
				ElementPropertyType.BOOLEAN , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				BOOLEAN_maintenanceRequiredFlag , // index in booleanProperties 
				17 , // tag
				Boolean.TYPE , 
				elementServices.getFeatureCodecBoolean() , // codec 
				null); // default value
			propertyList[9] = elementServices.createPropertyDescription(
				"modeValue" ,
				ElementPropertyType.INT , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				INT_modeValue , // index in intProperties 
				18 , // tag
				Integer.TYPE , 
				elementServices.getFeatureCodecInt() , // codec 
				null); // default value
			propertyList[10] = elementServices.createPropertyDescription(
				"operationExpected" ,
				ElementPropertyType.INT , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				INT_operationExpected , // index in intProperties 
				19 , // tag
				Integer.TYPE , 
				elementServices.getFeatureCodecInt() , // codec 
				null); // default value
			propertyList[11] = elementServices.createPropertyDescription(
				"presentValue" ,
				ElementPropertyType.INT , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				INT_presentValue , // index in intProperties 
				20 , // tag
				Integer.TYPE , 
				elementServices.getFeatureCodecInt() , // codec 
				null); // default value
			propertyList[12] = elementServices.createPropertyDescription(
				"reliability" ,
				ElementPropertyType.INT , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				INT_reliability , // index in intProperties 
				21 , // tag
				Integer.TYPE , 
				elementServices.getFeatureCodecInt() , // codec 
				null); // default value
			propertyList[13] = elementServices.createPropertyDescription(
				"silenced" ,
				ElementPropertyType.INT , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				INT_silenced , // index in intProperties 
				22 , // tag
				Integer.TYPE , 
				elementServices.getFeatureCodecInt() , // codec 
				null); // default value
			propertyList[14] = elementServices.createPropertyDescription(
				"statusFlag1InAlarm" ,
				ElementPropertyType.BOOLEAN , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				BOOLEAN_statusFlag1InAlarm , // index in booleanProperties 
				23 , // tag
				Boolean.TYPE , 
				elementServices.getFeatureCodecBoolean() , // codec 
				null); // default value
			propertyList[15] = elementServices.createPropertyDescription(
				"statusFlag2Fault" ,
				ElementPropertyType.BOOLEAN , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				BOOLEAN_statusFlag2Fault , // index in booleanProperties 
				24 , // tag
				Boolean.TYPE , 
				elementServices.getFeatureCodecBoolean() , // codec 
				null); // default value
			propertyList[16] = elementServices.createPropertyDescription(
				"trackingValue" ,
				ElementPropertyType.INT , // type 
				FeatureCategory.PROCESS , // category 
				false , // online change 
				true , // visible ss 
				1 , // min. number of elements 
				1 , // max. number of elements 
				false , // check value on write 
				INT_trackingValue , // index in intProperties 
				25 , // tag
				Integer.TYPE , 
				elementServices.getFeatureCodecInt() , // codec 
				null); // default value
		} catch (RuntimeException e) {
			// Any failure while describing properties is logged and rethrown, so a half-built
			// description is never stored.
			String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT,
			new String[]{"SubAreaElem"}, e);
			log.logp(Level.ERROR, "SubAreaElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		CommandInfo[] commandInfos = {
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText,
		};
		// The parent description is fetched three times; each call builds it if it is not built
		// yet.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Example: if the parent has 8 properties, the merged list has 25, with this type's
		// entries at indexes 8 to 24.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// The field is assigned only after every array is complete, so a reader that sees it
		// non-null sees a finished description.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.BACNET_SUB_AREA,
			"SubAreaElem",  // public name
			false, // CMM Container
			29 // tag 29
		);
	}

	/**
	 * Arrays must be allocated before initDerivedPropertiesArrays writes defaults into them, and
	 * before decoding or setting fields.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	/**
	 * It is intended to be overwritten partially by derived elements,
	 * getting altered. To chain this method save and call it inside your
	 * implementation.
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent writes its defaults first, so values set here win for the shared slots.
		super.initDerivedPropertiesArrays();
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] =
			BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] =
			BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] =
			BACnetAckedTransitionEnum.ACKED;
		featureArray.intProperties[INT_eventState] = 0;
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
		featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
		// modeValue and silenced start non-zero, at 1 and 3; the other numeric and flag properties
		// start at 0 or false.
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
	 * Constructor for derived elements ONLY!
	 * @param dsElementInitializerObject all pre-initialised stuff.
	 * */
	protected SubAreaElem(DsElementInitializerObject dsElementInitializerObject) {
		// The shared description is built on first construction, after the parent constructor has
		// run.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/** Set and override field values from a map */
	public SubAreaElem(Map propertiesAndReferences) throws QuickletException {
		// Field values from the map are applied after defaults, so keys present in the map
		// override them and missing keys keep the defaults.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/** Create and decode */
	public SubAreaElem(DecodeData buffer) throws QuickletException {
		// Decoding runs after defaults, so properties absent from the buffer keep their default
		// values.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/** Default constructor */
	public SubAreaElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/** Get the elementTypeDescription of this element */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/** Get the elementTypeDescription of this element */
	static public ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/** Get the superElements of this element */
	public String[] getSuperElements() {
		// A fresh copy on each call keeps the static array from being changed through the result.
		String[] arrayToReturn =
			new String[superElements.length];
		System.arraycopy(superElements,0, arrayToReturn,0,superElements.length );
		return arrayToReturn;
	}

	/* Documentation from inherited methods is copied. */
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
		return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
		return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
		return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public String getBacnetObjectName() {
		return (String) featureArray.objectProperties[OBJECT_bacnetObjectName]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public int getEventState() {
		return featureArray.intProperties[INT_eventState]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public long getEventTimeStamp1ToOffNormal() {
		return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public long getEventTimeStamp2ToFault() {
		return featureArray.longProperties[LONG_eventTimeStamp2ToFault]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public long getEventTimeStamp3ToNormal() {
		return featureArray.longProperties[LONG_eventTimeStamp3ToNormal]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public boolean getMaintenanceRequiredFlag() {
		return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public int getModeValue() {
		return featureArray.intProperties[INT_modeValue]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public int getOperationExpected() {
		return featureArray.intProperties[INT_operationExpected]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public int getPresentValue() {
		return featureArray.intProperties[INT_presentValue]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public int getReliability() {
		return featureArray.intProperties[INT_reliability]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public int getSilenced() {
		return featureArray.intProperties[INT_silenced]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public boolean getStatusFlag1InAlarm() {
		return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public boolean getStatusFlag2Fault() {
		return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public int getTrackingValue() {
		return featureArray.intProperties[INT_trackingValue]; 
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
		// Check and assign to variable
		synchronized (this) {
			// A null value throws NullPointerException here, since equals is called on the
			// argument.
			if (! value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
				// Watches are notified only when the stored value actually changes; equal writes
				// are silent.
				notifyElementWatches();
				return true;
			}
			// Returns true whether or not the value changed, so the result cannot tell a change
			// from a no-op.
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
		// Check and assign to variable
		synchronized (this) {
			if (! value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
				featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
		// Check and assign to variable
		synchronized (this) {
			if (! value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setEventState(int value) {
		// Check and assign to variable
		synchronized (this) {
			// Primitive setters compare by value; notification and locking follow the same rule as
			// the enum setters.
			if (value != featureArray.intProperties[INT_eventState]) {
				featureArray.intProperties[INT_eventState] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setEventTimeStamp1ToOffNormal(long value) {
		// Check and assign to variable
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
				featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setEventTimeStamp2ToFault(long value) {
		// Check and assign to variable
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
				featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setEventTimeStamp3ToNormal(long value) {
		// Check and assign to variable
		synchronized (this) {
			if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
				featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setMaintenanceRequiredFlag(boolean value) {
		// Check and assign to variable
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
				featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setModeValue(int value) {
		// Check and assign to variable
		synchronized (this) {
			if (value != featureArray.intProperties[INT_modeValue]) {
				featureArray.intProperties[INT_modeValue] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setOperationExpected(int value) {
		// Check and assign to variable
		synchronized (this) {
			if (value != featureArray.intProperties[INT_operationExpected]) {
				featureArray.intProperties[INT_operationExpected] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setPresentValue(int value) {
		// Check and assign to variable
		synchronized (this) {
			if (value != featureArray.intProperties[INT_presentValue]) {
				featureArray.intProperties[INT_presentValue] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setReliability(int value) {
		// Check and assign to variable
		synchronized (this) {
			if (value != featureArray.intProperties[INT_reliability]) {
				featureArray.intProperties[INT_reliability] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setSilenced(int value) {
		// Check and assign to variable
		synchronized (this) {
			if (value != featureArray.intProperties[INT_silenced]) {
				featureArray.intProperties[INT_silenced] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setStatusFlag1InAlarm(boolean value) {
		// Check and assign to variable
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
				featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setStatusFlag2Fault(boolean value) {
		// Check and assign to variable
		synchronized (this) {
			if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
				featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/* Documentation from inherited methods is copied. */
	public final boolean setTrackingValue(int value) {
		// Check and assign to variable
		synchronized (this) {
			if (value != featureArray.intProperties[INT_trackingValue]) {
				featureArray.intProperties[INT_trackingValue] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	
	/** Pseudo command interface for all SubAreaElem commands. */
	public interface Commands 
		extends FC20Element.Commands, BACnetLifeSafetyZoneInterface.Commands {
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an Error, so a missing class fails description
	 * building as a NoClassDefFoundError rather than a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
