/*
 * Defines an abstract physical channel element type for the fire discipline. It keeps its
 * BACnet-style alarm and state values in typed slot arrays inside featureArray. One static
 * ElementTypeDescription is built on the first construction or the first static lookup. That
 * description lists FC20Element's properties, references and child groups, followed by this type's
 * own 19 properties and one logicalChannel reference. Each public constructor allocates the slot
 * arrays and writes defaults before filling them from a map or a decode buffer. Getters read slots
 * directly; setters lock the element, write only a changed value and then notify element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Abstract, so concrete subclasses supply the final type. Per-instance state lives in
 * featureArray, while one static type description is shared by all instances.
 */
public abstract class ChannelPhysElem extends FC20Element
	implements ReferencablePhysicalChannelInterface,PhysicalElemInterface, BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface, CustomerTextDerivableInterface {
	/**
	 * Each slot index must equal the arrayIndex given to its property description, and each count
	 * sets the array length allocated in initArrays. The int array gets 10 slots, but only slots 3
	 * to 9 are named here.
	 */
	private static final int	INT_PROPERTIES_COUNT	= 10;
	protected static final int	INT_eventState	= 3;
	protected static final int	INT_modeValue	= 4;
	protected static final int	INT_operationExpected	= 5;
	protected static final int	INT_presentValue	= 6;
	protected static final int	INT_reliability	= 7;
	protected static final int	INT_silenced	= 8;
	protected static final int	INT_trackingValue	= 9;
	/**
	 * Long slots 1 to 3 hold the three event time stamps, which use the DATETIME codec; slot 0 is
	 * not named in this class.
	 */
	private static final int	LONG_PROPERTIES_COUNT	= 4;
	protected static final int	LONG_eventTimeStamp1ToOffNormal	= 1;
	protected static final int	LONG_eventTimeStamp2ToFault	= 2;
	protected static final int	LONG_eventTimeStamp3ToNormal	= 3;
	private static final int	BOOLEAN_PROPERTIES_COUNT	= 4;
	protected static final int	BOOLEAN_deriveCustomertext	= 0;
	protected static final int	BOOLEAN_maintenanceRequiredFlag	= 1;
	protected static final int	BOOLEAN_statusFlag1InAlarm	= 2;
	protected static final int	BOOLEAN_statusFlag2Fault	= 3;
	private static final int	BYTE_PROPERTIES_COUNT	= 1;
	protected static final int	BYTE_derivationLevel	= 0;
	/**
	 * Object slots 6 to 9 hold the three acknowledgement enums and the object name; the lower
	 * object slots are not named in this class.
	 */
	private static final int	OBJECT_PROPERTIES_COUNT	= 10;
	protected static final int	OBJECT_ackedTransition1ToOffNormal	= 6;
	protected static final int	OBJECT_ackedTransition2ToFault	= 7;
	protected static final int	OBJECT_ackedTransition3ToNormal	= 8;
	protected static final int	OBJECT_bacnetObjectName	= 9;
	private static final int	CHILD_GROUPS_COUNT	= 2;
	/**
	 * One reference group, at index 0 of featureArray.referenceList, holds the logicalChannel ids.
	 */
	private static final int	REFERENCES_COUNT	= 1;
	protected static final int	reference_logicalChannel	= 0;
	/**
	 * The first entry is this type's own name, followed by its supertypes and interfaces;
	 * getSuperElements hands out copies of this array.
	 */
	private static final String[] superElements = {
		"ChannelPhysElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"EposElement",
		"FC20Element",
		"PhysicalElemInterface",
		"ReferencablePhysicalChannelInterface",
		"ReferenceableInterface"	};
	/**
	 * Shared by every instance and assigned only by createElementTypeDescription; null means the
	 * description has not been built yet.
	 */
	private static com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription = null;

	/**
	 * Gathers the supertypes' command interfaces into one type and declares no commands of its
	 * own.
	 */
	public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, CustomerTextDerivableInterface.Commands, FC20Element.Commands, PhysicalElemInterface.Commands, ReferencablePhysicalChannelInterface.Commands {
	}

	/**
	 * Every public constructor chains here, so the static type description exists before any
	 * instance arrays are allocated, filled or decoded.
	 */
	protected ChannelPhysElem(DsElementInitializerObject initializerObject) {
		super(initializerObject);
		if (null==elementTypeDescription) {
			createElementTypeDescription();
		}
	}
	/**
	 * initArrays must run before setFields so the map values land in arrays that are already sized
	 * and hold their defaults.
	 */
	public ChannelPhysElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	/**
	 * Decoding likewise runs after initArrays, so values from the buffer overwrite the defaults
	 * rather than the other way round.
	 */
	public ChannelPhysElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	/**
	 * Leaves every slot at the defaults written by initDerivedPropertiesArrays.
	 */
	public ChannelPhysElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	/**
	 * Class objects loaded on first need and then reused; the three acknowledgement descriptions
	 * share the enum class.
	 */
	static Class ackedTransitionEnumClass;
	static Class stringClass;
	/**
	 * Creates the static ElementTypeDescription of this element type, appending its own
	 * properties, references and child groups to those of FC20Element.
	 */
	private static void createElementTypeDescription() {
		// Descriptions are built in property-name order. Each arrayIndex is a slot in the array
		// matching the property's type, so derivationLevel and deriveCustomertext both use index
		// 0, in the byte and boolean arrays respectively. The child group list stays empty, so the
		// merged child groups come only from FC20Element.
		PropertyDescription[] propertyList = new PropertyDescription[19];
		com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[1];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		try {
			// Enum values are kept in the object array: arrayIndex 6 equals
			// OBJECT_ackedTransition1ToOffNormal, and the ACKED default here matches what
			// initDerivedPropertiesArrays writes.
			propertyList[0]/*ackedTransition1ToOffNormal*/ = elementServices.createPropertyDescription(
				/*propertyName*/"ackedTransition1ToOffNormal",
				/*propertyType*/ElementPropertyType.ENUM,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/6,
				9,
				/*propertyClass*/ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass,
				/*featureCodec*/elementServices.getFeatureCodecEnum(),
				/*defaultValue*/BACnetAckedTransitionEnum.ACKED
			);
			// Same layout in object slot 7, reusing the enum class cached by the previous
			// description.
			propertyList[1]/*ackedTransition2ToFault*/ = elementServices.createPropertyDescription(
				/*propertyName*/"ackedTransition2ToFault",
				/*propertyType*/ElementPropertyType.ENUM,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/7,
				10,
				/*propertyClass*/ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass,
				/*featureCodec*/elementServices.getFeatureCodecEnum(),
				/*defaultValue*/BACnetAckedTransitionEnum.ACKED
			);
			propertyList[2]/*ackedTransition3ToNormal*/ = elementServices.createPropertyDescription(
				/*propertyName*/"ackedTransition3ToNormal",
				/*propertyType*/ElementPropertyType.ENUM,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/8,
				11,
				/*propertyClass*/ackedTransitionEnumClass == null ? (ackedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")) : ackedTransitionEnumClass,
				/*featureCodec*/elementServices.getFeatureCodecEnum(),
				/*defaultValue*/BACnetAckedTransitionEnum.ACKED
			);
			// Stored in object slot 9 with a String class and string codec; its description
			// default is an empty string.
			propertyList[3]/*bacnetObjectName*/ = elementServices.createPropertyDescription(
				/*propertyName*/"bacnetObjectName",
				/*propertyType*/ElementPropertyType.STRING,
				/*featureCategory*/FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				/*arrayIndex*/9,
				12,
				/*propertyClass*/stringClass == null ? (stringClass = loadClass("java.lang.String")) : stringClass,
				/*featureCodec*/elementServices.getFeatureCodecString(),
				/*defaultValue*/""
			);
			// Primitive properties pass a null default here; their starting values come from
			// initDerivedPropertiesArrays instead.
			propertyList[4]/*derivationLevel*/ = elementServices.createPropertyDescription(
				/*propertyName*/"derivationLevel",
				/*propertyType*/ElementPropertyType.BYTE,
				/*featureCategory*/FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				/*arrayIndex*/0,
				13,
				/*propertyClass*/byte.class,
				/*featureCodec*/elementServices.getFeatureCodecByte(),
				/*defaultValue*/null
			);
			// Boolean slot 0; the byte array's slot 0 is separate storage, so the two index-0
			// properties do not collide.
			propertyList[5]/*deriveCustomertext*/ = elementServices.createPropertyDescription(
				/*propertyName*/"deriveCustomertext",
				/*propertyType*/ElementPropertyType.BOOLEAN,
				/*featureCategory*/FeatureCategory.CONFIG,
				false,
				false,
				1,
				1,
				false,
				/*arrayIndex*/0,
				14,
				/*propertyClass*/boolean.class,
				/*featureCodec*/elementServices.getFeatureCodecBoolean(),
				/*defaultValue*/null
			);
			// Int slot 3 matches INT_eventState; int properties occupy slots 3 to 9 in the same
			// order as their constants.
			propertyList[6]/*eventState*/ = elementServices.createPropertyDescription(
				/*propertyName*/"eventState",
				/*propertyType*/ElementPropertyType.INT,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/3,
				15,
				/*propertyClass*/int.class,
				/*featureCodec*/elementServices.getFeatureCodecInt(),
				/*defaultValue*/null
			);
			// Time stamps are held as long values; arrayIndex 1 matches
			// LONG_eventTimeStamp1ToOffNormal.
			propertyList[7]/*eventTimeStamp1ToOffNormal*/ = elementServices.createPropertyDescription(
				/*propertyName*/"eventTimeStamp1ToOffNormal",
				/*propertyType*/ElementPropertyType.DATETIME,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/1,
				16,
				/*propertyClass*/long.class,
				/*featureCodec*/elementServices.getFeatureCodecDateTime(),
				/*defaultValue*/null
			);
			propertyList[8]/*eventTimeStamp2ToFault*/ = elementServices.createPropertyDescription(
				/*propertyName*/"eventTimeStamp2ToFault",
				/*propertyType*/ElementPropertyType.DATETIME,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/2,
				17,
				/*propertyClass*/long.class,
				/*featureCodec*/elementServices.getFeatureCodecDateTime(),
				/*defaultValue*/null
			);
			// Long slot 3, distinct from int slot 3 used by eventState and boolean slot 3 used by
			// statusFlag2Fault.
			propertyList[9]/*eventTimeStamp3ToNormal*/ = elementServices.createPropertyDescription(
				/*propertyName*/"eventTimeStamp3ToNormal",
				/*propertyType*/ElementPropertyType.DATETIME,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/3,
				18,
				/*propertyClass*/long.class,
				/*featureCodec*/elementServices.getFeatureCodecDateTime(),
				/*defaultValue*/null
			);
			propertyList[10]/*maintenanceRequiredFlag*/ = elementServices.createPropertyDescription(
				/*propertyName*/"maintenanceRequiredFlag",
				/*propertyType*/ElementPropertyType.BOOLEAN,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/1,
				19,
				/*propertyClass*/boolean.class,
				/*featureCodec*/elementServices.getFeatureCodecBoolean(),
				/*defaultValue*/null
			);
			// Int slot 4; its instance default written later is 1 rather than 0.
			propertyList[11]/*modeValue*/ = elementServices.createPropertyDescription(
				/*propertyName*/"modeValue",
				/*propertyType*/ElementPropertyType.INT,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/4,
				20,
				/*propertyClass*/int.class,
				/*featureCodec*/elementServices.getFeatureCodecInt(),
				/*defaultValue*/null
			);
			propertyList[12]/*operationExpected*/ = elementServices.createPropertyDescription(
				/*propertyName*/"operationExpected",
				/*propertyType*/ElementPropertyType.INT,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/5,
				21,
				/*propertyClass*/int.class,
				/*featureCodec*/elementServices.getFeatureCodecInt(),
				/*defaultValue*/null
			);
			propertyList[13]/*presentValue*/ = elementServices.createPropertyDescription(
				/*propertyName*/"presentValue",
				/*propertyType*/ElementPropertyType.INT,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/6,
				22,
				/*propertyClass*/int.class,
				/*featureCodec*/elementServices.getFeatureCodecInt(),
				/*defaultValue*/null
			);
			propertyList[14]/*reliability*/ = elementServices.createPropertyDescription(
				/*propertyName*/"reliability",
				/*propertyType*/ElementPropertyType.INT,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/7,
				23,
				/*propertyClass*/int.class,
				/*featureCodec*/elementServices.getFeatureCodecInt(),
				/*defaultValue*/null
			);
			// Int slot 8; initDerivedPropertiesArrays starts it at 3.
			propertyList[15]/*silenced*/ = elementServices.createPropertyDescription(
				/*propertyName*/"silenced",
				/*propertyType*/ElementPropertyType.INT,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/8,
				24,
				/*propertyClass*/int.class,
				/*featureCodec*/elementServices.getFeatureCodecInt(),
				/*defaultValue*/null
			);
			// Boolean slot 2. The four boolean properties fill slots 0 to 3 exactly, matching
			// BOOLEAN_PROPERTIES_COUNT.
			propertyList[16]/*statusFlag1InAlarm*/ = elementServices.createPropertyDescription(
				/*propertyName*/"statusFlag1InAlarm",
				/*propertyType*/ElementPropertyType.BOOLEAN,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/2,
				25,
				/*propertyClass*/boolean.class,
				/*featureCodec*/elementServices.getFeatureCodecBoolean(),
				/*defaultValue*/null
			);
			propertyList[17]/*statusFlag2Fault*/ = elementServices.createPropertyDescription(
				/*propertyName*/"statusFlag2Fault",
				/*propertyType*/ElementPropertyType.BOOLEAN,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/3,
				26,
				/*propertyClass*/boolean.class,
				/*featureCodec*/elementServices.getFeatureCodecBoolean(),
				/*defaultValue*/null
			);
			propertyList[18]/*trackingValue*/ = elementServices.createPropertyDescription(
				/*propertyName*/"trackingValue",
				/*propertyType*/ElementPropertyType.INT,
				/*featureCategory*/FeatureCategory.PROCESS,
				false,
				true,
				1,
				1,
				false,
				/*arrayIndex*/9,
				27,
				/*propertyClass*/int.class,
				/*featureCodec*/elementServices.getFeatureCodecInt(),
				/*defaultValue*/null
			);
		} catch (RuntimeException e) {
			// A RuntimeException from any property description is logged under this type's name
			// and rethrown as a new RuntimeException carrying that message. The field then stays
			// null, so the next constructor call or static lookup tries the whole build again.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ChannelPhysElem"}, e);
			log.logp(Level.ERROR, "ChannelPhysElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// Built outside the try block, so a failure here bypasses the logging handler above.
		referenceList[0]/*logicalChannel*/ = elementServices.createReferenceDescription("logicalChannel"
			,FeatureCategory.CONFIG
			,"ReferencableLogicalChannelInterface"
			,true
			,true
			,false
			,"PanelElem"
			,"physicalChannel"
			,false
			,true
			,0
			,1
			,true
			,0
			,28
			,elementServices.getFeatureCodecReference()
		);
        // The single command info registered for this type.
        CommandInfo[] commandInfos = {
            CommandPoolImpl.rqSetCustomerText,
        };
		// Parent entries come first and this type's entries are appended after them. With N parent
		// properties the merged list has N + 19 entries, and ackedTransition1ToOffNormal sits at
		// position N.
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
        // References merge the same way: the parent's references come first, and logicalChannel
        // lands right after them.
        com.siemens.fsp.epos.ds.ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
        com.siemens.fsp.epos.ds.ReferenceDescription[] newReferenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[fatherReferences.length + referenceList.length];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
        ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// Assigned only after every list is complete, so an exception anywhere above leaves the
		// field null.
		elementTypeDescription = elementServices.createElementTypeDescription(
			/*propertyList*/newPropertyList,
			/*referenceList*/newReferenceList,
			/*childGroupList*/newChildGroupList,
			commandInfos,
			/*discipline*/Discipline.FIRE,
			/*elementCategory*/ElementCategory.CHANNEL_PHYS,
			/*elementName*/"ChannelPhysElem",
			false,
			32
		);
	}

	/**
	 * Allocates the typed arrays at this type's slot counts, then writes the defaults; it must
	 * precede setFields or decode.
	 */
	private void initArrays(){
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// Defaults are written only after every array exists, because the override chain writes
		// into all of them.
		initDerivedPropertiesArrays();
	}

	/**
	 * Calls the superclass version first so its defaults are in place, then sets this type's
	 * slots. A subclass override should call this method the same way to keep both sets of
	 * defaults.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum.ACKED;
		this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum.ACKED;
		this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum.ACKED;
		this.featureArray.byteProperties[BYTE_derivationLevel] = 0;
		this.featureArray.booleanProperties[BOOLEAN_deriveCustomertext] = false;
		this.featureArray.intProperties[INT_eventState] = 0;
		this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0;
		this.featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0;
		this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0;
		this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
		// modeValue starts at 1 and silenced at 3; every other int, long and boolean slot set here
		// starts at 0 or false.
		this.featureArray.intProperties[INT_modeValue] = 1;
		this.featureArray.intProperties[INT_operationExpected] = 0;
		this.featureArray.intProperties[INT_presentValue] = 0;
		this.featureArray.intProperties[INT_reliability] = 0;
		this.featureArray.intProperties[INT_silenced] = 3;
		this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
		this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
		this.featureArray.intProperties[INT_trackingValue] = 0;
	}

	/**
	 * Instance accessor for the shared description, which the constructor has already built.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	/**
	 * Lets callers and subclasses reach the description without an instance; it builds the
	 * description on first use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (null==elementTypeDescription) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * Returns a fresh copy on each call so callers cannot alter the shared static array.
	 */
	public String[] getSuperElements() {
		String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	//////////////// exported property ackedTransition1ToOffNormal ///////////////////////
	public com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
		// Cast from object slot 6; the result is whatever was last stored, ACKED by default.
		return (com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum)this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}
	//////////////// exported property ackedTransition2ToFault ///////////////////////
	public com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum getAckedTransition2ToFault() {
		return (com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum)this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}
	//////////////// exported property ackedTransition3ToNormal ///////////////////////
	public com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
		return (com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum)this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}
	//////////////// exported property bacnetObjectName ///////////////////////
	public String getBacnetObjectName() {
		// Cast from object slot 9, holding whatever the map, the decoder or the superclass stored
		// there.
		return (String)this.featureArray.objectProperties[OBJECT_bacnetObjectName];
	}
	//////////////// exported property derivationLevel ///////////////////////
	public byte getDerivationLevel() {
		return this.featureArray.byteProperties[BYTE_derivationLevel];
	}
	//////////////// exported property deriveCustomertext ///////////////////////
	public boolean getDeriveCustomertext() {
		return this.featureArray.booleanProperties[BOOLEAN_deriveCustomertext];
	}
	//////////////// exported property eventState ///////////////////////
	public int getEventState() {
		return this.featureArray.intProperties[INT_eventState];
	}
	//////////////// exported property eventTimeStamp1ToOffNormal ///////////////////////
	public long getEventTimeStamp1ToOffNormal() {
		return this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}
	//////////////// exported property eventTimeStamp2ToFault ///////////////////////
	public long getEventTimeStamp2ToFault() {
		return this.featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}
	//////////////// exported property eventTimeStamp3ToNormal ///////////////////////
	public long getEventTimeStamp3ToNormal() {
		return this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}
	//////////////// exported property maintenanceRequiredFlag ///////////////////////
	public boolean getMaintenanceRequiredFlag() {
		return this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
	}
	//////////////// exported property modeValue ///////////////////////
	public int getModeValue() {
		return this.featureArray.intProperties[INT_modeValue];
	}
	//////////////// exported property operationExpected ///////////////////////
	public int getOperationExpected() {
		return this.featureArray.intProperties[INT_operationExpected];
	}
	//////////////// exported property presentValue ///////////////////////
	public int getPresentValue() {
		return this.featureArray.intProperties[INT_presentValue];
	}
	//////////////// exported property reliability ///////////////////////
	public int getReliability() {
		return this.featureArray.intProperties[INT_reliability];
	}
	//////////////// exported property silenced ///////////////////////
	public int getSilenced() {
		return this.featureArray.intProperties[INT_silenced];
	}
	//////////////// exported property statusFlag1InAlarm ///////////////////////
	public boolean getStatusFlag1InAlarm() {
		return this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}
	//////////////// exported property statusFlag2Fault ///////////////////////
	public boolean getStatusFlag2Fault() {
		return this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}
	//////////////// exported property trackingValue ///////////////////////
	public int getTrackingValue() {
		return this.featureArray.intProperties[INT_trackingValue];
	}
	////// exported property setAckedTransition1ToOffNormal ///////////////////////
	public final boolean setAckedTransition1ToOffNormal(com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum value){
		// The lock makes the compare, store and notify one step. value must not be null, because
		// equals is called on it. Watches are notified only when the value differs, and the result
		// is true either way.
		synchronized(this) {
			if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])){
				this.featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setAckedTransition2ToFault ///////////////////////
	public final boolean setAckedTransition2ToFault(com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum value){
		synchronized(this) {
			if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])){
				this.featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setAckedTransition3ToNormal ///////////////////////
	public final boolean setAckedTransition3ToNormal(com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum value){
		synchronized(this) {
			if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])){
				this.featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setEventState ///////////////////////
	public final boolean setEventState(int value){
		synchronized(this) {
			// Primitive setters follow the same pattern. For example, with eventState at 0,
			// setEventState(0) changes nothing and sends no notification, while setEventState(2)
			// stores 2 and notifies once.
			if(value != (featureArray.intProperties[INT_eventState])){
				this.featureArray.intProperties[INT_eventState] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setEventTimeStamp1ToOffNormal ///////////////////////
	public final boolean setEventTimeStamp1ToOffNormal(long value){
		synchronized(this) {
			if(value != (featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal])){
				this.featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setEventTimeStamp2ToFault ///////////////////////
	public final boolean setEventTimeStamp2ToFault(long value){
		synchronized(this) {
			if(value != (featureArray.longProperties[LONG_eventTimeStamp2ToFault])){
				this.featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setEventTimeStamp3ToNormal ///////////////////////
	public final boolean setEventTimeStamp3ToNormal(long value){
		synchronized(this) {
			if(value != (featureArray.longProperties[LONG_eventTimeStamp3ToNormal])){
				this.featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setMaintenanceRequiredFlag ///////////////////////
	public final boolean setMaintenanceRequiredFlag(boolean value){
		synchronized(this) {
			if(value != (featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag])){
				this.featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setModeValue ///////////////////////
	public final boolean setModeValue(int value){
		synchronized(this) {
			if(value != (featureArray.intProperties[INT_modeValue])){
				this.featureArray.intProperties[INT_modeValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setOperationExpected ///////////////////////
	public final boolean setOperationExpected(int value){
		synchronized(this) {
			if(value != (featureArray.intProperties[INT_operationExpected])){
				this.featureArray.intProperties[INT_operationExpected] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setPresentValue ///////////////////////
	public final boolean setPresentValue(int value){
		synchronized(this) {
			if(value != (featureArray.intProperties[INT_presentValue])){
				this.featureArray.intProperties[INT_presentValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setReliability ///////////////////////
	public final boolean setReliability(int value){
		synchronized(this) {
			if(value != (featureArray.intProperties[INT_reliability])){
				this.featureArray.intProperties[INT_reliability] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setSilenced ///////////////////////
	public final boolean setSilenced(int value){
		synchronized(this) {
			if(value != (featureArray.intProperties[INT_silenced])){
				this.featureArray.intProperties[INT_silenced] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setStatusFlag1InAlarm ///////////////////////
	public final boolean setStatusFlag1InAlarm(boolean value){
		synchronized(this) {
			if(value != (featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm])){
				this.featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setStatusFlag2Fault ///////////////////////
	public final boolean setStatusFlag2Fault(boolean value){
		synchronized(this) {
			if(value != (featureArray.booleanProperties[BOOLEAN_statusFlag2Fault])){
				this.featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	////// exported property setTrackingValue ///////////////////////
	public final boolean setTrackingValue(int value){
		synchronized(this) {
			if(value != (featureArray.intProperties[INT_trackingValue])){
				this.featureArray.intProperties[INT_trackingValue] = value;
				notifyElementWatches();
			}
			return true;
		}
	}
	//////////////// exported property logicalChannel ///////////////////////
	public com.siemens.fsp.epos.tl.EposObjectId[] getLogicalChannel(){
		// Copies the ids of reference group 0 into a new EposObjectId array.
		return (EposObjectId[])this.featureArray.referenceList.toArray(new EposObjectId[0], reference_logicalChannel);
	}
	//////////////// exported property logicalChannel ///////////////////////
	public final boolean setLogicalChannel(EposObjectId[] referenceName){
			// Holds the element lock across the change test, the list update, persistence and
			// notification.
			synchronized(this) {
		// A change is detected when null is passed while the group is non-empty, or when a
		// non-null array differs from the stored ids. For example, with stored [A], passing null
		// clears the group, while passing [A] again does nothing and returns true.
		if ((null==referenceName && 0!=this.featureArray.referenceList.size(reference_logicalChannel))
			|| (null!=referenceName && !this.featureArray.referenceList.equals(referenceName,reference_logicalChannel))){
				// The group is cleared and then refilled, so a null argument leaves it empty.
				this.featureArray.referenceList.clear(reference_logicalChannel);
				if ( null != referenceName ){
					this.featureArray.referenceList.addAll(referenceName,reference_logicalChannel);
				}
			// Persists the group using the reference description at index reference_logicalChannel
			// of the merged reference list. On false the method returns false at once: the
			// in-memory list has already changed, and watches are not notified.
			if (!this.storePersistentValue(getElementTypeDescription().getReferenceList()[reference_logicalChannel], reference_logicalChannel)){
				return false;
			}
			this.notifyElementWatches();
		}
		return true;
		}
	}

	// resolves a class by name, failing with NoClassDefFoundError when it is missing
	static Class loadClass(String className){
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// NoClassDefFoundError is an Error, not a RuntimeException. When it is thrown during
			// createElementTypeDescription, it escapes that method's catch block without being
			// logged.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
