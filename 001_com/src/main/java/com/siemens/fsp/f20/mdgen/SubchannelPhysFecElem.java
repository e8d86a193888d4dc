/*
 * Defines an element type that extends SubchannelFca2052Elem with 27 property descriptions (three
 * of them replace inherited ones), one child group and two commands, and keeps its values in the
 * inherited typed feature arrays at fixed slot indexes. A single static ElementTypeDescription is
 * built lazily by merging these lists with the parent's, and every instance shares it. Each public
 * constructor sizes and defaults the arrays, then optionally fills them from a map or a decoded
 * buffer. Getters read slots directly; setters lock the instance, write only on change and notify
 * watches, and four of them also persist the value first.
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
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * The three interfaces added here also appear in superElements, and their Commands interfaces are
 * combined in the nested Commands interface below.
 */
public class SubchannelPhysFecElem extends SubchannelFca2052Elem
        implements FirmwareUpdateInterface,
                   BACnetLifeSafetyZoneInterface,
                   BACnetStructuredViewInterface {
	
    // integer properties
    private final static int INT_PROPERTIES_COUNT = 15;
	
    /**
     * Own int slots start at 6 because slots 0 to 5 belong to the inherited layout;
     * initDerivedPropertiesArrays overrides the defaults of slots 0, 3 and 5. The highest own
     * slot, 14, is why INT_PROPERTIES_COUNT is 15.
     */
    protected final static int INT_eventState = 6;
    protected final static int INT_fwAddress = 7;
    protected final static int INT_hwVersion = 8;
    protected final static int INT_modeValue = 9;
    protected final static int INT_operationExpected = 10;
    protected final static int INT_presentValue = 11;
    protected final static int INT_reliability = 12;
    protected final static int INT_silenced = 13;
    protected final static int INT_trackingValue = 14;
	
    // long properties
    private final static int LONG_PROPERTIES_COUNT = 4;
	
    /**
     * Long slot 0 is left to the inherited layout; these three take slots 1 to 3 of the four-slot
     * long array.
     */
    protected final static int LONG_eventTimeStamp1ToOffNormal = 1;
    protected final static int LONG_eventTimeStamp2ToFault = 2;
    protected final static int LONG_eventTimeStamp3ToNormal = 3;
	
    // boolean properties
    private final static int BOOLEAN_PROPERTIES_COUNT = 3;
	
    /**
     * These three fill boolean slots 0 to 2, exactly the size given by BOOLEAN_PROPERTIES_COUNT.
     */
    protected final static int BOOLEAN_maintenanceRequiredFlag = 0;
    protected final static int BOOLEAN_statusFlag1InAlarm = 1;
    protected final static int BOOLEAN_statusFlag2Fault = 2;
	
    // object properties
    private final static int OBJECT_PROPERTIES_COUNT = 16;
	
    /**
     * Object slots 0 to 6 are left to the inherited layout; these nine take slots 7 to 15 of the
     * 16-slot object array.
     */
    protected final static int OBJECT_ackedTransition1ToOffNormal = 7;
    protected final static int OBJECT_ackedTransition2ToFault = 8;
    protected final static int OBJECT_ackedTransition3ToNormal = 9;
    protected final static int OBJECT_bacnetObjectName = 10;
    protected final static int OBJECT_fecPortBaudRate = 11;
    protected final static int OBJECT_fecPortMode = 12;
    protected final static int OBJECT_fecPortType = 13;
    protected final static int OBJECT_fwVersion = 14;
    protected final static int OBJECT_hwName = 15;
	
    // children
    private final static int CHILD_GROUPS_COUNT = 3;
    /**
     * Slot 2 of the three-entry child group list made in initArrays; getSingle, addChild and
     * removeChild are all reached through this constant.
     */
    protected final static int childGroup_incidentIncompatibleFirmware = 2;
	
    // references
    private final static int REFERENCES_COUNT = 1;
	
    // super elements
	private static final String[] superElements = {
        "SubchannelPhysFecElem",
        "ApplicationObjectInterface",
        "BACnetIntrinsicReportingInterface",
        "BACnetLifeSafetyInterface",
        "BACnetLifeSafetyZoneInterface",
        "BACnetStructuredViewInterface",
        "ConfigurationAppendixableInterface",
        "EposElement",
        "FC20Element",
        "FirmwareUpdateInterface",
        "FirmwareVersionInterface",
        "PhysicalInterface",
        "QbusInterface",
        "ReferenceableInterface",
        "SubchannelFca2052Elem"
    };
	
	/**
	 * Null until the first constructor or elementTypeDescription() call builds it, then shared by
	 * every instance; it stays null if a build attempt throws, so the next call tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Class caches filled on first use by the conditional expressions in
	 * createElementTypeDescription, so each name goes through classForName only once.
	 */
	static Class bacnetAckedTransitionEnumClass;
	static Class stringClass;
	static Class fecBaudRateEnumClass;
	static Class fecPortModeEnumClass;
	static Class fecPortTypeEnumClass;
	static Class versionClass;
	static Class dsElementClass;

    /**
     * Every public constructor funnels through here, so the parent is initialised and the static
     * description exists before any arrays are set up.
     */
    protected SubchannelPhysFecElem(DsElementInitializerObject initializer) {
		
		super(initializer);
		
		// Building here means getElementTypeDescription, which reads the field without a null
		// check, has a value on any constructed instance.
		if(elementTypeDescription == null) createElementTypeDescription();
		
	}
	
	/**
	 * Builds an element from a map of property and reference values.
	 */
	public SubchannelPhysFecElem(Map propertiesAndReferences)
	        throws QuickletException {
		
		this(dsElementInitializerObject);
		
		// initArrays replaces the feature arrays with fresh, defaulted ones, so it must run before
		// setFields; called afterwards it would discard the values just applied.
		initArrays();
		
		// set data fields
		setFields(propertiesAndReferences);
		
	}
	
	/**
	 * Builds an element from an encoded buffer.
	 */
	public SubchannelPhysFecElem(DecodeData buffer)
	        throws QuickletException {
		
		this(dsElementInitializerObject);
		
		// As in the map constructor, the arrays are recreated and defaulted before decode fills
		// them, and not after.
		initArrays();
		
		// set data fields
		decode(buffer);
		
	}
	
	/**
	 * Builds an element holding only the default values from initDerivedPropertiesArrays.
	 */
	public SubchannelPhysFecElem()
	        throws QuickletException {
		
		this(dsElementInitializerObject);
		
		initArrays();
		
	}
	
	/*****************
	 * methodes      *
	 * to   construct*
     *****************/
	
    private static void createElementTypeDescription() {
		
		// indexes of the own properties that overwrite properties of the father
		int[] overwrittenPropertyIndexList = {
		        3,
                14,
                16
		};
		
		// Holds the own descriptions in name order; overwrittenPropertyIndexList refers to
		// positions in this array (3 is address, 14 hwAddress, 16 hwType), not to feature slots.
		PropertyDescription[] propertyList =
		        new PropertyDescription[27];
		
		// Empty, so the merged reference list ends up as a copy of the parent's.
		ReferenceDescription[] referenceList =
		        new ReferenceDescription[0];
		
		// One own child group, appended after the parent's groups further down.
		ChildGroupDescription[] childGroupList =
		        new ChildGroupDescription[1];
		
		// Only the property descriptions are inside this try; classForName throws
		// NoClassDefFoundError, an Error, which this RuntimeException catch does not intercept.
		try {
			
			// The ninth argument is the slot within the typed array that matches the property type
			// (objectProperties for ENUM), and the second-to-last is the default, here ACKED, the
			// same value initDerivedPropertiesArrays writes.
			propertyList[0] = elementServices.createPropertyDescription(
			        "ackedTransition1ToOffNormal",
			        ElementPropertyType.ENUM,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        OBJECT_ackedTransition1ToOffNormal,
			        12,
			        bacnetAckedTransitionEnumClass != null ? bacnetAckedTransitionEnumClass : (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
			        elementServices.getFeatureCodecEnum(),
			        BACnetAckedTransitionEnum.ACKED);
			propertyList[1] = elementServices.createPropertyDescription(
			        "ackedTransition2ToFault",
			        ElementPropertyType.ENUM,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        OBJECT_ackedTransition2ToFault,
			        13,
			        bacnetAckedTransitionEnumClass != null ? bacnetAckedTransitionEnumClass : (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
			        elementServices.getFeatureCodecEnum(),
			        BACnetAckedTransitionEnum.ACKED);
			propertyList[2] = elementServices.createPropertyDescription(
			        "ackedTransition3ToNormal",
			        ElementPropertyType.ENUM,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        OBJECT_ackedTransition3ToNormal,
			        14,
			        bacnetAckedTransitionEnumClass != null ? bacnetAckedTransitionEnumClass : (bacnetAckedTransitionEnumClass = classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")),
			        elementServices.getFeatureCodecEnum(),
			        BACnetAckedTransitionEnum.ACKED);
			// address overrides an inherited property, so its slot is given as raw int index 0
			// rather than a constant; the default stays null here and the value 4 comes from
			// initDerivedPropertiesArrays.
			propertyList[3] = elementServices.createPropertyDescription(
			        "address",
			        ElementPropertyType.INT,
			        FeatureCategory.CONFIG,
			        false,
			        true,
			        1,
			        1,
			        false,
			        0,
			        15,
			        int.class,
			        elementServices.getFeatureCodecInt(),
			        null);
			propertyList[4] = elementServices.createPropertyDescription(
			        "bacnetObjectName",
			        ElementPropertyType.STRING,
			        FeatureCategory.CONFIG,
			        false,
			        false,
			        1,
			        1,
			        false,
			        OBJECT_bacnetObjectName,
			        16,
			        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
			        elementServices.getFeatureCodecString(),
			        "");
			// INT entries pass int.class and a null default; their starting values are set in
			// initDerivedPropertiesArrays instead.
			propertyList[5] = elementServices.createPropertyDescription(
			        "eventState",
			        ElementPropertyType.INT,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        INT_eventState,
			        17,
			        int.class,
			        elementServices.getFeatureCodecInt(),
			        null);
			// DATETIME values are kept as long in longProperties, so the slot comes from the LONG_
			// constants.
			propertyList[6] = elementServices.createPropertyDescription(
			        "eventTimeStamp1ToOffNormal",
			        ElementPropertyType.DATETIME,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        LONG_eventTimeStamp1ToOffNormal,
			        18,
			        long.class,
			        elementServices.getFeatureCodecDateTime(),
			        null);
			propertyList[7] = elementServices.createPropertyDescription(
			        "eventTimeStamp2ToFault",
			        ElementPropertyType.DATETIME,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        LONG_eventTimeStamp2ToFault,
			        19,
			        long.class,
			        elementServices.getFeatureCodecDateTime(),
			        null);
			propertyList[8] = elementServices.createPropertyDescription(
			        "eventTimeStamp3ToNormal",
			        ElementPropertyType.DATETIME,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        LONG_eventTimeStamp3ToNormal,
			        20,
			        long.class,
			        elementServices.getFeatureCodecDateTime(),
			        null);
			// initDerivedPropertiesArrays in this class writes nothing to the fecPortBaudRate
			// slot, so this enum default is carried only by the description; the same holds for
			// fecPortMode, fecPortType, bacnetObjectName, fwVersion and hwName.
			propertyList[9] = elementServices.createPropertyDescription(
			        "fecPortBaudRate",
			        ElementPropertyType.ENUM,
			        FeatureCategory.CONFIG,
			        false,
			        false,
			        1,
			        1,
			        false,
			        OBJECT_fecPortBaudRate,
			        21,
			        fecBaudRateEnumClass != null ? fecBaudRateEnumClass : (fecBaudRateEnumClass = classForName("com.siemens.fsp.f20.mdgen.FecBaudRateEnum")),
			        elementServices.getFeatureCodecEnum(),
			        FecBaudRateEnum.FEC_BAUD_RATE_9600_10K);
			propertyList[10] = elementServices.createPropertyDescription(
			        "fecPortMode",
			        ElementPropertyType.ENUM,
			        FeatureCategory.CONFIG,
			        false,
			        false,
			        1,
			        1,
			        false,
			        OBJECT_fecPortMode,
			        22,
			        fecPortModeEnumClass != null ? fecPortModeEnumClass : (fecPortModeEnumClass = classForName("com.siemens.fsp.f20.mdgen.FecPortModeEnum")),
			        elementServices.getFeatureCodecEnum(),
			        FecPortModeEnum.FEC_STUB_DUAL);
			propertyList[11] = elementServices.createPropertyDescription(
			        "fecPortType",
			        ElementPropertyType.ENUM,
			        FeatureCategory.CONFIG,
			        false,
			        false,
			        1,
			        1,
			        false,
			        OBJECT_fecPortType,
			        23,
			        fecPortTypeEnumClass != null ? fecPortTypeEnumClass : (fecPortTypeEnumClass = classForName("com.siemens.fsp.f20.mdgen.FecPortTypeEnum")),
			        elementServices.getFeatureCodecEnum(),
			        FecPortTypeEnum.FEC_PORT_RS485);
			propertyList[12] = elementServices.createPropertyDescription(
			        "fwAddress",
			        ElementPropertyType.INT,
			        FeatureCategory.CONFIG,
			        false,
			        true,
			        1,
			        1,
			        false,
			        INT_fwAddress,
			        24,
			        int.class,
			        elementServices.getFeatureCodecInt(),
			        null);
			// The default Version object is made by TypeLibrary.createVersion when the description
			// is built.
			propertyList[13] = elementServices.createPropertyDescription(
			        "fwVersion",
			        ElementPropertyType.VERSION,
			        FeatureCategory.CONFIG,
			        false,
			        true,
			        1,
			        1,
			        false,
			        OBJECT_fwVersion,
			        25,
			        versionClass != null ? versionClass : (versionClass = classForName("com.siemens.fsp.epos.tl.Version")),
			        elementServices.getFeatureCodecVersion(),
			        TypeLibrary.createVersion("0.0.0"));
			// hwAddress overrides an inherited property at raw int slot 3, the second entry of
			// overwrittenPropertyIndexList.
			propertyList[14] = elementServices.createPropertyDescription(
			        "hwAddress",
			        ElementPropertyType.INT,
			        FeatureCategory.CONFIG,
			        false,
			        true,
			        1,
			        1,
			        false,
			        3,
			        26,
			        int.class,
			        elementServices.getFeatureCodecInt(),
			        null);
			propertyList[15] = elementServices.createPropertyDescription(
			        "hwName",
			        ElementPropertyType.STRING,
			        FeatureCategory.CONFIG,
			        false,
			        true,
			        1,
			        1,
			        false,
			        OBJECT_hwName,
			        27,
			        stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")),
			        elementServices.getFeatureCodecString(),
			        "");
			// hwType overrides an inherited property at raw int slot 5; its default 192 is written
			// in initDerivedPropertiesArrays.
			propertyList[16] = elementServices.createPropertyDescription(
			        "hwType",
			        ElementPropertyType.INT,
			        FeatureCategory.CONFIG,
			        false,
			        true,
			        1,
			        1,
			        false,
			        5,
			        28,
			        int.class,
			        elementServices.getFeatureCodecInt(),
			        null);
			propertyList[17] = elementServices.createPropertyDescription(
			        "hwVersion",
			        ElementPropertyType.INT,
			        FeatureCategory.CONFIG,
			        false,
			        true,
			        1,
			        1,
			        false,
			        INT_hwVersion,
			        29,
			        int.class,
			        elementServices.getFeatureCodecInt(),
			        null);
			// BOOLEAN entries pass boolean.class and use the BOOLEAN_ slots of booleanProperties.
			propertyList[18] = elementServices.createPropertyDescription(
			        "maintenanceRequiredFlag",
			        ElementPropertyType.BOOLEAN,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        BOOLEAN_maintenanceRequiredFlag,
			        30,
			        boolean.class,
			        elementServices.getFeatureCodecBoolean(),
			        null);
			// modeValue starts at 1 and silenced at 3 in initDerivedPropertiesArrays; most other
			// own int properties start at 0.
			propertyList[19] = elementServices.createPropertyDescription(
			        "modeValue",
			        ElementPropertyType.INT,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        INT_modeValue,
			        31,
			        int.class,
			        elementServices.getFeatureCodecInt(),
			        null);
			propertyList[20] = elementServices.createPropertyDescription(
			        "operationExpected",
			        ElementPropertyType.INT,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        INT_operationExpected,
			        32,
			        int.class,
			        elementServices.getFeatureCodecInt(),
			        null);
			propertyList[21] = elementServices.createPropertyDescription(
			        "presentValue",
			        ElementPropertyType.INT,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        INT_presentValue,
			        33,
			        int.class,
			        elementServices.getFeatureCodecInt(),
			        null);
			propertyList[22] = elementServices.createPropertyDescription(
			        "reliability",
			        ElementPropertyType.INT,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        INT_reliability,
			        34,
			        int.class,
			        elementServices.getFeatureCodecInt(),
			        null);
			propertyList[23] = elementServices.createPropertyDescription(
			        "silenced",
			        ElementPropertyType.INT,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        INT_silenced,
			        35,
			        int.class,
			        elementServices.getFeatureCodecInt(),
			        null);
			propertyList[24] = elementServices.createPropertyDescription(
			        "statusFlag1InAlarm",
			        ElementPropertyType.BOOLEAN,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        BOOLEAN_statusFlag1InAlarm,
			        36,
			        boolean.class,
			        elementServices.getFeatureCodecBoolean(),
			        null);
			propertyList[25] = elementServices.createPropertyDescription(
			        "statusFlag2Fault",
			        ElementPropertyType.BOOLEAN,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        BOOLEAN_statusFlag2Fault,
			        37,
			        boolean.class,
			        elementServices.getFeatureCodecBoolean(),
			        null);
			propertyList[26] = elementServices.createPropertyDescription(
			        "trackingValue",
			        ElementPropertyType.INT,
			        FeatureCategory.PROCESS,
			        false,
			        true,
			        1,
			        1,
			        false,
			        INT_trackingValue,
			        38,
			        int.class,
			        elementServices.getFeatureCodecInt(),
			        null);
			
		} catch (RuntimeException e) {
			
			// The caught exception goes into the message builder together with the element name.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
			        new String[] {"SubchannelPhysFecElem"}, e);
			// Logged before rethrowing, so the failure is recorded even if the caller swallows the
			// exception.
			log.logp(Level.ERROR, "SubchannelPhysFecElem", "static()",
			        msg.toString());
			
			// The new exception carries only the message text, and elementTypeDescription is still
			// null at this point.
			throw new RuntimeException(msg);
			
		}
		
		// Built outside the try, so a failure here is neither logged nor wrapped by the handler
		// above; the group holds IncidentFaultFirmwareIncompatibleElem children in slot 2.
		childGroupList[0] = elementServices.createChildGroupDescription(
                "incidentIncompatibleFirmware",
		        FeatureCategory.CONFIG,
		        "IncidentFaultFirmwareIncompatibleElem",
		        true,
		        1,
		        1,
		        false,
		        childGroup_incidentIncompatibleFirmware,
		        42,
		        dsElementClass != null ? dsElementClass : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
		        elementServices.getFeatureCodecChildGroup());
		
		// These two commands are passed with the merged lists to the final
		// createElementTypeDescription call.
		CommandInfo[] commandInfos = new CommandInfo[] {
		        CommandPoolImpl.rqSetCustomerText,
		        CommandPoolImpl.rqUpdateIncompatibleFirmware
		};
		
		// eigene properties
		// propertyList ==> Eigene Properties plus Overwritten Properties (Ableitungsart)
		
		// complete the property list
		PropertyDescription[] fatherProperties =
		        SubchannelFca2052Elem.elementTypeDescription().getPropertyList();
		
		// Merges the parent's descriptions with the own ones, given the positions of the three own
		// entries that replace parent entries; the size is parent count plus 27 minus 3, so a
		// parent with 20 entries gives 44.
		List newPropertys = copyFeatureList(fatherProperties,
		        propertyList,
		        overwrittenPropertyIndexList,
		        fatherProperties.length
		        + propertyList.length
		        - overwrittenPropertyIndexList.length);
		
		// The target array has the same computed size, so when the merged list has that many
		// entries toArray fills it instead of allocating a new one.
		PropertyDescription[] newPropertyList =
		        (PropertyDescription[])newPropertys.toArray(
		                new PropertyDescription[fatherProperties.length
		                + propertyList.length
		                - overwrittenPropertyIndexList.length]);
		
		/*******************************************************/
		// complete the reference list
		ReferenceDescription[] fatherReferences =
		        SubchannelFca2052Elem.elementTypeDescription().getReferenceList();
		
		// Parent references first, then own ones; with no own references this equals the parent's
		// list.
		ReferenceDescription[] newReferenceList =
		        new ReferenceDescription[fatherReferences.length
		                + referenceList.length];
		
		// Parent entries keep their positions so inherited indexes still resolve.
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
		        fatherReferences.length);
		// Copies zero entries because the own reference list is empty.
		System.arraycopy(referenceList, 0, newReferenceList,
		        fatherReferences.length, referenceList.length);
		
		/*******************************************************/
		// complete the child group list
		ChildGroupDescription[] fatherChildGroups =
		        SubchannelFca2052Elem.elementTypeDescription().getChildGroupList();
		
		// One slot more than the parent's child groups, for incidentIncompatibleFirmware.
		ChildGroupDescription[] newChildGroupList =
		        new ChildGroupDescription[fatherChildGroups.length
		                + childGroupList.length];
		
		// Parent groups keep their positions at the start.
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
		        fatherChildGroups.length);
		// The own group is appended after all parent groups.
		System.arraycopy(childGroupList, 0, newChildGroupList,
		        fatherChildGroups.length, childGroupList.length);
		
		/*******************************************************/
		// create the element type description
		elementTypeDescription =
		        elementServices.createElementTypeDescription(newPropertyList,
		                newReferenceList,
		                newChildGroupList,
		                commandInfos,
		                Discipline.FIRE,
		                ElementCategory.UNDEFINED,
		                "SubchannelPhysFecElem",
		                false,
		                45);
		
	}
	
	/**
	 * This method sets the "properties-arrays" to the right size by knowing the
	 * size of the propertys
	 */
	private void initArrays() {
		// Sizes come from the COUNT constants, each one more than the highest slot used (int 14,
		// long 3, boolean 2, object 15); previous values in featureArray are dropped.
		featureArray.intProperties =
		        new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties =
		        new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties =
		        new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties =
		        new Object[OBJECT_PROPERTIES_COUNT];
		
		// Three child group slots, with slot 2 used by this class.
		featureArray.childGroupList =
		        createList(CHILD_GROUPS_COUNT);
		// Sized from REFERENCES_COUNT, not from the own reference list, which is empty.
		featureArray.referenceList =
		        createList(REFERENCES_COUNT);
		
		// Called through dispatch, so an override in a subclass runs here and fills its own
		// defaults.
		initDerivedPropertiesArrays();
		
	}
	
    /**
     * Sets the own defaults and overrides three inherited int defaults: slot 0 (address) to 4,
     * slot 3 (hwAddress) to 4 and slot 5 (hwType) to 192.
     */
    protected void initDerivedPropertiesArrays() {
		
		// Runs first so the parent's defaults are in place and the overrides at int slots 0, 3 and
		// 5 written later in this method replace them.
		super.initDerivedPropertiesArrays();
		
        // enumeration property ackedTransition1ToOffNormal
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] =
		        BACnetAckedTransitionEnum.ACKED;
		
        // enumeration property ackedTransition2ToFault
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] =
		        BACnetAckedTransitionEnum.ACKED;
		
        // enumeration property ackedTransition3ToNormal
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] =
		        BACnetAckedTransitionEnum.ACKED;
		
        // integer property eventState
        featureArray.intProperties[INT_eventState] = 0;
		
        // long property eventTimeStamp1ToOffNormal
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = 0l;
		
        // long property eventTimeStamp2ToFault
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = 0l;
		
        // long property eventTimeStamp3ToNormal
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = 0l;
		
        // integer property fwAddress
        featureArray.intProperties[INT_fwAddress] = 0;
		
        // integer property hwVersion
        featureArray.intProperties[INT_hwVersion] = 0;
		
        // boolean property maintenanceRequiredFlag
        featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = false;
		
        // integer property modeValue
        featureArray.intProperties[INT_modeValue] = 1;
		
        // integer property operationExpected
        featureArray.intProperties[INT_operationExpected] = 0;
		
        // integer property presentValue
        featureArray.intProperties[INT_presentValue] = 0;
		
        // integer property reliability
        featureArray.intProperties[INT_reliability] = 0;
		
        // integer property silenced
        featureArray.intProperties[INT_silenced] = 3;
		
        // boolean property statusFlag1InAlarm
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
		
        // boolean property statusFlag2Fault
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
		
        // integer property trackingValue
        featureArray.intProperties[INT_trackingValue] = 0;
		
        // defaults of the overwritten properties
        // integer property address
        featureArray.intProperties[0] = 4;
		
        // integer property hwAddress
        featureArray.intProperties[3] = 4;
		
        // integer property hwType
        featureArray.intProperties[5] = 192;
		
	}
	
	/*******************************
	 * to find out the constraints *
	 *******************************/
	
	public ElementTypeDescription getElementTypeDescription() {
		
		// Returns the shared static without building it; the constructors already ensure it
		// exists.
		return elementTypeDescription;
		
	}
	
	/**
	 * Static access that does not need an instance, such as the child add and remove methods use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		
		// Builds on demand, so this works even before any element has been constructed.
		if(elementTypeDescription == null) createElementTypeDescription();
		
		return elementTypeDescription;
		
	}
	
	public String[] getSuperElements() {
		
		// Returns a copy, so callers cannot change the shared static array.
		String arrayToReturn[] = new String[superElements.length];
		
		System.arraycopy(superElements, 0, arrayToReturn, 0,
		        superElements.length);
		
		return arrayToReturn;
		
	}
	
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
		
		// The object slot is cast on read; it holds whatever the constructors, decode or setter
		// last stored.
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
		
	}
	
	public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
		
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
		
	}
	
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
		
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
		
	}
	
	public String getBacnetObjectName() {
		
		return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
		
	}
	
	public int getEventState() {
		
		// Reads the slot without taking the lock that the setters hold.
		return featureArray.intProperties[INT_eventState];
		
	}
	
	public long getEventTimeStamp1ToOffNormal() {
		
		return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
		
	}
	
	public long getEventTimeStamp2ToFault() {
		
		return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
		
	}
	
	public long getEventTimeStamp3ToNormal() {
		
		return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
		
	}
	
	public FecBaudRateEnum getFecPortBaudRate() {
		
		// Returns null if neither the constructor input nor a setter has stored a value, since
		// this class writes no default to the slot.
		return (FecBaudRateEnum)featureArray.objectProperties[OBJECT_fecPortBaudRate];
		
	}
	
	public FecPortModeEnum getFecPortMode() {
		
		return (FecPortModeEnum)featureArray.objectProperties[OBJECT_fecPortMode];
		
	}
	
	public FecPortTypeEnum getFecPortType() {
		
		return (FecPortTypeEnum)featureArray.objectProperties[OBJECT_fecPortType];
		
	}
	
	public int getFwAddress() {
		
		return featureArray.intProperties[INT_fwAddress];
		
	}
	
	public Version getFwVersion() {
		
		return (Version)featureArray.objectProperties[OBJECT_fwVersion];
		
	}
	
	public String getHwName() {
		
		return (String)featureArray.objectProperties[OBJECT_hwName];
		
	}
	
	public int getHwVersion() {
		
		return featureArray.intProperties[INT_hwVersion];
		
	}
	
	public boolean getMaintenanceRequiredFlag() {
		
		return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
		
	}
	
	public int getModeValue() {
		
		return featureArray.intProperties[INT_modeValue];
		
	}
	
	public int getOperationExpected() {
		
		return featureArray.intProperties[INT_operationExpected];
		
	}
	
	public int getPresentValue() {
		
		return featureArray.intProperties[INT_presentValue];
		
	}
	
	public int getReliability() {
		
		return featureArray.intProperties[INT_reliability];
		
	}
	
	public int getSilenced() {
		
		return featureArray.intProperties[INT_silenced];
		
	}
	
	public boolean getStatusFlag1InAlarm() {
		
		return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
		
	}
	
	public boolean getStatusFlag2Fault() {
		
		return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
		
	}
	
	public int getTrackingValue() {
		
		return featureArray.intProperties[INT_trackingValue];
		
	}
	
	public final boolean setAckedTransition1ToOffNormal(
	        BACnetAckedTransitionEnum value) {
		
		// Locks the instance so the compare, write and notification happen as one step against
		// other setters on this element.
		synchronized(this) {
			
            // Calls equals on the argument, so a null value throws NullPointerException; an equal
            // value leaves the slot unchanged and sends no notification.
            if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
				
                featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] =
				        value;
				notifyElementWatches();
				
			}
			
		}
		
		// Returns true whether or not the value changed.
		return true;
		
	}
	
	public final boolean setAckedTransition2ToFault(
	        BACnetAckedTransitionEnum value) {
		
		synchronized(this) {
			
            if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
				
                featureArray.objectProperties[OBJECT_ackedTransition2ToFault] =
				        value;
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setAckedTransition3ToNormal(
	        BACnetAckedTransitionEnum value) {
		
		synchronized(this) {
			
            if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
				
                featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] =
				        value;
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
    public final boolean setEventState(int value) {

        synchronized (this) {
            // Primitive comparison, so setting the current value again is a no-op that still
            // returns true.
            if (value != featureArray.intProperties[INT_eventState]) {

                featureArray.intProperties[INT_eventState] = value;
                notifyElementWatches();

            }
        }

        return true;

    }
	
    public final boolean setEventTimeStamp1ToOffNormal(long value) {

        synchronized (this) {
            // Timestamps are compared as raw long values; an identical value causes no
            // notification.
            if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {

                featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
                notifyElementWatches();

            }
        }

        return true;

    }
	
    public final boolean setEventTimeStamp2ToFault(long value) {

        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {

                featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
                notifyElementWatches();

            }
        }

        return true;

    }
	
    public final boolean setEventTimeStamp3ToNormal(long value) {

        synchronized (this) {
            if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {

                featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
                notifyElementWatches();

            }
        }

        return true;

    }
	
	public final boolean setFwAddress(int value) {

        synchronized (this) {
			
            // Only a changed value is written and stored.
            if(value != featureArray.intProperties[INT_fwAddress]) {

                featureArray.intProperties[INT_fwAddress] = value;
				
				// Passes the description at position 23 of the merged property list, and the same
				// index, to storePersistentValue after the slot has already been written.
				if(!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[23],
                        23))
					return false;
				
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setFwVersion(Version value) {

        synchronized (this) {
			
            // A null Version throws NullPointerException here, before anything is written.
            if(!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {

                featureArray.objectProperties[OBJECT_fwVersion] = value;
				
				// Persists through the description at merged position 24; as in setFwAddress,
				// watches are notified only after a successful store.
				if(!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[24],
                        24))
					return false;
				
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setHwName(String value) {

        synchronized (this) {
			
            // A null name throws NullPointerException from equals before any write.
            if(!value.equals(featureArray.objectProperties[OBJECT_hwName])) {

                featureArray.objectProperties[OBJECT_hwName] = value;
				
				// Persists through the description at merged position 25 before notifying.
				if(!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[25],
                        25))
					return false;
				
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setHwVersion(int value) {

        synchronized (this) {
			
            if(value != featureArray.intProperties[INT_hwVersion]) {

                featureArray.intProperties[INT_hwVersion] = value;
				
				// Persists through the description at merged position 26 before notifying.
				if(!storePersistentValue(
                        getElementTypeDescription().getPropertyList()[26],
                        26))
					return false;
				
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setMaintenanceRequiredFlag(boolean value) {

        synchronized (this) {
			
            // Only a change of the flag notifies watches.
            if(value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {

                featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] =
				        value;
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setModeValue(int value) {

        synchronized (this) {
			
            if(value != featureArray.intProperties[INT_modeValue]) {

                featureArray.intProperties[INT_modeValue] = value;
				// Not persisted; only the in-memory slot changes and watches are notified.
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setOperationExpected(int value) {

        synchronized (this) {
			
            if(value != featureArray.intProperties[INT_operationExpected]) {

                featureArray.intProperties[INT_operationExpected] = value;
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setPresentValue(int value) {

        synchronized (this) {
			
            if(value != featureArray.intProperties[INT_presentValue]) {

                featureArray.intProperties[INT_presentValue] = value;
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setReliability(int value) {

        synchronized (this) {
			
            if(value != featureArray.intProperties[INT_reliability]) {

                featureArray.intProperties[INT_reliability] = value;
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setSilenced(int value) {

        synchronized (this) {
			
            if(value != featureArray.intProperties[INT_silenced]) {

                // Not persisted, like the other PROCESS setters.
                featureArray.intProperties[INT_silenced] = value;
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setStatusFlag1InAlarm(boolean value) {

        synchronized (this) {
			
            if(value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {

                featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setStatusFlag2Fault(boolean value) {

        synchronized (this) {
			
            if(value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {

                featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	public final boolean setTrackingValue(int value) {

        synchronized (this) {
			
            if(value != featureArray.intProperties[INT_trackingValue]) {

                // Written and announced only when the value differs from the current slot.
                featureArray.intProperties[INT_trackingValue] = value;
				notifyElementWatches();
				
			}
			
		}
		
		return true;
		
	}
	
	/*****************************
	 * to get the child elements *
	 *****************************/
	
	public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
		
		// Reads the single child held in child group slot 2 and casts it to the expected element
		// type.
		return (IncidentFaultFirmwareIncompatibleElem)featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
		
	}
	
	/**
	 * Adds a child to the incidentIncompatibleFirmware group; the declared exceptions come from
	 * addChild.
	 */
	public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
	        throws ClassCastException,
	        IllegalArgumentException,
	        NotInConfigurationModeException {
		
		// Uses the static accessor, so the description is built here if no instance exists yet.
		return addChild(child,
		        elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
		
	}
	
	/**
	 * Removes a child from the same group through removeChild.
	 */
	public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
	        throws ClassCastException,
	        IllegalArgumentException,
	        NotInConfigurationModeException {
		
		// Looks up the same child group description as the add method, so both act on slot 2.
		return removeChild(child,
		        elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
		
	}
	
	/**
	 * Worker interface for the commands defined for SubchannelPhysFecElem
	 * and its super elements.
	 */
	public interface Commands extends
	        SubchannelFca2052Elem.Commands,
	        FirmwareUpdateInterface.Commands,
	        BACnetLifeSafetyZoneInterface.Commands,
	        BACnetStructuredViewInterface.Commands {

	}

    /**
     * Turns a checked ClassNotFoundException into NoClassDefFoundError so it can be used inside
     * the conditional expressions of createElementTypeDescription.
     */
    static Class classForName(String className) {
        // The error keeps only the message of the original exception.
        try
        { return Class.forName(className); }
        catch (ClassNotFoundException e)
        { throw new NoClassDefFoundError(e.getMessage()); }
    }
	
}
