/*
 * Describes and holds a printer configuration element: a static type description lists its nine
 * own properties, ten child groups and six commands, each placed after the entries inherited from
 * ConfigComElem, and each instance keeps its values in the typed slot arrays of featureArray. The
 * public constructors chain to the protected one, which builds the shared description on first
 * use. They then allocate the slot arrays and write defaults before filling them from a map or
 * decoding a buffer. Getters read slots by the index constants, while setters change a slot under
 * the instance lock, persist it through the merged property entry with the matching number, and
 * notify watches only after a successful store. Child accessors pair each child group slot with
 * its description to fetch, add or remove children.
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

public abstract class ConfigPrinterBaseElem extends ConfigComElem {
	
	
	/**
	 * indexes of booleanProperties
	 */
	protected static final int BOOLEAN_isolationAllowedWithAccessLevel3 = 3;
	/**
	 * Slots in featureArray.booleanProperties: with index 3 above, this class uses slots 3 to 6
	 * and assigns nothing below 3.
	 */
	protected static final int BOOLEAN_printExtCmText = 5;
	protected static final int BOOLEAN_prioritizedAlarmPrinting = 6;
	protected static final int BOOLEAN_isPermanentlyConnected = 4;
	
	/**
	 * Length of booleanProperties as allocated by initArrays; it must stay above the highest
	 * boolean index used here, 6.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 7;
	

	/**
	 * Length of intProperties; no int slot is declared or read in this class, yet the array is
	 * allocated with ten entries.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;

	/**
	 * indexes of longProperties
	 */
	protected static final int LONG_timeOfLastPrintAlarm = 4;
	/**
	 * Long slots 4 and 5 hold the two datetime properties; a count of 6 makes index 5 the last
	 * valid slot.
	 */
	protected static final int LONG_timeOfLastPrintNormal = 5;
	private static final int LONG_PROPERTIES_COUNT = 6;
	
	/**
	 * indexes of objectProperties
	 */
	protected static final int OBJECT_mode = 10;
	/**
	 * Object slots 10 to 12 hold the three enum properties; a count of 13 makes 12 the last valid
	 * index.
	 */
	protected static final int OBJECT_printerConnectionState = 11;
	protected static final int OBJECT_printerJobCancelMode = 12;
	private static final int OBJECT_PROPERTIES_COUNT = 13;
	
	
	/**
	 * indexes of childGroupList
	 */
	protected static final int childGroup_incidentFaultCommon = 2;
	/**
	 * Child group slots 2 to 11, in the same order as the entries of childGroupList in
	 * createElementTypeDescription; each constant is also passed into its group's description.
	 */
	protected static final int childGroup_incidentFaultPrinterBufferOverflow = 3;
	protected static final int childGroup_incidentFaultPrinterConnection = 4;
	protected static final int childGroup_incidentFaultPrinterCoverOpen = 5;
	protected static final int childGroup_incidentFaultPrinterPaperOut = 6;
	protected static final int childGroup_incidentFaultPrinterTemperatureError = 7;
	protected static final int childGroup_incidentFaultPrinterVoltage = 8;
	protected static final int childGroup_incidentIsol = 9;
	protected static final int childGroup_incidentPrinterConnected = 10;
	/**
	 * The only group read as an array; the other nine are read one child at a time with getSingle.
	 */
	protected static final int childGroup_visibilities = 11;
	
	/**
	 * Passed to createList as the size of the child group list; 12 leaves room for the highest
	 * slot, 11.
	 */
	private static final int CHILD_GROUPS_COUNT = 12;
	
	/**
	 * Size of the reference list given to createList, although this class adds no reference
	 * description of its own, as referenceList below has length 0.
	 */
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Names returned by getSuperElements, this class first; kept private and handed out only as
	 * copies.
	 */
	private static final String[] superElements = {"ConfigPrinterBaseElem",
									 "ApplicationObjectInterface",
									 "BACnetIntrinsicReportingInterface",
									 "BACnetLifeSafetyInterface",
									 "BACnetLifeSafetyZoneInterface",
									 "BACnetStructuredViewInterface",
									 "ConfigComElem",
									 "ConfigElem",
									 "ConfigurationAppendixableInterface",
									 "EposElement",
									 "FC20Element",
									 "ReferenceableInterface"};

	/**
	 * Shared by all instances; built by createElementTypeDescription when a constructor or
	 * elementTypeDescription() finds it null, and reused afterwards without rebuilding.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	
	
	/**
	 * Caches for the enum classes passed to the property descriptions; each is loaded through
	 * loadClass the first time it is found null.
	 */
	static Class modeEnumClass;
	static Class printerConnectionStateEnumClass;
	static Class printerJobCancelModeEnumClass;
	
	
	/**
	 * Class given to every child group description; loaded for the first group and reused by the
	 * nine that follow.
	 */
	static Class dsElementClass;
	

	/**
	 * Every public constructor passes through here, so the static type description exists before
	 * any arrays are set up or values read.
	 */
	protected ConfigPrinterBaseElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

	}


	/**
	 * Builds an element from named values; the arrays are allocated and given defaults first, so
	 * setFields writes into existing slots.
	 */
	public ConfigPrinterBaseElem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);

	}

	/**
	 * Builds an element from encoded data; initArrays runs before decode so the slots exist and
	 * hold their defaults when decoding starts.
	 */
	public ConfigPrinterBaseElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);

	}

	/**
	 * Creates an element holding only the defaults written by initDerivedPropertiesArrays.
	 */
	public ConfigPrinterBaseElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();

	}
	
	
	/**
	 * Builds the merged type description: nine own properties numbered 26 to 34 and ten child
	 * groups numbered 38 to 47, each list appended after the parent's entries. The setters index
	 * the merged property list with these same numbers, so the numbering here and the parent's
	 * entry count must stay consistent.
	 */
	private static void createElementTypeDescription() {
					
		// Sized for the nine entries filled below; every index 0 to 8 must be set, or the merged
		// list would carry a null.
		PropertyDescription propertyList[] = new PropertyDescription[9];
		// Empty, so the merged reference list ends up holding only the parent's references.
		ReferenceDescription referenceList[] = new ReferenceDescription[0];

		ChildGroupDescription childGroupList[] = new ChildGroupDescription[10];

		// Only the property descriptions are inside this try; a RuntimeException here is logged
		// and rethrown with a message naming this class, while failures in the child group part
		// below propagate as they are.
		try {
			// Each call passes the slot index constant for the value's array and the property's
			// number; that number must equal the position in the merged list that the matching
			// setter reads.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription
								("isolationAllowedWithAccessLevel3",
								 ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
								 false,true,1, 1,
								 false, BOOLEAN_isolationAllowedWithAccessLevel3,26, boolean.class,
								 AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription
								("isPermanentlyConnected",
								 ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG,
								 false,false,1,1,
								 false, BOOLEAN_isPermanentlyConnected,27, boolean.class,
								 AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

			// Enum properties take their enum class, loaded lazily, and a default value; ON
			// matches the default that initDerivedPropertiesArrays writes to the slot.
			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription
								("mode",ElementPropertyType.ENUM,FeatureCategory.PROCESS,
								 true,true,1,1, false, OBJECT_mode,28,
								modeEnumClass != null ? 
										modeEnumClass : 
										(modeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeEnum")),
								 AbstractDsElement.elementServices.getFeatureCodecEnum(), ModeEnum.ON);
			
				
			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription
								("printerConnectionState",
								 ElementPropertyType.ENUM,FeatureCategory.PROCESS,
								 true,true,1, 1, false,
								 OBJECT_printerConnectionState, 29,
								 printerConnectionStateEnumClass != null?
									printerConnectionStateEnumClass : 
									(printerConnectionStateEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PrinterConnectionStateEnum")), 
								 AbstractDsElement.elementServices.getFeatureCodecEnum(), PrinterConnectionStateEnum.DISCONNECTED);

			// printerJobCancelMode is the only enum property here marked CONFIG, and NONE is its
			// description default.
			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription
								("printerJobCancelMode",
								 ElementPropertyType.ENUM,FeatureCategory.CONFIG,
								 false,false,1, 1, false, OBJECT_printerJobCancelMode,30,
								 printerJobCancelModeEnumClass != null?
										 printerJobCancelModeEnumClass :
										(printerJobCancelModeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.PrinterJobCancelModeEnum")),
									 AbstractDsElement.elementServices.getFeatureCodecEnum(), PrinterJobCancelModeEnum.NONE);
			
			propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription
								("printExtCmText",
								 ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG, 
								 false, true, 1, 1, false, BOOLEAN_printExtCmText, 31, boolean.class,
								 AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

			propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription
								("prioritizedAlarmPrinting",
								 ElementPropertyType.BOOLEAN,FeatureCategory.CONFIG, 
								 false, true, 1, 1, false, BOOLEAN_prioritizedAlarmPrinting, 32, boolean.class,
								 AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);

			// Both datetime properties keep their values in long slots, read and written through
			// longProperties.
			propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription
								("timeOfLastPrintAlarm",
								 ElementPropertyType.DATETIME,FeatureCategory.PROCESS,
								 true,true,1, 1, false, LONG_timeOfLastPrintAlarm, 33, long.class,
								 AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);

			propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription
								("timeOfLastPrintNormal",
								 ElementPropertyType.DATETIME,FeatureCategory.PROCESS,
								 true,true,1, 1, false, LONG_timeOfLastPrintNormal, 34, long.class,
								 AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);

	
		} catch (RuntimeException runtimeException) {
			// The message names this class and carries the original exception; it is logged at
			// ERROR level before being thrown.
			String msg = AbstractDsElement.getErrorMessage(
					AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
					new String[] {"ConfigPrinterBaseElem"}, runtimeException);
			AbstractDsElement.log.logp(Level.ERROR, "ConfigPrinterBaseElem",
					"static()", msg.toString());

			// Throwing here skips the assignment at the end, so elementTypeDescription stays null
			// and the next construction tries the build again.
			throw new RuntimeException(msg);

		}
		

		
		// Each group names the element type it accepts, its slot index and its number; the class
		// argument is DsElement for all ten, loaded on first use.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription
							("incidentFaultCommon",
							 FeatureCategory.CONFIG,"IncidentFaultElem",
							 true, 1,1,false, childGroup_incidentFaultCommon,
							 38,dsElementClass != null ? 
									 dsElementClass : 
									 (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
							 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription
							("incidentFaultPrinterBufferOverflow",
							 FeatureCategory.CONFIG,"IncidentFaultPrinterBufferOverflowElem",
							 true, 1,1,false, childGroup_incidentFaultPrinterBufferOverflow,
							 39, dsElementClass != null ? 
									 dsElementClass : 
									 (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
									AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription
							("incidentFaultPrinterConnection",
							 FeatureCategory.CONFIG,"IncidentFaultPrinterConnectionElem",
							 true, 1,1,false, childGroup_incidentFaultPrinterConnection,
							 40,dsElementClass != null ? 
									 dsElementClass :
									 (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
							 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription
							("incidentFaultPrinterCoverOpen",
							 FeatureCategory.CONFIG,"IncidentFaultPrinterCoverOpenElem",
							 true, 1,1,false, childGroup_incidentFaultPrinterCoverOpen,
							 41,dsElementClass != null ?
									 dsElementClass :
									 (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
							 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription
							("incidentFaultPrinterPaperOut",
							 FeatureCategory.CONFIG,"IncidentFaultPrinterPaperOutElem",
							 true, 1,1,false, childGroup_incidentFaultPrinterPaperOut, 
							 42, dsElementClass != null ?
									 dsElementClass : 
									 (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
									 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription
							("incidentFaultPrinterTemperatureError",
							 FeatureCategory.CONFIG,"IncidentFaultPrinterTemperatureErrorElem",
							 true, 1,1,false, childGroup_incidentFaultPrinterTemperatureError,
							 43, dsElementClass != null ?
									 dsElementClass :
									 (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
							 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		
		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription
							("incidentFaultPrinterVoltage",
							 FeatureCategory.CONFIG,"IncidentFaultPrinterVoltageElem",
							 true, 1,1,false, childGroup_incidentFaultPrinterVoltage, 44,
							 dsElementClass != null ? dsElementClass : 
								 (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
								 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		
		childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription
							("incidentIsol",FeatureCategory.CONFIG,
							 "IncidentIsolElem",true, 1,1,false,
							 childGroup_incidentIsol, 45, dsElementClass != null ?
									 dsElementClass :
									 (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
							 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription
							("incidentPrinterConnected",FeatureCategory.CONFIG,
							 "IncidentInfoSystemPrinterConnectedElem",true, 1,1,false,
							 childGroup_incidentPrinterConnected,46,
							 dsElementClass != null ? dsElementClass :
								 					 (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
								 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		// visibilities is the only group given 0, 64 and true instead of 1, 1 and false, matching
		// getVisibilities, which reads it as an array.
		childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription
							("visibilities",FeatureCategory.CONFIG,
							 "VisibilityUnitPmiElem",true, 0,64,true, childGroup_visibilities,
							 47, dsElementClass != null ? dsElementClass :
								 						(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
								 AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		
		
		// Commands accepted by this element type; the array is handed to the type description
		// together with the merged lists.
		CommandInfo[] commandInfos = {CommandPoolImpl.rqConnect,
									  CommandPoolImpl.rqDisconnect,
									  CommandPoolImpl.rqOff,
									  CommandPoolImpl.rqOn,
									  CommandPoolImpl.rqPrintHistory,
									  CommandPoolImpl.rqSetCustomerText};
		
		// Parent entries come first in each merged array, so inherited entries keep their indexes
		// and own ones follow; for example, if the parent supplies 26 properties,
		// isolationAllowedWithAccessLevel3 lands at index 26, where its setter reads it.
		PropertyDescription[] fatherProperties = ConfigComElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// With referenceList empty, the second copy moves nothing.
		ReferenceDescription[] fatherReferences = ConfigComElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Own groups start right after the parent's; if the parent supplies 38 groups,
		// incidentFaultCommon lands at index 38, the number given to it above.
		ChildGroupDescription[] fatherChildGroups = ConfigComElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

		
		// Assigned last, once every merged list is complete, so an earlier failure leaves the
		// field null.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.PRINTER,
				"ConfigPrinterBaseElem", false, 49);
	}

	/**
	 * Allocates fresh slot arrays for this instance, then writes the defaults; it must run before
	 * any getter, setter or decode, since all of them index these arrays.
	 */
	private void initArrays(){
		featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList     = createList(REFERENCES_COUNT);
		// Runs after allocation so the defaults land in the new arrays.
		initDerivedPropertiesArrays();
	}
	
	@Override
	protected void initDerivedPropertiesArrays() {
		// Parent defaults are written first, then this class's own slots; a subclass override that
		// calls super gets both.
		super.initDerivedPropertiesArrays();
		
		
		int tmpInt;
		
		featureArray.booleanProperties[BOOLEAN_isolationAllowedWithAccessLevel3] = false;
		
    	// isPermanentlyConnected defaults to true, unlike the other booleans here.
    	featureArray.booleanProperties[BOOLEAN_isPermanentlyConnected] = true;
    	
		// Enum defaults match those in the property descriptions; printerJobCancelMode gets none
		// here, so its slot stays null after initArrays.
		featureArray.objectProperties[OBJECT_mode] = ModeEnum.ON;
		
		featureArray.objectProperties[OBJECT_printerConnectionState] = PrinterConnectionStateEnum.DISCONNECTED;
		

		featureArray.booleanProperties[BOOLEAN_printExtCmText] = false;
		
		featureArray.booleanProperties[BOOLEAN_prioritizedAlarmPrinting] = false;
		

		// tmpInt * 1000L is computed in long arithmetic: 1104580800 * 1000 = 1104580800000, far
		// above the int maximum 2147483647, so an int product would overflow.
		tmpInt = 1104580800;
		featureArray.longProperties[LONG_timeOfLastPrintAlarm] = tmpInt * 1000L;
		
		tmpInt = 1104580800;
		featureArray.longProperties[LONG_timeOfLastPrintNormal] = tmpInt * 1000L;
		
	}

	/**
	 * returns the ElementTypeDescription object for this element
	 * 
	 * @return the ElementTypeDescription object for this element
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Non-null once any constructor has completed, since each one builds the shared
		// description if it is missing.
		return elementTypeDescription;
	}
	
	/**
	 * returns a ElementTypeDescription object for this element class
	 * 
	 * @return a ElementTypeDescription object for this element class
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lazily builds the shared description for callers without an instance; the add and remove
		// methods below find child group descriptions through this path.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	 /**
	  * Returns a copy of the names of this element and of the elements and interfaces
	  * from which it inherits property and child group descriptions.
	  *
	  * @return java.lang.String[]
	  * The names of this element and its superelements.
	  */
	 public String[] getSuperElements() {
		 // Returns a copy so callers cannot change the shared static array.
		 String[] arrayToReturn = new String[superElements.length];
		 System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		 return arrayToReturn;
	 }
    
	 	
	/**
	 * Getters read the slot directly, without taking the lock that the setters hold.
	 */
	public boolean getIsolationAllowedWithAccessLevel3() {
		return featureArray.booleanProperties[BOOLEAN_isolationAllowedWithAccessLevel3];
	}


	public boolean getIsPermanentlyConnected() {
		return featureArray.booleanProperties[BOOLEAN_isPermanentlyConnected];
	}


	/**
	 * Cast from the Object slot; a value of another type in that slot would throw
	 * ClassCastException.
	 */
	public ModeEnum getMode() {
		return (ModeEnum) featureArray.objectProperties[OBJECT_mode];
	}
	
	
	public PrinterConnectionStateEnum getPrinterConnectionState() {
		return (PrinterConnectionStateEnum) featureArray.objectProperties[OBJECT_printerConnectionState];
	}
	
	
	/**
	 * Returns null when nothing has written this slot, since initDerivedPropertiesArrays gives it
	 * no default and this class has no setter for it.
	 */
	public PrinterJobCancelModeEnum getPrinterJobCancelMode() {
		return (PrinterJobCancelModeEnum) featureArray.objectProperties[OBJECT_printerJobCancelMode];
	}
	
	
	public boolean getPrintExtCmText() {
		return featureArray.booleanProperties[BOOLEAN_printExtCmText];
	}
	

	public boolean getPrioritizedAlarmPrinting() {
		return featureArray.booleanProperties[BOOLEAN_prioritizedAlarmPrinting];
	}
	

	/**
	 * Starts at 1104580800 scaled by 1000 unless decode, setFields or the setter has changed it.
	 */
	public long getTimeOfLastPrintAlarm() {
		return featureArray.longProperties[LONG_timeOfLastPrintAlarm];
	}
	

	public long getTimeOfLastPrintNormal() {
		return featureArray.longProperties[LONG_timeOfLastPrintNormal];
	}
	


	

	/**
	 * Setters share one pattern under the instance lock: an unchanged value returns true without
	 * storing or notifying; a changed one is written and then stored; a failed store returns
	 * false, leaves the new value in the slot and skips notification.
	 */
	public final boolean setIsolationAllowedWithAccessLevel3(boolean b) {
		synchronized(this) {
			if(b != featureArray.booleanProperties[BOOLEAN_isolationAllowedWithAccessLevel3]) {
				featureArray.booleanProperties[BOOLEAN_isolationAllowedWithAccessLevel3] = b;
				// Index 26 must be this property's position in the merged list, which is the
				// number it received in createElementTypeDescription.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[26],26)){
					return false;
				}
				// Watches are told only after the store has succeeded.
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	

	




	public final boolean setMode(ModeEnum mode){
		synchronized (this) {
			// Calls equals on the argument, so a null mode throws NullPointerException; passing
			// the constant already held returns true without a store.
			if(!mode.equals(featureArray.objectProperties[OBJECT_mode])){
				featureArray.objectProperties[OBJECT_mode] = mode;
				// Entry 28 of the merged list is the mode description.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[28],28)){
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}


	
	/**
	 * Same pattern as setMode with merged entry 29; a null argument likewise throws
	 * NullPointerException.
	 */
	public final boolean setPrinterConnectionState(PrinterConnectionStateEnum printerConnectionState){
		synchronized (this) {
			if(!printerConnectionState.equals(featureArray.objectProperties[OBJECT_printerConnectionState])){
				featureArray.objectProperties[OBJECT_printerConnectionState] = printerConnectionState;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[29],29)){
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	


	

	
	/**
	 * Merged entry 31; entry 30 belongs to printerJobCancelMode, which has no setter in this
	 * class.
	 */
	public final boolean setPrintExtCmText(boolean b) {
		synchronized(this) {
			if(b != featureArray.booleanProperties[BOOLEAN_printExtCmText]) {
				featureArray.booleanProperties[BOOLEAN_printExtCmText] = b;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[31],31)){
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	

	

	/**
	 * Merged entry 32, with the same store-then-notify order.
	 */
	public final boolean setPrioritizedAlarmPrinting(boolean b) {
		synchronized(this) {
			if(b != featureArray.booleanProperties[BOOLEAN_prioritizedAlarmPrinting]) {
				featureArray.booleanProperties[BOOLEAN_prioritizedAlarmPrinting] = b;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[32],32)){
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	

	


	/**
	 * Exact long comparison decides whether anything is stored; merged entry 33.
	 */
	public final boolean setTimeOfLastPrintAlarm(long timeOfLastPrintAlarm) {
		synchronized(this) {
			if(timeOfLastPrintAlarm != featureArray.longProperties[LONG_timeOfLastPrintAlarm]) {
				featureArray.longProperties[LONG_timeOfLastPrintAlarm] = timeOfLastPrintAlarm ;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[33],33)){
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	

	


	/**
	 * Merged entry 34, the last of the nine own properties.
	 */
	public final boolean setTimeOfLastPrintNormal(long timeOfLastPrintNormal) {
		synchronized(this) {
			if(timeOfLastPrintNormal != featureArray.longProperties[LONG_timeOfLastPrintNormal]) {
				featureArray.longProperties[LONG_timeOfLastPrintNormal] = timeOfLastPrintNormal ;
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[34],34)){
					return false;
				}
				notifyElementWatches();
				return true;
			}
			return true;
		}
	}
	

	

    /**
     * Single-child groups are read with getSingle by slot index and cast to the type the group's
     * description names; a child of another type would throw ClassCastException.
     */
    public IncidentFaultElem getIncidentFaultCommon() {
		return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultCommon);
	}
    
    public IncidentFaultPrinterBufferOverflowElem getIncidentFaultPrinterBufferOverflow() {
		return (IncidentFaultPrinterBufferOverflowElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultPrinterBufferOverflow);
	}
    
    public IncidentFaultPrinterConnectionElem getIncidentFaultPrinterConnection() {
		return (IncidentFaultPrinterConnectionElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultPrinterConnection);
	}
    
    public IncidentFaultPrinterCoverOpenElem getIncidentFaultPrinterCoverOpen() {
		return (IncidentFaultPrinterCoverOpenElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultPrinterCoverOpen);
	}
    
    public IncidentFaultPrinterPaperOutElem getIncidentFaultPrinterPaperOut() {
		return (IncidentFaultPrinterPaperOutElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultPrinterPaperOut);
	}
    
    public IncidentFaultPrinterTemperatureErrorElem getIncidentFaultPrinterTemperatureError() {
		return (IncidentFaultPrinterTemperatureErrorElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultPrinterTemperatureError);
	}
    
    public IncidentFaultPrinterVoltageElem getIncidentFaultPrinterVoltage() {
		return (IncidentFaultPrinterVoltageElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultPrinterVoltage);
	}
    
    public IncidentIsolElem getIncidentIsol() {
		return (IncidentIsolElem) featureArray.childGroupList.getSingle(childGroup_incidentIsol);
	}
    public IncidentInfoSystemPrinterConnectedElem getIncidentPrinterConnected() {
		return (IncidentInfoSystemPrinterConnectedElem) featureArray.childGroupList.getSingle(childGroup_incidentPrinterConnected);
	}
    public VisibilityUnitPmiElem[] getVisibilities() {
    	// Returns the whole group as an array rather than a single child.
    	return (VisibilityUnitPmiElem[]) featureArray.childGroupList.toArray(new VisibilityUnitPmiElem[0],childGroup_visibilities);
    }
    
    /**
     * Add and remove methods look up the group's description through the static
     * elementTypeDescription() and pass it, together with the child, to addChild or removeChild,
     * whose result is returned unchanged.
     */
    public int addToIncidentFaultCommon(IncidentFaultElem incidentFaultCommon) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(incidentFaultCommon,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommon));
    }
    
    public int removeFromIncidentFaultCommon(IncidentFaultElem incidentFaultCommon) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(incidentFaultCommon,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultCommon));
    }
    
    public int addToIncidentFaultPrinterBufferOverflow (IncidentFaultPrinterBufferOverflowElem incidentFaultPrinterBufferOverflowElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(incidentFaultPrinterBufferOverflowElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPrinterBufferOverflow));
    }
    
    public int removeFromIncidentFaultPrinterBufferOverflow (IncidentFaultPrinterBufferOverflowElem incidentFaultPrinterBufferOverflowElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(incidentFaultPrinterBufferOverflowElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPrinterBufferOverflow));
    }
    
    public int addToIncidentFaultPrinterConnection (IncidentFaultPrinterConnectionElem incidentFaultPrinterConnectionElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(incidentFaultPrinterConnectionElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPrinterConnection));
    }
    
    public int removeFromIncidentFaultPrinterConnection (IncidentFaultPrinterConnectionElem incidentFaultPrinterConnectionElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(incidentFaultPrinterConnectionElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPrinterConnection));
    }
    
    public int addToIncidentFaultPrinterCoverOpen (IncidentFaultPrinterCoverOpenElem incidentFaultPrinterCoverOpenElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(incidentFaultPrinterCoverOpenElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPrinterCoverOpen));
    }
    
    public int removeFromIncidentFaultPrinterCoverOpen (IncidentFaultPrinterCoverOpenElem incidentFaultPrinterCoverOpenElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(incidentFaultPrinterCoverOpenElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPrinterCoverOpen));
    }
    
    public int addToIncidentFaultPrinterPaperOut (IncidentFaultPrinterPaperOutElem incidentFaultPrinterPaperOutElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(incidentFaultPrinterPaperOutElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPrinterPaperOut));
    }
    
    public int removeFromIncidentFaultPrinterPaperOut (IncidentFaultPrinterPaperOutElem incidentFaultPrinterPaperOutElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(incidentFaultPrinterPaperOutElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPrinterPaperOut));
    }
    
    public int addToIncidentFaultPrinterTemperatureError (IncidentFaultPrinterTemperatureErrorElem incidentFaultPrinterTemperatureErrorElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(incidentFaultPrinterTemperatureErrorElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPrinterTemperatureError));
    }
    
    public int removeFromIncidentFaultPrinterTemperatureError (IncidentFaultPrinterTemperatureErrorElem incidentFaultPrinterTemperatureErrorElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(incidentFaultPrinterTemperatureErrorElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPrinterTemperatureError));
    }
    
    public int addToIncidentFaultPrinterVoltage (IncidentFaultPrinterVoltageElem incidentFaultPrinterVoltageElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(incidentFaultPrinterVoltageElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPrinterVoltage));
    }
    
    public int removeFromIncidentFaultPrinterVoltage (IncidentFaultPrinterVoltageElem incidentFaultPrinterVoltageElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(incidentFaultPrinterVoltageElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPrinterVoltage));
    }
    
    public int addToIncidentIsol (IncidentIsolElem incidentIsol) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(incidentIsol,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }
    
    public int removeFromIncidentIsol (IncidentIsolElem incidentIsol) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(incidentIsol,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentIsol));
    }
    
    public int addToIncidentPrinterConnected (IncidentInfoSystemPrinterConnectedElem incidentInfoSystemPrinterConnectedElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return addChild(incidentInfoSystemPrinterConnectedElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentPrinterConnected));
    }
    
    public int removeFromIncidentPrinterConnected (IncidentInfoSystemPrinterConnectedElem incidentInfoSystemPrinterConnectedElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
        return removeChild(incidentInfoSystemPrinterConnectedElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_incidentPrinterConnected));
    }
    /**
     * Visibilities take the same add and remove path as the single-child groups.
     */
    public int addToVisibilities (VisibilityUnitPmiElem visibilityUnitPmiElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    	return addChild(visibilityUnitPmiElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
    }
    
    public int removeFromVisibilities (VisibilityUnitPmiElem visibilityUnitPmiElem) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException{
    	return removeChild(visibilityUnitPmiElem,ConfigPrinterBaseElem.elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
    }



	/**
	 * Adds five command constants to those of the parent interface, each bound to the Command
	 * constant of the same name.
	 */
	public interface Commands extends ConfigComElem.Commands {


        Command RQCONNECT = Command.RQCONNECT;

        Command RQDISCONNECT = Command.RQDISCONNECT;

        Command RQOFF = Command.RQOFF;

        Command RQON = Command.RQON;

        Command RQPRINTHISTORY = Command.RQPRINTHISTORY;

    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError; being an Error, it is
     * not caught by the RuntimeException handler in createElementTypeDescription, so a missing
     * class escapes without that handler's log entry.
     */
    static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}







}
