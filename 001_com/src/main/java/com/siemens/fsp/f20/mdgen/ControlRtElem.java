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

public abstract class ControlRtElem extends ControlNoFormulaElem {
 private static final int INT_PROPERTIES_COUNT = 11;
 protected static final int INT_rtFireCounter = 10;
 private static final int LONG_PROPERTIES_COUNT = 6;
 protected static final int LONG_activeUnexpectedDelay = 5;
 private static final int BOOLEAN_PROPERTIES_COUNT = 10;
 protected static final int BOOLEAN_isControlTestAllowed = 5;
 protected static final int BOOLEAN_isReactivatedOnFailedReset = 6;
 protected static final int BOOLEAN_retriggerOutputOnSubsequentAlarm = 7;
 protected static final int BOOLEAN_rtDeviceChannel = 8;
 protected static final int BOOLEAN_rtFireChannel = 9;
 private static final int OBJECT_PROPERTIES_COUNT = 17;
 protected static final int OBJECT_deactivatePermitted = 13;
 protected static final int OBJECT_mode = 14;
 protected static final int OBJECT_modeBeforeTest = 15;
 protected static final int OBJECT_offPermitted = 16;
 private static final int CHILD_GROUPS_COUNT = 12;
 protected static final int childGroup_causeGroupRt = 4;
 protected static final int childGroup_incidentActivationUnexpectedConfirmation = 5;
 protected static final int childGroup_incidentActive = 6;
 protected static final int childGroup_incidentActiveConfirmationFailed = 7;
 protected static final int childGroup_incidentActiveConfirmed = 8;
 protected static final int childGroup_incidentFault = 9;
 protected static final int childGroup_incidentIsol = 10;
 protected static final int childGroup_incidentTest = 11;

 // Constants
 private static final String[] superElements = {"ControlRtElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ConfigurationAppendixableInterface","ControlBaseElem","ControlInterface","ControlNoFormulaElem","ControlOutputModeDependentInterface","EposElement","FC20Element","ReferenceableInterface","ReportControlActivationInterface","ReportControlEffectActivationInterface"};

 // Static variables
 private static ElementTypeDescription          elementTypeDescription     = null;
 /*package*/ static Class offAndDeactivatePermissionEnumClass;
 /*package*/ static Class modeEnumClass;
 /*package*/ static Class dsElementClass;

 /**
  * Shared by all public constructors; the superclass constructor runs before the type description
  * exists for this class.
  */
 protected ControlRtElem (DsElementInitializerObject _dsElementInitializerObject) {
   super(_dsElementInitializerObject);

   // The description is built lazily on first construction, so every instance sees the same static
   // description.
   if (elementTypeDescription == null) createElementTypeDescription();

 }

 /**
  * Creates the element from the given properties and references.
  */
 public ControlRtElem (Map propertiesAndReferences) throws QuickletException {

   // Arrays are sized after the chained constructor, then filled from the map, so setFields always
   // writes into arrays already holding the defaults.
   this(AbstractDsElement.dsElementInitializerObject);
   initArrays();
   setFields(propertiesAndReferences);

 }

 /**
  * Creates the element from the encoded data stream.
  * @param buffer encoded data.
  */
 public ControlRtElem(DecodeData buffer) throws QuickletException {

   // Defaults are set first and then overwritten by whatever the decoded stream holds.
   this(AbstractDsElement.dsElementInitializerObject);
   initArrays();
   decode(buffer);

 }

 /**
  * Creates an element holding only the default values.
  */
 public ControlRtElem() throws QuickletException {

   this(AbstractDsElement.dsElementInitializerObject);
   initArrays();

 }

 /**
  * method for creating the element type description
  */
 private static void createElementTypeDescription()
 {
 	// propertyList holds the eleven own properties; its size reuses INT_PROPERTIES_COUNT only
 	// because both happen to be 11, and the two must be kept equal if either changes.
 	PropertyDescription[]     propertyList        = new PropertyDescription[INT_PROPERTIES_COUNT];
 	ReferenceDescription[] referenceList       = new ReferenceDescription[0]; // currently empty
 	// Eight own child groups, matching the eight childGroup_ constants from 4 to 11.
 	ChildGroupDescription[]   childGroupList      = new ChildGroupDescription[8];

 	// Only the property descriptions are guarded; a RuntimeException is logged and rethrown with a
 	// message naming the class, so class setup fails loudly instead of leaving a partial
 	// description.
 	try {
// ELEMENT PROPERTIES
		propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
			"activeUnexpectedDelay" /*PropertyName*/,
			ElementPropertyType.DURATION /*PropertyTypeID*/,
			FeatureCategory.CONFIG /*PropertyCategory*/,
			false,
			true,
			1,
			1,
			false,
			LONG_activeUnexpectedDelay /*propertyIndex*/,
			32,
			long.class /*java.lang.Class*/,
			AbstractDsElement.elementServices.getFeatureCodecDuration() /*propertyCodec*/,
			null /*defaultInstance*/);
 		propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
			"deactivatePermitted" /*PropertyName*/,
			ElementPropertyType.ENUM /*PropertyTypeID*/,
			FeatureCategory.CONFIG /*PropertyCategory*/,
			false,
			false,
			1,
			1,
			false,
			OBJECT_deactivatePermitted /*propertyIndex*/,
			33,
			offAndDeactivatePermissionEnumClass == null ? offAndDeactivatePermissionEnumClass = classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum") : offAndDeactivatePermissionEnumClass /*java.lang.Class*/,
			AbstractDsElement.elementServices.getFeatureCodecEnum() /*propertyCodec*/,
			OffAndDeactivatePermissionEnum.ALWAYS /*defaultInstance*/);
 		propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
			"isControlTestAllowed" /*PropertyName*/,
			ElementPropertyType.BOOLEAN /*PropertyTypeID*/,
			FeatureCategory.CONFIG /*PropertyCategory*/,
			false,
			false,
			1,
			1,
			false,
			BOOLEAN_isControlTestAllowed /*propertyIndex*/,
			34,
			boolean.class /*java.lang.Class*/,
			AbstractDsElement.elementServices.getFeatureCodecBoolean() /*propertyCodec*/,
			null /*defaultInstance*/);
 		propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
			"isReactivatedOnFailedReset" /*PropertyName*/,
			ElementPropertyType.BOOLEAN /*PropertyTypeID*/,
			FeatureCategory.CONFIG /*PropertyCategory*/,
			false,
			false,
			1,
			1,
			false,
			BOOLEAN_isReactivatedOnFailedReset /*propertyIndex*/,
			35,
			boolean.class /*java.lang.Class*/,
			AbstractDsElement.elementServices.getFeatureCodecBoolean() /*propertyCodec*/,
			null /*defaultInstance*/);
 		propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
			"mode" /*PropertyName*/,
			ElementPropertyType.ENUM /*PropertyTypeID*/,
			FeatureCategory.PROCESS /*PropertyCategory*/,
			true,
			true,
			1,
			1,
			false,
			OBJECT_mode /*propertyIndex*/,
			36,
			modeEnumClass == null ? modeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ModeEnum") : modeEnumClass /*java.lang.Class*/,
			AbstractDsElement.elementServices.getFeatureCodecEnum() /*propertyCodec*/,
			ModeEnum.ON /*defaultInstance*/);
 		propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
			"modeBeforeTest" /*PropertyName*/,
			ElementPropertyType.ENUM /*PropertyTypeID*/,
			FeatureCategory.PROCESS /*PropertyCategory*/,
			true,
			true,
			1,
			1,
			false,
			OBJECT_modeBeforeTest /*propertyIndex*/,
			37,
			modeEnumClass == null ? modeEnumClass = classForName("com.siemens.fsp.f20.mdgen.ModeEnum") : modeEnumClass /*java.lang.Class*/,
			AbstractDsElement.elementServices.getFeatureCodecEnum() /*propertyCodec*/,
			ModeEnum.ON /*defaultInstance*/);
 		propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
			"offPermitted" /*PropertyName*/,
			ElementPropertyType.ENUM /*PropertyTypeID*/,
			FeatureCategory.CONFIG /*PropertyCategory*/,
			false,
			false,
			1,
			1,
			false,
			OBJECT_offPermitted /*propertyIndex*/,
			38,
			offAndDeactivatePermissionEnumClass == null ? offAndDeactivatePermissionEnumClass = classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum") : offAndDeactivatePermissionEnumClass /*java.lang.Class*/,
			AbstractDsElement.elementServices.getFeatureCodecEnum() /*propertyCodec*/,
			OffAndDeactivatePermissionEnum.ALWAYS /*defaultInstance*/);
 		propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
			"retriggerOutputOnSubsequentAlarm" /*PropertyName*/,
			ElementPropertyType.BOOLEAN /*PropertyTypeID*/,
			FeatureCategory.CONFIG /*PropertyCategory*/,
			false,
			true,
			1,
			1,
			false,
			BOOLEAN_retriggerOutputOnSubsequentAlarm /*propertyIndex*/,
			39,
			boolean.class /*java.lang.Class*/,
			AbstractDsElement.elementServices.getFeatureCodecBoolean() /*propertyCodec*/,
			null /*defaultInstance*/);
 		propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
			"rtDeviceChannel" /*PropertyName*/,
			ElementPropertyType.BOOLEAN /*PropertyTypeID*/,
			FeatureCategory.CONFIG /*PropertyCategory*/,
			false,
			true,
			1,
			1,
			false,
			BOOLEAN_rtDeviceChannel /*propertyIndex*/,
			40,
			boolean.class /*java.lang.Class*/,
			AbstractDsElement.elementServices.getFeatureCodecBoolean() /*propertyCodec*/,
			null /*defaultInstance*/);
 		propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
			"rtFireChannel" /*PropertyName*/,
			ElementPropertyType.BOOLEAN /*PropertyTypeID*/,
			FeatureCategory.CONFIG /*PropertyCategory*/,
			false,
			true,
			1,
			1,
			false,
			BOOLEAN_rtFireChannel /*propertyIndex*/,
			41,
			boolean.class /*java.lang.Class*/,
			AbstractDsElement.elementServices.getFeatureCodecBoolean() /*propertyCodec*/,
			null /*defaultInstance*/);
 		propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
			"rtFireCounter" /*PropertyName*/,
			ElementPropertyType.INT /*PropertyTypeID*/,
			FeatureCategory.PROCESS /*PropertyCategory*/,
			true,
			true,
			1,
			1,
			false,
			INT_rtFireCounter /*propertyIndex*/,
			42,
			int.class /*java.lang.Class*/,
			AbstractDsElement.elementServices.getFeatureCodecInt() /*propertyCodec*/,
			null /*defaultInstance*/);
 	} catch (RuntimeException e) {
 		// The message text comes from the shared error table with the class name as its only
 		// parameter and the original exception attached.
 		String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"ControlRtElem"},e);
 		AbstractDsElement.log.logp(Level.ERROR, "ControlRtElem", "static()", msg.toString());
 		throw new RuntimeException(msg);
 	}

// ChildGroups - filled up only with own childGroups 
		// ChildGroup "causeGroupRt"
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
			"causeGroupRt" /*PropertyName*/,
			FeatureCategory.CONFIG /*ChildGroupCategory*/,
			"CauseGroupAaRtElem" /*ObjectType*/,
			true,
			1,
			1,
			false,
			childGroup_causeGroupRt /*childGroupIndex*/,
			47,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass /*com.siemens.fsp.epos.ds.DsElement*/,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup() /*childGroupCodec*/);
		// ChildGroup "incidentActivationUnexpectedConfirmation"
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentActivationUnexpectedConfirmation" /*PropertyName*/,
			FeatureCategory.CONFIG /*ChildGroupCategory*/,
			"IncidentActiveUnexpectedElem" /*ObjectType*/,
			true,
			1,
			1,
			false,
			childGroup_incidentActivationUnexpectedConfirmation /*childGroupIndex*/,
			48,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass /*com.siemens.fsp.epos.ds.DsElement*/,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup() /*childGroupCodec*/);
		// ChildGroup "incidentActive"
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentActive" /*PropertyName*/,
			FeatureCategory.CONFIG /*ChildGroupCategory*/,
			"IncidentActiveElem" /*ObjectType*/,
			true,
			1,
			1,
			false,
			childGroup_incidentActive /*childGroupIndex*/,
			49,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass /*com.siemens.fsp.epos.ds.DsElement*/,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup() /*childGroupCodec*/);
		// ChildGroup "incidentActiveConfirmationFailed"
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentActiveConfirmationFailed" /*PropertyName*/,
			FeatureCategory.CONFIG /*ChildGroupCategory*/,
			"IncidentActiveUnconfirmedElem" /*ObjectType*/,
			true,
			1,
			1,
			false,
			childGroup_incidentActiveConfirmationFailed /*childGroupIndex*/,
			50,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass /*com.siemens.fsp.epos.ds.DsElement*/,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup() /*childGroupCodec*/);
		// ChildGroup "incidentActiveConfirmed"
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentActiveConfirmed" /*PropertyName*/,
			FeatureCategory.CONFIG /*ChildGroupCategory*/,
			"IncidentActiveConfirmedElem" /*ObjectType*/,
			true,
			1,
			1,
			false,
			childGroup_incidentActiveConfirmed /*childGroupIndex*/,
			51,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass /*com.siemens.fsp.epos.ds.DsElement*/,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup() /*childGroupCodec*/);
		// ChildGroup "incidentFault"
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentFault" /*PropertyName*/,
			FeatureCategory.CONFIG /*ChildGroupCategory*/,
			"IncidentFaultElem" /*ObjectType*/,
			true,
			1,
			1,
			false,
			childGroup_incidentFault /*childGroupIndex*/,
			52,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass /*com.siemens.fsp.epos.ds.DsElement*/,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup() /*childGroupCodec*/);
		// ChildGroup "incidentIsol"
		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentIsol" /*PropertyName*/,
			FeatureCategory.CONFIG /*ChildGroupCategory*/,
			"IncidentIsolSummaryElem" /*ObjectType*/,
			true,
			1,
			1,
			false,
			childGroup_incidentIsol /*childGroupIndex*/,
			53,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass /*com.siemens.fsp.epos.ds.DsElement*/,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup() /*childGroupCodec*/);
		// ChildGroup "incidentTest"
		childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentTest" /*PropertyName*/,
			FeatureCategory.CONFIG /*ChildGroupCategory*/,
			"IncidentTestModeControlElem" /*ObjectType*/,
			true,
			1,
			1,
			false,
			childGroup_incidentTest /*childGroupIndex*/,
			54,
			dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass /*com.siemens.fsp.epos.ds.DsElement*/,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup() /*childGroupCodec*/);

// Commands
    CommandInfo[] commandInfos = {
			CommandPoolImpl.rqActivate,
			CommandPoolImpl.rqActivateLimited,
			CommandPoolImpl.rqBeginControlTest,
			CommandPoolImpl.rqDeactivate,
			CommandPoolImpl.rqEndControlTest,
			CommandPoolImpl.rqGetRtCounter,
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqSetCustomerText,
		};

// Append own descriptions to those of the base class
		PropertyDescription[] fatherPropertyDescriptions = ControlNoFormulaElem.elementTypeDescription().getPropertyList();
		// The combined array keeps base-class descriptions first, then this class's own, so an own
		// entry at position i lands at base length plus i; the hard-coded indexes in the setters
		// depend on this order.
		PropertyDescription[] propertyDescriptions = new PropertyDescription[fatherPropertyDescriptions.length + propertyList.length];
		System.arraycopy(fatherPropertyDescriptions, 0, propertyDescriptions, 0, fatherPropertyDescriptions.length);
		System.arraycopy(propertyList, 0, propertyDescriptions, fatherPropertyDescriptions.length, propertyList.length);
		ReferenceDescription[] fatherReferenceDescriptions = ControlNoFormulaElem.elementTypeDescription().getReferenceList();
		// referenceList is empty, so the result is simply a copy of the base-class references.
		ReferenceDescription[] referenceDescriptions = new ReferenceDescription[fatherReferenceDescriptions.length + referenceList.length];
		System.arraycopy(fatherReferenceDescriptions, 0, referenceDescriptions, 0, fatherReferenceDescriptions.length);
		System.arraycopy(referenceList, 0, referenceDescriptions, fatherReferenceDescriptions.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroupDescriptions = ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
		// Child groups follow the same order: the base groups come first and the eight own groups
		// occupy the slots named by childGroup_causeGroupRt through childGroup_incidentTest, that
		// is 4 to 11.
		ChildGroupDescription[] _childGroupList = new ChildGroupDescription[fatherChildGroupDescriptions.length + childGroupList.length];
		System.arraycopy(fatherChildGroupDescriptions, 0, _childGroupList, 0, fatherChildGroupDescriptions.length);
		System.arraycopy(childGroupList, 0, _childGroupList, fatherChildGroupDescriptions.length, childGroupList.length);

 	// This assignment is the last step, so elementTypeDescription stays null if any earlier step
 	// throws, and the next constructor or elementTypeDescription call tries again.
 	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
		propertyDescriptions,
		referenceDescriptions,
		_childGroupList,
		commandInfos,
		Discipline.FIRE,
		ElementCategory.UNDEFINED,
		"ControlRtElem",
		false,
		56);
 }

 /**
  * Sizes the feature arrays for the whole hierarchy; each count covers the base-class slots plus
  * this class's own, for example 11 ints where rtFireCounter takes the last slot, index 10.
  */
 private void initArrays () {
   featureArray.intProperties  = new int[INT_PROPERTIES_COUNT];
   featureArray.longProperties  = new long[LONG_PROPERTIES_COUNT];
   featureArray.booleanProperties  = new boolean[BOOLEAN_PROPERTIES_COUNT];

   featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
   // Twelve child-group slots: the base class uses slots 0 to 3, this class slots 4 to 11.
   featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
   initDerivedPropertiesArrays();
 }

 /**
  * Sets defaults after the base class has set its own, so a subclass calling super first keeps
  * these values unless it overwrites them.
  */
 protected void initDerivedPropertiesArrays () {
   super.initDerivedPropertiesArrays();

		// The default delay is 3000, stored in the same unit as the DURATION codec uses.
		featureArray.longProperties[LONG_activeUnexpectedDelay] = 3000;

		featureArray.booleanProperties[BOOLEAN_isControlTestAllowed] = true;

		featureArray.booleanProperties[BOOLEAN_isReactivatedOnFailedReset] = true;

		// mode and modeBeforeTest both start as ON, matching the default instance in their
		// descriptions.
		featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;

		featureArray.objectProperties[OBJECT_modeBeforeTest] = ModeEnum.ON;

		featureArray.booleanProperties[BOOLEAN_retriggerOutputOnSubsequentAlarm] = false;

		featureArray.booleanProperties[BOOLEAN_rtDeviceChannel] = false;

		featureArray.booleanProperties[BOOLEAN_rtFireChannel] = false;

		featureArray.intProperties[INT_rtFireCounter] = 0;

 }

 /**
  * Returns the shared static description; it is non-null for any constructed instance because the
  * constructor builds it.
  */
 public ElementTypeDescription getElementTypeDescription() {
   return elementTypeDescription;
 }

 /**
  * Static access that builds the description on demand, so add and remove calls work before any
  * instance has been created.
  */
 public static ElementTypeDescription elementTypeDescription() {
   if (elementTypeDescription == null) createElementTypeDescription();
   return elementTypeDescription;
 }

 /**
  * Returns a copy so callers cannot change the shared superElements array.
  */
 public String[] getSuperElements() {
   String[] arrayToReturn = new String[superElements.length];
   System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
   return arrayToReturn;
 }

    public long getActiveUnexpectedDelay() { return featureArray.longProperties[LONG_activeUnexpectedDelay]; }
    /**
     * deactivatePermitted and offPermitted get no value in initDerivedPropertiesArrays, so these
     * getters return null until set from a map or decoded data.
     */
    public OffAndDeactivatePermissionEnum getDeactivatePermitted() { return (OffAndDeactivatePermissionEnum)featureArray.objectProperties[OBJECT_deactivatePermitted]; }
    public boolean getIsControlTestAllowed() { return featureArray.booleanProperties[BOOLEAN_isControlTestAllowed]; }
    public boolean getIsReactivatedOnFailedReset() { return featureArray.booleanProperties[BOOLEAN_isReactivatedOnFailedReset]; }
    public ModeEnum getMode() { return (ModeEnum)featureArray.objectProperties[OBJECT_mode]; }
    public ModeEnum getModeBeforeTest() { return (ModeEnum)featureArray.objectProperties[OBJECT_modeBeforeTest]; }
    public OffAndDeactivatePermissionEnum getOffPermitted() { return (OffAndDeactivatePermissionEnum)featureArray.objectProperties[OBJECT_offPermitted]; }
    public boolean getRetriggerOutputOnSubsequentAlarm() { return featureArray.booleanProperties[BOOLEAN_retriggerOutputOnSubsequentAlarm]; }
    public boolean getRtDeviceChannel() { return featureArray.booleanProperties[BOOLEAN_rtDeviceChannel]; }
    public boolean getRtFireChannel() { return featureArray.booleanProperties[BOOLEAN_rtFireChannel]; }
    public int getRtFireCounter() { return featureArray.intProperties[INT_rtFireCounter]; }
  public final boolean setActiveUnexpectedDelay(long value) {
   synchronized (this) {
	   // An unchanged value returns true without persisting or notifying watches, so repeated
	   // writes of the same value cost nothing.
	   if (value == featureArray.longProperties[LONG_activeUnexpectedDelay]) {
	     return true;
	   }
	   featureArray.longProperties[LONG_activeUnexpectedDelay] = value;
	   // The setter stores the new value in memory before persisting; if storePersistentValue
	   // fails it returns false but the in-memory value stays changed and no watches are notified.
	   // The index 32 must match both the feature id given to the activeUnexpectedDelay
	   // description and that description's position in the combined property list.
	   if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32],
	                           32)) {
	     return false;
	   }
	   notifyElementWatches();
		return true;
   }
	}

  public final boolean setMode(ModeEnum value) {
   synchronized (this) {
	   // value.equals is called on the argument, so a null mode throws NullPointerException
	   // instead of being stored.
	   if (value.equals(featureArray.objectProperties[OBJECT_mode])) {
	     return true;
	   }
	   featureArray.objectProperties[OBJECT_mode] = value;
	   // 36 is both the position in the combined property list and the persistence id of "mode";
	   // the two only coincide while the base class contributes exactly 32 property descriptions
	   // ahead of this class's own.
	   if (!storePersistentValue(getElementTypeDescription().getPropertyList()[36],
	                           36)) {
	     return false;
	   }
	   notifyElementWatches();
		return true;
   }
	}

  public final boolean setModeBeforeTest(ModeEnum value) {
   synchronized (this) {
	   // A null argument throws NullPointerException here; the stored modeBeforeTest is never set
	   // to null through this setter.
	   if (value.equals(featureArray.objectProperties[OBJECT_modeBeforeTest])) {
	     return true;
	   }
	   featureArray.objectProperties[OBJECT_modeBeforeTest] = value;
	   // 37 is the position and id of "modeBeforeTest" in the combined list; it shifts if a
	   // property is added to or removed from the base class.
	   if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37],
	                           37)) {
	     return false;
	   }
	   notifyElementWatches();
		return true;
   }
	}

  public final boolean setRetriggerOutputOnSubsequentAlarm(boolean value) {
   synchronized (this) {
	   if (value == featureArray.booleanProperties[BOOLEAN_retriggerOutputOnSubsequentAlarm]) {
	     return true;
	   }
	   featureArray.booleanProperties[BOOLEAN_retriggerOutputOnSubsequentAlarm] = value;
	   // 39 addresses "retriggerOutputOnSubsequentAlarm": 32 base-class entries plus its position
	   // 7 in this class's own list.
	   if (!storePersistentValue(getElementTypeDescription().getPropertyList()[39],
	                           39)) {
	     return false;
	   }
	   notifyElementWatches();
		return true;
   }
	}

  public final boolean setRtDeviceChannel(boolean value) {
   synchronized (this) {
	   if (value == featureArray.booleanProperties[BOOLEAN_rtDeviceChannel]) {
	     return true;
	   }
	   featureArray.booleanProperties[BOOLEAN_rtDeviceChannel] = value;
	   // 40 addresses "rtDeviceChannel": 32 base-class entries plus its position 8 in this class's
	   // own list.
	   if (!storePersistentValue(getElementTypeDescription().getPropertyList()[40],
	                           40)) {
	     return false;
	   }
	   notifyElementWatches();
		return true;
   }
	}

  public final boolean setRtFireChannel(boolean value) {
   synchronized (this) {
	   if (value == featureArray.booleanProperties[BOOLEAN_rtFireChannel]) {
	     return true;
	   }
	   featureArray.booleanProperties[BOOLEAN_rtFireChannel] = value;
	   // 41 addresses "rtFireChannel": 32 base-class entries plus its position 9 in this class's
	   // own list.
	   if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41],
	                           41)) {
	     return false;
	   }
	   notifyElementWatches();
		return true;
   }
	}

  public final boolean setRtFireCounter(int value) {
   synchronized (this) {
	   if (value == featureArray.intProperties[INT_rtFireCounter]) {
	     return true;
	   }
	   featureArray.intProperties[INT_rtFireCounter] = value;
	   // 42 addresses "rtFireCounter": 32 base-class entries plus its position 10 in this class's
	   // own list.
	   if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42],
	                           42)) {
	     return false;
	   }
	   notifyElementWatches();
		return true;
   }
	}

  // Listmethods for child -group causeGroupRt

  /**
   * finding method for group causeGroupRt
   *
   * @return com.siemens.fsp.f20.mdgen.CauseGroupAaRtElem
   */
  public com.siemens.fsp.f20.mdgen.CauseGroupAaRtElem getCauseGroupRt() { return (com.siemens.fsp.f20.mdgen.CauseGroupAaRtElem)featureArray.childGroupList.getSingle(childGroup_causeGroupRt); }

  /**
   * finding method for group incidentActivationUnexpectedConfirmation
   *
   * @return com.siemens.fsp.f20.mdgen.IncidentActiveUnexpectedElem
   */
  public com.siemens.fsp.f20.mdgen.IncidentActiveUnexpectedElem getIncidentActivationUnexpectedConfirmation() { return (com.siemens.fsp.f20.mdgen.IncidentActiveUnexpectedElem)featureArray.childGroupList.getSingle(childGroup_incidentActivationUnexpectedConfirmation); }

  /**
   * finding method for group incidentActive
   *
   * @return com.siemens.fsp.f20.mdgen.IncidentActiveElem
   */
  public com.siemens.fsp.f20.mdgen.IncidentActiveElem getIncidentActive() { return (com.siemens.fsp.f20.mdgen.IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive); }

  /**
   * finding method for group incidentActiveConfirmationFailed
   *
   * @return com.siemens.fsp.f20.mdgen.IncidentActiveUnconfirmedElem
   */
  public com.siemens.fsp.f20.mdgen.IncidentActiveUnconfirmedElem getIncidentActiveConfirmationFailed() { return (com.siemens.fsp.f20.mdgen.IncidentActiveUnconfirmedElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveConfirmationFailed); }

  /**
   * finding method for group incidentActiveConfirmed
   *
   * @return com.siemens.fsp.f20.mdgen.IncidentActiveConfirmedElem
   */
  public com.siemens.fsp.f20.mdgen.IncidentActiveConfirmedElem getIncidentActiveConfirmed() { return (com.siemens.fsp.f20.mdgen.IncidentActiveConfirmedElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveConfirmed); }

  /**
   * finding method for group incidentFault
   *
   * @return com.siemens.fsp.f20.mdgen.IncidentFaultElem
   */
  public com.siemens.fsp.f20.mdgen.IncidentFaultElem getIncidentFault() { return (com.siemens.fsp.f20.mdgen.IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault); }

  /**
   * finding method for group incidentIsol
   *
   * @return com.siemens.fsp.f20.mdgen.IncidentIsolSummaryElem
   */
  public com.siemens.fsp.f20.mdgen.IncidentIsolSummaryElem getIncidentIsol() { return (com.siemens.fsp.f20.mdgen.IncidentIsolSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol); }

  /**
   * finding method for group incidentTest
   *
   * @return com.siemens.fsp.f20.mdgen.IncidentTestModeControlElem
   */
  public com.siemens.fsp.f20.mdgen.IncidentTestModeControlElem getIncidentTest() { return (com.siemens.fsp.f20.mdgen.IncidentTestModeControlElem)featureArray.childGroupList.getSingle(childGroup_incidentTest); }


  /**
   * This method adds the service element to the child group causeGroupRt of this DsElement
   *
   * @param addElem service element to add to this DsElement
   *
   * @return result of addChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToCauseGroupRt(com.siemens.fsp.f20.mdgen.CauseGroupAaRtElem addElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    // The child-group description is looked up by slot index in the combined list, so
    // childGroup_causeGroupRt must stay aligned with the position built in
    // createElementTypeDescription.
    return addChild(addElem, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupRt));
  }

  /**
   * This method removes the service element from the child group causeGroupRt of this DsElement
   *
   * @param removeElem service element to remove from this DsElement
   *
   * @return result of removeChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromCauseGroupRt(com.siemens.fsp.f20.mdgen.CauseGroupAaRtElem removeElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return removeChild(removeElem, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupRt));
  }

  /**
   * This method adds the service element to the child group incidentActivationUnexpectedConfirmation of this DsElement
   *
   * @param addElem service element to add to this DsElement
   *
   * @return result of addChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentActivationUnexpectedConfirmation(com.siemens.fsp.f20.mdgen.IncidentActiveUnexpectedElem addElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return addChild(addElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentActivationUnexpectedConfirmation));
  }

  /**
   * This method removes the service element from the child group incidentActivationUnexpectedConfirmation of this DsElement
   *
   * @param removeElem service element to remove from this DsElement
   *
   * @return result of removeChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentActivationUnexpectedConfirmation(com.siemens.fsp.f20.mdgen.IncidentActiveUnexpectedElem removeElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return removeChild(removeElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentActivationUnexpectedConfirmation));
  }

  /**
   * This method adds the service element to the child group incidentActive of this DsElement
   *
   * @param addElem service element to add to this DsElement
   *
   * @return result of addChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentActive(com.siemens.fsp.f20.mdgen.IncidentActiveElem addElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return addChild(addElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }

  /**
   * This method removes the service element from the child group incidentActive of this DsElement
   *
   * @param removeElem service element to remove from this DsElement
   *
   * @return result of removeChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentActive(com.siemens.fsp.f20.mdgen.IncidentActiveElem removeElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return removeChild(removeElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
  }

  /**
   * This method adds the service element to the child group incidentActiveConfirmationFailed of this DsElement
   *
   * @param addElem service element to add to this DsElement
   *
   * @return result of addChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentActiveConfirmationFailed(com.siemens.fsp.f20.mdgen.IncidentActiveUnconfirmedElem addElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return addChild(addElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmationFailed));
  }

  /**
   * This method removes the service element from the child group incidentActiveConfirmationFailed of this DsElement
   *
   * @param removeElem service element to remove from this DsElement
   *
   * @return result of removeChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentActiveConfirmationFailed(com.siemens.fsp.f20.mdgen.IncidentActiveUnconfirmedElem removeElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return removeChild(removeElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmationFailed));
  }

  /**
   * This method adds the service element to the child group incidentActiveConfirmed of this DsElement
   *
   * @param addElem service element to add to this DsElement
   *
   * @return result of addChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentActiveConfirmed(com.siemens.fsp.f20.mdgen.IncidentActiveConfirmedElem addElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return addChild(addElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmed));
  }

  /**
   * This method removes the service element from the child group incidentActiveConfirmed of this DsElement
   *
   * @param removeElem service element to remove from this DsElement
   *
   * @return result of removeChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentActiveConfirmed(com.siemens.fsp.f20.mdgen.IncidentActiveConfirmedElem removeElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return removeChild(removeElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveConfirmed));
  }

  /**
   * This method adds the service element to the child group incidentFault of this DsElement
   *
   * @param addElem service element to add to this DsElement
   *
   * @return result of addChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentFault(com.siemens.fsp.f20.mdgen.IncidentFaultElem addElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return addChild(addElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  /**
   * This method removes the service element from the child group incidentFault of this DsElement
   *
   * @param removeElem service element to remove from this DsElement
   *
   * @return result of removeChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentFault(com.siemens.fsp.f20.mdgen.IncidentFaultElem removeElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return removeChild(removeElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  /**
   * This method adds the service element to the child group incidentIsol of this DsElement
   *
   * @param addElem service element to add to this DsElement
   *
   * @return result of addChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentIsol(com.siemens.fsp.f20.mdgen.IncidentIsolSummaryElem addElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return addChild(addElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
  }

  /**
   * This method removes the service element from the child group incidentIsol of this DsElement
   *
   * @param removeElem service element to remove from this DsElement
   *
   * @return result of removeChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentIsol(com.siemens.fsp.f20.mdgen.IncidentIsolSummaryElem removeElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return removeChild(removeElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
  }

  /**
   * This method adds the service element to the child group incidentTest of this DsElement
   *
   * @param addElem service element to add to this DsElement
   *
   * @return result of addChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int addToIncidentTest(com.siemens.fsp.f20.mdgen.IncidentTestModeControlElem addElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return addChild(addElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest));
  }

  /**
   * This method removes the service element from the child group incidentTest of this DsElement
   *
   * @param removeElem service element to remove from this DsElement
   *
   * @return result of removeChild
   *
   * @throws NotInConfigurationModeException if not in configuration mode.
   */
  public int removeFromIncidentTest(com.siemens.fsp.f20.mdgen.IncidentTestModeControlElem removeElem)
  throws ClassCastException,
  	IllegalArgumentException,
	NotInConfigurationModeException
  {
    return removeChild(removeElem, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest));
  }

  /* package */ static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }


/**
 * Adds the commands of this element type to those inherited from the base interface; each constant
 * refers to the shared Command constant of the same name.
 */
public interface Commands  extends  ControlNoFormulaElem.Commands {

  Command RQACTIVATE = com.siemens.fsp.epos.tl.Command.RQACTIVATE;
  Command RQACTIVATELIMITED = com.siemens.fsp.epos.tl.Command.RQACTIVATELIMITED;
  Command RQBEGINCONTROLTEST = com.siemens.fsp.epos.tl.Command.RQBEGINCONTROLTEST;
  Command RQDEACTIVATE = com.siemens.fsp.epos.tl.Command.RQDEACTIVATE;
  Command RQENDCONTROLTEST = com.siemens.fsp.epos.tl.Command.RQENDCONTROLTEST;
  Command RQGETRTCOUNTER = com.siemens.fsp.epos.tl.Command.RQGETRTCOUNTER;
  Command RQOFF = com.siemens.fsp.epos.tl.Command.RQOFF;
  Command RQON = com.siemens.fsp.epos.tl.Command.RQON;
}

}
