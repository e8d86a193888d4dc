/*
 * Describes a fire-control element with three prioritised LED colours, a control-test flag, a
 * current mode and a saved pre-test mode, seven single-member child groups and the ten request
 * commands listed in commandInfos. One static ElementTypeDescription is built lazily, on the first
 * construction or the first elementTypeDescription() call, by appending this class's descriptions
 * after those of ControlNoFormulaElem. Each public constructor runs the protected one, sizes the
 * featureArray slots and seeds defaults through initArrays, and only then fills values from a map
 * or a decoded buffer. Getters read slots by the constant indices, and the two mode setters change
 * a slot under the object lock, persist it and notify watchers.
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

public class ControlILEDElem extends ControlNoFormulaElem {

	// Numbers of all properties 
	private static final int INT_PROPERTIES_COUNT      = 10;
	/**
	 * These counts size the featureArray arrays in initArrays, so each must stay above every slot
	 * index used for that kind here: boolean 6 covers slot 5, object 18 covers slots 13 to 17,
	 * child groups 11 cover numbers 4 to 10.
	 */
	private static final int LONG_PROPERTIES_COUNT     = 5;
	private static final int BOOLEAN_PROPERTIES_COUNT  = 6;
	/**
	 * Last of the six boolean slots; the property description for isControlTestAllowed carries
	 * this number so the generic code can find the value.
	 */
	protected static final int BOOLEAN_isControlTestAllowed = 5;
	private static final int OBJECT_PROPERTIES_COUNT   = 18;
	/**
	 * This class's object values take the top five of the eighteen object slots (13 to 17); each
	 * number is handed to the matching property description.
	 */
	protected static final int OBJECT_colorModePrio1 = 13;
	protected static final int OBJECT_colorModePrio2 = 14;
	protected static final int OBJECT_colorModePrio3 = 15;
	protected static final int OBJECT_mode           = 16;
	protected static final int OBJECT_modeBeforeTest = 17;

	// Children
	private static final int CHILD_GROUPS_COUNT        = 11;
	/**
	 * Child group numbers 4 to 10 take the top seven of the eleven groups; the same number selects
	 * the group in getSingle and in getChildGroupDescription.
	 */
	protected static final int childGroup_causeGroupILEDPrio1 = 4;
	protected static final int childGroup_causeGroupILEDPrio2 = 5;
	protected static final int childGroup_causeGroupILEDPrio3 = 6;
	protected static final int childGroup_effectGroupILED = 7;
	protected static final int childGroup_incidentActive  = 8;
	protected static final int childGroup_incidentIsol    = 9;
	protected static final int childGroup_incidentTestModeControl = 10;
	
	// Superelements and initialization

	private static final String superElements[] = {
		    "ControlILEDElem"
		  , "ApplicationObjectInterface"
		  , "BACnetIntrinsicReportingInterface"
		  , "BACnetLifeSafetyInterface"
		  , "BACnetLifeSafetyZoneInterface"
		  , "BACnetStructuredViewInterface"
		  , "ConfigurationAppendixableInterface"
		  , "ControlBaseElem"
		  , "ControlInterface"
		  , "ControlNoFormulaElem"
		  , "ControlOutputModeDependentInterface"
		  , "EposElement"
		  , "FC20Element"
		  , "ReferenceableInterface"
		  , "ReportControlActivationInterface"
		  , "ReportControlEffectActivationInterface"
	};
	
	/**
	 * Built once and then shared by every instance; it stays null until the protected constructor
	 * or elementTypeDescription() builds it, and is assigned only after the whole merge succeeds.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	/**
	 * Makes sure the shared description exists but does not size the feature arrays; the public
	 * constructors do that through initArrays once this returns.
	 */
	protected ControlILEDElem(DsElementInitializerObject dsEInitObj){
		super(dsEInitObj);
		if (elementTypeDescription == null) createElementTypeDescription();
	}
	
	/**
	 * Arrays and defaults are set before setFields, so any value in the map replaces the default
	 * from initDerivedPropertiesArrays.
	 */
	public ControlILEDElem(Map propertiesAndReferences) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Decoding writes into freshly sized arrays, so decoded values replace the seeded defaults.
	 */
	public ControlILEDElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}
	
	/**
	 * Leaves the element holding only the defaults from initDerivedPropertiesArrays.
	 */
	public ControlILEDElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * Builds this class's six property and seven child-group descriptions, merges them after the
	 * parent's lists and stores the result in the static field. Only property creation is wrapped
	 * in the try; a failure while creating child groups propagates without the log entry.
	 */
	private static void createElementTypeDescription() {
		ChildGroupDescription[] childGroupList;
		ReferenceDescription[] referenceList;
		PropertyDescription[] propertyList;
		// 6 Properties defined in this class.
		propertyList = new PropertyDescription[6 ];
		// 0 References defined in this class.
		referenceList = new ReferenceDescription[0 ];
		// 7 Childgroups defined in this class.
		childGroupList = new ChildGroupDescription[7 ];
		/* Initialize all the properties and constraints as well as the
		 * reference, childgroup, and command descriptions.
		 */
		try {
			// Single-valued config enum with default COLOR_RED; the enum class is looked up once
			// through class$ and cached in ledColorEnumClass, so the next two properties reuse it.
			// The running index 32 continues up to 37 for the last property.
			propertyList[0] = elementServices.createPropertyDescription(
					  "colorModePrio1"
					, ElementPropertyType.ENUM 
					, FeatureCategory.CONFIG 
					, false   // expandable, 
					, false       // referencable,
					, 1             // minimalNumberOfElements, 
					, 1             // maximalNumberOfElements, 
					, false       // isToBePersistent,
					, OBJECT_colorModePrio1 
					, 32 
					, ledColorEnumClass != null ? ledColorEnumClass : (ledColorEnumClass = class$("com.siemens.fsp.f20.mdgen.LedColorEnum")) 
					, elementServices.getFeatureCodecEnum() 
					, LedColorEnum.COLOR_RED
			);
			// Same shape as colorModePrio1, with index 33 and default COLOR_YELLOW.
			propertyList[1] = elementServices.createPropertyDescription(
					  "colorModePrio2"
					, ElementPropertyType.ENUM 
					, FeatureCategory.CONFIG 
					, false   // expandable, 
					, false       // referencable,
					, 1             // minimalNumberOfElements, 
					, 1             // maximalNumberOfElements, 
					, false       // isToBePersistent,
					, OBJECT_colorModePrio2 
					, 33 
					, ledColorEnumClass != null ? ledColorEnumClass : (ledColorEnumClass = class$("com.siemens.fsp.f20.mdgen.LedColorEnum")) 
					, elementServices.getFeatureCodecEnum() 
					, LedColorEnum.COLOR_YELLOW
			);
			// Same shape again, with index 34 and default COLOR_GREEN.
			propertyList[2] = elementServices.createPropertyDescription(
					  "colorModePrio3"
					, ElementPropertyType.ENUM 
					, FeatureCategory.CONFIG 
					, false   // expandable, 
					, false       // referencable,
					, 1             // minimalNumberOfElements, 
					, 1             // maximalNumberOfElements, 
					, false       // isToBePersistent,
					, OBJECT_colorModePrio3 
					, 34 
					, ledColorEnumClass != null ? ledColorEnumClass : (ledColorEnumClass = class$("com.siemens.fsp.f20.mdgen.LedColorEnum")) 
					, elementServices.getFeatureCodecEnum() 
					, LedColorEnum.COLOR_GREEN
			);
			// The init value here is null; the default true for this flag is written by
			// initDerivedPropertiesArrays instead.
			propertyList[3] = elementServices.createPropertyDescription(
					  "isControlTestAllowed"
					, ElementPropertyType.BOOLEAN 
					, FeatureCategory.CONFIG 
					, false   // expandable, 
					, false       // referencable,
					, 1             // minimalNumberOfElements, 
					, 1             // maximalNumberOfElements, 
					, false       // isToBePersistent,
					, BOOLEAN_isControlTestAllowed 
					, 35 
					, boolean.class  
					, elementServices.getFeatureCodecBoolean() 
					, null // init Value
			);
			// Process value, expandable and referencable, default ON; the number 36 given here is
			// the same number setMode uses to index the merged property list and to pass to
			// storePersistentValue.
			propertyList[4] = elementServices.createPropertyDescription(
					  "mode"
					, ElementPropertyType.ENUM 
					, FeatureCategory.PROCESS 
					, true   // expandable, 
					, true       // referencable,
					, 1             // minimalNumberOfElements, 
					, 1             // maximalNumberOfElements, 
					, false       // isToBePersistent,
					, OBJECT_mode 
					, 36 
					, modeEnumClass != null ? modeEnumClass : (modeEnumClass = class$("com.siemens.fsp.f20.mdgen.ModeEnum")) 
					, elementServices.getFeatureCodecEnum() 
					, ModeEnum.ON
			);
			// Index 37 is the value setModeBeforeTest uses the same way; the enum class comes from
			// the modeEnumClass cache filled by the mode property.
			propertyList[5] = elementServices.createPropertyDescription(
					  "modeBeforeTest"
					, ElementPropertyType.ENUM 
					, FeatureCategory.PROCESS 
					, true   // expandable, 
					, true       // referencable,
					, 1             // minimalNumberOfElements, 
					, 1             // maximalNumberOfElements, 
					, false       // isToBePersistent,
					, OBJECT_modeBeforeTest 
					, 37 
					, modeEnumClass != null ? modeEnumClass : (modeEnumClass = class$("com.siemens.fsp.f20.mdgen.ModeEnum")) 
					, elementServices.getFeatureCodecEnum() 
					, ModeEnum.ON
			);
		} catch (RuntimeException rtex ) {
			// Any RuntimeException while creating a property description ends up here; because the
			// static field is assigned only at the end, it stays null and the next construction
			// tries the whole build again.
			String msg = getErrorMessage( ERR_MSG_ELEM_STATIC_PROPERTYINIT
					, new String[] { "ControlILEDElem"}
					, rtex
			);
			// The error is logged at ERROR under the class name with "static()" as the method
			// label before the rethrow.
			log.logp(
					   Level.ERROR                       // the severity 
					 , "ControlILEDElem"                     // the name of the class emitting the trace
					 , "static()"
					 , msg.toString()    // the actual message 
			);
			// The rethrown exception carries only the message text, so the cause survives only
			// inside the formatted message.
			throw new RuntimeException(msg);
		}
		// Each group here is config-only, must hold exactly one member of the named element type,
		// and gets a running index from 42 to 48; all share the DsElement class cached in
		// dsElementClass.
		childGroupList[0] = elementServices.createChildGroupDescription(
				  "causeGroupILEDPrio1",
				  FeatureCategory.CONFIG,
				  "CauseGroupCaILEDPrio1Elem", // elementType,
				  true,                 // isOnlyInstantiatedInConfigMode, 
				  1, // minimalNumberOfElements, 
				  1, // maximalNumberOfElements,
				  false, // isToBePersistent
				  childGroup_causeGroupILEDPrio1, // childGroupNumber, 
				  42, // childGroupIndex, 
				  dsElementClass != null ? dsElementClass : (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")), // childGroupElementClass,
				  elementServices.getFeatureCodecChildGroup()
		);
		childGroupList[1] = elementServices.createChildGroupDescription(
				  "causeGroupILEDPrio2",
				  FeatureCategory.CONFIG,
				  "CauseGroupCaILEDPrio2Elem", // elementType,
				  true,                 // isOnlyInstantiatedInConfigMode, 
				  1, // minimalNumberOfElements, 
				  1, // maximalNumberOfElements,
				  false, // isToBePersistent
				  childGroup_causeGroupILEDPrio2, // childGroupNumber, 
				  43, // childGroupIndex, 
				  dsElementClass != null ? dsElementClass : (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")), // childGroupElementClass,
				  elementServices.getFeatureCodecChildGroup()
		);
		childGroupList[2] = elementServices.createChildGroupDescription(
				  "causeGroupILEDPrio3",
				  FeatureCategory.CONFIG,
				  "CauseGroupCaILEDPrio3Elem", // elementType,
				  true,                 // isOnlyInstantiatedInConfigMode, 
				  1, // minimalNumberOfElements, 
				  1, // maximalNumberOfElements,
				  false, // isToBePersistent
				  childGroup_causeGroupILEDPrio3, // childGroupNumber, 
				  44, // childGroupIndex, 
				  dsElementClass != null ? dsElementClass : (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")), // childGroupElementClass,
				  elementServices.getFeatureCodecChildGroup()
		);
		childGroupList[3] = elementServices.createChildGroupDescription(
				  "effectGroupILED",
				  FeatureCategory.CONFIG,
				  "EffectGroupILEDElem", // elementType,
				  true,                 // isOnlyInstantiatedInConfigMode, 
				  1, // minimalNumberOfElements, 
				  1, // maximalNumberOfElements,
				  false, // isToBePersistent
				  childGroup_effectGroupILED, // childGroupNumber, 
				  45, // childGroupIndex, 
				  dsElementClass != null ? dsElementClass : (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")), // childGroupElementClass,
				  elementServices.getFeatureCodecChildGroup()
		);
		childGroupList[4] = elementServices.createChildGroupDescription(
				  "incidentActive",
				  FeatureCategory.CONFIG,
				  "IncidentActiveElem", // elementType,
				  true,                 // isOnlyInstantiatedInConfigMode, 
				  1, // minimalNumberOfElements, 
				  1, // maximalNumberOfElements,
				  false, // isToBePersistent
				  childGroup_incidentActive, // childGroupNumber, 
				  46, // childGroupIndex, 
				  dsElementClass != null ? dsElementClass : (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")), // childGroupElementClass,
				  elementServices.getFeatureCodecChildGroup()
		);
		childGroupList[5] = elementServices.createChildGroupDescription(
				  "incidentIsol",
				  FeatureCategory.CONFIG,
				  "IncidentIsolSummaryElem", // elementType,
				  true,                 // isOnlyInstantiatedInConfigMode, 
				  1, // minimalNumberOfElements, 
				  1, // maximalNumberOfElements,
				  false, // isToBePersistent
				  childGroup_incidentIsol, // childGroupNumber, 
				  47, // childGroupIndex, 
				  dsElementClass != null ? dsElementClass : (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")), // childGroupElementClass,
				  elementServices.getFeatureCodecChildGroup()
		);
		// Last group, index 48; it serves the test-mode incident child returned by
		// getIncidentTestModeControl.
		childGroupList[6] = elementServices.createChildGroupDescription(
				  "incidentTestModeControl",
				  FeatureCategory.CONFIG,
				  "IncidentTestModeControlElem", // elementType,
				  true,                 // isOnlyInstantiatedInConfigMode, 
				  1, // minimalNumberOfElements, 
				  1, // maximalNumberOfElements,
				  false, // isToBePersistent
				  childGroup_incidentTestModeControl, // childGroupNumber, 
				  48, // childGroupIndex, 
				  dsElementClass != null ? dsElementClass : (dsElementClass = class$("com.siemens.fsp.epos.ds.DsElement")), // childGroupElementClass,
				  elementServices.getFeatureCodecChildGroup()
		);
		/* Create array with all commands for this element.
		 */
		CommandInfo[] commandInfos = {
			  CommandPoolImpl.rqActivatePrio1
			, CommandPoolImpl.rqActivatePrio2
			, CommandPoolImpl.rqActivatePrio3
			, CommandPoolImpl.rqActivatePrio321
			, CommandPoolImpl.rqBeginControlTest
			, CommandPoolImpl.rqDeactivate
			, CommandPoolImpl.rqEndControlTest
			, CommandPoolImpl.rqOff
			, CommandPoolImpl.rqOn
			, CommandPoolImpl.rqSetCustomerText

		};
		// Add properties from father class
        PropertyDescription[] fatherProperties = ControlNoFormulaElem.elementTypeDescription().getPropertyList();
        // The parent's entries come first, so this class's six properties start at the parent's
        // length; with 32 parent properties the list would hold 38 entries, and mode would sit at
        // 36. Calling the parent's elementTypeDescription() also builds its description first if
        // it is still null.
        PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length ];
        System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
        System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		// Add references from father class
        ReferenceDescription[] fatherReferences = ControlNoFormulaElem.elementTypeDescription().getReferenceList();
        // This class defines no references, so the merged list is just a copy of the parent's.
        ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length ];
        System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
        System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// Add childgroups from father class
        ChildGroupDescription[] fatherChildGroups = ControlNoFormulaElem.elementTypeDescription().getChildGroupList();
        // The seven child groups are appended after the parent's, in the same order as the
        // childGroup constants 4 to 10.
        ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length ];
        System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
        System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		/* Create element description including all properties, reference, childgroups 
		 * commands from this class and superclasses.
		 */
		elementTypeDescription = elementServices.createElementTypeDescription(
				  newPropertyList 
				, newReferenceList 
				, newChildGroupList  
				, commandInfos 
			    , Discipline.FIRE
			    , ElementCategory.CTRL_FIRE
				, "ControlILEDElem"  // elementType 
				, false                 // isSystemElement
				, 50       // localTypeIndex
		);
	}
	
	/**
	 * Runs the parent's defaults first, then the ones for this class; the three colour slots are
	 * not written here.
	 */
	protected void initDerivedPropertiesArrays() {
		super.initDerivedPropertiesArrays();
		// local properties 
		// or properties shared by this element with sub-elements
		featureArray.booleanProperties[BOOLEAN_isControlTestAllowed] = true;
		// Both mode slots start at ON, matching the init value given in their property
		// descriptions.
		featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
		featureArray.objectProperties[OBJECT_modeBeforeTest] = ModeEnum.ON;
	};
	
	/**
	 * The arrays must be allocated before initDerivedPropertiesArrays writes into them; otherwise
	 * those writes would hit null arrays.
	 */
	private void initArrays() {
		featureArray.intProperties        = new int [INT_PROPERTIES_COUNT];
		featureArray.longProperties       = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties    = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties     = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList   = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Reads the static field without building it; after any successful constructor it is non-null,
	 * because the protected constructor builds it.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	
	/**
	 * Static accessor that builds on demand; the add and remove methods below use it to look up
	 * child-group descriptions.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Returns a new copy on each call, so callers cannot change the shared superElements array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy( superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	/**
	 * Returns null if the slot was never set by setFields or decode; a value of another type in
	 * the slot raises ClassCastException.
	 */
	public LedColorEnum getColorModePrio1(){
		return (LedColorEnum)featureArray.objectProperties[OBJECT_colorModePrio1];
	}
	public LedColorEnum getColorModePrio2(){
		return (LedColorEnum)featureArray.objectProperties[OBJECT_colorModePrio2];
	}
	public LedColorEnum getColorModePrio3(){
		return (LedColorEnum)featureArray.objectProperties[OBJECT_colorModePrio3];
	}
	/**
	 * True by default from initDerivedPropertiesArrays unless setFields or decode wrote another
	 * value.
	 */
	public boolean getIsControlTestAllowed(){
		return featureArray.booleanProperties[BOOLEAN_isControlTestAllowed];
	}
	/**
	 * ON by default, changed through setMode.
	 */
	public ModeEnum getMode(){
		return (ModeEnum)featureArray.objectProperties[OBJECT_mode];
	}
	public ModeEnum getModeBeforeTest(){
		return (ModeEnum)featureArray.objectProperties[OBJECT_modeBeforeTest];
	}
		/**
		 * Holds the object lock for the compare, write, store and notify. The value must not be
		 * null, since equals is called on it. An equal value returns true with no store and no
		 * notification. When the store fails, false is returned, the new value stays in the slot
		 * and watchers are not told.
		 */
		public final boolean setMode(ModeEnum value){
			synchronized (this) {
				if (!value.equals(featureArray.objectProperties[OBJECT_mode])) {
					featureArray.objectProperties[OBJECT_mode] = value;
					if (!storePersistentValue(
							    getElementTypeDescription().getPropertyList()[36]
							  , 36
					)) {
						   return false ;
					}
					
					notifyElementWatches();
				}
				return true ;
			}
		}
		/**
		 * Same sequence as setMode, for the pre-test mode slot and property index 37.
		 */
		public final boolean setModeBeforeTest(ModeEnum value){
			synchronized (this) {
				if (!value.equals(featureArray.objectProperties[OBJECT_modeBeforeTest])) {
					featureArray.objectProperties[OBJECT_modeBeforeTest] = value;
					if (!storePersistentValue(
							    getElementTypeDescription().getPropertyList()[37]
							  , 37
					)) {
						   return false ;
					}
					
					notifyElementWatches();
				}
				return true ;
			}
		}

	/**
	 * Each group holds exactly one member, so getSingle returns it, cast to the group's element
	 * type.
	 */
	public CauseGroupCaILEDPrio1Elem getCauseGroupILEDPrio1(){
		return (CauseGroupCaILEDPrio1Elem)featureArray.childGroupList.getSingle(childGroup_causeGroupILEDPrio1);
	}
	public CauseGroupCaILEDPrio2Elem getCauseGroupILEDPrio2(){
		return (CauseGroupCaILEDPrio2Elem)featureArray.childGroupList.getSingle(childGroup_causeGroupILEDPrio2);
	}
	public CauseGroupCaILEDPrio3Elem getCauseGroupILEDPrio3(){
		return (CauseGroupCaILEDPrio3Elem)featureArray.childGroupList.getSingle(childGroup_causeGroupILEDPrio3);
	}
	public EffectGroupILEDElem getEffectGroupILED(){
		return (EffectGroupILEDElem)featureArray.childGroupList.getSingle(childGroup_effectGroupILED);
	}
	public IncidentActiveElem getIncidentActive(){
		return (IncidentActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActive);
	}
	public IncidentIsolSummaryElem getIncidentIsol(){
		return (IncidentIsolSummaryElem)featureArray.childGroupList.getSingle(childGroup_incidentIsol);
	}
	public IncidentTestModeControlElem getIncidentTestModeControl(){
		return (IncidentTestModeControlElem)featureArray.childGroupList.getSingle(childGroup_incidentTestModeControl);
	}
	/**
	 * Delegates to addChild with the group's description; the int result and the declared
	 * exceptions come from addChild.
	 */
	public int addToCauseGroupILEDPrio1(CauseGroupCaILEDPrio1Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_causeGroupILEDPrio1 ));
	}
	/**
	 * Mirror of the add method, delegating to removeChild with the same group description.
	 */
	public int removeFromCauseGroupILEDPrio1(CauseGroupCaILEDPrio1Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_causeGroupILEDPrio1 ));
	}
	public int addToCauseGroupILEDPrio2(CauseGroupCaILEDPrio2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_causeGroupILEDPrio2 ));
	}
	public int removeFromCauseGroupILEDPrio2(CauseGroupCaILEDPrio2Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_causeGroupILEDPrio2 ));
	}
	public int addToCauseGroupILEDPrio3(CauseGroupCaILEDPrio3Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_causeGroupILEDPrio3 ));
	}
	public int removeFromCauseGroupILEDPrio3(CauseGroupCaILEDPrio3Elem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_causeGroupILEDPrio3 ));
	}
	public int addToEffectGroupILED(EffectGroupILEDElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_effectGroupILED ));
	}
	public int removeFromEffectGroupILED(EffectGroupILEDElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_effectGroupILED ));
	}
	public int addToIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_incidentActive ));
	}
	public int removeFromIncidentActive(IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_incidentActive ));
	}
	public int addToIncidentIsol(IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_incidentIsol ));
	}
	public int removeFromIncidentIsol(IncidentIsolSummaryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_incidentIsol ));
	}
	public int addToIncidentTestModeControl(IncidentTestModeControlElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription( childGroup_incidentTestModeControl ));
	}
	public int removeFromIncidentTestModeControl(IncidentTestModeControlElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription( childGroup_incidentTestModeControl ));
	}
    /**
     * Class objects cached on first use by class$ inside the description builder; they stay null
     * until then.
     */
    static Class ledColorEnumClass;
    static Class modeEnumClass;
    static Class dsElementClass;

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the same message,
     * so lookups can sit inside field expressions without a try.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException exception) {
            throw new NoClassDefFoundError(
                    exception.getMessage());
        }
    }
	
	/**
	 * Exposes Command constants for this element's requests next to those inherited from
	 * ControlNoFormulaElem.Commands; each is the Command constant of the same name.
	 */
	public interface Commands extends ControlNoFormulaElem.Commands {
		// Commands for this class
		public static final Command RQACTIVATEPRIO1 = Command.RQACTIVATEPRIO1;
		public static final Command RQACTIVATEPRIO2 = Command.RQACTIVATEPRIO2;
		public static final Command RQACTIVATEPRIO3 = Command.RQACTIVATEPRIO3;
		public static final Command RQACTIVATEPRIO321 = Command.RQACTIVATEPRIO321;
		public static final Command RQBEGINCONTROLTEST = Command.RQBEGINCONTROLTEST;
		public static final Command RQDEACTIVATE = Command.RQDEACTIVATE;
		public static final Command RQENDCONTROLTEST = Command.RQENDCONTROLTEST;
		public static final Command RQOFF = Command.RQOFF;
		public static final Command RQON = Command.RQON;
	}
}
