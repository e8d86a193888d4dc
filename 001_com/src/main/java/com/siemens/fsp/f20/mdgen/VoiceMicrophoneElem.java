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

/**
 * This class implements standard VoiceMicrophone properties and functions.
 */
 
public abstract class VoiceMicrophoneElem 
	extends FC20Element 
	implements BACnetLifeSafetyZoneInterface, BACnetStructuredViewInterface {
	
  //------------------------------------------------------------------------
  // Index Constants
  //------------------------------------------------------------------------

	private static final int INT_PROPERTIES_COUNT = 10;
	/**
	 * Int slots 0 to 2 are not set by this class, so its own int indices start at 3.
	 * INT_PROPERTIES_COUNT (10) is the highest index here plus one.
	 */
	protected static final int INT_eventState = 3;
	protected static final int INT_modeValue = 4;
	protected static final int INT_operationExpected = 5;
	protected static final int INT_presentValue = 6;
	protected static final int INT_reliability = 7;
	protected static final int INT_silenced = 8;
	protected static final int INT_trackingValue = 9;

	private static final int LONG_PROPERTIES_COUNT = 4;
	/**
	 * Long slot 0 is not set by this class. LONG_PROPERTIES_COUNT (4) is the highest index plus
	 * one.
	 */
	protected static final int LONG_eventTimeStamp1ToOffNormal = 1;
	protected static final int LONG_eventTimeStamp2ToFault = 2;
	protected static final int LONG_eventTimeStamp3ToNormal = 3;

	private static final int BOOLEAN_PROPERTIES_COUNT = 6;
	protected static final int BOOLEAN_enableConveniencePage = 0;
	protected static final int BOOLEAN_enableEmergencyPage = 1;
	protected static final int BOOLEAN_enableMassnotificationPage = 2;
	protected static final int BOOLEAN_maintenanceRequiredFlag = 3;
	protected static final int BOOLEAN_statusFlag1InAlarm = 4;
	protected static final int BOOLEAN_statusFlag2Fault = 5;

	private static final int OBJECT_PROPERTIES_COUNT = 11;
	/**
	 * Object slots 0 to 5 are not set by this class. The getters and setters below use the same
	 * numbers as literals, so a renumbering here must be repeated there and in
	 * initDerivedPropertiesArrays.
	 */
	protected static final int OBJECT_ackedTransition1ToOffNormal = 6;
	protected static final int OBJECT_ackedTransition2ToFault = 7;
	protected static final int OBJECT_ackedTransition3ToNormal = 8;
	protected static final int OBJECT_bacnetObjectName = 9;
	protected static final int OBJECT_voiceAutoPage = 10;

	private static final int CHILD_GROUPS_COUNT = 11;
	/**
	 * Child group numbers start at 2. The description array stores them at number minus 2, while
	 * featureArray.childGroupList is indexed by the number itself.
	 */
	protected static final int childGroup_incidentFault = 2;
	protected static final int childGroup_incidentFaultAudioPathFailure = 3;
	protected static final int childGroup_incidentFaultOpenCircuitAudioPath = 4;
	protected static final int childGroup_incidentFaultOpenCircuitMicrophone = 5;
	protected static final int childGroup_incidentFaultOpenCircuitPTT = 6;
	protected static final int childGroup_incidentFaultOpenLine = 7;
	protected static final int childGroup_incidentFaultShortCircuit = 8;
	protected static final int childGroup_incidentFaultShortCircuitMicrophone = 9;
	protected static final int childGroup_incidentFaultShortCircuitPTT = 10;

	private static final int REFERENCES_COUNT = 1;
	/**
	 * Reference index 0 is used both for the description and for featureArray.referenceList.
	 */
	protected static final int reference_physicalMicrophone = 0;

	//------------------------------------------------------------------------
	// Data Fields
	//------------------------------------------------------------------------
	
	/*** superelements including itself ***/
	private static final String[] superElements = {
		"VoiceMicrophoneElem", 
		"ApplicationObjectInterface", 
		"BACnetIntrinsicReportingInterface", 
		"BACnetLifeSafetyInterface", 
		"BACnetLifeSafetyZoneInterface", 
		"BACnetStructuredViewInterface", 
		"ConfigurationAppendixableInterface", 
		"EposElement", 
		"FC20Element", 
		"ReferenceableInterface" 
		};
		
	/*** elementTypeDescription ***/
	private static ElementTypeDescription elementTypeDescription = null;

	/*** cached class objects used by the descriptions ***/
	static Class bacnetAckedTransitionEnumClass;
	/**
	 * These class objects are resolved lazily through classForName the first time a description
	 * needs them. They are then reused by later descriptions.
	 */
	static Class stringClass;
	static Class voiceAutoPageEnumClass;
	static Class dsElementClass;
	
  //-------------------------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------------------------
    /**
      * Constructor for inheritance.
      * 
      * @param dsElementInitializerObject The object which
      * has all relevant information of the dselement.
      * @see DsElementInitializerObject
      */
      protected VoiceMicrophoneElem(
          DsElementInitializerObject dsElementInitializerObject) {
        super(dsElementInitializerObject);
        // The description is shared by every instance and built only on the first construction.
        // Later constructions reuse it.
        if (elementTypeDescription == null) {
          createElementTypeDescription();
        }
    }


  /**
   * <br>Constructor using all properties, references and children stored in a map
   * 
   * @param propertiesAndReferences A map with all properties, references and child objects
   * @throws QuickletException
   */
    public VoiceMicrophoneElem(Map propertiesAndReferences) throws QuickletException {
          // Every public constructor goes through the protected one first, so the shared type
          // description exists before initArrays and setFields or decode run.
          this(dsElementInitializerObject);
          // Arrays must be allocated before setFields, because setFields writes into featureArray.
          initArrays();
          setFields(propertiesAndReferences);
    }


  /**
   * <br>Constructor for using with decode
   * 
   * @param buffer With incoming byte-stream to read in
   * @throws QuickletException
   */
    public VoiceMicrophoneElem(DecodeData buffer) throws QuickletException {
          this(dsElementInitializerObject);
          // Arrays must be allocated before decode, which fills the slots read from the buffer.
          initArrays();
          decode(buffer);
    }


  /**
   * <br>Constructor for using without parameters
   * 
   * @throws QuickletException
   */
    public VoiceMicrophoneElem() throws QuickletException {
          this(dsElementInitializerObject);
          // With no input, the element keeps the defaults from initDerivedPropertiesArrays.
          initArrays();
    }


	//------------------------------------------------------------------------
	// Construction Methods
	//------------------------------------------------------------------------

	private static void createElementTypeDescription() {

		/*** property descriptions for this class ***/
		PropertyDescription[] propertyList = new PropertyDescription[21];

		/*** reference descriptions for this class ***/
		ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];

		/*** child group descriptions for this class ***/
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT-2];

		// Only property description creation is wrapped here. A RuntimeException from it is logged
		// and rethrown with the element name. The reference and child group creation further down
		// is not wrapped.
		try {
			/*** all class-specific properties ***/
			propertyList[0] = elementServices.createPropertyDescription(
				"ackedTransition1ToOffNormal",ElementPropertyType.ENUM, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				OBJECT_ackedTransition1ToOffNormal, 9, 
				VoiceMicrophoneElem.bacnetAckedTransitionEnumClass != null ? VoiceMicrophoneElem.bacnetAckedTransitionEnumClass : (VoiceMicrophoneElem.bacnetAckedTransitionEnumClass=classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")), 
				AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			// The numeric argument after the index constant runs consecutively through the
			// descriptions of this class: 9 to 29 for properties, 30 for the reference, 33 to 41
			// for child groups. When adding an entry, keep the sequence unique.
			propertyList[1] = elementServices.createPropertyDescription(
				"ackedTransition2ToFault",ElementPropertyType.ENUM, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				OBJECT_ackedTransition2ToFault, 10, 
				VoiceMicrophoneElem.bacnetAckedTransitionEnumClass != null ? VoiceMicrophoneElem.bacnetAckedTransitionEnumClass : (VoiceMicrophoneElem.bacnetAckedTransitionEnumClass=classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")), 
				AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);
			propertyList[2] = elementServices.createPropertyDescription(
				"ackedTransition3ToNormal",ElementPropertyType.ENUM, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				OBJECT_ackedTransition3ToNormal, 11, 
				VoiceMicrophoneElem.bacnetAckedTransitionEnumClass != null ? VoiceMicrophoneElem.bacnetAckedTransitionEnumClass : (VoiceMicrophoneElem.bacnetAckedTransitionEnumClass=classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum")), 
				AbstractDsElement.elementServices.getFeatureCodecEnum(), BACnetAckedTransitionEnum.ACKED);

			// bacnetObjectName is the only STRING property here. Its default is an empty string.
			propertyList[3] = elementServices.createPropertyDescription(
				"bacnetObjectName",ElementPropertyType.STRING, FeatureCategory.CONFIG, 
				false, false, 1, 1, false,
				OBJECT_bacnetObjectName, 12, 
				VoiceMicrophoneElem.stringClass != null ? VoiceMicrophoneElem.stringClass : (VoiceMicrophoneElem.stringClass=classForName("java.lang.String")), 
				elementServices.getFeatureCodecString(), "");
			// Boolean, int and datetime properties pass null as the default. Their defaults come
			// from initDerivedPropertiesArrays instead.
			propertyList[4] = elementServices.createPropertyDescription(
				"enableConveniencePage",ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, 
				false, false, 1, 1, false, 
				BOOLEAN_enableConveniencePage, 13, 
				boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[5] = elementServices.createPropertyDescription(
				"enableEmergencyPage",ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, 
				false, false, 1, 1, false, 
				BOOLEAN_enableEmergencyPage, 14, 
				boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[6] = elementServices.createPropertyDescription(
				"enableMassnotificationPage",ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, 
				false, false, 1, 1, false, 
				BOOLEAN_enableMassnotificationPage, 15, 
				boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[7] = elementServices.createPropertyDescription(
				"eventState",ElementPropertyType.INT, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				INT_eventState, 16, 
				int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[8] = elementServices.createPropertyDescription(
				"eventTimeStamp1ToOffNormal",ElementPropertyType.DATETIME, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				LONG_eventTimeStamp1ToOffNormal, 17, 
				long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
			propertyList[9] = elementServices.createPropertyDescription(
				"eventTimeStamp2ToFault",ElementPropertyType.DATETIME, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				LONG_eventTimeStamp2ToFault, 18, 
				long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
			propertyList[10] = elementServices.createPropertyDescription(
				"eventTimeStamp3ToNormal",ElementPropertyType.DATETIME, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				LONG_eventTimeStamp3ToNormal, 19, 
				long.class, AbstractDsElement.elementServices.getFeatureCodecDateTime(), null);
			propertyList[11] = elementServices.createPropertyDescription(
				"maintenanceRequiredFlag",ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				BOOLEAN_maintenanceRequiredFlag, 20, 
				boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[12] = elementServices.createPropertyDescription(
				"modeValue",ElementPropertyType.INT, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				INT_modeValue, 21, 
				int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[13] = elementServices.createPropertyDescription(
				"operationExpected",ElementPropertyType.INT, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				INT_operationExpected, 22, 
				int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[14] = elementServices.createPropertyDescription(
				"presentValue",ElementPropertyType.INT, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				INT_presentValue, 23, 
				int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[15] = elementServices.createPropertyDescription(
				"reliability",ElementPropertyType.INT, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				INT_reliability, 24, 
				int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[16] = elementServices.createPropertyDescription(
				"silenced",ElementPropertyType.INT, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				INT_silenced, 25, 
				int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			propertyList[17] = elementServices.createPropertyDescription(
				"statusFlag1InAlarm",ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				BOOLEAN_statusFlag1InAlarm, 26, 
				boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[18] = elementServices.createPropertyDescription(
				"statusFlag2Fault",ElementPropertyType.BOOLEAN, FeatureCategory.PROCESS, 
				false, true, 1, 1, false, 
				BOOLEAN_statusFlag2Fault, 27, 
				boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
			propertyList[19] = elementServices.createPropertyDescription(
				"trackingValue",ElementPropertyType.INT, FeatureCategory.PROCESS, 
				false, true, 1, 1, false,
				INT_trackingValue, 28, 
				int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
			// voiceAutoPage defaults to AUTO_PAGE_NONE in its description.
			// initDerivedPropertiesArrays does not set object slot 10.
			propertyList[20] = elementServices.createPropertyDescription(
				"voiceAutoPage",ElementPropertyType.ENUM, FeatureCategory.CONFIG, 
				false, false, 1, 1, false,
				OBJECT_voiceAutoPage, 29, 
				VoiceMicrophoneElem.voiceAutoPageEnumClass != null ? VoiceMicrophoneElem.voiceAutoPageEnumClass : (VoiceMicrophoneElem.voiceAutoPageEnumClass=classForName("com.siemens.fsp.f20.mdgen.VoiceAutoPageEnum")), 
				elementServices.getFeatureCodecEnum(), VoiceAutoPageEnum.AUTO_PAGE_NONE);

		} catch (RuntimeException _exc_) {
			// The original exception is passed along so the message can include its details. The
			// class name fills the message template's placeholder.
			String errMsg = getErrorMessage(
				AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
				new String[] { "VoiceMicrophoneElem" },
				_exc_);
			log.logp(Level.ERROR, "VoiceMicrophoneElem", "static()", errMsg.toString());
			// A failure here aborts creation of the type description. elementTypeDescription stays
			// null, so the next construction or static lookup tries again.
			throw new RuntimeException(errMsg);
		}
		
		/*** all class-specific references ***/
		referenceList[0] = elementServices.createReferenceDescription(
			"physicalMicrophone", FeatureCategory.CONFIG, "ChannelPhysMicrophoneElem", false, false, false, "PanelElem", "logicalMicrophone", true, false, 0, 1, true, reference_physicalMicrophone, 30, elementServices.getFeatureCodecReference());
			
		/*** all class-specific child groups ***/
		childGroupList[childGroup_incidentFault-2] = elementServices.createChildGroupDescription(
			"incidentFault", FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, childGroup_incidentFault, 33, dsElementClass != null ? dsElementClass : (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup());
		// Each child group is stored at its number minus 2. For example,
		// childGroup_incidentFaultAudioPathFailure (3) lands in slot 1, and
		// childGroup_incidentFaultShortCircuitPTT (10) lands in slot 8, the last of the 9 slots.
		childGroupList[childGroup_incidentFaultAudioPathFailure-2] = elementServices.createChildGroupDescription(
			"incidentFaultAudioPathFailure", FeatureCategory.CONFIG, "IncidentFaultAudioPathFailureElem", true, 1, 1, false, childGroup_incidentFaultAudioPathFailure, 34, dsElementClass != null ? dsElementClass : (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup());
		childGroupList[childGroup_incidentFaultOpenCircuitAudioPath-2] = elementServices.createChildGroupDescription(
			"incidentFaultOpenCircuitAudioPath", FeatureCategory.CONFIG, "IncidentFaultOpenCircuitAudioPathElem", true, 1, 1, false, childGroup_incidentFaultOpenCircuitAudioPath, 35, dsElementClass != null ? dsElementClass : (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup());
		childGroupList[childGroup_incidentFaultOpenCircuitMicrophone-2] = elementServices.createChildGroupDescription(
			"incidentFaultOpenCircuitMicrophone", FeatureCategory.CONFIG, "IncidentFaultOpenCircuitMicrophoneElem", true, 1, 1, false, childGroup_incidentFaultOpenCircuitMicrophone, 36, dsElementClass != null ? dsElementClass : (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup());
		childGroupList[childGroup_incidentFaultOpenCircuitPTT-2] = elementServices.createChildGroupDescription(
			"incidentFaultOpenCircuitPTT", FeatureCategory.CONFIG, "IncidentFaultOpenCircuitPTTElem", true, 1, 1, false, childGroup_incidentFaultOpenCircuitPTT, 37, dsElementClass != null ? dsElementClass : (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup());
		childGroupList[childGroup_incidentFaultOpenLine-2] = elementServices.createChildGroupDescription(
			"incidentFaultOpenLine", FeatureCategory.CONFIG, "IncidentFaultOpenLineElem", true, 1, 1, false, childGroup_incidentFaultOpenLine, 38, dsElementClass != null ? dsElementClass : (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup());
		childGroupList[childGroup_incidentFaultShortCircuit-2] = elementServices.createChildGroupDescription(
			"incidentFaultShortCircuit", FeatureCategory.CONFIG, "IncidentFaultShortCircuitElem", true, 1, 1, false, childGroup_incidentFaultShortCircuit, 39, dsElementClass != null ? dsElementClass : (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup());
		childGroupList[childGroup_incidentFaultShortCircuitMicrophone-2] = elementServices.createChildGroupDescription(
			"incidentFaultShortCircuitMicrophone", FeatureCategory.CONFIG, "IncidentFaultShortCircuitMicrophoneElem", true, 1, 1, false, childGroup_incidentFaultShortCircuitMicrophone, 40, dsElementClass != null ? dsElementClass : (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup());
		childGroupList[childGroup_incidentFaultShortCircuitPTT-2] = elementServices.createChildGroupDescription(
			"incidentFaultShortCircuitPTT", FeatureCategory.CONFIG, "IncidentFaultShortCircuitPTTElem", true, 1, 1, false, childGroup_incidentFaultShortCircuitPTT, 41, dsElementClass != null ? dsElementClass : (dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")), elementServices.getFeatureCodecChildGroup());

		/*** all commands ***/
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText
		};

		/*** regard properties from father class ***/
		PropertyDescription[] fatherPropertyList = FC20Element.elementTypeDescription().getPropertyList();
		// The parent's properties come first and this class's follow. Parent entries therefore
		// keep their positions in the combined list. For example, a parent with 15 properties
		// gives 36 entries, with this class's entries at 15 to 35.
		PropertyDescription[] newPropertyList = 
			new PropertyDescription[fatherPropertyList.length + propertyList.length];
		// The parent description is fetched through FC20Element.elementTypeDescription(), so it is
		// built first if it does not exist yet.
		System.arraycopy(fatherPropertyList, 0, newPropertyList, 0, fatherPropertyList.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherPropertyList.length, propertyList.length);
		
		/*** regard references from father class ***/
		ReferenceDescription[] fatherReferenceList = FC20Element.elementTypeDescription().getReferenceList();
		// The same parent-first concatenation applies to references. This class adds one.
		ReferenceDescription[] newReferenceList = 
			new ReferenceDescription[fatherReferenceList.length + referenceList.length];
		System.arraycopy(fatherReferenceList, 0, newReferenceList, 0, fatherReferenceList.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferenceList.length, referenceList.length);
		
		/*** regard childgroups from father class ***/
		ChildGroupDescription[] fatherChildGroupList = FC20Element.elementTypeDescription().getChildGroupList();
		// The same parent-first concatenation applies to child groups. This class adds nine.
		ChildGroupDescription[] newChildGroupList = 
			new ChildGroupDescription[fatherChildGroupList.length + childGroupList.length];
		System.arraycopy(fatherChildGroupList, 0, newChildGroupList, 0, fatherChildGroupList.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroupList.length, childGroupList.length);
		
		/*** build the complete elementTypeDescription ***/
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.VOICE_MICROPHONE,
			"VoiceMicrophoneElem",
			false,
			43
		);
	}
	
  
	//------------------------------------------------------------------------
	// Initialization Methods
	//------------------------------------------------------------------------
	
	/**
	 * <br>Inits class specific arrayList for properties, reference and child group 
	 */
	private void initArrays() {

		// The counts size only the arrays of this class. Indices below each group's first constant
		// are left for the superclass to fill.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		
		// The child group list is created with 11 entries, so getSingle can be called with the
		// absolute numbers 2 to 10.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		// This must run after the arrays above are allocated, since it writes into them.
		initDerivedPropertiesArrays();
	}


	/**
	 * Writes default values into freshly allocated arrays. This is called from initArrays, and
	 * subclasses that override it must call super.
	 */
	protected void initDerivedPropertiesArrays() {

		// The superclass sets its own slots first. This class then sets only the indices it
		// declares.
		super.initDerivedPropertiesArrays();
		
		// The three acknowledged-transition slots start as ACKED, which matches the defaults in
		// their property descriptions.
		featureArray.objectProperties[6] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[7] = BACnetAckedTransitionEnum.ACKED;
		featureArray.objectProperties[8] = BACnetAckedTransitionEnum.ACKED;
		featureArray.booleanProperties[0] = false;
		featureArray.booleanProperties[1] = false;
		featureArray.booleanProperties[2] = false;
		featureArray.intProperties[3] = 0;
		featureArray.longProperties[1] = 0l;
		featureArray.longProperties[2] = 0l;
		featureArray.longProperties[3] = 0l;
		featureArray.booleanProperties[3] = false;
		// modeValue starts at 1 and silenced (index 8) starts at 3. All other int slots of this
		// class start at 0.
		featureArray.intProperties[4] = 1;
		featureArray.intProperties[5] = 0;
		featureArray.intProperties[6] = 0;
		featureArray.intProperties[7] = 0;
		featureArray.intProperties[8] = 3;
		featureArray.booleanProperties[4] = false;
		featureArray.booleanProperties[5] = false;
		featureArray.intProperties[9] = 0;
	}
	
	
  //------------------------------------------------------------------------
  // Methods
  //------------------------------------------------------------------------

  /**
   * <br>Returns the CompleteElementTypeDescription for this class
   * 
   * @return Returns the CompleteElementTypeDescription for this class
   * @see ElementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    // This can be null only if the type description failed to build, because every constructor
    // builds it first.
    return elementTypeDescription;
  }

  
  /**
   * <br>Returns the CompleteElementTypeDescription for this class
   * 
   * @return Returns the CompleteElementTypeDescription for this class
   * @see ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
	// Builds the description on first access, so a static lookup works before any instance exists.
	if (elementTypeDescription == null) {
	  createElementTypeDescription();
	}
    return elementTypeDescription;
  }

  
  /**
   * Returns a copy, so callers cannot change the shared static superElements array.
   */
  public String[] getSuperElements() {

		/*** create new array ***/
		String[] arrayToReturn = new String[VoiceMicrophoneElem.superElements.length];
		System.arraycopy(VoiceMicrophoneElem.superElements, 0, arrayToReturn, 0, 
			VoiceMicrophoneElem.superElements.length);
		
		return arrayToReturn;
  }

	/**
	 * Reads the ackedTransition1ToOffNormal property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal() {
		// The cast relies on slot 6 holding only BACnetAckedTransitionEnum values.
		// setAckedTransition1ToOffNormal and the ACKED default keep that true.
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
	}

	/**
	 * Reads the ackedTransition2ToFault property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public BACnetAckedTransitionEnum getAckedTransition2ToFault() {
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
	}

	/**
	 * Reads the ackedTransition3ToNormal property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public BACnetAckedTransitionEnum getAckedTransition3ToNormal() {
		return (BACnetAckedTransitionEnum)featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
	}

	/**
	 * Reads the bacnetObjectName property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of CONFIG category 
	 */
	public String getBacnetObjectName() {
		// Object slot 9 is not set by initDerivedPropertiesArrays. It holds whatever setFields or
		// decode stored, or null if neither did.
		return (String)featureArray.objectProperties[OBJECT_bacnetObjectName];
	}

	/**
	 * Reads the enableConveniencePage property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of CONFIG category 
	 */
	public boolean getEnableConveniencePage() {
		return featureArray.booleanProperties[BOOLEAN_enableConveniencePage];
	}

	/**
	 * Reads the enableEmergencyPage property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of CONFIG category 
	 */
	public boolean getEnableEmergencyPage() {
		return featureArray.booleanProperties[BOOLEAN_enableEmergencyPage];
	}

	/**
	 * Reads the enableMassnotificationPage property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of CONFIG category 
	 */
	public boolean getEnableMassnotificationPage() {
		return featureArray.booleanProperties[BOOLEAN_enableMassnotificationPage];
	}

	/**
	 * Reads the eventState property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public int getEventState() {
		return featureArray.intProperties[INT_eventState];
	}

	/**
	 * Reads the eventTimeStamp1ToOffNormal property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public long getEventTimeStamp1ToOffNormal() {
		return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
	}

	/**
	 * Reads the eventTimeStamp2ToFault property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public long getEventTimeStamp2ToFault() {
		return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
	}

	/**
	 * Reads the eventTimeStamp3ToNormal property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public long getEventTimeStamp3ToNormal() {
		return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
	}

	/**
	 * Reads the maintenanceRequiredFlag property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public boolean getMaintenanceRequiredFlag() {
		return featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag];
	}

	/**
	 * Reads the modeValue property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public int getModeValue() {
		return featureArray.intProperties[INT_modeValue];
	}

	/**
	 * Reads the operationExpected property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public int getOperationExpected() {
		return featureArray.intProperties[INT_operationExpected];
	}

	/**
	 * Reads the presentValue property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public int getPresentValue() {
		return featureArray.intProperties[INT_presentValue];
	}

	/**
	 * Reads the reliability property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public int getReliability() {
		return featureArray.intProperties[INT_reliability];
	}

	/**
	 * Reads the silenced property of the device. 
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public int getSilenced() {
		return featureArray.intProperties[INT_silenced];
	}

	/**
	 * Reads the statusFlag1InAlarm property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public boolean getStatusFlag1InAlarm() {
		return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
	}

	/**
	 * Reads the statusFlag2Fault property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public boolean getStatusFlag2Fault() {
		return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
	}

	/**
	 * Reads the trackingValue property of the device.
	 * <p><b>Information about the property:</b> 
	 * <br>property of PROCESS category 
	 */
	public int getTrackingValue() {
		return featureArray.intProperties[INT_trackingValue];
	}

	/**
	 * Reads the voiceAutoPage property of the device. 
	 * <p><b>Information about the property:</b> 
	 * <br>property of CONFIG category 
	 */
	public VoiceAutoPageEnum getVoiceAutoPage() {
		// The cast relies on slot 10 holding only VoiceAutoPageEnum values.
		return (VoiceAutoPageEnum)featureArray.objectProperties[OBJECT_voiceAutoPage];
	}

	/**
	 * Sets ackedTransition1ToOffNormal and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setAckedTransition1ToOffNormal(BACnetAckedTransitionEnum value) {

		// Locking on the element makes the compare, the store and the notification one step with
		// respect to the other setters of this instance.
		synchronized(this) {
			// The comparison is called on the argument, so a null value throws a
			// NullPointerException before anything is stored.
			if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
				// Watches are notified only on a real change. Setting the same value again stores
				// nothing and notifies no one.
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets ackedTransition2ToFault and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setAckedTransition2ToFault(BACnetAckedTransitionEnum value) {

		synchronized(this) {
			if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
				featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets ackedTransition3ToNormal and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setAckedTransition3ToNormal(BACnetAckedTransitionEnum value) {

		synchronized(this) {
			if(!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
				featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets eventState and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setEventState(int value) {

		synchronized(this) {
			// A primitive comparison, so any int is accepted without a range check.
			if(value != featureArray.intProperties[INT_eventState]) {
				featureArray.intProperties[INT_eventState] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets eventTimeStamp1ToOffNormal and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setEventTimeStamp1ToOffNormal(long value) {

		synchronized(this) {
			// Timestamps are stored as raw long values, starting at 0. No conversion is done here.
			if(value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
				featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets eventTimeStamp2ToFault and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setEventTimeStamp2ToFault(long value) {

		synchronized(this) {
			if(value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
				featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets eventTimeStamp3ToNormal and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setEventTimeStamp3ToNormal(long value) {

		synchronized(this) {
			if(value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
				featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets maintenanceRequiredFlag and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setMaintenanceRequiredFlag(boolean value) {

		synchronized(this) {
			if(value != featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag]) {
				featureArray.booleanProperties[BOOLEAN_maintenanceRequiredFlag] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets modeValue and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setModeValue(int value) {

		synchronized(this) {
			if(value != featureArray.intProperties[INT_modeValue]) {
				featureArray.intProperties[INT_modeValue] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets operationExpected and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setOperationExpected(int value) {

		synchronized(this) {
			if(value != featureArray.intProperties[INT_operationExpected]) {
				featureArray.intProperties[INT_operationExpected] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets presentValue and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setPresentValue(int value) {

		synchronized(this) {
			if(value != featureArray.intProperties[INT_presentValue]) {
				featureArray.intProperties[INT_presentValue] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets reliability and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setReliability(int value) {

		synchronized(this) {
			if(value != featureArray.intProperties[INT_reliability]) {
				featureArray.intProperties[INT_reliability] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets silenced and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setSilenced(int value) {

		synchronized(this) {
			if(value != featureArray.intProperties[INT_silenced]) {
				featureArray.intProperties[INT_silenced] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets statusFlag1InAlarm and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setStatusFlag1InAlarm(boolean value) {

		synchronized(this) {
			if(value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
				featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets statusFlag2Fault and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setStatusFlag2Fault(boolean value) {

		synchronized(this) {
			if(value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
				featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	 * Sets trackingValue and notifies the element watches
	 * if the value has changed. Always returns true.
	 */
	public final boolean setTrackingValue(int value) {

		synchronized(this) {
			if(value != featureArray.intProperties[INT_trackingValue]) {
				featureArray.intProperties[INT_trackingValue] = value;
				notifyElementWatches();
				return true;
			} 
			return true;
		}
	}

	/**
	* Returns the ids of the <b>ChannelPhysMicrophoneElem</b> objects
	* referenced by the <b>physicalMicrophone</b> reference.
	* @return EposObjectId []
	*/
	public EposObjectId[] getPhysicalMicrophone() {
		// This returns a new array of the referenced ids. It is empty when no physical microphone
		// is referenced; the description allows 0 to 1.
		return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_physicalMicrophone);
	}


	/**
	 * Returns the <b>IncidentFaultElem</b> child of this element.
	 * @return IncidentFaultElem
	 */
	public IncidentFaultElem getIncidentFault() {
		// The absolute group number 2 is used here, not the description slot 0. The result is
		// null-safe only as far as getSingle is.
		return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
	}

	/**
	 * Returns the <b>IncidentFaultAudioPathFailureElem</b> child of this element.
	 * @return IncidentFaultAudioPathFailureElem
	 */
	public IncidentFaultAudioPathFailureElem getIncidentFaultAudioPathFailure() {
		return (IncidentFaultAudioPathFailureElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultAudioPathFailure);
	}

	/**
	 * Returns the <b>IncidentFaultOpenCircuitAudioPathElem</b> child of this element.
	 * @return IncidentFaultOpenCircuitAudioPathElem
	 */
	public IncidentFaultOpenCircuitAudioPathElem getIncidentFaultOpenCircuitAudioPath() {
		return (IncidentFaultOpenCircuitAudioPathElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenCircuitAudioPath);
	}

	/**
	 * Returns the <b>IncidentFaultOpenCircuitMicrophoneElem</b> child of this element.
	 * @return IncidentFaultOpenCircuitMicrophoneElem
	 */
	public IncidentFaultOpenCircuitMicrophoneElem getIncidentFaultOpenCircuitMicrophone() {
		return (IncidentFaultOpenCircuitMicrophoneElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenCircuitMicrophone);
	}

	/**
	 * Returns the <b>IncidentFaultOpenCircuitPTTElem</b> child of this element.
	 * @return IncidentFaultOpenCircuitPTTElem
	 */
	public IncidentFaultOpenCircuitPTTElem getIncidentFaultOpenCircuitPTT() {
		return (IncidentFaultOpenCircuitPTTElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenCircuitPTT);
	}

	/**
	 * Returns the <b>IncidentFaultOpenLineElem</b> child of this element.
	 * @return IncidentFaultOpenLineElem
	 */
	public IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
		return (IncidentFaultOpenLineElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);
	}

	/**
	 * Returns the <b>IncidentFaultShortCircuitElem</b> child of this element.
	 * @return IncidentFaultShortCircuitElem
	 */
	public IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
		return (IncidentFaultShortCircuitElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);
	}

	/**
	 * Returns the <b>IncidentFaultShortCircuitMicrophoneElem</b> child of this element.
	 * @return IncidentFaultShortCircuitMicrophoneElem
	 */
	public IncidentFaultShortCircuitMicrophoneElem getIncidentFaultShortCircuitMicrophone() {
		return (IncidentFaultShortCircuitMicrophoneElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuitMicrophone);
	}

	/**
	 * Returns the <b>IncidentFaultShortCircuitPTTElem</b> child of this element.
	 * @return IncidentFaultShortCircuitPTTElem
	 */
	public IncidentFaultShortCircuitPTTElem getIncidentFaultShortCircuitPTT() {
		return (IncidentFaultShortCircuitPTTElem)featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuitPTT);
	}

	/**
	 * <br>Adds an IncidentFaultElem child to this element.
	 * 
	 * @param child the child to add
	 * @see #getIncidentFault()
	 * @see #removeFromIncidentFault(IncidentFaultElem)
	 */
	public int addToIncidentFault(IncidentFaultElem child) 
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
	
		// The child group description is looked up by its absolute number, and addChild enforces
		// the group's rules. It may throw NotInConfigurationModeException outside configuration
		// mode.
		return addChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
	}

	/**
	 * <br>Removes an IncidentFaultElem child from this element.
	 * 
	 * @param child the child to remove
	 * @see #getIncidentFault()
	 */
	public int removeFromIncidentFault(IncidentFaultElem child)
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
			
		// Removal uses the same group description as the matching add, so both act on the same
		// list.
		return removeChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
	}

	/**
	 * <br>Adds an IncidentFaultAudioPathFailureElem child to this element.
	 * 
	 * @param child the child to add
	 * @see #getIncidentFaultAudioPathFailure()
	 * @see #removeFromIncidentFaultAudioPathFailure(IncidentFaultAudioPathFailureElem)
	 */
	public int addToIncidentFaultAudioPathFailure(IncidentFaultAudioPathFailureElem child) 
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
	
		return addChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAudioPathFailure));
	}

	/**
	 * <br>Removes an IncidentFaultAudioPathFailureElem child from this element.
	 * 
	 * @param child the child to remove
	 * @see #getIncidentFaultAudioPathFailure()
	 */
	public int removeFromIncidentFaultAudioPathFailure(IncidentFaultAudioPathFailureElem child)
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
			
		return removeChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultAudioPathFailure));
	}

	/**
	 * <br>Adds an IncidentFaultOpenCircuitAudioPathElem child to this element.
	 * 
	 * @param child the child to add
	 * @see #getIncidentFaultOpenCircuitAudioPath()
	 * @see #removeFromIncidentFaultOpenCircuitAudioPath(IncidentFaultOpenCircuitAudioPathElem)
	 */
	public int addToIncidentFaultOpenCircuitAudioPath(IncidentFaultOpenCircuitAudioPathElem child) 
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
	
		return addChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenCircuitAudioPath));
	}

	/**
	 * <br>Removes an IncidentFaultOpenCircuitAudioPathElem child from this element.
	 * 
	 * @param child the child to remove
	 * @see #getIncidentFaultOpenCircuitAudioPath()
	 */
	public int removeFromIncidentFaultOpenCircuitAudioPath(IncidentFaultOpenCircuitAudioPathElem child)
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
			
		return removeChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenCircuitAudioPath));
	}

	/**
	 * <br>Adds an IncidentFaultOpenCircuitMicrophoneElem child to this element.
	 * 
	 * @param child the child to add
	 * @see #getIncidentFaultOpenCircuitMicrophone()
	 * @see #removeFromIncidentFaultOpenCircuitMicrophone(IncidentFaultOpenCircuitMicrophoneElem)
	 */
	public int addToIncidentFaultOpenCircuitMicrophone(IncidentFaultOpenCircuitMicrophoneElem child) 
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
	
		return addChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenCircuitMicrophone));
	}

	/**
	 * <br>Removes an IncidentFaultOpenCircuitMicrophoneElem child from this element.
	 * 
	 * @param child the child to remove
	 * @see #getIncidentFaultOpenCircuitMicrophone()
	 */
	public int removeFromIncidentFaultOpenCircuitMicrophone(IncidentFaultOpenCircuitMicrophoneElem child)
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
			
		return removeChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenCircuitMicrophone));
	}

	/**
	 * <br>Adds an IncidentFaultOpenCircuitPTTElem child to this element.
	 * 
	 * @param child the child to add
	 * @see #getIncidentFaultOpenCircuitPTT()
	 * @see #removeFromIncidentFaultOpenCircuitPTT(IncidentFaultOpenCircuitPTTElem)
	 */
	public int addToIncidentFaultOpenCircuitPTT(IncidentFaultOpenCircuitPTTElem child) 
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
	
		return addChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenCircuitPTT));
	}

	/**
	 * <br>Removes an IncidentFaultOpenCircuitPTTElem child from this element.
	 * 
	 * @param child the child to remove
	 * @see #getIncidentFaultOpenCircuitPTT()
	 */
	public int removeFromIncidentFaultOpenCircuitPTT(IncidentFaultOpenCircuitPTTElem child)
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
			
		return removeChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenCircuitPTT));
	}

	/**
	 * <br>Adds an IncidentFaultOpenLineElem child to this element.
	 * 
	 * @param child the child to add
	 * @see #getIncidentFaultOpenLine()
	 * @see #removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem)
	 */
	public int addToIncidentFaultOpenLine(IncidentFaultOpenLineElem child) 
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
	
		return addChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
	}

	/**
	 * <br>Removes an IncidentFaultOpenLineElem child from this element.
	 * 
	 * @param child the child to remove
	 * @see #getIncidentFaultOpenLine()
	 */
	public int removeFromIncidentFaultOpenLine(IncidentFaultOpenLineElem child)
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
			
		return removeChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
	}

	/**
	 * <br>Adds an IncidentFaultShortCircuitElem child to this element.
	 * 
	 * @param child the child to add
	 * @see #getIncidentFaultShortCircuit()
	 * @see #removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem)
	 */
	public int addToIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child) 
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
	
		return addChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
	}

	/**
	 * <br>Removes an IncidentFaultShortCircuitElem child from this element.
	 * 
	 * @param child the child to remove
	 * @see #getIncidentFaultShortCircuit()
	 */
	public int removeFromIncidentFaultShortCircuit(IncidentFaultShortCircuitElem child)
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
			
		return removeChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
	}

	/**
	 * <br>Adds an IncidentFaultShortCircuitMicrophoneElem child to this element.
	 * 
	 * @param child the child to add
	 * @see #getIncidentFaultShortCircuitMicrophone()
	 * @see #removeFromIncidentFaultShortCircuitMicrophone(IncidentFaultShortCircuitMicrophoneElem)
	 */
	public int addToIncidentFaultShortCircuitMicrophone(IncidentFaultShortCircuitMicrophoneElem child) 
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
	
		return addChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuitMicrophone));
	}

	/**
	 * <br>Removes an IncidentFaultShortCircuitMicrophoneElem child from this element.
	 * 
	 * @param child the child to remove
	 * @see #getIncidentFaultShortCircuitMicrophone()
	 */
	public int removeFromIncidentFaultShortCircuitMicrophone(IncidentFaultShortCircuitMicrophoneElem child)
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
			
		return removeChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuitMicrophone));
	}

	/**
	 * <br>Adds an IncidentFaultShortCircuitPTTElem child to this element.
	 * 
	 * @param child the child to add
	 * @see #getIncidentFaultShortCircuitPTT()
	 * @see #removeFromIncidentFaultShortCircuitPTT(IncidentFaultShortCircuitPTTElem)
	 */
	public int addToIncidentFaultShortCircuitPTT(IncidentFaultShortCircuitPTTElem child) 
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
	
		return addChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuitPTT));
	}

	/**
	 * <br>Removes an IncidentFaultShortCircuitPTTElem child from this element.
	 * 
	 * @param child the child to remove
	 * @see #getIncidentFaultShortCircuitPTT()
	 */
	public int removeFromIncidentFaultShortCircuitPTT(IncidentFaultShortCircuitPTTElem child)
		throws java.lang.ClassCastException, IllegalArgumentException,
		NotInConfigurationModeException {
			
		return removeChild(child, 
			elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuitPTT));
	}

	// Loads a class by name, turning a missing class into a NoClassDefFoundError.
	static Class classForName(String className){
		try{
			// This uses the caller's class loader, so the named class must be visible from this
			// package.
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			// The checked ClassNotFoundException is turned into an error, so description building
			// in static context needs no throws clause. Only the message is kept.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

  //-------------------------------------------------------------------------------
  // Anonymous Interface declarations
  //-------------------------------------------------------------------------------

	public interface Commands 
		extends BACnetLifeSafetyZoneInterface.Commands, BACnetStructuredViewInterface.Commands, FC20Element.Commands {

	
	}
}
