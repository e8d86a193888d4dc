/*
 * Defines one kind of element whose settings live in typed slot arrays inside featureArray, along
 * with one shared type description that is built lazily and lists its properties, child groups and
 * commands. The protected constructor makes sure that description exists. Each public constructor
 * then allocates fresh slot arrays filled with defaults, and only after that loads values from a
 * map or a decode buffer. Getters read slots through the index constants. Eight setters change a
 * slot under the object's lock, persist it with storePersistentValue using the property's position
 * in the merged property list, and notify element watches only after a successful store. Child
 * groups are read with getSingle or toArray and changed through addChild and removeChild, using
 * descriptions looked up by the same childGroup_ constants.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class ControlDactElem extends ControlNoFormulaElem {
    
    /**
     * No int slot index is declared in this class; the count only sizes the int array that
     * initArrays allocates, so any int index used by inherited code has to stay below 10.
     */
    private static final int INT_PROPERTIES_COUNT = 10;
    
    /**
     * Nine long slots, of which this class writes only indexes 5 to 8; adding a long property here
     * means raising this count and taking the next free index.
     */
    private static final int LONG_PROPERTIES_COUNT = 9;
    /**
     * Each slot constant is also passed to the matching createPropertyDescription call, so the
     * description, the getter and the setter all address the same cell of the long array.
     */
    protected static final int LONG_interval24hRetransmitAlarm = 5;
    protected static final int LONG_interval24hRetransmitFault = 6;
    protected static final int LONG_interval24hRetransmitSupervisory = 7;
    protected static final int LONG_testTime = 8;
    
    /**
     * Boolean slots 5 to 8 of 9 belong to this class, and each must stay below
     * BOOLEAN_PROPERTIES_COUNT or initDerivedPropertiesArrays would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int BOOLEAN_PROPERTIES_COUNT = 9;
    protected static final int BOOLEAN_enable24hRetransmitAlarm = 5;
    protected static final int BOOLEAN_enable24hRetransmitFault = 6;
    protected static final int BOOLEAN_enable24hRetransmitSupervisory = 7;
    protected static final int BOOLEAN_isControlTestAllowed = 8;
    
    /**
     * Object slots 13 to 16 of 17 hold enum values and are read back with a cast, so each slot may
     * only ever hold the enum type its getter casts to.
     */
    private static final int OBJECT_PROPERTIES_COUNT = 17;
    protected static final int OBJECT_mode = 13;
    protected static final int OBJECT_modeBeforeTest = 14;
    protected static final int OBJECT_offPermitted = 15;
    protected static final int OBJECT_testTimeInterval = 16;
    
    /**
     * Sixteen child groups in total; the twelve constants 4 to 15 match the twelve child-group
     * descriptions created in createElementTypeDescription, in the same order.
     */
    private static final int CHILD_GROUPS_COUNT = 16;
    protected static final int childGroup_causeGroupDact = 4;
    protected static final int childGroup_dactAccounts = 5;
    protected static final int childGroup_effectGroupDact = 6;
    protected static final int childGroup_incidentActiveAlarmTransmission = 7;
    protected static final int childGroup_incidentActiveFaultTransmission = 8;
    protected static final int childGroup_incidentActiveSupervisoryTransmission = 9;
    protected static final int childGroup_incidentFault = 10;
    protected static final int childGroup_incidentIsol = 11;
    protected static final int childGroup_incidentTest = 12;
    protected static final int childGroup_incidentTestActivationAlarmTransmission = 13;
    protected static final int childGroup_incidentTestActivationFaultTransmission = 14;
    protected static final int childGroup_incidentTestActivationSupervisoryTransmission = 15;
    
    /**
     * This type's own name comes first, then fifteen further names in alphabetical order;
     * getSuperElements hands out copies, so this static array itself never leaves the class.
     */
    private final static String[] superElements = {
    	"ControlDactElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"ConfigurationAppendixableInterface",
		"ControlBaseElem",
		"ControlInterface",
		"ControlNoFormulaElem",
		"ControlOutputModeDependentInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface",
		"ReportControlActivationInterface",
		"ReportControlEffectActivationInterface"
    };

	/**
	 * Shared by every instance and null until the first constructor or elementTypeDescription()
	 * call builds it; because it is assigned only at the end of the build, a build that throws
	 * leaves it null and the next caller tries again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Common path of all public constructors: after the superclass constructor runs, it makes sure
	 * the shared description exists before any setter or add/remove call looks properties or
	 * groups up in it.
	 */
	protected ControlDactElem(DsElementInitializerObject elementObject) {
		super(elementObject);

		// Only the first construction pays for the build; later instances find the static field
		// already set and skip it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();	// initializes the shared elementTypeDescription
		}
	}
	
	/**
	 * Create a new ControlDactElem with the properties initialized to the values contained in the <b>properties</b> Map.
	 * @param	properties a Map with the values for the created object. See overhead in class <b>AbstractDsElement</b> for the possible entries.
	 * @throws QuickletException if `properties` contains entries that are not valid for the class.
	 */
	public ControlDactElem(Map properties) throws QuickletException {
		// The delegated constructor builds the description first; initArrays then replaces
		// featureArray's arrays with fresh, default-filled ones, so setFields has to come after it
		// or the values it writes would be discarded with the old arrays.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(properties);
	}
	
	/**
	 * Same order as the map constructor, with values taken from the buffer; decoding before
	 * initArrays would lose them when the arrays are reallocated.
	 */
	public ControlDactElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	/**
	 * Leaves every slot at the defaults from initDerivedPropertiesArrays, and any object slot that
	 * method does not set stays null.
	 */
	public ControlDactElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

    /**
     * Builds the shared description in four steps: twelve own property descriptions, twelve own
     * child-group descriptions, and six command infos; then the parent's lists with these appended
     * after them; and finally one ElementTypeDescription stored in the static field.
     */
    private static void createElementTypeDescription() {
    	// Both own arrays are filled by position below, so their sizes must equal the number of
    	// assignments, twelve each; an unfilled entry would be copied into the merged list as
    	// null.
    	PropertyDescription[] propertyList = new PropertyDescription[12];
    	// No references of its own, so the merged reference list ends up as a plain copy of the
    	// parent's in a new array.
    	ReferenceDescription[] referenceList = new ReferenceDescription[0];
    	ChildGroupDescription[] childGroupList = new ChildGroupDescription[12];	// size is only for the child groups added here in this method!
    	
		// Only the property descriptions are guarded: a RuntimeException here is logged and
		// rethrown, whereas the NoClassDefFoundError from classForName is an Error and passes
		// through uncaught, as do failures in the child-group calls after the try.
		try {
    	// Each call pairs a name with its value kind, Java class, codec and typed-array slot
    	// constant; the number just before the class, 32 here and rising by one to 43 for
    	// testTimeInterval, is the same number the setters pass to storePersistentValue and use to
    	// index the merged property list.
    	propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("enable24hRetransmitAlarm", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, ControlDactElem.BOOLEAN_enable24hRetransmitAlarm, 32, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null );
    	propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("enable24hRetransmitFault", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, ControlDactElem.BOOLEAN_enable24hRetransmitFault, 33, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null );
    	propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("enable24hRetransmitSupervisory", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true, 1, 1, false, ControlDactElem.BOOLEAN_enable24hRetransmitSupervisory, 34, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null );
    	// DURATION and TIME properties both live in the long array with long.class; only the
    	// element type and codec given here tell them apart.
    	propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("interval24hRetransmitAlarm", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, ControlDactElem.LONG_interval24hRetransmitAlarm, 35, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null );
    	propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("interval24hRetransmitFault", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, ControlDactElem.LONG_interval24hRetransmitFault, 36, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null );
    	propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("interval24hRetransmitSupervisory", ElementPropertyType.DURATION, FeatureCategory.CONFIG, false, true, 1, 1, false, ControlDactElem.LONG_interval24hRetransmitSupervisory, 37, long.class, AbstractDsElement.elementServices.getFeatureCodecDuration(), null );
    	// isControlTestAllowed has a getter but no setter in this class, so its slot keeps the
    	// default true unless other code writes it.
    	propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("isControlTestAllowed", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, ControlDactElem.BOOLEAN_isControlTestAllowed, 38, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null );
    	// The Class is resolved at most once and cached in modeEnumClass, so modeBeforeTest on the
    	// next line reuses it; the last argument, ModeEnum.ON, agrees with the default
    	// initDerivedPropertiesArrays places in the slot.
    	propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("mode", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, ControlDactElem.OBJECT_mode, 39, (modeEnumClass==null? (modeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ModeEnum")): modeEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), ModeEnum.ON );
    	propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription("modeBeforeTest", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, ControlDactElem.OBJECT_modeBeforeTest, 40, (modeEnumClass==null? (modeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ModeEnum")): modeEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), ModeEnum.ON );
    	// The value ALWAYS given here is not copied into OBJECT_offPermitted by this class's
    	// initDerivedPropertiesArrays, so the slot is filled only by other code such as inherited
    	// defaults or loaded values.
    	propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription("offPermitted", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, ControlDactElem.OBJECT_offPermitted, 41, (offAndDeactivatePermissionEnumClass==null? (offAndDeactivatePermissionEnumClass = classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum")): offAndDeactivatePermissionEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), OffAndDeactivatePermissionEnum.ALWAYS );
    	propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription("testTime", ElementPropertyType.TIME, FeatureCategory.CONFIG, false, false, 1, 1, false, ControlDactElem.LONG_testTime, 42, long.class, AbstractDsElement.elementServices.getFeatureCodecTime(), null );
    	// As with offPermitted, EVERY_24_HOURS appears only in the description; this class's
    	// initDerivedPropertiesArrays leaves OBJECT_testTimeInterval untouched.
    	propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription("testTimeInterval", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, ControlDactElem.OBJECT_testTimeInterval, 43, (timeIntervalEnumClass==null? (timeIntervalEnumClass = classForName("com.siemens.fsp.f20.mdgen.TimeIntervalEnum")): timeIntervalEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), TimeIntervalEnum.EVERY_24_HOURS );
		} catch (RuntimeException e) {
			// log this
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ControlDactElem"}, e);
			// The message is built from the caught exception and logged at ERROR level, then a new
			// RuntimeException with that message is thrown; the caught exception is not attached
			// as its cause.
			AbstractDsElement.log.logp(Level.ERROR, "ControlDactElem", "static()",msg.toString());
			// propagate
			throw new RuntimeException(msg);
		}
    	// All twelve groups use DsElement as the element class, resolved once into dsElementClass
    	// by this first call; the type name in the third argument is the same type the matching
    	// getter casts to.
    	childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("causeGroupDact", FeatureCategory.CONFIG, "CauseGroupDactElem", true, 1, 1, false, childGroup_causeGroupDact, 48, (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	// dactAccounts is the only group created with 4, 4, true instead of 1, 1, false, which
    	// fits getDactAccounts reading it with toArray while the other eleven getters use
    	// getSingle.
    	childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("dactAccounts", FeatureCategory.CONFIG, "DactAccountElem", true, 4, 4, true, childGroup_dactAccounts, 49, (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("effectGroupDact", FeatureCategory.CONFIG, "EffectGroupDactElem", true, 1, 1, false, childGroup_effectGroupDact, 50, (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveAlarmTransmission", FeatureCategory.CONFIG, "IncidentActiveAlarmTransmissionElem", true, 1, 1, false, childGroup_incidentActiveAlarmTransmission, 51, (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveFaultTransmission", FeatureCategory.CONFIG, "IncidentActiveFaultTransmissionElem", true, 1, 1, false, childGroup_incidentActiveFaultTransmission, 52, (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActiveSupervisoryTransmission", FeatureCategory.CONFIG, "IncidentActiveSupervisoryTransmissionElem", true, 1, 1, false, childGroup_incidentActiveSupervisoryTransmission, 53, (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, childGroup_incidentFault, 54, (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIsol", FeatureCategory.CONFIG, "IncidentIsolSummaryElem", true, 1, 1, false, childGroup_incidentIsol, 55, (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTest", FeatureCategory.CONFIG, "IncidentTestModeControlElem", true, 1, 1, false, childGroup_incidentTest, 56, (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestActivationAlarmTransmission", FeatureCategory.CONFIG, "IncidentTestActivationAlarmTransmissionElem", true, 1, 1, false, childGroup_incidentTestActivationAlarmTransmission, 57, (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestActivationFaultTransmission", FeatureCategory.CONFIG, "IncidentTestActivationFaultTransmissionElem", true, 1, 1, false, childGroup_incidentTestActivationFaultTransmission, 58, (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestActivationSupervisoryTransmission", FeatureCategory.CONFIG, "IncidentTestActivationSupervisoryTransmissionElem", true, 1, 1, false, childGroup_incidentTestActivationSupervisoryTransmission, 59, (dsElementClass==null? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")): dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    	// Command infos come from shared CommandPoolImpl entries and are attached unchanged to the
    	// description.
    	CommandInfo[] commandInfos = {
    		CommandPoolImpl.rqBeginControlTest,
			CommandPoolImpl.rqEndControlTest,
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqSetCustomerText,
			CommandPoolImpl.rqTestAccounts
    	};
    	
    	// The parent's description is read here, so it must be obtainable before this one is
    	// built. Parent entries come first and own entries are appended, so own property k lands
    	// at fatherProperties.length + k; for the setters' fixed 32 to reach
    	// enable24hRetransmitAlarm (k = 0), the parent list must hold exactly 32 properties.
    	PropertyDescription[] fatherProperties = ControlNoFormulaElem.elementTypeDescription().getPropertyList();
    	PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    	System.arraycopy(fatherProperties, 0, newPropertyList,  0,  fatherProperties.length);
    	System.arraycopy(propertyList,     0, newPropertyList,  fatherProperties.length,  propertyList.length);
    	
    	ReferenceDescription[] fatherReferences = ControlNoFormulaElem.elementTypeDescription().getReferenceList();
    	// References are merged in the same parent-first order; with an empty own list the copy
    	// from referenceList adds nothing.
    	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    	System.arraycopy(fatherReferences, 0, newReferenceList,  0,  fatherReferences.length);
    	System.arraycopy(referenceList,    0, newReferenceList,  fatherReferences.length,  referenceList.length);

    	// Own child group k lands at fatherChildGroups.length + k, so the constants 4 to 15 line
    	// up with the merged list only when the parent supplies exactly four groups.
    	ChildGroupDescription[] fatherChildGroups = ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
    	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    	System.arraycopy(fatherChildGroups, 0, newChildGroupList,  0,  fatherChildGroups.length);
    	System.arraycopy(childGroupList,    0, newChildGroupList,  fatherChildGroups.length,  childGroupList.length);

    	// Combines the merged lists with the commands, the FIRE discipline, the CTRL_RTDACT
    	// category and the type name; assigning the static field only here is what allows a failed
    	// build to be retried.
    	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
    			newPropertyList,
    			newReferenceList, 
    			newChildGroupList, 
    			commandInfos, 
    			Discipline.FIRE, 
    			ElementCategory.CTRL_RTDACT,
				"ControlDactElem", 
				false, 
				61
    	);
    }

	/**
	 * Allocates fresh typed arrays sized by the counts above and a child-group list for 16 groups,
	 * discarding whatever featureArray held, and then fills in defaults; every public constructor
	 * runs it before loading any values.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Defaults go in last, once every array exists, because initDerivedPropertiesArrays writes
		// straight into them by index.
		initDerivedPropertiesArrays();
	}

	/**
	 * Parent defaults are written first and this class's slots after them, so where both touch a
	 * slot the value set here wins.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// Retransmission starts enabled for alarm, fault and supervisory alike.
		featureArray.booleanProperties[BOOLEAN_enable24hRetransmitAlarm] = true;
		featureArray.booleanProperties[BOOLEAN_enable24hRetransmitFault] = true;
		featureArray.booleanProperties[BOOLEAN_enable24hRetransmitSupervisory] = true;

		// All three intervals start at 86400000, which is 24 times the 3600000 that testTime
		// receives below.
		featureArray.longProperties[LONG_interval24hRetransmitAlarm] = 86400000L;
		featureArray.longProperties[LONG_interval24hRetransmitFault] = 86400000L;
		featureArray.longProperties[LONG_interval24hRetransmitSupervisory] = 86400000L;

		// Control tests start allowed, matching the only writer of this slot in the class.
		featureArray.booleanProperties[BOOLEAN_isControlTestAllowed] = true;

		// Both mode slots start at ON, the same value carried by their descriptions.
		featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
		featureArray.objectProperties[OBJECT_modeBeforeTest] = ModeEnum.ON;

		featureArray.longProperties[LONG_testTime] = 3600000L;
		
	}
	/**
	 * Returns the shared static description, which is non-null once any constructor has completed
	 * because the protected constructor builds it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static entry point for callers without an instance, used the same way this class reads
	 * ControlNoFormulaElem's description while building its own; it builds the description on
	 * first use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
    	}
		return elementTypeDescription;
	}

	/**
	 * Returns a new copy on each call, so a caller that modifies the result cannot alter the
	 * shared array or what later callers receive.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;		
	}
	/**
	 * Getters read the slot directly without taking the lock that the setters hold while changing
	 * it.
	 */
	public boolean getEnable24hRetransmitAlarm() {
		return this.featureArray.booleanProperties[BOOLEAN_enable24hRetransmitAlarm];
	}

	public boolean getEnable24hRetransmitFault() {
		return this.featureArray.booleanProperties[BOOLEAN_enable24hRetransmitFault];
	}

	public boolean getEnable24hRetransmitSupervisory() {
		return this.featureArray.booleanProperties[BOOLEAN_enable24hRetransmitSupervisory];
	}

	public long getInterval24hRetransmitAlarm() {
		return this.featureArray.longProperties[LONG_interval24hRetransmitAlarm];
	}

	public long getInterval24hRetransmitFault() {
		return this.featureArray.longProperties[LONG_interval24hRetransmitFault];
	}

	public long getInterval24hRetransmitSupervisory() {
		return this.featureArray.longProperties[LONG_interval24hRetransmitSupervisory];
	}

	public boolean getIsControlTestAllowed() {
		return this.featureArray.booleanProperties[BOOLEAN_isControlTestAllowed];
	}

	/**
	 * Casts the object slot, so a slot holding anything other than a ModeEnum throws
	 * ClassCastException here, and an unset slot returns null.
	 */
	public ModeEnum getMode() {
		return (ModeEnum) this.featureArray.objectProperties[OBJECT_mode];
	}

	public ModeEnum getModeBeforeTest() {
		return (ModeEnum) this.featureArray.objectProperties[OBJECT_modeBeforeTest];
	}

	/**
	 * Returns whatever the slot holds cast to the enum type; this class's own defaults leave this
	 * slot unset.
	 */
	public OffAndDeactivatePermissionEnum getOffPermitted() {
		return (OffAndDeactivatePermissionEnum) this.featureArray.objectProperties[OBJECT_offPermitted];
	}

	/**
	 * testTime starts at 3600000 from initDerivedPropertiesArrays and has no setter in this class.
	 */
	public long getTestTime() {
		return this.featureArray.longProperties[LONG_testTime];
	}

	public TimeIntervalEnum getTestTimeInterval() {
		return (TimeIntervalEnum) this.featureArray.objectProperties[OBJECT_testTimeInterval];
	}


	/**
	 * Returns true when the value is unchanged or was stored, and false when storePersistentValue
	 * fails; in that case the new value stays in the slot and no watch is notified. The lock on
	 * this covers compare, write, persist and notify, so the setters on one element run one after
	 * another.
	 */
	public final boolean setEnable24hRetransmitAlarm(final boolean value) {
		synchronized (this) {
			// Setting the current value is a no-op: nothing is persisted and no watch fires.
			if (value != this.featureArray.booleanProperties[BOOLEAN_enable24hRetransmitAlarm]) {
				// The slot is updated before the persistence call, which receives only the
				// property's description and number, not the value itself.
				this.featureArray.booleanProperties[BOOLEAN_enable24hRetransmitAlarm] = value;
				// 32 indexes the merged property list and equals the number given to
				// enable24hRetransmitAlarm's description; each later setter uses its own
				// property's number the same way (33 to 37, 39, 40).
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[32], 
						32)){
					return false;
				}
				// Watches are notified only after a successful store and only when the value
				// actually changed.
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setEnable24hRetransmitFault(final boolean value) {
		synchronized (this) {
			if (value != this.featureArray.booleanProperties[BOOLEAN_enable24hRetransmitFault]) {
				this.featureArray.booleanProperties[BOOLEAN_enable24hRetransmitFault] = value;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[33], 
						33)){
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setEnable24hRetransmitSupervisory(final boolean value) {
		synchronized (this) {
			if (value != this.featureArray.booleanProperties[BOOLEAN_enable24hRetransmitSupervisory]) {
				this.featureArray.booleanProperties[BOOLEAN_enable24hRetransmitSupervisory] = value;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[34], 
						34)){
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}
	/**
	 * Same compare, write, persist and notify sequence on the long slot; the change test is a
	 * plain numeric comparison, so 86400000 set over 86400000 does nothing.
	 */
	public final boolean setInterval24hRetransmitAlarm(final long value) {
		synchronized (this) {
			if (value != this.featureArray.longProperties[LONG_interval24hRetransmitAlarm]) {
				this.featureArray.longProperties[LONG_interval24hRetransmitAlarm] = value;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[35], 
						35)){
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setInterval24hRetransmitFault(final long value) {
		synchronized (this) {
			if (value != this.featureArray.longProperties[LONG_interval24hRetransmitFault]) {
				this.featureArray.longProperties[LONG_interval24hRetransmitFault] = value;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[36], 
						36)){
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}
	public final boolean setInterval24hRetransmitSupervisory(final long value) {
		synchronized (this) {
			if (value != this.featureArray.longProperties[LONG_interval24hRetransmitSupervisory]) {
				this.featureArray.longProperties[LONG_interval24hRetransmitSupervisory] = value;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[37], 
						37)){
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}
	/**
	 * Same sequence on the object slot at property number 39.
	 */
	public final boolean setMode(final ModeEnum value) {
		synchronized (this) {
			// equals is called on the argument, so passing null throws NullPointerException before
			// anything changes; a null slot is tolerated because an enum's equals(null) returns
			// false.
			if (!value.equals(this.featureArray.objectProperties[OBJECT_mode])) {
				this.featureArray.objectProperties[OBJECT_mode] = value;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[39], 
						39)){
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}
	/**
	 * Independent of setMode: neither setter reads or writes the other's slot.
	 */
	public final boolean setModeBeforeTest(final ModeEnum value) {
		synchronized (this) {
			if (!value.equals(this.featureArray.objectProperties[OBJECT_modeBeforeTest])) {
				this.featureArray.objectProperties[OBJECT_modeBeforeTest] = value;
				if (!storePersistentValue(this.getElementTypeDescription().getPropertyList()[40], 
						40)){
					return false;
				}
				notifyElementWatches();
			}
			return true;
		}
	}
	/**
	 * Single-child groups are read with getSingle and cast to the type named in the group's
	 * description; the cast throws ClassCastException if the group holds a different type.
	 */
	public CauseGroupDactElem getCauseGroupDact() {
		return (CauseGroupDactElem) this.featureArray.childGroupList.getSingle(childGroup_causeGroupDact);
	}
	
	/**
	 * Returns the one multi-child group here as a DactAccountElem array, with the zero-length
	 * array supplying the array type.
	 */
	public DactAccountElem[] getDactAccounts() {
		return (DactAccountElem[])this.featureArray.childGroupList.toArray(new DactAccountElem[0], childGroup_dactAccounts);
	}
	public EffectGroupDactElem getEffectGroupDact() {
		return (EffectGroupDactElem) this.featureArray.childGroupList.getSingle(childGroup_effectGroupDact);
	}
	public IncidentActiveAlarmTransmissionElem getIncidentActiveAlarmTransmission() {
		return (IncidentActiveAlarmTransmissionElem) this.featureArray.childGroupList.getSingle(childGroup_incidentActiveAlarmTransmission);
	}
	public IncidentActiveFaultTransmissionElem getIncidentActiveFaultTransmission() {
		return (IncidentActiveFaultTransmissionElem) this.featureArray.childGroupList.getSingle(childGroup_incidentActiveFaultTransmission);
	}
	public IncidentActiveSupervisoryTransmissionElem getIncidentActiveSupervisoryTransmission() {
		return (IncidentActiveSupervisoryTransmissionElem) this.featureArray.childGroupList.getSingle(childGroup_incidentActiveSupervisoryTransmission);
	}
	public IncidentFaultElem getIncidentFault() {
		return (IncidentFaultElem) this.featureArray.childGroupList.getSingle(childGroup_incidentFault);
	}
	public IncidentIsolSummaryElem getIncidentIsol() {
		return (IncidentIsolSummaryElem) this.featureArray.childGroupList.getSingle(childGroup_incidentIsol);
	}
	public IncidentTestModeControlElem getIncidentTest() {
		return (IncidentTestModeControlElem) this.featureArray.childGroupList.getSingle(childGroup_incidentTest);
	}
	public IncidentTestActivationAlarmTransmissionElem getIncidentTestActivationAlarmTransmission() {
		return (IncidentTestActivationAlarmTransmissionElem) this.featureArray.childGroupList.getSingle(childGroup_incidentTestActivationAlarmTransmission);
	}
	public IncidentTestActivationFaultTransmissionElem getIncidentTestActivationFaultTransmission() {
		return (IncidentTestActivationFaultTransmissionElem) this.featureArray.childGroupList.getSingle(childGroup_incidentTestActivationFaultTransmission);
	}
	public IncidentTestActivationSupervisoryTransmissionElem getIncidentTestActivationSupervisoryTransmission() {
		return (IncidentTestActivationSupervisoryTransmissionElem) this.featureArray.childGroupList.getSingle(childGroup_incidentTestActivationSupervisoryTransmission);
	}


	/**
	 * Each add and remove looks up the group description through the static
	 * elementTypeDescription() by the same constant the matching getter uses, so changing a
	 * childGroup_ constant moves getter, add and remove together; the int result and the declared
	 * exceptions come from addChild and removeChild.
	 */
	public int addToCauseGroupDact(CauseGroupDactElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupDact) );
	}
	
	public int removeFromCauseGroupDact(CauseGroupDactElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupDact) );
	}
	
	/**
	 * dactAccounts is the only group whose add and remove work on a group read back as an array
	 * rather than a single child.
	 */
	public int addToDactAccounts(DactAccountElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_dactAccounts) );
	}
	
	public int removeFromDactAccounts(DactAccountElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_dactAccounts) );
	}
	
	public int addToEffectGroupDact(EffectGroupDactElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupDact) );
	}
	
	public int removeFromEffectGroupDact(EffectGroupDactElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupDact) );
	}
	
	public int addToIncidentActiveAlarmTransmission(IncidentActiveAlarmTransmissionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveAlarmTransmission) );
	}
	
	public int removeFromIncidentActiveAlarmTransmission(IncidentActiveAlarmTransmissionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveAlarmTransmission) );
	}
	
	public int addToIncidentActiveFaultTransmission(IncidentActiveFaultTransmissionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveFaultTransmission) );
	}
	
	public int removeFromIncidentActiveFaultTransmission(IncidentActiveFaultTransmissionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveFaultTransmission) );
	}
	
	public int addToIncidentActiveSupervisoryTransmission(IncidentActiveSupervisoryTransmissionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveSupervisoryTransmission) );
	}
	
	public int removeFromIncidentActiveSupervisoryTransmission(IncidentActiveSupervisoryTransmissionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveSupervisoryTransmission) );
	}
	
	public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault) );
	}
	
	public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault) );
	}
	
	public int addToIncidentIsol(IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol) );
	}
	
	public int removeFromIncidentIsol(IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol) );
	}
	
	public int addToIncidentTest(IncidentTestModeControlElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest) );
	}
	
	public int removeFromIncidentTest(IncidentTestModeControlElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest) );
	}
	
	public int addToIncidentTestActivationAlarmTransmission(IncidentTestActivationAlarmTransmissionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationAlarmTransmission) );
	}
	
	public int removeFromIncidentTestActivationAlarmTransmission(IncidentTestActivationAlarmTransmissionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationAlarmTransmission) );
	}
	
	public int addToIncidentTestActivationFaultTransmission(IncidentTestActivationFaultTransmissionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationFaultTransmission) );
	}
	
	public int removeFromIncidentTestActivationFaultTransmission(IncidentTestActivationFaultTransmissionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationFaultTransmission) );
	}
	
	public int addToIncidentTestActivationSupervisoryTransmission(IncidentTestActivationSupervisoryTransmissionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.addChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationSupervisoryTransmission) );
	}
	
	public int removeFromIncidentTestActivationSupervisoryTransmission(IncidentTestActivationSupervisoryTransmissionElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return this.removeChild( child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationSupervisoryTransmission) );
	}



	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError so the lookup can sit
	 * inside expressions in createElementTypeDescription without a throws clause.
	 */
	static Class classForName(String className){
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Only the message is carried over; the ClassNotFoundException is not attached as the
			// cause.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	
	// Commands
	public interface Commands extends ControlNoFormulaElem.Commands{
		/**
		 * Extends the parent's Commands so that one name reaches both the inherited constants and
		 * these five, each of which re-exports the matching Command constant unchanged.
		 */
		public static final Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;
		public static final Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;
		public static final Command RQOFF = Command.RQOFF;
		public static final Command RQON = Command.RQON;
		public static final Command RQTESTACCOUNTS = Command.RQTESTACCOUNTS;
	}
	
	// static references for classes, needed in this file
	// resolved lazily on first use
	static Class modeEnumClass;
	/**
	 * These Class fields stay null until createElementTypeDescription first resolves them and are
	 * then reused; modeEnumClass serves two properties, while offAndDeactivatePermissionEnumClass
	 * and timeIntervalEnumClass serve one each.
	 */
	static Class offAndDeactivatePermissionEnumClass;
	static Class timeIntervalEnumClass;
	/**
	 * Shared by all twelve child-group descriptions: the first group resolves it and the remaining
	 * eleven reuse the cached value.
	 */
	static Class dsElementClass;
	
}
