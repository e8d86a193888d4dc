/*
 * Describes one detector device type as an element whose values sit in typed slot arrays shared
 * with its parent detector element. On first use it builds one static type description by merging
 * the parent's property, reference and child-group lists with this type's own entries and a fixed
 * command list. Each constructor fills the slot arrays with defaults before it applies a property
 * map or decodes a buffer. Typed getters read slots by index constant. Setters change a slot under
 * the instance lock and notify watchers. Child-group accessors and add/remove methods select a
 * group by its position constant.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.List;
import java.util.Map;

/**
 * Extends the parent detector element and adds the sound-base, external-indicator and sensor child
 * groups, plus configuration flags, compensation values and operating years.
 */
public class DeviceP2DetectorHI722Elem
    extends DeviceP2DetectorElem
 implements
    ExternalAiInterface,
	InternalAiOperationModeInterface,
	ExternalAiOperationModeInterface,
	BaseSounderInterface,
	SintesoVersionInterface,
	AutoConfigurationInterface,
	PureThermalDeviceInterface,
	DiagnosticDetectorSoilingInterface,
	NoCompensationValueInterface,
	MaxCurrentCapabilityInterface
	
{
	
	/**
	 * Slot counts cover both the inherited slots and this type's own. Of 22 int slots, this type
	 * uses 20 and 21; lower indices such as 7 and 15 hold inherited properties.
	 */
	private static final int INT_PROPERTIES_COUNT = 22;
	protected static final int INT_compensationValue = 20;
	protected static final int INT_operatingYears = 21;
	
	/**
	 * Sizes for slot kinds this type adds nothing to; the arrays are still allocated at these
	 * sizes in initArrays.
	 */
	private static final int LONG_PROPERTIES_COUNT = 5;

	/**
	 * Of the 10 boolean slots, this type uses 4 to 9, so the six flag constants below must stay
	 * below the count.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 10;
	protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
	protected static final int BOOLEAN_fd20mp1_sp1 = 5;
	protected static final int BOOLEAN_fd20mp2_0 = 6;
	protected static final int BOOLEAN_is1500mASupported = 7;
	protected static final int BOOLEAN_isExternalAiOperationDisabled = 8;
	protected static final int BOOLEAN_isInternalAiOperationDisabled = 9;
	
	private static final int BYTE_PROPERTIES_COUNT = 1;

	/**
	 * Of the 17 object slots, this type uses 13 to 16, which hold enum values.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 17;
	protected static final int OBJECT_baseSounderDirectActivation = 13;
	protected static final int OBJECT_baseSounderDirectActivationMode = 14;
	protected static final int OBJECT_compensationLevel = 15;
	protected static final int OBJECT_externalAiDirectActivation = 16;

	/**
	 * Group positions 4, 5 and 6 follow the inherited groups, matching the order in which
	 * createElementTypeDescription appends childGroupList after the parent's groups.
	 */
	private static final int CHILD_GROUPS_COUNT = 7;
	protected static final int childGroup_baseSounder = 4;
	protected static final int childGroup_externalAi = 5;
	protected static final int childGroup_sensor = 6;

	/**
	 * One reference slot is allocated, though this type declares no references of its own (its
	 * local referenceList is empty).
	 */
	private static final int REFERENCES_COUNT = 1;
	
	/**
	 * Generic names of this element and its ancestors, with the element itself first and the rest
	 * in alphabetical order; getSuperElements hands out copies.
	 */
	private static final String[] superElements = new String[] {
		"DeviceP2DetectorHI722Elem",
		"ApplicationObjectInterface",
		"AutoConfigurationInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"BaseSounderInterface",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DeviceElem",
		"DeviceInterface",
		"DeviceP2DetectorElem",
		"DeviceP2Elem",
		"DiagnosticDetectorSoilingInterface",
		"EposElement",
		"ExchangeDateInterface",
		"ExternalAiBaseInterface",
		"ExternalAiInterface",
		"ExternalAiOperationModeInterface",
		"FC20Element",
		"InternalAiOperationModeInterface",
		"MaxCurrentCapabilityInterface",
		"NoCompensationValueInterface",
		"PairedDeviceInterface",
		"PhysicalElemInterface",
		"PureThermalDeviceInterface",
		"QbusInterface",
		"ReferenceableInterface",
		"SintesoVersionInterface"
	};

	/**
	 * Shared by every instance and built once, lazily, by the constructor or
	 * elementTypeDescription(); null until the first of those runs.
	 */
	private static ElementTypeDescription elementTypeDescription=null;
	// cached class objects, filled lazily by loadClass
	static Class channelDirectActivationEnumClass;
	static Class alertEvacModeEnumClass;
	static Class compensationLevelEnumClass;
	static Class dsElementClass;
	
	/**
	 * Constructor to create an instance of an element.
	**/
	protected DeviceP2DetectorHI722Elem(DsElementInitializerObject dsElementInitializerObject) {
		// The type description is created only when the static field is still null, so later
		// instances reuse the one already built.
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	
	
    /**
     * Constructor to create an instance of an element out of a map of
     * properties and reference elements, e.g. for configuration.
     * @param	propertiesAndReferences A Map of properties (keys = property names, values = property values).
     **/
    public DeviceP2DetectorHI722Elem(Map propertiesAndReferences) throws QuickletException 	{
    	// Arrays must be allocated and given their defaults before setFields writes into them, so
    	// values from the map land on top of the defaults.
    	this(dsElementInitializerObject);
    	initArrays();
    	setFields(propertiesAndReferences);
    } 


	
	
    /**
     * Same order as the map constructor: defaults first, then decode overwrites the slots from the
     * buffer.
     */
    public DeviceP2DetectorHI722Elem(DecodeData buffer) throws QuickletException 	{
    	this(dsElementInitializerObject);
    	initArrays();
    	decode(buffer);
    } 

	
	
    /**
     * Produces an element that holds only the defaults set by initArrays and
     * initDerivedPropertiesArrays.
     */
    public DeviceP2DetectorHI722Elem() throws QuickletException 	{
    	this(dsElementInitializerObject);
    	initArrays();
    } 
	/**
	 * Builds 14 own property descriptions and 3 child-group descriptions, then appends them to the
	 * parent's lists and wraps the result with commands, discipline, category and key 70 into the
	 * static description.
	 */
	private static void createElementTypeDescription() {
		// Positions in propertyList (not slot indices) of the two entries that replace inherited
		// ones. hwSalesChannel sits at position 8 and hwType at position 9.
		int[] overwrittenPropertyIndexList=new int[]{
				8 , // hwSalesChannel
				9 , // hwType
		};
	// Own properties take keys 41 to 54 in list order. Child groups take keys 60 to 62.
	PropertyDescription[] propertyList = new PropertyDescription[14];
	ReferenceDescription[] referenceList = new ReferenceDescription[0];
	ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
			
	try {

			
			// Enum class objects are cached in static fields through the ternary, so loadClass
			// runs only the first time each class is needed; later descriptions reuse the cached
			// Class.
			propertyList[0] = elementServices.createPropertyDescription (
				"baseSounderDirectActivation",					// propertyName
				ElementPropertyType.ENUM, 						// type
				FeatureCategory.CONFIG,							// category
				false,											// invoke (for methods)
				false,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				OBJECT_baseSounderDirectActivation,		// propertyIndex
				41,										// key
	   			channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass,	// componentType
				elementServices.getFeatureCodecEnum(),	// codec;
				ChannelDirectActivationEnum.NO_ACTIVATION	// defaultValue
				);
			
			propertyList[1] = elementServices.createPropertyDescription (
				"baseSounderDirectActivationMode",					// propertyName
				ElementPropertyType.ENUM, 						// type
				FeatureCategory.CONFIG,							// category
				false,											// invoke (for methods)
				true,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				OBJECT_baseSounderDirectActivationMode,		// propertyIndex
				42,										// key
	   			alertEvacModeEnumClass == null ? alertEvacModeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.AlertEvacModeEnum") : alertEvacModeEnumClass,	// componentType
				elementServices.getFeatureCodecEnum(),	// codec;
				AlertEvacModeEnum.EVAC	// defaultValue
				);
			
			propertyList[2] = elementServices.createPropertyDescription (
				"compensationLevel",					// propertyName
				ElementPropertyType.ENUM, 						// type
				FeatureCategory.PROCESS,							// category
				false,											// invoke (for methods)
				true,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				OBJECT_compensationLevel,	// propertyIndex
				43,										// key
	   			compensationLevelEnumClass == null ? compensationLevelEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CompensationLevelEnum") : compensationLevelEnumClass,	// componentType
				elementServices.getFeatureCodecEnum(),	// codec;
				CompensationLevelEnum.NORMAL	// defaultValue
				);
			
			propertyList[3] = elementServices.createPropertyDescription (
				"compensationValue",					// propertyName
				ElementPropertyType.INT, 						// type
				FeatureCategory.PROCESS,							// category
				false,											// invoke (for methods)
				true,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				INT_compensationValue,	// propertyIndex
				44,										// key
	   			Integer.TYPE,	// componentType
				elementServices.getFeatureCodecInt(),	// codec;
				null	// defaultValue
				);
			
			propertyList[4] = elementServices.createPropertyDescription (
				"externalAiDirectActivation",					// propertyName
				ElementPropertyType.ENUM, 						// type
				FeatureCategory.CONFIG,							// category
				false,											// invoke (for methods)
				false,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				OBJECT_externalAiDirectActivation,		// propertyIndex
				45,										// key
	   			channelDirectActivationEnumClass == null ? channelDirectActivationEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum") : channelDirectActivationEnumClass,	// componentType
				elementServices.getFeatureCodecEnum(),	// codec;
				ChannelDirectActivationEnum.NO_ACTIVATION	// defaultValue
				);
			
			propertyList[5] = elementServices.createPropertyDescription (
				"externalAiOnDetectorOrWalkTest",					// propertyName
				ElementPropertyType.BOOLEAN, 						// type
				FeatureCategory.CONFIG,							// category
				false,											// invoke (for methods)
				true,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				BOOLEAN_externalAiOnDetectorOrWalkTest,	// propertyIndex
				46,										// key
	   			Boolean.TYPE,	// componentType
				elementServices.getFeatureCodecBoolean(),	// codec;
				null	// defaultValue
				);
			
			propertyList[6] = elementServices.createPropertyDescription (
				"fd20mp1_sp1",					// propertyName
				ElementPropertyType.BOOLEAN, 						// type
				FeatureCategory.CONFIG,							// category
				false,											// invoke (for methods)
				true,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				BOOLEAN_fd20mp1_sp1,	// propertyIndex
				47,										// key
	   			Boolean.TYPE,	// componentType
				elementServices.getFeatureCodecBoolean(),	// codec;
				null	// defaultValue
				);
			
			propertyList[7] = elementServices.createPropertyDescription (
				"fd20mp2_0",					// propertyName
				ElementPropertyType.BOOLEAN, 						// type
				FeatureCategory.CONFIG,							// category
				false,											// invoke (for methods)
				true,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				BOOLEAN_fd20mp2_0,	// propertyIndex
				48,										// key
	   			Boolean.TYPE,	// componentType
				elementServices.getFeatureCodecBoolean(),	// codec;
				null	// defaultValue
				);
			
			// Points at inherited int slot 15 instead of a new slot, which is how the override
			// reuses the parent's storage; initDerivedPropertiesArrays writes this type's default
			// into that same slot.
			propertyList[8] = elementServices.createPropertyDescription (
				"hwSalesChannel",					// propertyName
				ElementPropertyType.INT, 						// type
				FeatureCategory.CONFIG,							// category
				false,											// invoke (for methods)
				true,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				15,	// propertyIndex
				49,										// key
	   			Integer.TYPE,	// componentType
				elementServices.getFeatureCodecInt(),	// codec;
				null	// defaultValue
				);
			
			// Overrides inherited hwType at int slot 7, the same slot initDerivedPropertiesArrays
			// sets to 225.
			propertyList[9] = elementServices.createPropertyDescription (
				"hwType",					// propertyName
				ElementPropertyType.INT, 						// type
				FeatureCategory.CONFIG,							// category
				false,											// invoke (for methods)
				true,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				7, 	// propertyIndex
				50,										// key
	   			Integer.TYPE,	// componentType
				elementServices.getFeatureCodecInt(),	// codec;
				null	// defaultValue
				);
			
			propertyList[10] = elementServices.createPropertyDescription (
				"is1500mASupported",					// propertyName
				ElementPropertyType.BOOLEAN, 						// type
				FeatureCategory.CONFIG,							// category
				false,											// invoke (for methods)
				true,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				BOOLEAN_is1500mASupported, 	// propertyIndex
				51,										// key
	   			Boolean.TYPE,	// componentType
				elementServices.getFeatureCodecBoolean(),	// codec;
				null	// defaultValue
				);
			
			propertyList[11] = elementServices.createPropertyDescription (
				"isExternalAiOperationDisabled",					// propertyName
				ElementPropertyType.BOOLEAN, 						// type
				FeatureCategory.CONFIG,							// category
				false,											// invoke (for methods)
				true,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				BOOLEAN_isExternalAiOperationDisabled, 	// propertyIndex
				52,										// key
	   			Boolean.TYPE,	// componentType
				elementServices.getFeatureCodecBoolean(),	// codec;
				null	// defaultValue
				);
			
			propertyList[12] = elementServices.createPropertyDescription (
				"isInternalAiOperationDisabled",					// propertyName
				ElementPropertyType.BOOLEAN, 						// type
				FeatureCategory.CONFIG,							// category
				false,											// invoke (for methods)
				true,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				BOOLEAN_isInternalAiOperationDisabled, 	// propertyIndex
				53,										// key
	   			Boolean.TYPE,	// componentType
				elementServices.getFeatureCodecBoolean(),	// codec;
				null	// defaultValue
				);
			
			// Declared with its own property type but stored in the int slot INT_operatingYears
			// and encoded with the int codec.
			propertyList[13] = elementServices.createPropertyDescription (
				"operatingYears",					// propertyName
				ElementPropertyType.FLOATTHREEDECIMALPLACESASINT, 						// type
				FeatureCategory.PROCESS,							// category
				false,											// invoke (for methods)
				true,											// writable
				1, 												// minimumArrayLength
				1,												// maximumArrayLength
				false,											// retrieveValue
				INT_operatingYears,	// propertyIndex
				54,										// key
	   			Integer.TYPE,	// componentType
				elementServices.getFeatureCodecInt(),	// codec;
				null	// defaultValue
				);
			
			
	}
	catch (RuntimeException e) {
		// Only RuntimeExceptions thrown while building the 14 property descriptions reach this
		// handler. A NoClassDefFoundError from loadClass is an Error and passes straight through.
		// The failure is logged and rethrown, so the type description stays null.
		String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
		   new String[]{"DeviceP2DetectorHI722Elem"}, e);
	    log.logp(Level.ERROR, "DeviceP2DetectorHI722Elem", "static()", msg.toString());
	    throw new RuntimeException(msg);
	}

	// Optional group holding 0 or 1 element; the comment argument names the expected element type,
	// while componentType is the generic DsElement class.
	childGroupList[0] = elementServices.createChildGroupDescription (
		"baseSounder",							// groupName
		FeatureCategory.CONFIG,							// category
		"ChannelPhysSounderP2BaseElem",	// comment
		true,												// isEditableReference
		0,													// minimumReferenceCount
		1,													// maximumReferenceCount
		true,												// unique
		childGroup_baseSounder,				// childGroupPosition
		60,											// key
		dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,	// componentType
		elementServices.getFeatureCodecChildGroup()	// codec
	   	);
	
	childGroupList[1] = elementServices.createChildGroupDescription (
		"externalAi",							// groupName
		FeatureCategory.CONFIG,							// category
		"ChannelPhysOutputExternalAiP2Elem",	// comment
		true,												// isEditableReference
		0,													// minimumReferenceCount
		1,													// maximumReferenceCount
		true,												// unique
		childGroup_externalAi,				// childGroupPosition
		61,											// key
		dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,	// componentType
		elementServices.getFeatureCodecChildGroup()	// codec
	   	);
	
	// Required single sensor (minimum and maximum 1), which is why getSensor uses getSingle rather
	// than an array.
	childGroupList[2] = elementServices.createChildGroupDescription (
		"sensor",							// groupName
		FeatureCategory.CONFIG,							// category
		"ChannelPhysSensorP2AutomaticCLineElem",	// comment
		true,												// isEditableReference
		1,													// minimumReferenceCount
		1,													// maximumReferenceCount
		false,												// unique
		childGroup_sensor,				// childGroupPosition
		62,											// key
		dsElementClass == null ? dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,	// componentType
		elementServices.getFeatureCodecChildGroup()	// codec
	   	);

		// Commands this element type accepts, passed unchanged into the final type description.
		CommandInfo[] commandInfos = new CommandInfo[]{
			CommandPoolImpl.rqDisableRawDataLogging,
			CommandPoolImpl.rqEnableRawDataSet1Logging,
			CommandPoolImpl.rqEnableRawDataSet2Logging,
			CommandPoolImpl.rqEnableRawDataSet3Logging,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqReportSoiling,
			CommandPoolImpl.rqSetCustomerText
		};	
		// The parent's description is fetched through its static accessor, which may trigger
		// building the parent's description first.
		PropertyDescription[] fatherProperties =DeviceP2DetectorElem.elementTypeDescription().getPropertyList(); 
		// Target size is parent count plus 14 minus the 2 overwritten entries; for example, a
		// parent with 40 properties yields 52 merged descriptions.
		List newPropertys=copyFeatureList(fatherProperties,propertyList,overwrittenPropertyIndexList,fatherProperties.length + propertyList.length-overwrittenPropertyIndexList.length);
		PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length-overwrittenPropertyIndexList.length]);
		
		// References are simply concatenated; with an empty local list the result equals the
		// parent's references.
		ReferenceDescription[] fatherReferences= DeviceP2DetectorElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList= new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		
		// Own groups are appended after the parent's groups, so with 4 inherited groups they land
		// at 4, 5 and 6, matching the childGroup_ constants.
		ChildGroupDescription[] fatherChildGroups= DeviceP2DetectorElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList= new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		
		// Assigned only after every list is complete, so a non-null field always refers to a fully
		// built description.
		elementTypeDescription = elementServices.createElementTypeDescription(
		   newPropertyList,										// propertyList
		   newReferenceList,											// referenceList
		   newChildGroupList,									// childGroupList
		   commandInfos,								// commandInfos
		   Discipline.FIRE,				// discipline
		   ElementCategory.DEVICE_P2_EN,					// category
		   "DeviceP2DetectorHI722Elem",			// genericName
		   false,									// abstractElem
	   70  						// key
		   );
	}

	/**
	 * Replaces the slot arrays with fresh ones sized for this type and then writes the defaults;
	 * called by each public constructor before any values are applied.
	 */
	private void initArrays() {

		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Group and reference lists are created with one slot per position, 7 groups and 1
		// reference, so position constants index directly into them.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// Dispatches virtually, so a subclass override runs here too.
		initDerivedPropertiesArrays();
	}
	
	
	/**
	 * Lets the parent write its defaults first, then sets this type's own slots and overwrites two
	 * inherited int slots.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		
		// Matches the NORMAL default declared in the compensationLevel description.
		featureArray.objectProperties[OBJECT_compensationLevel]=CompensationLevelEnum.NORMAL;
		// compensationValue starts at 65535; its description declares no default value.
		featureArray.intProperties[INT_compensationValue]=65535;
		
		
		// Two flags start true here, externalAiOnDetectorOrWalkTest and is1500mASupported; the
		// other four start false.
		featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]=true;
		featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]=false;
		featureArray.booleanProperties[BOOLEAN_fd20mp2_0]=false;
		featureArray.booleanProperties[BOOLEAN_is1500mASupported]=true;
		featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled]=false;
		featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]=false;
		
		
		featureArray.intProperties[INT_operatingYears]=0; 
		
		
		// Slot indices 15 and 7 are the propertyIndex values given to the hwSalesChannel and
		// hwType descriptions.
		featureArray.intProperties[15]=2;  // hwSalesChannel, inherited property overwritten here
		featureArray.intProperties[7]=225;  // hwType, inherited property overwritten here
	}
	
	
	
	
	/**
	 * Returns the structure (type) description of the element.
	**/
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static entry point that builds the description on first call; the add/remove methods use it
	 * so they work even before any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Returns a String array listing the generic element names of
	 * the super elements for this instance.
	 * @return	A String array with all super element names, with the
	 *			element itself at the first position.
	**/
	public String[] getSuperElements() {
		// Copying keeps callers from changing the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy (superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	

    
    
	/**
	 * Object getters cast the slot content to the enum type; the slot holds null until a value is
	 * stored by setFields, decode or a setter.
	 */
	public ChannelDirectActivationEnum getBaseSounderDirectActivation(){
		return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivation];   		
	}
    
	public AlertEvacModeEnum getBaseSounderDirectActivationMode(){
		return (AlertEvacModeEnum)featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode];   		
	}
    
	public CompensationLevelEnum getCompensationLevel(){
		return (CompensationLevelEnum)featureArray.objectProperties[OBJECT_compensationLevel];   		
	}
    
	public int getCompensationValue(){
		return featureArray.intProperties[INT_compensationValue];   		
	}
    
	public ChannelDirectActivationEnum getExternalAiDirectActivation(){
		return (ChannelDirectActivationEnum)featureArray.objectProperties[OBJECT_externalAiDirectActivation];   		
	}
    
	public boolean getExternalAiOnDetectorOrWalkTest(){
		return featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest];   		
	}
    
	public boolean getFd20mp1_sp1(){
		return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];   		
	}
    
	public boolean getFd20mp2_0(){
		return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];   		
	}
    
	public boolean getIs1500mASupported(){
		return featureArray.booleanProperties[BOOLEAN_is1500mASupported];   		
	}
    
	public boolean getIsExternalAiOperationDisabled(){
		return featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled];   		
	}
    
	public boolean getIsInternalAiOperationDisabled(){
		return featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled];   		
	}
    
	public int getOperatingYears(){
		return featureArray.intProperties[INT_operatingYears];   		
	}
    
    /**
     * Pattern shared by every setter here: under the instance lock, compare with the stored value;
     * on a change, store it, optionally persist, then notify watches and return true. Equal values
     * return true with no notification.
     */
    public final boolean setBaseSounderDirectActivationMode(AlertEvacModeEnum value)
       {
       synchronized (this) {
       		// Calls equals on the argument, so value must be non-null.
       		if (!value.equals(featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode])) {
	
		
       			featureArray.objectProperties[OBJECT_baseSounderDirectActivationMode] = value;
      			// Persists the property through the description at position 42 of the merged
      			// property list, passing 42 as the key argument. If persisting returns false, the
      			// method returns false after the slot was already changed and without notifying
      			// watches.
      			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
				return false;
      			}
				notifyElementWatches();
	   			return true;
       		} 
   			// Reached when the value is unchanged.
   			return true;
	   	}
	}
    
    /**
     * Unlike the mode setter, this one makes no storePersistentValue call: a change updates the
     * slot and notifies watches only. The argument must be non-null because equals is called on
     * it.
     */
    public final boolean setCompensationLevel(CompensationLevelEnum value)
       {
       synchronized (this) {
       		if (!value.equals(featureArray.objectProperties[OBJECT_compensationLevel])) {
	
		
       			featureArray.objectProperties[OBJECT_compensationLevel] = value;
				notifyElementWatches();
	   			return true;
       		} 
   			return true;
	   	}
	}
    
    /**
     * Changes only the int slot and notifies watches, with no persistent store.
     */
    public final boolean setCompensationValue(int value)
       {
       synchronized (this) {
       		if (value != featureArray.intProperties[INT_compensationValue]) {
	
		
       			featureArray.intProperties[INT_compensationValue] = value;
				notifyElementWatches();
	   			return true;
       		} 
   			return true;
	   	}
	}
    
    /**
     * Boolean setters compare with != and persist by merged-list position before notifying; a
     * false from storePersistentValue returns false with the slot already set.
     */
    public final boolean setExternalAiOnDetectorOrWalkTest(boolean value)
       {
       synchronized (this) {
       		if (value != featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest]) {
	
		
       			featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = value;
      			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[46], 46)) {
				return false;
      			}
				notifyElementWatches();
	   			return true;
       		} 
   			return true;
	   	}
	}
    
    public final boolean setFd20mp1_sp1(boolean value)
       {
       synchronized (this) {
       		if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1]) {
	
		
       			featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;
      			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[47], 47)) {
				return false;
      			}
				notifyElementWatches();
	   			return true;
       		} 
   			return true;
	   	}
	}
    
    public final boolean setFd20mp2_0(boolean value)
       {
       synchronized (this) {
       		if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0]) {
	
		
       			featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;
      			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[48], 48)) {
				return false;
      			}
				notifyElementWatches();
	   			return true;
       		} 
   			return true;
	   	}
	}
    
    /**
     * Persists using position and key 49 of the merged property list.
     */
    public final boolean setIs1500mASupported(boolean value)
       {
       synchronized (this) {
       		if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
	
		
       			featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
      			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[49], 49)) {
				return false;
      			}
				notifyElementWatches();
	   			return true;
       		} 
   			return true;
	   	}
	}
    
    public final boolean setIsExternalAiOperationDisabled(boolean value)
       {
       synchronized (this) {
       		if (value != featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled]) {
	
		
       			featureArray.booleanProperties[BOOLEAN_isExternalAiOperationDisabled] = value;
      			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[50], 50)) {
				return false;
      			}
				notifyElementWatches();
	   			return true;
       		} 
   			return true;
	   	}
	}
    
    public final boolean setIsInternalAiOperationDisabled(boolean value)
       {
       synchronized (this) {
       		if (value != featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled]) {
	
		
       			featureArray.booleanProperties[BOOLEAN_isInternalAiOperationDisabled] = value;
      			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[51], 51)) {
				return false;
      			}
				notifyElementWatches();
	   			return true;
       		} 
   			return true;
	   	}
	}
    
    /**
     * Like setCompensationValue, it changes the in-memory slot and notifies watches only.
     */
    public final boolean setOperatingYears(int value)
       {
       synchronized (this) {
       		if (value != featureArray.intProperties[INT_operatingYears]) {
	
		
       			featureArray.intProperties[INT_operatingYears] = value;
				notifyElementWatches();
	   			return true;
       		} 
   			return true;
	   	}
	}
        
	/**
	 * toArray fills a typed array from the group at the given position; passing an empty typed
	 * array fixes the runtime element type of the result.
	 */
	public ChannelPhysSounderP2BaseElem[] getBaseSounder() {
		return (ChannelPhysSounderP2BaseElem[]) featureArray.childGroupList.toArray(new ChannelPhysSounderP2BaseElem[0],childGroup_baseSounder);
	}
	
	public ChannelPhysOutputExternalAiP2Elem[] getExternalAi() {
		return (ChannelPhysOutputExternalAiP2Elem[]) featureArray.childGroupList.toArray(new ChannelPhysOutputExternalAiP2Elem[0],childGroup_externalAi);
	}
	
	/**
	 * Returns the single element of the sensor group via getSingle.
	 */
	public ChannelPhysSensorP2AutomaticCLineElem getSensor() {
		return (ChannelPhysSensorP2AutomaticCLineElem) featureArray.childGroupList.getSingle(childGroup_sensor);
	}
	
	/**
	 * Delegates to addChild with the group description found at childGroup_baseSounder, so the
	 * group's count limits and uniqueness flag come from that description. The declared exceptions
	 * include NotInConfigurationModeException.
	 */
	public int addToBaseSounder(ChannelPhysSounderP2BaseElem child) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }
	
	public int removeFromBaseSounder(ChannelPhysSounderP2BaseElem child) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_baseSounder));
    }
	
	public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem child) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }
	
	public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem child) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
    }
	
	public int addToSensor(ChannelPhysSensorP2AutomaticCLineElem child) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }
	
	public int removeFromSensor(ChannelPhysSensorP2AutomaticCLineElem child) throws ClassCastException,
	IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_sensor));
    }
	
	/**
	 * Turns a checked ClassNotFoundException into NoClassDefFoundError, so it can be used inside
	 * the ternary expressions of the static description builder without a throws clause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);	
		} catch (ClassNotFoundException e) {
			// Only the exception message is kept; the original exception is not attached as the
			// cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}        
	
    /**
     * Collects the command interfaces of the parent element and of every interface this class
     * implements into one type, with no commands of its own.
     */
    public interface Commands
      extends  AutoConfigurationInterface.Commands 
        		 , BaseSounderInterface.Commands 
        		 , DeviceP2DetectorElem.Commands 
        		 , DiagnosticDetectorSoilingInterface.Commands 
        		 , ExternalAiInterface.Commands 
        		 , ExternalAiOperationModeInterface.Commands 
        		 , InternalAiOperationModeInterface.Commands 
        		 , MaxCurrentCapabilityInterface.Commands
        		 , NoCompensationValueInterface.Commands
        		 , PureThermalDeviceInterface.Commands 
        		 , SintesoVersionInterface.Commands 
	{
    }



}
