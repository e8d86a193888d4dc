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
import com.siemens.fsp.epos.tl.MessageText;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/** This class is the declaration of an F20 element specifically 
 *  designed for <b>Zone</b>.
 */
public abstract class ZoneElem extends FC20Element
		implements ZoneInterface, BACnetLifeSafetyZoneInterface,
		   BACnetStructuredViewInterface, CustomerTextDerivableInterface {

	// Properties of type int:
	private static final int INT_PROPERTIES_COUNT = 10;
	/**
	 * Int indices start at 3 and stop at 9, so INT_PROPERTIES_COUNT of 10 covers slots 0..9. Slots
	 * below 3 are not used by this class's own int properties. A new int property must take index
	 * 10 and raise the count to 11.
	 */
	protected static final int 	INT_eventState         = 3;
	protected static final int 	INT_modeValue          = 4;
	protected static final int 	INT_operationExpected  = 5;
	protected static final int 	INT_presentValue       = 6;
	protected static final int 	INT_reliability        = 7;
	protected static final int 	INT_silenced           = 8;
	protected static final int 	INT_trackingValue      = 9;


	// Properties of type long:
	private static final int LONG_PROPERTIES_COUNT = 5;
	/**
	 * Long indices run 1..4 within a count of 5. Slot 0 is not used by this class's own long
	 * properties.
	 */
	protected static final int 	LONG_eventTimeStamp1ToOffNormal  = 1;
	protected static final int 	LONG_eventTimeStamp2ToFault      = 2;
	protected static final int 	LONG_eventTimeStamp3ToNormal     = 3;
	protected static final int 	LONG_resetDelay                  = 4;


	// Properties of type Boolean:
	private static final int BOOLEAN_PROPERTIES_COUNT = 6;
	/**
	 * Boolean indices run 0..5, so BOOLEAN_PROPERTIES_COUNT of 6 leaves no spare slot.
	 */
	protected static final int 	BOOLEAN_deriveCustomertext        = 0;
	protected static final int 	BOOLEAN_isAuxiliaryPowerDownOnReset  = 1;
	protected static final int 	BOOLEAN_maintenanceRequiredFlag   = 2;
	protected static final int 	BOOLEAN_statusFlag1InAlarm           = 3;
	protected static final int 	BOOLEAN_statusFlag2Fault             = 4;
	protected static final int 	BOOLEAN_useResetDelay             = 5;


	// Properties of type Byte:
	private static final int BYTE_PROPERTIES_COUNT = 1;
	/**
	 * The only byte property sits at slot 0, matching BYTE_PROPERTIES_COUNT of 1.
	 */
	protected static final int 	BYTE_derivationLevel = 0;


	// Properties of type Obj :
	private static final int OBJECT_PROPERTIES_COUNT = 11;
	/**
	 * Object indices run 6..10 within a count of 11. Slots 0..5 are not used by this class's own
	 * object properties.
	 */
	protected static final int OBJECT_ackedTransition1ToOffNormal  = 6;
	protected static final int OBJECT_ackedTransition2ToFault      = 7;
	protected static final int OBJECT_ackedTransition3ToNormal     = 8;
	protected static final int OBJECT_bacnetObjectName             = 9;
	protected static final int OBJECT_interventionText             = 10;

                
	// Number of ChildGroups

	private static final int CHILD_GROUPS_COUNT = 0 + 2;

	/** Superelements */
	private static final String[] superElements = new String[]{
			"ZoneElem"
			,"ApplicationObjectInterface"
			,"BACnetIntrinsicReportingInterface"
			,"BACnetLifeSafetyInterface"
			,"BACnetLifeSafetyZoneInterface"
			,"BACnetStructuredViewInterface"
			,"ConfigurationAppendixableInterface"
			,"CustomerTextDerivableInterface"
			,"EposElement"
			,"FC20Element"
			,"ReferenceableInterface"
			,"ZoneInterface"
	};

	/**  Static ElementTypeDescription. */
	private static ElementTypeDescription elementTypeDescription = null;

	/**  Constructor for the generated ZoneElem element class
	  *  @param dsElementInitializerObject the initializer object
	 */
	protected ZoneElem(final DsElementInitializerObject dsElementInitializerObject) {
		// The type description is built lazily on first construction. Every public constructor
		// goes through here before the arrays are allocated.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			ZoneElem.createElementTypeDescription();
		}
	}

	/**  Constructor for the generated ZoneElem element class
	  *  @param propertiesAndReferences  containing all properties to set and their values
	 */
	public ZoneElem(final Map propertiesAndReferences) throws QuickletException
	{
		// The delegated constructor runs first so the type description exists. initArrays must
		// then allocate the arrays before setFields writes into them, or the writes would hit null
		// arrays.
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
		this.setFields(propertiesAndReferences);
	}




	/**  Constructor for the generated ZoneElem element class
	  *  @param buffer the buffer to decode from
	  */
	public ZoneElem(final DecodeData buffer) throws QuickletException
	{
		// The arrays and their defaults must exist before decode. Any property the buffer leaves
		// out keeps the default set in initDerivedPropertiesArrays.
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
		this.decode(buffer);
	}



	/**  Constructor for the generated ZoneElem element class */
	public ZoneElem() throws QuickletException
	{
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
	}


	/**
	 *  Returns the static element type description.
	 */
	public ElementTypeDescription getElementTypeDescription() 
	{
		// This returns null only if no instance was constructed and elementTypeDescription() was
		// never called. Every constructor creates the description.
		return ZoneElem.elementTypeDescription;
	}




	/**
	 *  Returns the static element type description, creating it if needed.
	 */
	public static ElementTypeDescription elementTypeDescription()
	{
		// This builds the description on demand, so static callers can get it without constructing
		// an element.
		if (elementTypeDescription == null) {
			ZoneElem.createElementTypeDescription();
		}
		return ZoneElem.elementTypeDescription;
	}


	/**
	 *  Returns a copy of the names of all superelements.
	 */
	public String[] getSuperElements()
	{
		// A fresh copy is returned so callers cannot change the shared static array.
		String[] ArrayToReturn = new String[ZoneElem.superElements.length];

		System.arraycopy(ZoneElem.superElements, 0, ArrayToReturn, 0, ZoneElem.superElements.length);

		return ArrayToReturn;
	}


	/**
	 * Method that creates the static element type struct
	 */
	private static void  createElementTypeDescription()
	{

		/* Property descriptions */
		PropertyDescription[] propertyList = new PropertyDescription[23];
		//Reference descriptions;
		ReferenceDescription[] referenceList  = new ReferenceDescription[0];

		// ChildElement Description
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {

			// Each entry pairs a property name with its typed array and slot. The slot constant
			// must index the array that matches the property type: ENUM, STRING and MESSAGETEXT
			// use the object array, INT the int array, DATETIME and DURATION the long array. Own
			// properties carry the numbers 9..31 in list order. The list is alphabetical by name,
			// not grouped by array.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition1ToOffNormal",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.OBJECT_ackedTransition1ToOffNormal,		//index in the object array
				9,
				BACnetAckedTransitionEnum.class,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecEnum(),			// for property codec
				BACnetAckedTransitionEnum.ACKED		// default value   
			);

			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition2ToFault",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.OBJECT_ackedTransition2ToFault,		//index in the object array
				10,
				BACnetAckedTransitionEnum.class,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecEnum(),			// for property codec
				BACnetAckedTransitionEnum.ACKED		// default value   
			);

			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
				"ackedTransition3ToNormal",
				ElementPropertyType.ENUM,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.OBJECT_ackedTransition3ToNormal,		//index in the object array
				11,
				BACnetAckedTransitionEnum.class,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecEnum(),			// for property codec
				BACnetAckedTransitionEnum.ACKED		// default value   
			);

			// The default here is the empty string. initDerivedPropertiesArrays sets no value for
			// this slot, so a freshly built element holds null until setFields or decode stores
			// one.
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
				"bacnetObjectName",
				ElementPropertyType.STRING,
				FeatureCategory.CONFIG,
				false,
				false,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.OBJECT_bacnetObjectName,		//index in the object array
				12,
				String.class,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecString(),			// for property codec
				""		// default value   
			);

			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
				"derivationLevel",
				ElementPropertyType.BYTE,
				FeatureCategory.CONFIG,
				false,
				false,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.BYTE_derivationLevel,		//index in the byte array
				13,
				Byte.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecByte()  ,			// for property codec
				null		// default value   
			);

			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
				"deriveCustomertext",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				false,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.BOOLEAN_deriveCustomertext,		//index in the boolean array
				14,
				Boolean.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecBoolean()   ,			// for property codec
				null		// default value   
			);

			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventState",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.INT_eventState,	//index in the int array
				15,
				Integer.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecInt()    ,		// for property codec
				null		// default value   
			);

			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp1ToOffNormal",
				ElementPropertyType.DATETIME,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.LONG_eventTimeStamp1ToOffNormal,	//index in the long array
				16,
				Long.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecDateTime()     ,			// for property codec
				null		// default value   
			);

			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp2ToFault",
				ElementPropertyType.DATETIME,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.LONG_eventTimeStamp2ToFault,	//index in the long array
				17,
				Long.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecDateTime()     ,			// for property codec
				null		// default value   
			);

			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
				"eventTimeStamp3ToNormal",
				ElementPropertyType.DATETIME,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.LONG_eventTimeStamp3ToNormal,	//index in the long array
				18,
				Long.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecDateTime()     ,			// for property codec
				null		// default value   
			);

			// As with bacnetObjectName, the slot for interventionText is not set in
			// initDerivedPropertiesArrays. The described default is not copied into the object
			// array by the code here.
			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
				"interventionText",
				ElementPropertyType.MESSAGETEXT,
				FeatureCategory.CONFIG,
				false,
				false,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.OBJECT_interventionText,		//index in the object array
				19,
				MessageText.class,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecMessageText(),			// for property codec
				TypeLibrary.createMessageText("")		// default value   
			);

			propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
				"isAuxiliaryPowerDownOnReset",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				false,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.BOOLEAN_isAuxiliaryPowerDownOnReset,		//index in the boolean array
				20,
				Boolean.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecBoolean()   ,			// for property codec
				null		// default value   
			);

			propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
				"maintenanceRequiredFlag",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.BOOLEAN_maintenanceRequiredFlag,		//index in the boolean array
				21,
				Boolean.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecBoolean()   ,			// for property codec
				null		// default value   
			);

			propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
				"modeValue",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.INT_modeValue,	//index in the int array
				22,
				Integer.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecInt()    ,		// for property codec
				null		// default value   
			);

			propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
				"operationExpected",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.INT_operationExpected,	//index in the int array
				23,
				Integer.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecInt()    ,		// for property codec
				null		// default value   
			);

			propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
				"presentValue",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.INT_presentValue,	//index in the int array
				24,
				Integer.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecInt()    ,		// for property codec
				null		// default value   
			);

			propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
				"reliability",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.INT_reliability,	//index in the int array
				25,
				Integer.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecInt()    ,		// for property codec
				null		// default value   
			);

			// resetDelay is a CONFIG property that can still change at run time. Its setter is the
			// only one here that also stores the value persistently.
			propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription(
				"resetDelay",
				ElementPropertyType.DURATION,
				FeatureCategory.CONFIG,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.LONG_resetDelay,	//index in the long array
				26,
				Long.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecDuration()     ,			// for property codec
				null		// default value   
			);

			propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription(
				"silenced",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.INT_silenced,	//index in the int array
				27,
				Integer.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecInt()    ,		// for property codec
				null		// default value   
			);

			propertyList[19] = AbstractDsElement.elementServices.createPropertyDescription(
				"statusFlag1InAlarm",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.BOOLEAN_statusFlag1InAlarm,		//index in the boolean array
				28,
				Boolean.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecBoolean()   ,			// for property codec
				null		// default value   
			);

			propertyList[20] = AbstractDsElement.elementServices.createPropertyDescription(
				"statusFlag2Fault",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.BOOLEAN_statusFlag2Fault,		//index in the boolean array
				29,
				Boolean.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecBoolean()   ,			// for property codec
				null		// default value   
			);

			propertyList[21] = AbstractDsElement.elementServices.createPropertyDescription(
				"trackingValue",
				ElementPropertyType.INT,
				FeatureCategory.PROCESS,
				false,
				true,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.INT_trackingValue,	//index in the int array
				30,
				Integer.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecInt()    ,		// for property codec
				null		// default value   
			);

			propertyList[22] = AbstractDsElement.elementServices.createPropertyDescription(
				"useResetDelay",
				ElementPropertyType.BOOLEAN,
				FeatureCategory.CONFIG,
				false,
				false,						//can be changed during run time
				1,
				1,
				false,
				ZoneElem.BOOLEAN_useResetDelay,		//index in the boolean array
				31,
				Boolean.TYPE,		// class of returned value
				AbstractDsElement.elementServices.getFeatureCodecBoolean()   ,			// for property codec
				null		// default value   
			);

		} catch (RuntimeException e) {
			// Any runtime failure while describing properties is logged and rethrown.
			// elementTypeDescription then stays null, so the next construction or static call
			// tries again.
			String msg = AbstractDsElement.getErrorMessage(
				AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"ZoneElem"}, e);

			AbstractDsElement.log.logp(Level.ERROR, "ZoneElem", "static()", msg.toString());

			throw new RuntimeException(msg);
		}

		// The only command added for this type is the one that sets the customer text.
		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText  }; 
		
		
		/* Update with FatherProperties */
		final PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// The father's properties come first and this class's 23 follow. An own property at list
		// position i ends up at fatherProperties.length + i in the combined list.
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		/* Update with FatherReferences */
		final ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		// This class declares no references of its own, so the combined list equals the father's
		// references.
		final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		/* Update with FatherChildGroups */
		final ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		// This class declares no child groups in the description, so only the father's child
		// groups are listed. CHILD_GROUPS_COUNT of 2 is used separately for the instance's child
		// group list.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		/* Creating ElementTypeDescription */
		ZoneElem.elementTypeDescription =
			AbstractDsElement.elementServices.createElementTypeDescription (
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.ZONE,
				"ZoneElem",
				false,
				35
			);
	}



	/** Allocates the typed property arrays and child groups, then sets the default values.
	 */
	private void initArrays() {
		//Init FeatureArray
		featureArray.intProperties = new int[ZoneElem.INT_PROPERTIES_COUNT];
		// Each typed array is sized by this class's count constants. The counts must cover the
		// highest slot used here and by the father's defaults.
		featureArray.longProperties = new long[ZoneElem.LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[ZoneElem.BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[ZoneElem.BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[ZoneElem.OBJECT_PROPERTIES_COUNT];

		//Init FeatureChildGroups
		featureArray.childGroupList = this.createList(ZoneElem.CHILD_GROUPS_COUNT);

		//Init derived features :
		this.initDerivedPropertiesArrays();
	}



	 /**
	 *  Sets the default values of this element's properties after those of the father element.
	 */
	protected void initDerivedPropertiesArrays(){
		// The father's defaults are set first. Slots shared with the father are then overwritten
		// by the assignments below.
		super.initDerivedPropertiesArrays();

		//Init FeatureArray
		this.featureArray.objectProperties[ZoneElem.OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
		this.featureArray.objectProperties[ZoneElem.OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
		this.featureArray.objectProperties[ZoneElem.OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
		// The timestamps are zeroed and the other booleans and ints start at false or 0. The
		// exceptions are modeValue at 1, silenced at 3, and resetDelay at 60000.
		this.featureArray.byteProperties[ZoneElem.BYTE_derivationLevel] = (byte)0x00;
		this.featureArray.booleanProperties[ZoneElem.BOOLEAN_deriveCustomertext] = false;
		this.featureArray.intProperties[ZoneElem.INT_eventState] = 0;
		this.featureArray.longProperties[ZoneElem.LONG_eventTimeStamp1ToOffNormal] = (long) 0x00;
		this.featureArray.longProperties[ZoneElem.LONG_eventTimeStamp2ToFault] = (long) 0x00;
		this.featureArray.longProperties[ZoneElem.LONG_eventTimeStamp3ToNormal] = (long) 0x00;
		this.featureArray.booleanProperties[ZoneElem.BOOLEAN_isAuxiliaryPowerDownOnReset] = false;
		this.featureArray.booleanProperties[ZoneElem.BOOLEAN_maintenanceRequiredFlag] = false;
		this.featureArray.intProperties[ZoneElem.INT_modeValue] = 1;
		this.featureArray.intProperties[ZoneElem.INT_operationExpected] = 0;
		this.featureArray.intProperties[ZoneElem.INT_presentValue] = 0;
		this.featureArray.intProperties[ZoneElem.INT_reliability] = 0;
		// If this delay is in milliseconds, 60000 equals 60 seconds.
		this.featureArray.longProperties[ZoneElem.LONG_resetDelay] = 60000L;
		this.featureArray.intProperties[ZoneElem.INT_silenced] = 3;
		this.featureArray.booleanProperties[ZoneElem.BOOLEAN_statusFlag1InAlarm] = false;
		this.featureArray.booleanProperties[ZoneElem.BOOLEAN_statusFlag2Fault] = false;
		this.featureArray.intProperties[ZoneElem.INT_trackingValue] = 0;
		this.featureArray.booleanProperties[ZoneElem.BOOLEAN_useResetDelay] = false;
	}


	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  BACnetAckedTransitionEnum  value of the field ackedTransition1ToOffNormal
	  */
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
	{

		return (BACnetAckedTransitionEnum)this.featureArray.objectProperties[ZoneElem.OBJECT_ackedTransition1ToOffNormal];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  BACnetAckedTransitionEnum  value of the field ackedTransition2ToFault
	  */
	public BACnetAckedTransitionEnum getAckedTransition2ToFault()
	{

		return (BACnetAckedTransitionEnum)this.featureArray.objectProperties[ZoneElem.OBJECT_ackedTransition2ToFault];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  BACnetAckedTransitionEnum  value of the field ackedTransition3ToNormal
	  */
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
	{

		return (BACnetAckedTransitionEnum)this.featureArray.objectProperties[ZoneElem.OBJECT_ackedTransition3ToNormal];
	}

	/**
	  * (CONFIG).<br>
	  * 
	  * 
	  *  @return  String  value of the field bacnetObjectName
	  */
	public String getBacnetObjectName()
	{

		return (String)this.featureArray.objectProperties[ZoneElem.OBJECT_bacnetObjectName];
	}

	/**
	  * (CONFIG).<br>
	  * 
	  * 
	  *  @return  byte  value of the field derivationLevel
	  */
	public byte getDerivationLevel()
	{

		return this.featureArray.byteProperties[ZoneElem.BYTE_derivationLevel];
	}

	/**
	  * (CONFIG).<br>
	  * 
	  * 
	  *  @return  boolean  value of the field deriveCustomertext
	  */
	public boolean getDeriveCustomertext()
	{

		return this.featureArray.booleanProperties[ZoneElem.BOOLEAN_deriveCustomertext];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  int  value of the field eventState
	  */
	public int getEventState()
	{

		return this.featureArray.intProperties[ZoneElem.INT_eventState];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  long  value of the field eventTimeStamp1ToOffNormal
	  */
	public long getEventTimeStamp1ToOffNormal()
	{

		return this.featureArray.longProperties[ZoneElem.LONG_eventTimeStamp1ToOffNormal];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  long  value of the field eventTimeStamp2ToFault
	  */
	public long getEventTimeStamp2ToFault()
	{

		return this.featureArray.longProperties[ZoneElem.LONG_eventTimeStamp2ToFault];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  long  value of the field eventTimeStamp3ToNormal
	  */
	public long getEventTimeStamp3ToNormal()
	{

		return this.featureArray.longProperties[ZoneElem.LONG_eventTimeStamp3ToNormal];
	}

	/**
	  * (CONFIG).<br>
	  * 
	  * 
	  *  @return  MessageText  value of the field interventionText
	  */
	public MessageText getInterventionText()
	{

		return (MessageText)this.featureArray.objectProperties[ZoneElem.OBJECT_interventionText];
	}

	/**
	  * (CONFIG).<br>
	  * 
	  * 
	  *  @return  boolean  value of the field isAuxiliaryPowerDownOnReset
	  */
	public boolean getIsAuxiliaryPowerDownOnReset()
	{

		return this.featureArray.booleanProperties[ZoneElem.BOOLEAN_isAuxiliaryPowerDownOnReset];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  boolean  value of the field maintenanceRequiredFlag
	  */
	public boolean getMaintenanceRequiredFlag()
	{

		return this.featureArray.booleanProperties[ZoneElem.BOOLEAN_maintenanceRequiredFlag];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  int  value of the field modeValue
	  */
	public int getModeValue()
	{

		return this.featureArray.intProperties[ZoneElem.INT_modeValue];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  int  value of the field operationExpected
	  */
	public int getOperationExpected()
	{

		return this.featureArray.intProperties[ZoneElem.INT_operationExpected];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  int  value of the field presentValue
	  */
	public int getPresentValue()
	{

		return this.featureArray.intProperties[ZoneElem.INT_presentValue];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  int  value of the field reliability
	  */
	public int getReliability()
	{

		return this.featureArray.intProperties[ZoneElem.INT_reliability];
	}

	/**
	  * (CONFIG).<br>
	  * 
	  * 
	  *  @return  long  value of the field resetDelay
	  */
	public long getResetDelay()
	{

		return this.featureArray.longProperties[ZoneElem.LONG_resetDelay];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  int  value of the field silenced
	  */
	public int getSilenced()
	{

		return this.featureArray.intProperties[ZoneElem.INT_silenced];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  boolean  value of the field statusFlag1InAlarm
	  */
	public boolean getStatusFlag1InAlarm()
	{

		return this.featureArray.booleanProperties[ZoneElem.BOOLEAN_statusFlag1InAlarm];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  boolean  value of the field statusFlag2Fault
	  */
	public boolean getStatusFlag2Fault()
	{

		return this.featureArray.booleanProperties[ZoneElem.BOOLEAN_statusFlag2Fault];
	}

	/**
	  * (PROCESS).<br>
	  * 
	  * 
	  *  @return  int  value of the field trackingValue
	  */
	public int getTrackingValue()
	{

		return this.featureArray.intProperties[ZoneElem.INT_trackingValue];
	}

	/**
	  * (CONFIG).<br>
	  * 
	  * 
	  *  @return  boolean  value of the field useResetDelay
	  */
	public boolean getUseResetDelay()
	{

		return this.featureArray.booleanProperties[ZoneElem.BOOLEAN_useResetDelay];
	}


	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field ackedTransition1ToOffNormal
	 */
	public final boolean setAckedTransition1ToOffNormal(final BACnetAckedTransitionEnum
		value)
	{
		synchronized ( this )
		{

			// value.equals is called on the argument, so passing null throws NullPointerException
			// and nothing is stored. Watches are notified only on a real change, and the method
			// always returns true.
			if ( !value.equals(this.featureArray.objectProperties[ZoneElem.OBJECT_ackedTransition1ToOffNormal]) )
 		{
			this.featureArray.objectProperties[ZoneElem.OBJECT_ackedTransition1ToOffNormal] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field ackedTransition2ToFault
	 */
	public final boolean setAckedTransition2ToFault(final BACnetAckedTransitionEnum
		value)
	{
		synchronized ( this )
		{

			// Same rule as the first acked transition: a null argument throws, and watches are
			// notified only when the value changes.
			if ( !value.equals(this.featureArray.objectProperties[ZoneElem.OBJECT_ackedTransition2ToFault]) )
 		{
			this.featureArray.objectProperties[ZoneElem.OBJECT_ackedTransition2ToFault] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field ackedTransition3ToNormal
	 */
	public final boolean setAckedTransition3ToNormal(final BACnetAckedTransitionEnum
		value)
	{
		synchronized ( this )
		{

			// Same rule as the first acked transition: a null argument throws, and watches are
			// notified only when the value changes.
			if ( !value.equals(this.featureArray.objectProperties[ZoneElem.OBJECT_ackedTransition3ToNormal]) )
 		{
			this.featureArray.objectProperties[ZoneElem.OBJECT_ackedTransition3ToNormal] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field eventState
	 */
	public final boolean setEventState(final int
		value)
	{
		synchronized ( this )
		{

			// Setting the current value again does not notify watches. This setter never fails, so
			// it always returns true.
			if ( value != this.featureArray.intProperties[ZoneElem.INT_eventState]  )
 		{
			this.featureArray.intProperties[ZoneElem.INT_eventState] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field eventTimeStamp1ToOffNormal
	 */
	public final boolean setEventTimeStamp1ToOffNormal(final long
		value)
	{
		synchronized ( this )
		{

			// Timestamps are compared as raw longs. Only a different value triggers the watch
			// notification.
			if ( value != this.featureArray.longProperties[ZoneElem.LONG_eventTimeStamp1ToOffNormal]  )
 		{
			this.featureArray.longProperties[ZoneElem.LONG_eventTimeStamp1ToOffNormal] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field eventTimeStamp2ToFault
	 */
	public final boolean setEventTimeStamp2ToFault(final long
		value)
	{
		synchronized ( this )
		{

			if ( value != this.featureArray.longProperties[ZoneElem.LONG_eventTimeStamp2ToFault]  )
 		{
			this.featureArray.longProperties[ZoneElem.LONG_eventTimeStamp2ToFault] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field eventTimeStamp3ToNormal
	 */
	public final boolean setEventTimeStamp3ToNormal(final long
		value)
	{
		synchronized ( this )
		{

			if ( value != this.featureArray.longProperties[ZoneElem.LONG_eventTimeStamp3ToNormal]  )
 		{
			this.featureArray.longProperties[ZoneElem.LONG_eventTimeStamp3ToNormal] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field maintenanceRequiredFlag
	 */
	public final boolean setMaintenanceRequiredFlag(final boolean
		value)
	{
		synchronized ( this )
		{

			if ( value != this.featureArray.booleanProperties[ZoneElem.BOOLEAN_maintenanceRequiredFlag]  )
 		{
			this.featureArray.booleanProperties[ZoneElem.BOOLEAN_maintenanceRequiredFlag] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field modeValue
	 */
	public final boolean setModeValue(final int
		value)
	{
		synchronized ( this )
		{

			if ( value != this.featureArray.intProperties[ZoneElem.INT_modeValue]  )
 		{
			this.featureArray.intProperties[ZoneElem.INT_modeValue] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field operationExpected
	 */
	public final boolean setOperationExpected(final int
		value)
	{
		synchronized ( this )
		{

			if ( value != this.featureArray.intProperties[ZoneElem.INT_operationExpected]  )
 		{
			this.featureArray.intProperties[ZoneElem.INT_operationExpected] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field presentValue
	 */
	public final boolean setPresentValue(final int
		value)
	{
		synchronized ( this )
		{

			if ( value != this.featureArray.intProperties[ZoneElem.INT_presentValue]  )
 		{
			this.featureArray.intProperties[ZoneElem.INT_presentValue] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field reliability
	 */
	public final boolean setReliability(final int
		value)
	{
		synchronized ( this )
		{

			if ( value != this.featureArray.intProperties[ZoneElem.INT_reliability]  )
 		{
			this.featureArray.intProperties[ZoneElem.INT_reliability] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (CONFIG).<br>
	 * 
	 *  @param  value   value for the field resetDelay
	 */
	public final boolean setResetDelay(final long
		value)
	{
		synchronized ( this )
		{

			// The new value is written to the array before the persistent store is attempted.
			if ( value != this.featureArray.longProperties[ZoneElem.LONG_resetDelay]  )
 		{
			this.featureArray.longProperties[ZoneElem.LONG_resetDelay] = value ;

			// This fetches the description at position 26 of the combined list, where the father's
			// properties come first. That position is then handed to storePersistentValue together
			// with the number 26.
			final PropertyDescription desc = this.getElementTypeDescription().getPropertyList()[26];

			// If storing fails, the method returns false with the new value already in the array
			// and without notifying watches. Callers must check the result.
			if ( !this.storePersistentValue( desc, 26 ) )
				{
				return false;
				}

			// Watches hear of the change only after the persistent store has succeeded.
			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field silenced
	 */
	public final boolean setSilenced(final int
		value)
	{
		synchronized ( this )
		{

			// Setting the current value again does not notify watches. This setter always returns
			// true.
			if ( value != this.featureArray.intProperties[ZoneElem.INT_silenced]  )
 		{
			this.featureArray.intProperties[ZoneElem.INT_silenced] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field statusFlag1InAlarm
	 */
	public final boolean setStatusFlag1InAlarm(final boolean
		value)
	{
		synchronized ( this )
		{

			if ( value != this.featureArray.booleanProperties[ZoneElem.BOOLEAN_statusFlag1InAlarm]  )
 		{
			this.featureArray.booleanProperties[ZoneElem.BOOLEAN_statusFlag1InAlarm] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field statusFlag2Fault
	 */
	public final boolean setStatusFlag2Fault(final boolean
		value)
	{
		synchronized ( this )
		{

			if ( value != this.featureArray.booleanProperties[ZoneElem.BOOLEAN_statusFlag2Fault]  )
 		{
			this.featureArray.booleanProperties[ZoneElem.BOOLEAN_statusFlag2Fault] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}

	/**
	 * (PROCESS).<br>
	 * 
	 *  @param  value   value for the field trackingValue
	 */
	public final boolean setTrackingValue(final int
		value)
	{
		synchronized ( this )
		{

			if ( value != this.featureArray.intProperties[ZoneElem.INT_trackingValue]  )
 		{
			this.featureArray.intProperties[ZoneElem.INT_trackingValue] = value ;

			this.notifyElementWatches();
		}

		return true;
	}
	}


	/**
	 *  Inherits all commands defined in the implemented interfaces
	 */
	public interface Commands extends
		BACnetLifeSafetyZoneInterface.Commands, 
		BACnetStructuredViewInterface.Commands, 
		CustomerTextDerivableInterface.Commands, 
		FC20Element.Commands, 
		ZoneInterface.Commands  {



	}
}
