/*
 * Defines the shared configuration and runtime data for an evacuation-voice control element that
 * extends ControlNoFormulaElem. Each feature value lives in a slot of featureArray, and the index
 * constants below name those slots. A lazily built, class-wide ElementTypeDescription appends this
 * class's eight properties and seven child groups after the parent's lists, and the setters and
 * child-group methods look entries up in that merged list. Every public constructor sizes the slot
 * arrays and fills in defaults before it loads values from a map or a decode buffer; the setters
 * then persist a changed value and notify watches.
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

/**
 * Abstract; every public constructor still runs the full set-up, so a concrete subclass gets sized
 * and defaulted arrays whichever constructor it chains to.
 */
public abstract class ControlEvacVoiceElem extends ControlNoFormulaElem {
	/**
	 * Each *_COUNT is the full size of one featureArray array, inherited slots included. This
	 * class's own slots are the highest indices: int slot 10 of 11, boolean slots 5 to 7 of 8,
	 * object slots 13 to 16 of 17, child groups 4 to 10 of 11.
	 */
	private static final int INT_PROPERTIES_COUNT = 11;
	protected static final int INT_configuredCustomAudioLibraryId = 10;
	private static final int LONG_PROPERTIES_COUNT = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT = 8;
	protected static final int BOOLEAN_controlSounder = 5;
	protected static final int BOOLEAN_controlVds = 6;
	protected static final int BOOLEAN_isControlTestAllowed = 7;
	private static final int OBJECT_PROPERTIES_COUNT = 17;
	/**
	 * OBJECT_deactivatePermitted and OBJECT_offPermitted have getters here but no setters or
	 * defaults in initDerivedPropertiesArrays.
	 */
	protected static final int OBJECT_deactivatePermitted = 13;
	protected static final int OBJECT_mode = 14;
	protected static final int OBJECT_modeBeforeTest = 15;
	protected static final int OBJECT_offPermitted = 16;
	private static final int CHILD_GROUPS_COUNT = 11;
	/**
	 * These slot numbers are also passed to getChildGroupDescription on the merged description.
	 * Slot 4 therefore has to be where causeGroupsEvacVoice lands once the parent's groups are
	 * placed in front of it, which holds when the parent contributes exactly four groups.
	 */
	protected static final int childGroup_causeGroupsEvacVoice = 4;
	protected static final int childGroup_effectGroup = 5;
	protected static final int childGroup_incidentActive = 6;
	protected static final int childGroup_incidentAudioLibraryMismatch = 7;
	protected static final int childGroup_incidentIsol = 8;
	protected static final int childGroup_incidentTestActivation = 9;
	protected static final int childGroup_incidentTestModeControl = 10;
	/**
	 * Holds this type's own name first, then the ancestor and interface names. getSuperElements
	 * hands out copies of this array, never the array itself.
	 */
	private static final String[] superElements = {"ControlEvacVoiceElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "ControlBaseElem", "ControlInterface", "ControlNoFormulaElem", "ControlOutputModeDependentInterface", "EposElement", "FC20Element", "ReferenceableInterface", "ReportControlActivationInterface", "ReportControlEffectActivationInterface"};
	/**
	 * Built once and shared by every instance; both the protected constructor and
	 * elementTypeDescription() create it on first use.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	 * Class objects cached by classForName the first time they are needed, so the later
	 * description entries that use the same class do not look it up again.
	 */
	static Class offAndDeactivatePermissionEnumClass;
	static Class modeEnumClass;

	static Class dsElementClass;

	/**
	 * Only makes sure the shared type description exists. The feature arrays are set up by the
	 * public constructors, which chain here first.
	 */
	protected ControlEvacVoiceElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		
		// Create the ElementTypeDescription if needed.
		if (elementTypeDescription == null)
			createElementTypeDescription();
	}
	/**
	 * initArrays must run before setFields, because setFields writes into the slot arrays that
	 * initArrays allocates and defaults.
	 */
	public ControlEvacVoiceElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields( propertiesAndReferences);
	}
	/**
	 * Same order as the map constructor: the arrays are allocated and defaulted, then decode
	 * overwrites them with the buffer's values.
	 */
	public ControlEvacVoiceElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	/**
	 * Leaves the element holding only the defaults set by initArrays.
	 */
	public ControlEvacVoiceElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	/**
	 * Builds this type's own eight property and seven child-group descriptions, joins each list
	 * onto the parent's lists from ControlNoFormulaElem.elementTypeDescription(), and stores the
	 * combined description. The parent's entries come first, so positions in the merged lists are
	 * the parent's count plus the local index.
	 */
	private static void createElementTypeDescription() {
		PropertyDescription[] propertyList = new PropertyDescription[8];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[7];
		try {
			// The argument after the slot index (10 here) is 32, the same number
			// setConfiguredCustomAudioLibraryId uses to index getPropertyList() and pass to
			// storePersistentValue. That only matches when the parent's property list has 32
			// entries, placing this one at 32 and the rest at 33 to 39.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("configuredCustomAudioLibraryId", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, 10, 32, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("controlSounder", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 5, 33, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("controlVds", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 6, 34, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			// The last argument is the default value, ALWAYS here. offPermitted below uses NEVER.
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("deactivatePermitted", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 13, 35, offAndDeactivatePermissionEnumClass == null? (offAndDeactivatePermissionEnumClass=classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum")):offAndDeactivatePermissionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), OffAndDeactivatePermissionEnum.ALWAYS);
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("isControlTestAllowed", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 7, 36, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			// mode and modeBeforeTest are the only two properties here marked
			// FeatureCategory.PROCESS, and both default to ModeEnum.ON, matching the values
			// initDerivedPropertiesArrays writes.
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("mode", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, 14, 37, modeEnumClass == null? (modeEnumClass=classForName("com.siemens.fsp.f20.mdgen.ModeEnum")):modeEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ModeEnum.ON);
			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription("modeBeforeTest", ElementPropertyType.ENUM, FeatureCategory.PROCESS, true, true, 1, 1, false, 15, 38, modeEnumClass == null? (modeEnumClass=classForName("com.siemens.fsp.f20.mdgen.ModeEnum")):modeEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), ModeEnum.ON);
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription("offPermitted", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, 16, 39, offAndDeactivatePermissionEnumClass == null? (offAndDeactivatePermissionEnumClass=classForName("com.siemens.fsp.f20.mdgen.OffAndDeactivatePermissionEnum")):offAndDeactivatePermissionEnumClass, AbstractDsElement.elementServices.getFeatureCodecEnum(), OffAndDeactivatePermissionEnum.NEVER);
		}
		catch (RuntimeException e) {
			// Any RuntimeException raised while building a property description is logged with the
			// element name, then rethrown as a new RuntimeException carrying the same message.
			// Class-loading failures from classForName are Errors, so they pass this catch
			// untouched.
			String msg = AbstractDsElement.getErrorMessage( AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ControlEvacVoiceElem"}, e);
			AbstractDsElement.log.logp( Level.ERROR, "ControlEvacVoiceElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// The child-group descriptions are built outside the try above, so a failure here
		// propagates without the extra log entry. causeGroupsEvacVoice is the only group given 0
		// and 1024 and true where the others use 1, 1 and false, and it is the only one whose
		// getter returns an array instead of using getSingle.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("causeGroupsEvacVoice",
			FeatureCategory.CONFIG,
			"CauseGroupEvacVoiceElem",
			true,
			0,
			1024,
			true,
			4,
			44,
			dsElementClass == null? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The number after the slot index, 44 to 50 across the seven groups, runs on from the
		// property numbers 32 to 39.
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("effectGroup",
			FeatureCategory.CONFIG,
			"EffectGroupEvacVoiceElem",
			true,
			1,
			1,
			false,
			5,
			45,
			dsElementClass == null? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentActive",
			FeatureCategory.CONFIG,
			"IncidentActiveElem",
			true,
			1,
			1,
			false,
			6,
			46,
			dsElementClass == null? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentAudioLibraryMismatch",
			FeatureCategory.CONFIG,
			"IncidentFaultAudioLibraryMismatchElem",
			true,
			1,
			1,
			false,
			7,
			47,
			dsElementClass == null? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("incidentIsol",
			FeatureCategory.CONFIG,
			"IncidentIsolSummaryElem",
			true,
			1,
			1,
			false,
			8,
			48,
			dsElementClass == null? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestActivation",
			FeatureCategory.CONFIG,
			"IncidentTestActivationElem",
			true,
			1,
			1,
			false,
			9,
			49,
			dsElementClass == null? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("incidentTestModeControl",
			FeatureCategory.CONFIG,
			"IncidentTestModeControlElem",
			true,
			1,
			1,
			false,
			10,
			50,
			dsElementClass == null? (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Command set registered with the type description. It also includes rqSetCustomerText
		// alongside the ten commands listed in the Commands interface.
		CommandInfo[] commandInfos = { CommandPoolImpl.rqActivateEvacVoiceAlert, 
		CommandPoolImpl.rqActivateEvacVoiceClear,
		CommandPoolImpl.rqActivateEvacVoiceEvacFire,
		CommandPoolImpl.rqActivateEvacVoiceSchoolbell,
		CommandPoolImpl.rqActivateEvacVoiceTest,
		CommandPoolImpl.rqBeginControlTest,
		CommandPoolImpl.rqDeactivate,
		CommandPoolImpl.rqEndControlTest,
		CommandPoolImpl.rqOff,
		CommandPoolImpl.rqOn,
		CommandPoolImpl.rqSetCustomerText
		};
		// Merges this type's lists after the parent's: the parent's entries keep indices 0 to n-1,
		// and the local ones follow. The same copy-and-append pattern repeats for references (this
		// class adds none) and child groups.
		PropertyDescription[] fatherProperties = ControlNoFormulaElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length+propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		propertyList = newPropertyList;
		ReferenceDescription[] fatherReferences = ControlNoFormulaElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length+referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		referenceList = newReferenceList;
		ChildGroupDescription[] fatherChildGroups = ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length+childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		childGroupList = newChildGroupList;
		// Replaces the shared static only after all three merged lists are complete. The final 52
		// is passed alongside the type name, Discipline.FIRE and ElementCategory.UNDEFINED.
		elementTypeDescription = AbstractDsElement.elementServices
						.createElementTypeDescription(
						propertyList,
						referenceList,
						childGroupList,
						commandInfos,
						Discipline.FIRE,
						ElementCategory.UNDEFINED,
						"ControlEvacVoiceElem",
						false,52);
	}
	/**
	 * Allocates every array at its full size, inherited slots included, before any defaults are
	 * written. initDerivedPropertiesArrays would otherwise index into arrays that do not exist
	 * yet.
	 */
	private void initArrays() {
		//initialize the arrays to the maximum needed size
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		// The long array is allocated for inherited slots only; this class defines no long
		// property.
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// createList receives CHILD_GROUPS_COUNT, 11, so the list has room for the inherited
		// groups plus this class's seven, at slots 4 to 10.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}
	/**
	 * Calls super first so the parent writes its defaults, then fills this class's slots.
	 * Subclasses that override it must also call super for these defaults to be set.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		
		// The int default is 0 and the boolean defaults are true, true and false, in slot order 5,
		// 6, 7.
		featureArray.intProperties[INT_configuredCustomAudioLibraryId] = 0;
		
		featureArray.booleanProperties[BOOLEAN_controlSounder] = true;
		featureArray.booleanProperties[BOOLEAN_controlVds] = true;
		featureArray.booleanProperties[BOOLEAN_isControlTestAllowed] = false;
		
		
		// mode and modeBeforeTest start at ON. The two permission slots, 13 and 16, get no value
		// here.
		featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
		featureArray.objectProperties[OBJECT_modeBeforeTest] = ModeEnum.ON;
	}
	
	/**
	 * Returns the shared static description, so every instance of this type sees the same merged
	 * lists.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
		}
	/**
	 * Static accessor used by the add/remove methods. It builds the description if no constructor
	 * has run yet.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	/**
	 * Returns a fresh copy on each call, so a caller that edits the returned array leaves the
	 * shared static list intact.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	/**
	 * Getters read the slot directly without synchronizing. The object-slot getters cast the
	 * stored value and return null if the slot was never filled.
	 */
	public int getConfiguredCustomAudioLibraryId() {
		return featureArray.intProperties[INT_configuredCustomAudioLibraryId];
	}
	
	public boolean getControlSounder() {
		return featureArray.booleanProperties[BOOLEAN_controlSounder];
	}
	public boolean getControlVds() {
		return featureArray.booleanProperties[BOOLEAN_controlVds];
	}
	public OffAndDeactivatePermissionEnum getDeactivatePermitted() {
		return (OffAndDeactivatePermissionEnum)featureArray.objectProperties[OBJECT_deactivatePermitted];
	}
	public boolean getIsControlTestAllowed() {
		return featureArray.booleanProperties[BOOLEAN_isControlTestAllowed];
	}
	public ModeEnum getMode() {
		return (ModeEnum)featureArray.objectProperties[OBJECT_mode];
	}
	public ModeEnum getModeBeforeTest() {
		return (ModeEnum)featureArray.objectProperties[OBJECT_modeBeforeTest];
	}
	public OffAndDeactivatePermissionEnum getOffPermitted() {
		return (OffAndDeactivatePermissionEnum)featureArray.objectProperties[OBJECT_offPermitted];
	}
	/**
	 * Writes the new value, then persists it under property number 32, then notifies watches. If
	 * storePersistentValue fails, false is returned; the slot already holds the new value, and no
	 * watch is notified. An unchanged value skips both steps and returns true.
	 */
	public final boolean setConfiguredCustomAudioLibraryId(int value) { synchronized(this) {
		if (value!=featureArray.intProperties[INT_configuredCustomAudioLibraryId]){
			featureArray.intProperties[INT_configuredCustomAudioLibraryId] = value;
			// Position 32 in the merged property list has to be configuredCustomAudioLibraryId.
			// The same number is passed as the second argument.
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)){
				return false;
			}
			notifyElementWatches();
		}
		return true;
	}}
	
	
	
	/**
	 * Same write-persist-notify sequence as setConfiguredCustomAudioLibraryId, using property
	 * number 37. Comparing with value.equals means a null argument throws NullPointerException
	 * before anything changes.
	 */
	public final boolean setMode(ModeEnum value) { synchronized(this) {
		if (!value.equals(featureArray.objectProperties[OBJECT_mode])){
			featureArray.objectProperties[OBJECT_mode] = value;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[37], 37)){
				return false;
			}
			notifyElementWatches();
		}
		return true;
	}}
	/**
	 * Uses property number 38, the position of modeBeforeTest in the merged list; otherwise it
	 * behaves the same way as setMode.
	 */
	public final boolean setModeBeforeTest(ModeEnum value) { synchronized(this) {
		if (!value.equals(featureArray.objectProperties[OBJECT_modeBeforeTest])){
			featureArray.objectProperties[OBJECT_modeBeforeTest] = value;
			if (!storePersistentValue(getElementTypeDescription().getPropertyList()[38], 38)){
				return false;
			}
			notifyElementWatches();
		}
		return true;
	}}
	
	
	/**
	 * The empty typed array lets toArray return a CauseGroupEvacVoiceElem[] that can be cast. When
	 * the group holds no children, the result is empty.
	 */
	public CauseGroupEvacVoiceElem[] getCauseGroupsEvacVoice(){
		return (CauseGroupEvacVoiceElem[])featureArray.childGroupList.toArray(new CauseGroupEvacVoiceElem[0], childGroup_causeGroupsEvacVoice);
	}
	
	/**
	 * The single-child groups are read with getSingle from their fixed slots 5 to 10; the cast
	 * matches the element type name given in the child-group description.
	 */
	public EffectGroupEvacVoiceElem getEffectGroup(){
		return (EffectGroupEvacVoiceElem)featureArray.childGroupList.getSingle(childGroup_effectGroup);
	}
	
	public IncidentActiveElem getIncidentActive(){
		return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
	}
	
	public IncidentFaultAudioLibraryMismatchElem getIncidentAudioLibraryMismatch(){
		return (IncidentFaultAudioLibraryMismatchElem)featureArray.childGroupList.getSingle(childGroup_incidentAudioLibraryMismatch);
	}
	
	public IncidentIsolSummaryElem getIncidentIsol(){
		return (IncidentIsolSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
	}
	
	public IncidentTestActivationElem getIncidentTestActivation(){
		return (IncidentTestActivationElem)featureArray.childGroupList.getSingle(childGroup_incidentTestActivation);
	}
	
	public IncidentTestModeControlElem getIncidentTestModeControl(){
		return (IncidentTestModeControlElem)featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl);
	}
	
	
	/**
	 * Passes the child, together with the merged description's group entry at slot 4, to the
	 * inherited addChild and returns its int result. The declared exceptions, including
	 * NotInConfigurationModeException, come from that call.
	 */
	public int addToCauseGroupsEvacVoice(CauseGroupEvacVoiceElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupsEvacVoice));
	}
	
	/**
	 * Mirror of the add method: the same slot-4 group description is handed to removeChild.
	 */
	public int removeFromCauseGroupsEvacVoice(CauseGroupEvacVoiceElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupsEvacVoice));
	}
	
	public int addToEffectGroup(EffectGroupEvacVoiceElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroup));
	}
	
	public int removeFromEffectGroup(EffectGroupEvacVoiceElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroup));
	}
	
	public int addToIncidentActive(IncidentActiveElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}
	
	public int removeFromIncidentActive(IncidentActiveElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}
	
	public int addToIncidentAudioLibraryMismatch(IncidentFaultAudioLibraryMismatchElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAudioLibraryMismatch));
	}
	
	public int removeFromIncidentAudioLibraryMismatch(IncidentFaultAudioLibraryMismatchElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAudioLibraryMismatch));
	}
	
	public int addToIncidentIsol(IncidentIsolSummaryElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
	}
	
	public int removeFromIncidentIsol(IncidentIsolSummaryElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
	}
	
	public int addToIncidentTestActivation(IncidentTestActivationElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
	}
	
	public int removeFromIncidentTestActivation(IncidentTestActivationElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivation));
	}
	
	public int addToIncidentTestModeControl(IncidentTestModeControlElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
	}
	
	public int removeFromIncidentTestModeControl(IncidentTestModeControlElem child)throws java.lang.ClassCastException, java.lang.IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeControl));
	}
	
	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError. A missing enum or
	 * element class therefore fails type-description construction with an Error instead of a
	 * checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Extends the parent's command constants, so a reference through this interface also reaches
	 * the inherited ones. Each field is the matching Command constant.
	 */
	public interface Commands extends ControlNoFormulaElem.Commands{
			public final Command RQACTIVATEEVACVOICEALERT = Command.RQACTIVATEEVACVOICEALERT;
			public final Command RQACTIVATEEVACVOICECLEAR = Command.RQACTIVATEEVACVOICECLEAR;
			public final Command RQACTIVATEEVACVOICEEVACFIRE = Command.RQACTIVATEEVACVOICEEVACFIRE;
			public final Command RQACTIVATEEVACVOICESCHOOLBELL = Command.RQACTIVATEEVACVOICESCHOOLBELL;
			public final Command RQACTIVATEEVACVOICETEST = Command.RQACTIVATEEVACVOICETEST;
			public final Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;
			public final Command RQDEACTIVATE = Command.RQDEACTIVATE;
			public final Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;
			public final Command RQOFF = Command.RQOFF;
			public final Command RQON = Command.RQON;
	}
	
	
	

}
