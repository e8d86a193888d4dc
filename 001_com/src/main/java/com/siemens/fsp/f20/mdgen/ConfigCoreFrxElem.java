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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class ConfigCoreFrxElem extends FC20Element
	implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {

	// --- Static information about element type ---

	//@{
	/** Size of the <code>int</code> property array, including inherited entries. */
	private static final int INT_PROPERTIES_COUNT = 10;
	/** Index of the <code>eventState</code> property within {@link FeatureArray#intProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int INT_eventState = 3;
	/** Index of the <code>modeValue</code> property within {@link FeatureArray#intProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int INT_modeValue = 4;
	/** Index of the <code>operationExpected</code> property within {@link FeatureArray#intProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int INT_operationExpected = 5;
	/** Index of the <code>presentValue</code> property within {@link FeatureArray#intProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int INT_presentValue = 6;
	/** Index of the <code>reliability</code> property within {@link FeatureArray#intProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int INT_reliability = 7;
	/** Index of the <code>silenced</code> property within {@link FeatureArray#intProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int INT_silenced = 8;
	/** Index of the <code>trackingValue</code> property within {@link FeatureArray#intProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int INT_trackingValue = 9;
	//@}

	//@{
	/** Size of the <code>long</code> property array, including inherited entries. */
	private static final int LONG_PROPERTIES_COUNT = 4;
	/** Index of the <code>eventTimeStamp1ToOffNormal</code> property within {@link FeatureArray#longProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
	/** Index of the <code>eventTimeStamp2ToFault</code> property within {@link FeatureArray#longProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int LONG_eventTimeStamp2ToFault = 2;
	/** Index of the <code>eventTimeStamp3ToNormal</code> property within {@link FeatureArray#longProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int LONG_eventTimeStamp3ToNormal = 3;
	//@}

	//@{
	/** Size of the <code>boolean</code> property array. */
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	/** Index of the <code>maintenanceRequiredFlag</code> property within {@link FeatureArray#booleanProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int BOOLEAN_maintenanceRequiredFlag = 0;
	/** Index of the <code>statusFlag1InAlarm</code> property within {@link FeatureArray#booleanProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int BOOLEAN_statusFlag1InAlarm = 1;
	/** Index of the <code>statusFlag2Fault</code> property within {@link FeatureArray#booleanProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int BOOLEAN_statusFlag2Fault = 2;
	//@}

	//@{
	/** Size of the <code>Object</code> property array, including inherited entries. */
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	/** Index of the <code>ackedTransition1ToOffNormal</code> property within {@link FeatureArray#objectProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
	/** Index of the <code>ackedTransition2ToFault</code> property within {@link FeatureArray#objectProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int OBJECT_ackedTransition2ToFault = 7;
	/** Index of the <code>ackedTransition3ToNormal</code> property within {@link FeatureArray#objectProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int OBJECT_ackedTransition3ToNormal = 8;
	/** Index of the <code>bacnetObjectName</code> property within {@link FeatureArray#objectProperties}[].
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int OBJECT_bacnetObjectName = 9;
	//@}

	//@{
	/** Size of the child group list, including inherited entries. */
	private static final int CHILD_GROUPS_COUNT = 5;
	/** Index of the <code>coreKeys</code> childGroup within {@link FeatureArray#childGroupList}.
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int childGroup_coreKeys = 2;
	/** Index of the <code>coreLeds</code> childGroup within {@link FeatureArray#childGroupList}.
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int childGroup_coreLeds = 3;
	/** Index of the <code>groups</code> childGroup within {@link FeatureArray#childGroupList}.
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int childGroup_groups = 4;
	//@}

	//@{
	/** Counts the number of element-specific references. */
	private static final int REFERENCES_COUNT = 1;
	/** Index of the <code>assignedModuleP2</code> reference within {@link FeatureArray#referenceList}.
	This constant is only valid for the type <code>ConfigCoreFrxElem</code>. */
	protected static final int reference_assignedModuleP2 = 0;
	//@}

	/** The inheritance tree of this element type's super types. The first element of the array
	represents <code>this</code> type. */
	private static final String[] superElements = new String[] {
		"ConfigCoreFrxElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
	};

	/** {@link ElementTypeDescription} of this type. */
	private static ElementTypeDescription elementTypeDescription = null;

	/** Creates a new instance of this type of element. */
	protected ConfigCoreFrxElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// The type description is built lazily by the first instance, so
		// getElementTypeDescription() never returns null once an instance exists.
		if (ConfigCoreFrxElem.elementTypeDescription == null) {
			ConfigCoreFrxElem.createElementTypeDescription();
		}
	}

	/** Creates a new instance of this type of element with the specified initial values of its
	properties and references.
	@param propertiesAndReferences Maps the <b>name</b> of a property or reference as defined by the
	element's {@link ElementTypeDescription} to its initial value.
	@exception QuickletException If setting the provided initial values failed. */
	public ConfigCoreFrxElem(Map propertiesAndReferences) throws QuickletException {
		// Arrays must exist before setFields writes into them. Each public constructor runs
		// initArrays first for this reason.
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
		this.setFields(propertiesAndReferences);
	}

	/** Creates a new instance of this type of element, having the initial values read from
	the given <code>DecodeData</code>. */
	public ConfigCoreFrxElem(DecodeData buffer) throws QuickletException {
		// decode fills arrays that initArrays has already sized and set to defaults. Fields not
		// present in the buffer keep their default values.
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
		this.decode(buffer);
	}

	/** Creates a new instance of this type of element, having its top-level elements initialized with
	their default values. */
	public ConfigCoreFrxElem() throws QuickletException {
		// Leaves every property at the defaults set by initDerivedPropertiesArrays.
		this(AbstractDsElement.dsElementInitializerObject);
		this.initArrays();
	}

	/**
	 * Builds the shared type description once and stores it in the static field. Element-specific
	 * entries are appended after the parent's, so inherited positions keep the same indices in
	 * both the description and the feature arrays.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList =  new PropertyDescription[17];
		ReferenceDescription[] referenceList = new ReferenceDescription[ConfigCoreFrxElem.REFERENCES_COUNT];
		// Only the three own child groups are listed here. Together with the two inherited groups
		// this gives CHILD_GROUPS_COUNT = 5, which is why coreKeys, coreLeds and groups sit at
		// indices 2, 3 and 4.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

		/* Element-specific properties */
		try {
			// The first number after the flags is the slot in the typed feature array; for
			// example, 6 matches OBJECT_ackedTransition1ToOffNormal. The second is the running
			// number within the whole type. The default value must match the one set in
			// initDerivedPropertiesArrays.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition1ToOffNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 9, ConfigCoreFrxElem.bACnetAckedTransitionEnumClass == null ? ConfigCoreFrxElem.bACnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ConfigCoreFrxElem.bACnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition2ToFault", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 10, ConfigCoreFrxElem.bACnetAckedTransitionEnumClass == null ? ConfigCoreFrxElem.bACnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ConfigCoreFrxElem.bACnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("ackedTransition3ToNormal", ElementPropertyType.ENUM, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 11, ConfigCoreFrxElem.bACnetAckedTransitionEnumClass == null ? ConfigCoreFrxElem.bACnetAckedTransitionEnumClass = loadClass("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum") : ConfigCoreFrxElem.bACnetAckedTransitionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			// The cached Class field is filled the first time it is needed and reused after that.
			// loadClass turns a missing class into NoClassDefFoundError.
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("bacnetObjectName", ElementPropertyType.STRING, FeatureCategory.CONFIG, false, false, 1, 1, false, 9, 12, ConfigCoreFrxElem.stringClass == null ? ConfigCoreFrxElem.stringClass = loadClass("java.lang.String") : ConfigCoreFrxElem.stringClass, AbstractDsElement.elementServices.getFeatureCodecString(), "");
			// int, long and boolean properties pass a primitive class and a null default. Their
			// starting values come only from initDerivedPropertiesArrays.
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("eventState", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 13, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			// Long slot 1 follows the one inherited long entry at index 0, since
			// LONG_PROPERTIES_COUNT is 4 and this type uses slots 1 to 3.
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp1ToOffNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 14, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp2ToFault", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 15, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("eventTimeStamp3ToNormal", ElementPropertyType.DATETIME, FeatureCategory.PROCESS, false, true, 1, 1, false, 3, 16, long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
			// Boolean slots start at 0 because no boolean entries are inherited;
			// BOOLEAN_PROPERTIES_COUNT is 3 and holds only this type's flags.
			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("maintenanceRequiredFlag", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 0, 17, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("modeValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 4, 18, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("operationExpected", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 5, 19, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("presentValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 6, 20, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription("reliability", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 7, 21, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription("silenced", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 8, 22, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag1InAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 1, 23, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription("statusFlag2Fault", ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, false, true, 1, 1, false, 2, 24, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription("trackingValue", ElementPropertyType.INT, FeatureCategory.PROCESS, false, true, 1, 1, false, 9, 25, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
		}
		catch (RuntimeException e) {
			// A failure while describing any property is logged and rethrown as a
			// RuntimeException. Its text includes the original exception, so type setup stops
			// instead of continuing with a half-filled list.
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ConfigCoreFrxElem"}, e);
			AbstractDsElement.log.logp(Level.ERROR, "ConfigCoreFrxElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		/* Element-specific references */
		referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("assignedModuleP2", FeatureCategory.CONFIG, "ModuleP2BaseElem", true, true, false, "PanelElem", "configCoreFrx", true, false, 0, 1, true, 0, 26, AbstractDsElement.elementServices.getFeatureCodecReference());
		// child dsElements
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("coreKeys", FeatureCategory.CONFIG, "KeyFrxCoreElem", true, 0, 4, true, 2, 29, ConfigCoreFrxElem.dsElementClass == null ? ConfigCoreFrxElem.dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : ConfigCoreFrxElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("coreLeds", FeatureCategory.CONFIG, "LedFrxCoreElem", true, 0, 4, true, 3, 30, ConfigCoreFrxElem.dsElementClass == null ? ConfigCoreFrxElem.dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : ConfigCoreFrxElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("groups", FeatureCategory.CONFIG, "ConfigGroupFrxElem", true, 0, 8, true, 4, 31, ConfigCoreFrxElem.dsElementClass == null ? ConfigCoreFrxElem.dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") : ConfigCoreFrxElem.dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// supported Commands
		CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText,};

		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Parent entries are copied first and this type's entries after them. The first inherited
		// property therefore stays at position 0, and this type's 17 entries start at
		// fatherProperties.length.
		PropertyDescription[] newPropertyList  = new PropertyDescription[fatherProperties.length + propertyList.length];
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

		// The final numeric argument follows on from the running numbers handed out above:
		// properties 9 to 25, the reference 26, and child groups 29 to 31.
		ConfigCoreFrxElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "ConfigCoreFrxElem", false, 33);
	}

	/** Installs properly sized arrays for all properties, child groups and references of this type.
	The method {@link #initDerivedPropertiesArrays()} then fills them with default values. */
	private void initArrays() {

		/* Element-specific properties */
		this.featureArray.intProperties    = new int[ConfigCoreFrxElem.INT_PROPERTIES_COUNT];
		// Sizes include inherited slots. int uses 10 entries (0 to 2 inherited, 3 to 9 own), long
		// uses 4, and Object uses 10 (0 to 5 inherited, 6 to 9 own).
		this.featureArray.longProperties   = new long[ConfigCoreFrxElem.LONG_PROPERTIES_COUNT];
		this.featureArray.booleanProperties= new boolean[ConfigCoreFrxElem.BOOLEAN_PROPERTIES_COUNT];
		this.featureArray.objectProperties = new Object[ConfigCoreFrxElem.OBJECT_PROPERTIES_COUNT];
		/* Element-specific child groups */
		this.featureArray.childGroupList   = this.createList(ConfigCoreFrxElem.CHILD_GROUPS_COUNT);
		/* Element-specific references */
		this.featureArray.referenceList    = this.createList(ConfigCoreFrxElem.REFERENCES_COUNT);

		// Runs only after all arrays are allocated. Otherwise the default writes would hit null
		// arrays.
		this.initDerivedPropertiesArrays();
	}

	/** Initializes the arrays installed by {@link #initArrays} with default values. The super
	class's entries are initialized first by calling <code>super.initDerivedPropertiesArrays()</code>,
	then the entries of this type. */
	protected void initDerivedPropertiesArrays() {

		// Initialize the entries of the super class first.
		super.initDerivedPropertiesArrays();

		// Array initialization of the current type's elements follows:
		this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_ackedTransition1ToOffNormal] = BACnetAckedTransitionEnum.ACKED;
		// Each acked transition starts as ACKED, the same default given in its property
		// description.
		this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_ackedTransition2ToFault] = BACnetAckedTransitionEnum.ACKED;
		this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_ackedTransition3ToNormal] = BACnetAckedTransitionEnum.ACKED;
		// These writes come after super.initDerivedPropertiesArrays(), so the parent cannot
		// overwrite this type's defaults.
		this.featureArray.intProperties[ConfigCoreFrxElem.INT_eventState] = 0;
		this.featureArray.longProperties[ConfigCoreFrxElem.LONG_eventTimeStamp1ToOffNormal] = 0L;
		this.featureArray.longProperties[ConfigCoreFrxElem.LONG_eventTimeStamp2ToFault] = 0L;
		this.featureArray.longProperties[ConfigCoreFrxElem.LONG_eventTimeStamp3ToNormal] = 0L;
		this.featureArray.booleanProperties[ConfigCoreFrxElem.BOOLEAN_maintenanceRequiredFlag] = false;
		// modeValue and silenced start at non-zero values, 1 and 3. Every other numeric property
		// starts at 0.
		this.featureArray.intProperties[ConfigCoreFrxElem.INT_modeValue] = 1;
		this.featureArray.intProperties[ConfigCoreFrxElem.INT_operationExpected] = 0;
		this.featureArray.intProperties[ConfigCoreFrxElem.INT_presentValue] = 0;
		this.featureArray.intProperties[ConfigCoreFrxElem.INT_reliability] = 0;
		this.featureArray.intProperties[ConfigCoreFrxElem.INT_silenced] = 3;
		this.featureArray.booleanProperties[ConfigCoreFrxElem.BOOLEAN_statusFlag1InAlarm] = false;
		this.featureArray.booleanProperties[ConfigCoreFrxElem.BOOLEAN_statusFlag2Fault] = false;
		this.featureArray.intProperties[ConfigCoreFrxElem.INT_trackingValue] = 0;
	}

	/** Gets the {@link ElementTypeDescription} of this <code>DsElement</code> instance's type. */
	public ElementTypeDescription getElementTypeDescription() {
		return ConfigCoreFrxElem.elementTypeDescription;
	}

	/** Gets the {@link ElementTypeDescription} of this type of <code>DsElement</code>. */
	public static ElementTypeDescription elementTypeDescription() {
		// Static access path. It builds the description on demand even when no instance has been
		// created yet.
		if (ConfigCoreFrxElem.elementTypeDescription == null) {
			ConfigCoreFrxElem.createElementTypeDescription();
		}
		return ConfigCoreFrxElem.elementTypeDescription;
	}

	public String[] getSuperElements() {
		// Returns a copy so that callers cannot change the shared static inheritance list. The
		// first entry is always this type's name.
		String[] arrayToReturn = new String[ConfigCoreFrxElem.superElements.length];
		System.arraycopy(ConfigCoreFrxElem.superElements, 0, arrayToReturn, 0, ConfigCoreFrxElem.superElements.length);
		return arrayToReturn;
	}


	/** See {@link #setAckedTransition1ToOffNormal}. */
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
		return (BACnetAckedTransitionEnum) this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_ackedTransition1ToOffNormal];
	}

	/** See {@link #setAckedTransition2ToFault}. */
	public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
		return (BACnetAckedTransitionEnum) this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_ackedTransition2ToFault];
	}

	/** See {@link #setAckedTransition3ToNormal}. */
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
		return (BACnetAckedTransitionEnum) this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_ackedTransition3ToNormal];
	}

	/** Gets the property <code>bacnetObjectName</code>. */
	public String getBacnetObjectName() {
		return (String) this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_bacnetObjectName];
	}

	/** See {@link #setEventState}. */
	public int getEventState() {
		return this.featureArray.intProperties[ConfigCoreFrxElem.INT_eventState];
	}

	/** See {@link #setEventTimeStamp1ToOffNormal}. */
	public long getEventTimeStamp1ToOffNormal() {
		return this.featureArray.longProperties[ConfigCoreFrxElem.LONG_eventTimeStamp1ToOffNormal];
	}

	/** See {@link #setEventTimeStamp2ToFault}. */
	public long getEventTimeStamp2ToFault() {
		return this.featureArray.longProperties[ConfigCoreFrxElem.LONG_eventTimeStamp2ToFault];
	}

	/** See {@link #setEventTimeStamp3ToNormal}. */
	public long getEventTimeStamp3ToNormal() {
		return this.featureArray.longProperties[ConfigCoreFrxElem.LONG_eventTimeStamp3ToNormal];
	}

	/** See {@link #setMaintenanceRequiredFlag}. */
	public boolean getMaintenanceRequiredFlag() {
		return this.featureArray.booleanProperties[ConfigCoreFrxElem.BOOLEAN_maintenanceRequiredFlag];
	}

	/** See {@link #setModeValue}. */
	public int getModeValue() {
		return this.featureArray.intProperties[ConfigCoreFrxElem.INT_modeValue];
	}

	/** See {@link #setOperationExpected}. */
	public int getOperationExpected() {
		return this.featureArray.intProperties[ConfigCoreFrxElem.INT_operationExpected];
	}

	/** See {@link #setPresentValue}. */
	public int getPresentValue() {
		return this.featureArray.intProperties[ConfigCoreFrxElem.INT_presentValue];
	}

	/** See {@link #setReliability}. */
	public int getReliability() {
		return this.featureArray.intProperties[ConfigCoreFrxElem.INT_reliability];
	}

	/** See {@link #setSilenced}. */
	public int getSilenced() {
		return this.featureArray.intProperties[ConfigCoreFrxElem.INT_silenced];
	}

	/** See {@link #setStatusFlag1InAlarm}. */
	public boolean getStatusFlag1InAlarm() {
		return this.featureArray.booleanProperties[ConfigCoreFrxElem.BOOLEAN_statusFlag1InAlarm];
	}

	/** See {@link #setStatusFlag2Fault}. */
	public boolean getStatusFlag2Fault() {
		return this.featureArray.booleanProperties[ConfigCoreFrxElem.BOOLEAN_statusFlag2Fault];
	}

	/** See {@link #setTrackingValue}. */
	public int getTrackingValue() {
		return this.featureArray.intProperties[ConfigCoreFrxElem.INT_trackingValue];
	}

	/**
	 * Overwrites the property <code>ackedTransition1ToOffNormal</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {
		// Comparison and write happen under the instance lock, so two concurrent setters cannot
		// both see the old value and both notify.
		synchronized (this) {
			// value must not be null, because equals is called on it. Watchers are notified only
			// when the stored value really changes.
			if (!value.equals(this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_ackedTransition1ToOffNormal])) {
				this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_ackedTransition1ToOffNormal] = value;
				this.notifyElementWatches();
			}
		}
		// The return value carries no information for these properties. Only setAssignedModuleP2
		// can return false.
		return true;
	}

	/**
	 * Overwrites the property <code>ackedTransition2ToFault</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {
		synchronized (this) {
			if (!value.equals(this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_ackedTransition2ToFault])) {
				this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_ackedTransition2ToFault] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>ackedTransition3ToNormal</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {
		synchronized (this) {
			if (!value.equals(this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_ackedTransition3ToNormal])) {
				this.featureArray.objectProperties[ConfigCoreFrxElem.OBJECT_ackedTransition3ToNormal] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}


	/**
	 * Overwrites the property <code>eventState</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setEventState(int value) {
		synchronized (this) {
			// Setting the same value again leaves the array untouched and sends no notification.
			if (value != this.featureArray.intProperties[ConfigCoreFrxElem.INT_eventState]) {
				this.featureArray.intProperties[ConfigCoreFrxElem.INT_eventState] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>eventTimeStamp1ToOffNormal</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setEventTimeStamp1ToOffNormal(long value) {
		synchronized (this) {
			if (value != this.featureArray.longProperties[ConfigCoreFrxElem.LONG_eventTimeStamp1ToOffNormal]) {
				this.featureArray.longProperties[ConfigCoreFrxElem.LONG_eventTimeStamp1ToOffNormal] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>eventTimeStamp2ToFault</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setEventTimeStamp2ToFault(long value) {
		synchronized (this) {
			if (value != this.featureArray.longProperties[ConfigCoreFrxElem.LONG_eventTimeStamp2ToFault]) {
				this.featureArray.longProperties[ConfigCoreFrxElem.LONG_eventTimeStamp2ToFault] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>eventTimeStamp3ToNormal</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setEventTimeStamp3ToNormal(long value) {
		synchronized (this) {
			if (value != this.featureArray.longProperties[ConfigCoreFrxElem.LONG_eventTimeStamp3ToNormal]) {
				this.featureArray.longProperties[ConfigCoreFrxElem.LONG_eventTimeStamp3ToNormal] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>maintenanceRequiredFlag</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setMaintenanceRequiredFlag(boolean value) {
		synchronized (this) {
			if (value != this.featureArray.booleanProperties[ConfigCoreFrxElem.BOOLEAN_maintenanceRequiredFlag]) {
				this.featureArray.booleanProperties[ConfigCoreFrxElem.BOOLEAN_maintenanceRequiredFlag] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>modeValue</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setModeValue(int value) {
		synchronized (this) {
			if (value != this.featureArray.intProperties[ConfigCoreFrxElem.INT_modeValue]) {
				this.featureArray.intProperties[ConfigCoreFrxElem.INT_modeValue] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>operationExpected</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setOperationExpected(int value) {
		synchronized (this) {
			if (value != this.featureArray.intProperties[ConfigCoreFrxElem.INT_operationExpected]) {
				this.featureArray.intProperties[ConfigCoreFrxElem.INT_operationExpected] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>presentValue</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setPresentValue(int value) {
		synchronized (this) {
			if (value != this.featureArray.intProperties[ConfigCoreFrxElem.INT_presentValue]) {
				this.featureArray.intProperties[ConfigCoreFrxElem.INT_presentValue] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>reliability</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setReliability(int value) {
		synchronized (this) {
			if (value != this.featureArray.intProperties[ConfigCoreFrxElem.INT_reliability]) {
				this.featureArray.intProperties[ConfigCoreFrxElem.INT_reliability] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>silenced</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setSilenced(int value) {
		synchronized (this) {
			if (value != this.featureArray.intProperties[ConfigCoreFrxElem.INT_silenced]) {
				this.featureArray.intProperties[ConfigCoreFrxElem.INT_silenced] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>statusFlag1InAlarm</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setStatusFlag1InAlarm(boolean value) {
		synchronized (this) {
			if (value != this.featureArray.booleanProperties[ConfigCoreFrxElem.BOOLEAN_statusFlag1InAlarm]) {
				this.featureArray.booleanProperties[ConfigCoreFrxElem.BOOLEAN_statusFlag1InAlarm] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>statusFlag2Fault</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setStatusFlag2Fault(boolean value) {
		synchronized (this) {
			if (value != this.featureArray.booleanProperties[ConfigCoreFrxElem.BOOLEAN_statusFlag2Fault]) {
				this.featureArray.booleanProperties[ConfigCoreFrxElem.BOOLEAN_statusFlag2Fault] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Overwrites the property <code>trackingValue</code> and notifies other instances,
	that a change has to be considered.
	@param value The new value for the property.
	@return Always true.
	*/
	public final boolean setTrackingValue(int value) {
		synchronized (this) {
			if (value != this.featureArray.intProperties[ConfigCoreFrxElem.INT_trackingValue]) {
				this.featureArray.intProperties[ConfigCoreFrxElem.INT_trackingValue] = value;
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	 * Reads back the reference list <i>assignedModuleP2</i>.
	@return The referenced object ids as an array.
	*/
	public EposObjectId[] getAssignedModuleP2() {
		// The empty typed array fixes the runtime component type, so the cast to EposObjectId[]
		// holds. An empty reference gives a zero-length array.
		return (EposObjectId[]) this.featureArray.referenceList.toArray(new EposObjectId[0], ConfigCoreFrxElem.reference_assignedModuleP2);
	}
	/**
	 * Overwrites the reference <i>assignedModuleP2</i>, stores it persistently and notifies other
	instances if it changed.
	@param referenceName The new content of the reference list; null clears it.
	@return False, if storing the persistent value failed. True otherwise.
	*/
	public final boolean setAssignedModuleP2(EposObjectId[] referenceName) {
		synchronized (this) {
			// Nothing is written when null is given and the list is already empty, or when a
			// non-null array equals the current content. Both cases return true without notifying.
			if (null == referenceName && 0 != this.featureArray.referenceList.size(ConfigCoreFrxElem.reference_assignedModuleP2)
			    ||
			    null != referenceName && !this.featureArray.referenceList.equals(referenceName, ConfigCoreFrxElem.reference_assignedModuleP2))
			{
				// The list is replaced entirely rather than merged. A null argument leaves it
				// empty.
				this.featureArray.referenceList.clear(ConfigCoreFrxElem.reference_assignedModuleP2);
				if (null != referenceName) {
					this.featureArray.referenceList.addAll(referenceName, ConfigCoreFrxElem.reference_assignedModuleP2);
				}
				// If storing fails, the method returns false before notifying. The in-memory list
				// has already been replaced at that point.
				if (!this.storePersistentValue(this.getElementTypeDescription().getReferenceList()[ConfigCoreFrxElem.reference_assignedModuleP2], ConfigCoreFrxElem.reference_assignedModuleP2)) {
					return false;
				}
				// Watchers hear about the new reference only after it has been stored
				// persistently.
				this.notifyElementWatches();
			}
		}
		return true;
	}

	/**
	* Gets the child group <i>coreKeys</i>.
	@return Empty array, if child group <i>coreKeys</i> has no children.
	*/
	public KeyFrxCoreElem[] getCoreKeys() {
		// The typed empty array makes the cast valid. A group with no children yields a
		// zero-length array, not null.
		return (KeyFrxCoreElem[]) this.featureArray.childGroupList.toArray(new KeyFrxCoreElem[0], ConfigCoreFrxElem.childGroup_coreKeys);
	}
	/**
	* Gets the child group <i>coreLeds</i>.
	@return Empty array, if child group <i>coreLeds</i> has no children.
	*/
	public LedFrxCoreElem[] getCoreLeds() {
		return (LedFrxCoreElem[]) this.featureArray.childGroupList.toArray(new LedFrxCoreElem[0], ConfigCoreFrxElem.childGroup_coreLeds);
	}
	/**
	* Gets the child group <i>groups</i>.
	@return Empty array, if child group <i>groups</i> has no children.
	*/
	public ConfigGroupFrxElem[] getGroups() {
		return (ConfigGroupFrxElem[]) this.featureArray.childGroupList.toArray(new ConfigGroupFrxElem[0], ConfigCoreFrxElem.childGroup_groups);
	}
	/**
	 * Adds the element <i>child</i> to child group <i>coreKeys</i>.
	 @param child The new element.
	 @return The result of adding the child.
	 */
	public int addToCoreKeys(KeyFrxCoreElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Uses the static description accessor, so the child group description is available even
		// if the static field is still unset. The declared exceptions come from addChild.
		return this.addChild(child, ConfigCoreFrxElem.elementTypeDescription().getChildGroupDescription(ConfigCoreFrxElem.childGroup_coreKeys));
	}

	/**
	 * Removes the element <i>child</i> from child group <i>coreKeys</i>.
	 @param child The child.
	 @return The result of removing the child.
	 */
	public int removeFromCoreKeys(KeyFrxCoreElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removes through the same child group description that addToCoreKeys uses, so both work
		// on index 2.
		return this.removeChild(child, ConfigCoreFrxElem.elementTypeDescription().getChildGroupDescription(ConfigCoreFrxElem.childGroup_coreKeys));
	}

	/**
	 * Adds the element <i>child</i> to child group <i>coreLeds</i>.
	 @param child The new element.
	 @return The result of adding the child.
	 */
	public int addToCoreLeds(LedFrxCoreElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild(child, ConfigCoreFrxElem.elementTypeDescription().getChildGroupDescription(ConfigCoreFrxElem.childGroup_coreLeds));
	}

	/**
	 * Removes the element <i>child</i> from child group <i>coreLeds</i>.
	 @param child The child.
	 @return The result of removing the child.
	 */
	public int removeFromCoreLeds(LedFrxCoreElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild(child, ConfigCoreFrxElem.elementTypeDescription().getChildGroupDescription(ConfigCoreFrxElem.childGroup_coreLeds));
	}

	/**
	 * Adds the element <i>child</i> to child group <i>groups</i>.
	 @param child The new element.
	 @return The result of adding the child.
	 */
	public int addToGroups(ConfigGroupFrxElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild(child, ConfigCoreFrxElem.elementTypeDescription().getChildGroupDescription(ConfigCoreFrxElem.childGroup_groups));
	}

	/**
	 * Removes the element <i>child</i> from child group <i>groups</i>.
	 @param child The child.
	 @return The result of removing the child.
	 */
	public int removeFromGroups(ConfigGroupFrxElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild(child, ConfigCoreFrxElem.elementTypeDescription().getChildGroupDescription(ConfigCoreFrxElem.childGroup_groups));
	}

	// Helper method for loading classes by their fully qualified name.
	static Class loadClass(String className) {
		try {
			// Resolves the class with the caller's class loader. Used only for the lazily cached
			// Class fields.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Turns the checked exception into an Error, so a missing class can be raised inside
			// static descriptor setup without a throws clause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * These cache fields start out null and are filled on first use by the conditional expressions
	 * in createElementTypeDescription.
	 */
	static Class bACnetAckedTransitionEnumClass, stringClass, dsElementClass;

	/** Commands that can be called upon this type of <code>DsElement</code>. */
	public interface Commands extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {
	}
}
