/*
 * Defines a zone element type that extends ZoneFireElem by redefining two integer properties and
 * five channel child groups, and by adding three incident child groups that each hold a single
 * child. One static ElementTypeDescription is built on first need, either by the first constructor
 * call or by the first call to elementTypeDescription(). It is assembled from the parent type's
 * description plus the local property and child group entries. Each instance then allocates its
 * typed feature arrays from the count constants and either decodes a buffer, takes values from a
 * map, or stays at defaults. Typed getters and add/remove methods reach the incident groups
 * through fixed slot numbers 14, 15 and 16.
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
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

public class ZoneMassNotificationElem extends ZoneFireElem 
 implements ExcludeFunctionInterface, DACTReportIncludeAlarmInterface
 {

	/**
	 * Sizes of the per-instance arrays allocated in initArrays. CHILD_GROUPS_COUNT must exceed the
	 * highest slot index used below: slot 16 needs at least 17 entries, which is exactly what is
	 * given.
	 */
	private static final int INT_PROPERTIES_COUNT         = 10;
	private static final int LONG_PROPERTIES_COUNT        =  8;
	private static final int BOOLEAN_PROPERTIES_COUNT     =  9;
	private static final int BYTE_PROPERTIES_COUNT        =  1;
	private static final int OBJECT_PROPERTIES_COUNT      = 21;
	private static final int CHILD_GROUPS_COUNT           = 17;
		
	

	/**
	 * Slot indices into featureArray.childGroupList. They equal the index arguments (14, 15, 16)
	 * passed when the incident child group descriptions are created, so changing one side without
	 * the other makes the getters and add/remove methods address the wrong slot.
	 */
	protected static final int childGroup_incidentAlarm = 14;
	protected static final int childGroup_incidentInstallationTest = 15;
	protected static final int childGroup_incidentOffAlarmEvaluation = 16;

    /**
	 * Commands for the ZoneMassNotificationElem
	 */
	public interface Commands extends DACTReportIncludeAlarmInterface.Commands,
						ExcludeFunctionInterface.Commands,ZoneFireElem.Commands{
	/** 
	 * Command installationTestBegin
	 */	
	public static final com.siemens.fsp.epos.tl.Command RQINSTALLATIONTESTBEGIN = com.siemens.fsp.epos.tl.Command.RQINSTALLATIONTESTBEGIN;
/** 
	* Command installationTestEnd
	*/	
	public static final com.siemens.fsp.epos.tl.Command RQINSTALLATIONTESTEND = com.siemens.fsp.epos.tl.Command.RQINSTALLATIONTESTEND;
/** 
	* Command offAlarmEvaluation
	*/	
	public static final com.siemens.fsp.epos.tl.Command RQOFFALARMEVALUATION = com.siemens.fsp.epos.tl.Command.RQOFFALARMEVALUATION;
}
	
    /**
     * Returned by getSuperElements. The element's own name comes first and the remaining names
     * follow in alphabetical order.
     */
    private static final String[] superElements = new String[]{
			"ZoneMassNotificationElem",
			"ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ConfigurationAppendixableInterface",
			"CustomerTextDerivableInterface",
			"DACTReportIncludeAlarmInterface",
			"EposElement",
			"ExcludeFunctionInterface",
			"FC20Element",
			"ReferenceableInterface",
			"ZoneElem",
			"ZoneFireElem",
			"ZoneInterface"
		};
	
	
	
	/**
	 * Shared by every instance and null until createElementTypeDescription finishes. It stays null
	 * if that method throws, so the next constructor call or elementTypeDescription() call tries
	 * again.
	 */
	private static ElementTypeDescription elementTypeDescription = null;	
	
	// constructor by central feature decoder	
	protected ZoneMassNotificationElem (DsElementInitializerObject dsElementInitializerObject){
		super(dsElementInitializerObject);	
		// Only the first instance pays for building the description; later instances reuse the
		// static result.
		if(elementTypeDescription == null){
			createElementTypeDescription();
		}
	}

	/** 
	* constructor by central feature encoder
	*/	
	public ZoneMassNotificationElem (java.util.Map propertiesAndReferences) 
	 throws QuickletException {
		// Chains through the protected constructor so the type description exists first.
		// initArrays then runs before setFields, so the feature arrays are in place before values
		// from the map are set.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);			
	}
	

	
	/** 
	* Codec Constructor for the instance Codec 
	* @param buffer - the buffer to be decoded
	*/	
    public ZoneMassNotificationElem (com.siemens.fsp.quickstep.codec.DecodeData buffer) 
     throws com.siemens.fsp.quickstep.loader.QuickletException {
    	// Same order as the map constructor, except that the feature values come from decoding the
    	// buffer rather than from a map.
    	this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
    	decode(buffer);
	}

	/** 
	* Codec Constructor for the encoder subinterface. The instance creates
	* its internal list and values by itself
	*/	
	public ZoneMassNotificationElem ()
	 throws com.siemens.fsp.quickstep.loader.QuickletException {
    	// Leaves the freshly allocated arrays at their default values, so an encoder can fill them
    	// in afterwards.
    	this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	private static void createElementTypeDescription(){

		// Positions in the parent's lists that the local entries replace. Each merged list has
		// length parent + local − overwritten. For child groups that is parent + 8 − 5, so three
		// groups are added, namely the three incident groups. For properties it is parent + 2 − 2,
		// so the length is unchanged.
		int[] overwrittenPropertyIndexList = new int[]{0,1};
		int[] overwrittenChildGroupIndexList = new int[]{0,1,2,3,4};


		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[8];

		// Only property creation sits in this try. A RuntimeException here is logged under the
		// element name and rethrown with the formatted message. Failures while describing child
		// groups below propagate unwrapped.
		try{
//	create property descriptions
	propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
				"criteriaAlarm",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				2,
				2,
				true,
				13,
				48,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				new int[]{0,1}
		);
			// Built with the same arguments as criteriaAlarm except for the name, the pair 17/49,
			// and the trailing array {0,0}.
			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
				"criteriaPrealarm",
				ElementPropertyType.INT,
				FeatureCategory.CONFIG,
				false,
				true,
				2,
				2,
				true,
				17,
				49,
				int.class,
				AbstractDsElement.elementServices.getFeatureCodecInt(),
				new int[]{0,0}
		);
	}catch (RuntimeException e){
		String msg = AbstractDsElement.getErrorMessage(
		AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT , new String[]{
				"ZoneMassNotificationElem"
		}, e);
		AbstractDsElement.log.logp(Level.ERROR,"ZoneMassNotificationElem", "static()", msg.toString());
		// The exception leaves the static field null and reaches whichever constructor or static
		// accessor started the build.
		throw new RuntimeException(msg);
	}	

// create childGroup descriptions

	childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
		"channelsAutomatic",
		FeatureCategory.CONFIG,
		"ChannelLogSensorDaAutomaticElem",
		true,
		0,
		0,
		true,
		2,
		64,
		(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
		AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	);
	// Each child group entry uses this ternary to load the DsElement class into the static cache
	// once and reuse it afterwards. The collective and digital groups pass 1024 where the other
	// channel groups pass 0.
	childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
		"channelsCollective",
		FeatureCategory.CONFIG,
		"ChannelLogSensorDaCollectiveBaseElem",
		true,
		0,
		1024,
		true,
		3,
		65,
		(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
		AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	);
	childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
		"channelsDigital",
		FeatureCategory.CONFIG,
		"ChannelLogInputAlarmElem",
		true,
		0,
		1024,
		true,
		4,
		66,
		(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
		AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	);
	childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
		"channelsGas",
		FeatureCategory.CONFIG,
		"ChannelLogSensorDaGasElem",
		true,
		0,
		0,
		true,
		5,
		67,
		(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
		AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	);
	childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
		"channelsManual",
		FeatureCategory.CONFIG,
		"ChannelLogSensorDaManualElem",
		true,
		0,
		0,
		true,
		6,
		68,
		(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
		AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	);
	// The three incident groups are the ones passed 1, 1 and false, where the channel groups pass
	// 0, a bound and true. Their index arguments 14 to 16 match the childGroup_ constants.
	childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
		"incidentAlarm",
		FeatureCategory.CONFIG,
		"IncidentAlarmMassNotificationElem",
		true,
		1,
		1,
		false,
		14,
		69,
		(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
		AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	);
	childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
		"incidentInstallationTest",
		FeatureCategory.CONFIG,
		"IncidentTestModeInstallElem",
		true,
		1,
		1,
		false,
		15,
		70,
		(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
		AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	);
	childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
		"incidentOffAlarmEvaluation",
		FeatureCategory.CONFIG,
		"IncidentIsolAlarmEvaluationElem",
		true,
		1,
		1,
		false,
		16,
		71,
		(dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
		AbstractDsElement.elementServices.getFeatureCodecChildGroup()
	);

	/** 
	* create command infos
	*/		
	CommandInfo[] commandInfos = new CommandInfo[]{
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqActivate,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqDetectorTestBegin,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqDetectorTestEnd,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqGetActiveChannels,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqGetOffTime,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqInstallationTestBegin,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqInstallationTestEnd,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqOff,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqOffAlarmEvaluation,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqOffLimitedDuration,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqOn,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqWalkTestBegin,
			com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqWalkTestEnd};
	
	/** 
	* create the element type description
	*/	
// inherite super properties to the new list of properties
		PropertyDescription[] fatherProperties = ZoneFireElem.elementTypeDescription().getPropertyList();
		// Combines the parent's properties with the two local ones. The expected size is passed in
		// using the same formula as the array allocated just below.
		java.util.List newPropertys = AbstractDsElement.copyFeatureList(
			fatherProperties, 
			propertyList,
			overwrittenPropertyIndexList,
			fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length
		);
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length];
		// List.toArray fills the presized array only if the list fits, and otherwise returns a new
		// array. Assigning the result keeps the code correct either way.
		newPropertyList = (PropertyDescription[])newPropertys.toArray(newPropertyList);

	
	// inherite super references to the new list of references
		ReferenceDescription[] fatherReferences = ZoneFireElem.elementTypeDescription().getReferenceList();
		// No local references are declared and none are overridden, so a plain concatenation is
		// enough. The result holds exactly the parent's references.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

	
		// inherite super childGroups to the new list of childGroups
		ChildGroupDescription[] fatherChildGroups = ZoneFireElem.elementTypeDescription().getChildGroupList();
		// Merges the parent's child groups with the local eight. The five channel entries replace
		// the parent positions listed in overwrittenChildGroupIndexList.
		java.util.List newChildGroups = AbstractDsElement.copyFeatureList(
			fatherChildGroups, 
			childGroupList,
			overwrittenChildGroupIndexList,
			fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length
		);
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length];
		newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(newChildGroupList);

	

//create the new elementTypeDescription	
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.ZONE,
			"ZoneMassNotificationElem",
			false,
			73
		);

	}

	/**
	 * Each call allocates new arrays, so anything already held in these featureArray fields is
	 * discarded. Every public constructor calls it exactly once, before decode or setFields. The
	 * derived property arrays are initialized last, after the main arrays exist.
	 */
	private void initArrays(){
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
 		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}


	
	
	/** 
	 * get the ElementTypeDescription for this instance
	 * @return ElementTypeDescription
	 */	
	public com.siemens.fsp.epos.ds.ElementTypeDescription getElementTypeDescription() {
		// Reads the static field directly. This is non-null here because the protected constructor
		// has already built the description for any existing instance.
		return elementTypeDescription;
	}
	
	/**
	 * Lets callers and the add/remove methods reach the description without an instance, building
	 * it on demand.
	 */
	public static ElementTypeDescription elementTypeDescription(){
		if(elementTypeDescription == null){
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Returns a fresh copy so callers cannot alter the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn;
		arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}




public   IncidentAlarmMassNotificationElem getIncidentAlarm(){
		// Fetches the single child in slot 14 and casts it to the concrete type. Anything of
		// another type stored there raises ClassCastException.
		return (IncidentAlarmMassNotificationElem) featureArray.childGroupList.getSingle(childGroup_incidentAlarm);
	}
	public   IncidentTestModeInstallElem getIncidentInstallationTest(){
		// Same lookup as getIncidentAlarm, for slot 15.
		return (IncidentTestModeInstallElem) featureArray.childGroupList.getSingle(childGroup_incidentInstallationTest);
	}
	public   IncidentIsolAlarmEvaluationElem getIncidentOffAlarmEvaluation(){
		// Same lookup as getIncidentAlarm, for slot 16.
		return (IncidentIsolAlarmEvaluationElem) featureArray.childGroupList.getSingle(childGroup_incidentOffAlarmEvaluation);
	}
	public int addToIncidentAlarm(
				IncidentAlarmMassNotificationElem child
				) throws java.lang.ClassCastException
				, java.lang.IllegalArgumentException
				, NotInConfigurationModeException{
		// Passes addChild the description for the same slot the getter reads, so adding and
		// reading stay on one group. The declared exceptions come from addChild's checks.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
	}

	public int removeFromIncidentAlarm(
				IncidentAlarmMassNotificationElem child
				)throws ClassCastException
				,IllegalArgumentException
				,NotInConfigurationModeException{
		// Mirrors addToIncidentAlarm, using the same slot 14 description to locate the child being
		// removed.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
	}


	public int addToIncidentInstallationTest(
				IncidentTestModeInstallElem child
				) throws java.lang.ClassCastException
				, java.lang.IllegalArgumentException
				, NotInConfigurationModeException{
		// Identical pattern to addToIncidentAlarm, keyed by slot 15.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
	}

	public int removeFromIncidentInstallationTest(
				IncidentTestModeInstallElem child
				)throws ClassCastException
				,IllegalArgumentException
				,NotInConfigurationModeException{
		// Removal counterpart for slot 15.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInstallationTest));
	}


	public int addToIncidentOffAlarmEvaluation(
				IncidentIsolAlarmEvaluationElem child
				) throws java.lang.ClassCastException
				, java.lang.IllegalArgumentException
				, NotInConfigurationModeException{
		// Identical pattern to addToIncidentAlarm, keyed by slot 16.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
	}

	public int removeFromIncidentOffAlarmEvaluation(
				IncidentIsolAlarmEvaluationElem child
				)throws ClassCastException
				,IllegalArgumentException
				,NotInConfigurationModeException{
		// Removal counterpart for slot 16.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffAlarmEvaluation));
	}
	
	/**
	 * Cache for the DsElement Class. It stays null until the first child group entry in
	 * createElementTypeDescription loads it.
	 */
	static Class dsElementClass;
	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error. This
	 * allows the call to sit inside the child group argument expressions without a try block,
	 * while keeping the original message.
	 */
	static Class classForName(String className){
		try{
			return Class.forName(className);
		}catch(ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

 }
