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
 * Element type whose feature values live in the inherited featureArray and are reached through the
 * index constants below. Slots under the lowest index declared here belong to the parent element
 * types.
 */
public class ChannelLogOutputHvacSupervisedExtractorElem extends ChannelLogOutputHvacSupervisedElem implements BACnetMultistateValueEventExtractorInterface{

	/**
	 * Each *_PROPERTIES_COUNT must equal the array size used in initArrays. Every index constant
	 * of that kind must stay below its count.
	 */
	private static final int INT_PROPERTIES_COUNT = 7;

	protected static final int INT_eventState = 3;

	protected static final int INT_numberOfStates = 4;

	protected static final int INT_presentValue = 5;

	protected static final int INT_reliability = 6;

	private static final int LONG_PROPERTIES_COUNT = 7;

	protected static final int LONG_eventTimeStamp1ToOffNormal = 2;

	protected static final int LONG_eventTimeStamp2ToFault = 3;

	protected static final int LONG_eventTimeStamp3ToNormal = 4;

	protected static final int LONG_timeoutActivate = 5;

	protected static final int LONG_timeoutDeactivate = 6;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	protected static final int BOOLEAN_statusFlag1InAlarm = 1;

	protected static final int BOOLEAN_statusFlag2Fault = 2;

	private static final int BYTE_PROPERTIES_COUNT = 1;

	/**
	 * Object slots 11 to 15 are added here, so the object array needs 16 entries.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 16;

	protected static final int OBJECT_ackedTransition1ToOffNormal = 11;

	protected static final int OBJECT_ackedTransition2ToFault = 12;

	protected static final int OBJECT_ackedTransition3ToNormal = 13;

	protected static final int OBJECT_bacnetObjectName = 14;

	protected static final int OBJECT_presentValueMVExtractorOutput = 15;

	private static final int CHILD_GROUPS_COUNT = 21;

	private static final int REFERENCES_COUNT = 1;

	/**
	 * Names of this type and of every type and interface it derives from. getSuperElements hands
	 * out copies of this array.
	 */
	private static final String[] superElements = new String[]{
		"ChannelLogOutputHvacSupervisedExtractorElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetMultistateValueEventExtractorInterface",
		"BACnetMultistateValueEventInterface",
		"BACnetMultistateValueInterface",
		"BACnetStructuredViewInterface",
		"ChannelLogElem",
		"ChannelLogHvacElem",
		"ChannelLogInterface",
		"ChannelLogOutputHvacElem",
		"ChannelLogOutputHvacSupervisedElem",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement",
		"FC20Element",
		"ReferencableLogicalChannelInterface",
		"ReferenceableInterface",
		"ReportControlEffectActivationInterface"
	};

	/**
	 * Shared by all instances and built lazily on first construction or on the first call to
	 * elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	protected ChannelLogOutputHvacSupervisedExtractorElem(DsElementInitializerObject dsElementInitializerObject){
		super(dsElementInitializerObject);
		// The description must exist before any instance uses getElementTypeDescription(), for
		// example the persistent setters.
		if (elementTypeDescription == null){createElementTypeDescription();}
	}

	public ChannelLogOutputHvacSupervisedExtractorElem(Map propertiesAndReferences) throws QuickletException{
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must be allocated before setFields writes into them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public ChannelLogOutputHvacSupervisedExtractorElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist and hold their defaults before decode overwrites them from the
		// buffer.
		initArrays();
		decode(buffer);
	}

	public ChannelLogOutputHvacSupervisedExtractorElem() throws QuickletException{
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the type description from the parent's properties, references and child groups, with
	 * this type's own entries appended after them. Only properties are added here. The reference
	 * and child-group lists of this type are empty.
	 */
	private static void createElementTypeDescription(){

		// The tenth argument of each entry is the slot in the typed feature array, for example 11
		// for OBJECT_ackedTransition1ToOffNormal. The eleventh is the position in the combined
		// list, which is 17 plus the index in this array. That keeps the combined positions
		// contiguous after the parent's properties.
		PropertyDescription propertyList[] = new PropertyDescription[16];
		ReferenceDescription referenceList[] = new ReferenceDescription[0];
		ChildGroupDescription childGroupList[] = new ChildGroupDescription[0];
		try{

			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition1ToOffNormal",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				11,
				17,
				bACnetAckedTransitionEnumClass == null ? (bACnetAckedTransitionEnumClass = ChannelLogOutputHvacSupervisedExtractorElem.classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bACnetAckedTransitionEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BACnetAckedTransitionEnum.ACKED
			);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition2ToFault",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				12,
				18,
				bACnetAckedTransitionEnumClass == null ? (bACnetAckedTransitionEnumClass = ChannelLogOutputHvacSupervisedExtractorElem.classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bACnetAckedTransitionEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BACnetAckedTransitionEnum.ACKED
			);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition3ToNormal",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				13,
				19,
				bACnetAckedTransitionEnumClass == null ? (bACnetAckedTransitionEnumClass = ChannelLogOutputHvacSupervisedExtractorElem.classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : bACnetAckedTransitionEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				BACnetAckedTransitionEnum.ACKED
			);
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				"bacnetObjectName",
				ElementPropertyType.STRING,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				14,
				20,
				stringClass == null ? (stringClass = ChannelLogOutputHvacSupervisedExtractorElem.classForName("java.lang.String")) : stringClass,
				AbstractDsElement.elementServices.getFeatureCodecString(),
				""
			);
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventState",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				3,
				21,
				Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
				);
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp1ToOffNormal",
				ElementPropertyType.DATETIME,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				2,
				22,
				Long.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecDateTime(),
				null
				);
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp2ToFault",
				ElementPropertyType.DATETIME,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				3,
				23,
				Long.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecDateTime(),
				null
				);
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp3ToNormal",
				ElementPropertyType.DATETIME,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				4,
				24,
				Long.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecDateTime(),
				null
				);
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
				"numberOfStates",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				4,
				25,
				Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
				);
			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
				"presentValue",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				5,
				26,
				Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
				);
			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
				"presentValueMVExtractorOutput",
				ElementPropertyType.ENUM,
				FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				15,
				27,
				mvExtractorStateEnumClass == null ? (mvExtractorStateEnumClass = ChannelLogOutputHvacSupervisedExtractorElem.classForName("com.siemens.fsp.f20.mdgen.MVExtractorStateEnum")) : mvExtractorStateEnumClass,
				AbstractDsElement.elementServices.getFeatureCodecEnum(),
				MVExtractorStateEnum.INACTIVE
			);
			propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
				"reliability",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				6,
				28,
				Integer.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				null
				);
			propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
				"statusFlag1InAlarm",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				1,
				29,
				Boolean.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null
				);
			propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
				"statusFlag2Fault",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				2,
				30,
				Boolean.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecBoolean(),
				null
				);
			propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
				"timeoutActivate",
				ElementPropertyType.DURATION,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				5,
				31,
				Long.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecDuration(),
				null
				);
			propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
				"timeoutDeactivate",
				ElementPropertyType.DURATION,
				FeatureCategory.CONFIG,
				false,
				true,
				1,
				1,
				false,
				6,
				32,
				Long.TYPE,
				AbstractDsElement.elementServices.getFeatureCodecDuration(),
				null
				);
		}catch(java.lang.RuntimeException e){
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelLogOutputHvacSupervisedExtractorElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelLogOutputHvacSupervisedExtractorElem", "static()", msg.toString());
			throw new java.lang.RuntimeException(msg);
		}
		CommandInfo[] commandInfos = new CommandInfo[]{
			CommandPoolImpl.rqActivate,
			CommandPoolImpl.rqDeactivate,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText
		};


		// Parent entries come first, so inherited positions stay unchanged. This type's entries
		// follow in the order of propertyList.
		PropertyDescription[] fatherProperties = ChannelLogOutputHvacSupervisedElem.elementTypeDescription().getPropertyList();
		PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences = ChannelLogOutputHvacSupervisedElem.elementTypeDescription().getReferenceList();
		ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = ChannelLogOutputHvacSupervisedElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.OUTPUT_HVAC,
			"ChannelLogOutputHvacSupervisedExtractorElem",
			false,
			57
			);
	}

	/**
	 * Sizes match the *_PROPERTIES_COUNT and *_COUNT constants. Changing one without the other
	 * breaks index access.
	 */
	private void initArrays(){
		featureArray.intProperties = new int[7];
		featureArray.longProperties = new long[7];
		featureArray.booleanProperties = new boolean[3];
		featureArray.byteProperties = new byte[1];
		featureArray.objectProperties = new Object[16];
		featureArray.childGroupList = createList(21);
		featureArray.referenceList = createList(1);
		initDerivedPropertiesArrays();
	}


	/**
	 * The parent's defaults are applied first. The defaults set here are written into the slots
	 * this type owns.
	 */
	protected void initDerivedPropertiesArrays(){
		super.initDerivedPropertiesArrays();
		// Matches the default given in the property descriptions.
		featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
		featureArray.intProperties[INT_eventState] = 0;
		featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
		featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
		featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
		// The starting defaults are 10 states with presentValue 1.
		featureArray.intProperties[INT_numberOfStates] = 10;
		featureArray.intProperties[INT_presentValue] = 1;
		featureArray.intProperties[INT_reliability] = 0;
		featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
		featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
		// Both timeouts start at 180000. Only these two properties are written to persistent
		// storage by their setters.
		featureArray.longProperties[LONG_timeoutActivate] = 180000;
		featureArray.longProperties[LONG_timeoutDeactivate] = 180000;
	}

	/**
	 * Returns the shared static description, which is the same object for every instance.
	 */
	public ElementTypeDescription getElementTypeDescription(){return elementTypeDescription;}
	public static ElementTypeDescription elementTypeDescription(){
		if (elementTypeDescription == null){createElementTypeDescription();}
		return elementTypeDescription;
	}

	/** No-parameter method to return a String array with names of super-elements in the elements inheritance hierarchy.
	 * @return String array with names of super-elements in the elements inheritance hierarchy. */
	public String[] getSuperElements(){
		// A copy is returned, so callers cannot alter the shared array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

//******************** Get methods for properties ********************
	/** No-parameter method to read the current value of property "ackedTransition1ToOffNormal".
	 @return current value of property  */
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal(){
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}

	/** No-parameter method to read the current value of property "ackedTransition2ToFault".
	 @return current value of property  */
	public BACnetAckedTransitionEnum getAckedTransition2ToFault(){
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}

	/** No-parameter method to read the current value of property "ackedTransition3ToNormal".
	 @return current value of property  */
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal(){
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}

	/** No-parameter method to read the current value of property "bacnetObjectName".
	 @return current value of property  */
	public String getBacnetObjectName(){
		return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
	}

	/** No-parameter method to read the current value of property "eventState".
	 @return current value of property  */
	public int getEventState(){
		return featureArray.intProperties[INT_eventState];
	}

	/** No-parameter method to read the current value of property "eventTimeStamp1ToOffNormal".
	 @return current value of property  */
	public long getEventTimeStamp1ToOffNormal(){
		return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}

	/** No-parameter method to read the current value of property "eventTimeStamp2ToFault".
	 @return current value of property  */
	public long getEventTimeStamp2ToFault(){
		return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}

	/** No-parameter method to read the current value of property "eventTimeStamp3ToNormal".
	 @return current value of property  */
	public long getEventTimeStamp3ToNormal(){
		return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}

	/** No-parameter method to read the current value of property "numberOfStates".
	 @return current value of property  */
	public int getNumberOfStates(){
		return featureArray.intProperties[INT_numberOfStates];
	}

	/** No-parameter method to read the current value of property "presentValue".
	 @return current value of property  */
	public int getPresentValue(){
		return featureArray.intProperties[INT_presentValue];
	}

	/** No-parameter method to read the current value of property "presentValueMVExtractorOutput".
	 @return current value of property  */
	public MVExtractorStateEnum getPresentValueMVExtractorOutput(){
		return (MVExtractorStateEnum)featureArray.objectProperties[OBJECT_presentValueMVExtractorOutput];
	}

	/** No-parameter method to read the current value of property "reliability".
	 @return current value of property  */
	public int getReliability(){
		return featureArray.intProperties[INT_reliability];
	}

	/** No-parameter method to read the current value of property "statusFlag1InAlarm".
	 @return current value of property  */
	public boolean getStatusFlag1InAlarm(){
		return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}

	/** No-parameter method to read the current value of property "statusFlag2Fault".
	 @return current value of property  */
	public boolean getStatusFlag2Fault(){
		return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}

	/** No-parameter method to read the current value of property "timeoutActivate".
	 @return current value of property  */
	public long getTimeoutActivate(){
		return featureArray.longProperties[LONG_timeoutActivate];
	}

	/** No-parameter method to read the current value of property "timeoutDeactivate".
	 @return current value of property  */
	public long getTimeoutDeactivate(){
		return featureArray.longProperties[LONG_timeoutDeactivate];
	}

//******************** "Set methods" for properties ********************
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value BACnetAckedTransitionEnum value
	 */
	public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value){
		// Each setter locks the element, writes only when the value differs, and notifies watches
		// only on a real change. It returns true whether or not the value changed.
		synchronized(this){
			// A null value throws NullPointerException here, before anything is written.
			if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])){
				featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value BACnetAckedTransitionEnum value
	 */
	public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value){
		synchronized(this){
			if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])){
				featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value BACnetAckedTransitionEnum value
	 */
	public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value){
		synchronized(this){
			if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])){
				featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value Integer value
	 */
	public final boolean setEventState(int value){
		synchronized(this){
			if (value != featureArray.intProperties[INT_eventState]){
				featureArray.intProperties[INT_eventState] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value Long value
	 */
	public final boolean setEventTimeStamp1ToOffNormal(long value){
		synchronized(this){
			if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]){
				featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value Long value
	 */
	public final boolean setEventTimeStamp2ToFault(long value){
		synchronized(this){
			if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]){
				featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value Long value
	 */
	public final boolean setEventTimeStamp3ToNormal(long value){
		synchronized(this){
			if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]){
				featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value Integer value
	 */
	public final boolean setPresentValue(int value){
		synchronized(this){
			if (value != featureArray.intProperties[INT_presentValue]){
				featureArray.intProperties[INT_presentValue] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value Integer value
	 */
	public final boolean setReliability(int value){
		synchronized(this){
			if (value != featureArray.intProperties[INT_reliability]){
				featureArray.intProperties[INT_reliability] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value Boolean value
	 */
	public final boolean setStatusFlag1InAlarm(boolean value){
		synchronized(this){
			if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]){
				featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value Boolean value
	 */
	public final boolean setStatusFlag2Fault(boolean value){
		synchronized(this){
			if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]){
				featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value Long value
	 */
	public final boolean setTimeoutActivate(long value){
		synchronized(this){
			if (value != featureArray.longProperties[LONG_timeoutActivate]){
				featureArray.longProperties[LONG_timeoutActivate] = value;
				// Position 31 in the combined property list is timeoutActivate (17 + 14). If
				// storing fails, the new value stays in memory but watches are not notified and
				// false is returned.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)){
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	/** A method to set property value. Value is passed as parameter. Property value is set as a feature value and change is propagated to element dependent objects.
	 No value range check is performed, assumed that it's done by the caller. Method is not returning transaction id.
	 @param value Long value
	 */
	public final boolean setTimeoutDeactivate(long value){
		synchronized(this){
			if (value != featureArray.longProperties[LONG_timeoutDeactivate]){
				featureArray.longProperties[LONG_timeoutDeactivate] = value;
				// Position 32 in the combined property list is timeoutDeactivate (17 + 15). A
				// failed store returns false without notifying watches, and the value already
				// written remains.
				if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)){
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}

	/**
	 * Combines the command sets of the extractor interface and the parent element type.
	 */
	public static interface Commands
		extends
			BACnetMultistateValueEventExtractorInterface.Commands,
			ChannelLogOutputHvacSupervisedElem.Commands
		{

	}
	/**
	 * These are filled lazily by createElementTypeDescription and reused on later builds.
	 */
	static Class bACnetAckedTransitionEnumClass;
	static Class stringClass;
	static Class mvExtractorStateEnumClass;
	/**
	 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
	 * lookup can be used inline in the description arguments.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
