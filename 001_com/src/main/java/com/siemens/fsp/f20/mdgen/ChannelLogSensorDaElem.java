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

public abstract class ChannelLogSensorDaElem extends ChannelLogSensorElem implements TestReportInterface, DangerLevelDualCpuSyncInterface {
	


	private static final int INT_PROPERTIES_COUNT = 11;

	
	private static final int LONG_PROPERTIES_COUNT = 6;

	
	protected static final int LONG_lastTestTimeStampUtc = 4;
	
	protected static final  int LONG_leaveOffModeTimeStampUtc = 5;


	private static final int BOOLEAN_PROPERTIES_COUNT = 3;


	private static final int BYTE_PROPERTIES_COUNT = 1;


	private static final int OBJECT_PROPERTIES_COUNT = 14;
	
	
	protected static final int OBJECT_dangerLevelDualCpuSync = 11;

	
	protected static final int OBJECT_lastActivationType = 12;
	
	
	protected static final int OBJECT_modeHistoryH1 = 13;


	private static final int CHILD_GROUPS_COUNT = 19;

	
	protected static final int childGroup_incidentActive = 10;

	
	protected static final int childGroup_incidentInfoServiceRequestMaxCompensationLevelDrift = 11;

	
	protected static final int childGroup_incidentOff = 12;

	
	protected static final int childGroup_incidentOffLimitedDuration = 13;

	
	protected static final int childGroup_incidentOffLimitedExpiring = 14;

	
	protected static final int childGroup_incidentServiceRequestDrift = 15;

	
	protected static final int childGroup_incidentTestActive = 16;

	
	protected static final  int childGroup_incidentTestModeDetector = 17;

	
	protected static final int childGroup_incidentWalkTest = 18;


	private static final int REFERENCES_COUNT = 1;
	
	
	private static final String[] superElements = new String[]{"ChannelLogSensorDaElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyPointInterface","BACnetStructuredViewInterface","ChannelLogElem","ChannelLogInterface","ChannelLogSensorElem","ConfigurationAppendixableInterface","CustomerTextDerivableInterface","DangerLevelDualCpuSyncInterface","EposElement","FC20Element","ReferencableLogicalChannelInterface","ReferenceableInterface","TestReportInterface"};
	
	
	private static ElementTypeDescription elementTypeDescription = null;


	static Class dangerLevelEnumClass;

	static Class activationTypeEnumClass;

	static Class modeDaEnumClass;

	static Class dsElementClass;

	/**
	 * ChannelLogSensorDaElem constructor
	 * @param dsElementInitializerObject InitializerElement
	 */
	protected ChannelLogSensorDaElem(final DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		//class initialization
		if (elementTypeDescription == null) createElementTypeDescription();
	}


	/**
	 * ChannelLogSensorDaElem constructor with properties and references
	 * @param propertiesAndReferences map of PropertyElements
	 * @throws QuickletException
	 */	public ChannelLogSensorDaElem(final Map propertiesAndReferences) throws QuickletException {
		//delegation to DsElement constructor
		this(AbstractDsElement.dsElementInitializerObject);
		//member variable initialisation
		initArrays();
		setFields(propertiesAndReferences);
	}


	/**
	 * ChannelLogSensorDaElem constructor
	 * @param buffer
	 * @throws QuickletException
	 */
	public ChannelLogSensorDaElem(final DecodeData buffer) throws QuickletException {
		//delegation to DsElement constructor
		this(AbstractDsElement.dsElementInitializerObject);

		//member variable initialisation
		initArrays();
		decode(buffer);
	}


	/**
	 * ChannelLogSensorDaElem constructor with default props
	 * @throws QuickletException
	 */
	public ChannelLogSensorDaElem() throws QuickletException {
		//delegation to DsElement constructor
		this(AbstractDsElement.dsElementInitializerObject);
		//member variable initialisation
		initArrays();
	}


	// creates the ElementTypeDescription
	private static void createElementTypeDescription() {

		final 	PropertyDescription[] propertyList = new PropertyDescription[5];
		final	ReferenceDescription[] referenceList = new ReferenceDescription[0];
		final 	ChildGroupDescription[] childGroupList = new ChildGroupDescription[9];
		
		final int featureSpecificIndexBase = 29;


		try {

			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
					"dangerLevelDualCpuSync",
					ElementPropertyType.ENUM,
					FeatureCategory.PROCESS,
					true,
					true,
					1,
					1,
					false ,
					OBJECT_dangerLevelDualCpuSync,
					featureSpecificIndexBase + 0 ,
					(dangerLevelEnumClass != null) ? dangerLevelEnumClass : (dangerLevelEnumClass = loadClass("com.siemens.fsp.f20.mdgen.DangerLevelEnum")), // dangerLevelEnumClass
					AbstractDsElement.elementServices.getFeatureCodecEnum(),
					(Object) DangerLevelEnum.DANGER_LEVEL0
			);

			propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
					"lastActivationType",
					ElementPropertyType.ENUM,
					FeatureCategory.PROCESS,
					true,
					true,
					1,
					1,
					false ,
					OBJECT_lastActivationType,
					featureSpecificIndexBase + 1 ,
					(activationTypeEnumClass != null) ? activationTypeEnumClass : (activationTypeEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ActivationTypeEnum")), // activationTypeEnumClass
					AbstractDsElement.elementServices.getFeatureCodecEnum(),
					(Object) ActivationTypeEnum.UNDEFINED
			);

			propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
					"lastTestTimeStampUtc",
					ElementPropertyType.DATETIME,
					FeatureCategory.PROCESS,
					true,
					true,
					1,
					1,
					false ,
					LONG_lastTestTimeStampUtc,
					featureSpecificIndexBase + 2 ,
					Long.TYPE, // long
					AbstractDsElement.elementServices.getFeatureCodecDateTime(),
					null
			);

			propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
					"leaveOffModeTimeStampUtc",
					ElementPropertyType.DATETIME,
					FeatureCategory.PROCESS,
					true,
					true,
					1,
					1,
					false ,
					LONG_leaveOffModeTimeStampUtc,
					featureSpecificIndexBase + 3 ,
					Long.TYPE, // long
					AbstractDsElement.elementServices.getFeatureCodecDateTime(),
					null
			);

			propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
					"modeHistoryH1",
					ElementPropertyType.ENUM,
					FeatureCategory.PROCESS,
					true,
					true,
					1,
					1,
					false ,
					OBJECT_modeHistoryH1,
					featureSpecificIndexBase + 4 ,
					(modeDaEnumClass != null) ? modeDaEnumClass : (modeDaEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ModeDaEnum")), // modeDaEnumClass
					AbstractDsElement.elementServices.getFeatureCodecEnum(),
					(Object) ModeDaEnum.ON
			);

			} catch( final  RuntimeException e ) {
			final String    msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelLogSensorDaElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "ChannelLogSensorDaElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}

		final CommandInfo[] superCommandList = new CommandInfo[] {
			CommandPoolImpl.rqActivateAi,
			CommandPoolImpl.rqDeactivateAi,
			CommandPoolImpl.rqGetOffTime,
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOffLimitedDuration,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText,
			};

	

		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentActive",
				FeatureCategory.CONFIG,
				"IncidentActiveElem",
				true,
				1,
				1,
				false,
				childGroup_incidentActive,
				featureSpecificIndexBase + 16 ,
				(dsElementClass != null) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), // dsElementClass
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentInfoServiceRequestMaxCompensationLevelDrift",
				FeatureCategory.CONFIG,
				"IncidentInfoServiceRequestMaxCompensationLevelDriftElem",
				true,
				0,
				1,
				true,
				childGroup_incidentInfoServiceRequestMaxCompensationLevelDrift,
				featureSpecificIndexBase + 17 ,
				(dsElementClass != null) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), // dsElementClass
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentOff",
				FeatureCategory.CONFIG,
				"IncidentIsolElem",
				true,
				1,
				1,
				false,
				childGroup_incidentOff,
				featureSpecificIndexBase + 18 ,
				(dsElementClass != null) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), // dsElementClass
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentOffLimitedDuration",
				FeatureCategory.CONFIG,
				"IncidentIsolLimitedDurationElem",
				true,
				1,
				1,
				false,
				childGroup_incidentOffLimitedDuration,
				featureSpecificIndexBase + 19 ,
				(dsElementClass != null) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), // dsElementClass
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentOffLimitedExpiring",
				FeatureCategory.CONFIG,
				"IncidentInfoOffLimitedExpiringElem",
				true,
				1,
				1,
				false,
				childGroup_incidentOffLimitedExpiring,
				featureSpecificIndexBase + 20 ,
				(dsElementClass != null) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), // dsElementClass
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentServiceRequestDrift",
				FeatureCategory.CONFIG,
				"IncidentInfoServiceRequestDriftElem",
				true,
				0,
				1,
				true,
				childGroup_incidentServiceRequestDrift,
				featureSpecificIndexBase + 21 ,
				(dsElementClass != null) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), // dsElementClass
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentTestActive",
				FeatureCategory.CONFIG,
				"IncidentTestActivationElem",
				true,
				1,
				1,
				false,
				childGroup_incidentTestActive,
				featureSpecificIndexBase + 22 ,
				(dsElementClass != null) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), // dsElementClass
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentTestModeDetector",
				FeatureCategory.CONFIG,
				"IncidentTestModeDetectorElem",
				true,
				1,
				1,
				false,
				childGroup_incidentTestModeDetector,
				featureSpecificIndexBase + 23 ,
				(dsElementClass != null) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), // dsElementClass
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);

		childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentWalkTest",
				FeatureCategory.CONFIG,
				"IncidentTestModeWalkElem",
				true,
				1,
				1,
				false,
				childGroup_incidentWalkTest,
				featureSpecificIndexBase + 24 ,
				(dsElementClass != null) ? dsElementClass : (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")), // dsElementClass
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()
		);





		// add the new feature to already existing features of the super class
		PropertyDescription[] tempList = ChannelLogSensorElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newList = new PropertyDescription[tempList.length + propertyList.length];
		System.arraycopy(tempList, 0, newList, 0, tempList.length);
		System.arraycopy(propertyList, 0, newList, tempList.length, propertyList.length);

		ReferenceDescription[] tempReferenceList = ChannelLogSensorElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[tempReferenceList.length + referenceList.length];
		System.arraycopy(tempReferenceList, 0, newReferenceList, 0, tempReferenceList.length);
		System.arraycopy(referenceList, 0, newReferenceList, tempReferenceList.length, referenceList.length);

		ChildGroupDescription[] tempChildGroupList = ChannelLogSensorElem.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[tempChildGroupList.length + childGroupList.length];
		System.arraycopy(tempChildGroupList, 0, newChildGroupList, 0, tempChildGroupList.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, tempChildGroupList.length, childGroupList.length);

		CommandInfo[] newCommandList = superCommandList;
		
		final ElementCategory elementCategory = ElementCategory.SENSOR;
		final Discipline discipline = Discipline.FIRE;
		final int featureSpecificItemBase = 56;


		// creates the elementTypeDescription
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newList,
				newReferenceList,
				newChildGroupList,
				newCommandList,
				discipline,
				elementCategory,
				"ChannelLogSensorDaElem",
				false,
				featureSpecificItemBase
		);
	}

	private void initArrays(){
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);

		initDerivedPropertiesArrays();
	}

	/**
    * initialize the lists of derived elements
    */
   protected void initDerivedPropertiesArrays() {
         //first call parent
         super.initDerivedPropertiesArrays();

         DangerLevelEnum tmpdangerLevelDualCpuSync = DangerLevelEnum.DANGER_LEVEL0;
         featureArray.objectProperties[OBJECT_dangerLevelDualCpuSync] = tmpdangerLevelDualCpuSync;

         ActivationTypeEnum tmplastActivationType = ActivationTypeEnum.UNDEFINED;
         featureArray.objectProperties[OBJECT_lastActivationType] = tmplastActivationType;

         long tmpLastTestTimeStampUtc = 0;
         featureArray.longProperties[LONG_lastTestTimeStampUtc] = tmpLastTestTimeStampUtc;

         long tmpLeaveOffModeTimeStampUtc = 0;
         featureArray.longProperties[LONG_leaveOffModeTimeStampUtc] = tmpLeaveOffModeTimeStampUtc;

         ModeDaEnum tmpmodeHistoryH1 = ModeDaEnum.ON;
         featureArray.objectProperties[OBJECT_modeHistoryH1] = tmpmodeHistoryH1;
   }



	/**
	 * @generated
	 * @return ElementTypeDescription
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}


	/**
	 * @generated
	 * @return returns the elementTypeDescription
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * @generated
	 * @return
	 */
	public String[] getSuperElements() {
		final String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0,  arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Getter for property dangerLevelDualCpuSync.<BR>
	 * Specifies the current danger level assigned to the feature dual cpu synchronization..
	 *
	 * @return Value of property dangerLevelDualCpuSync.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public DangerLevelEnum getDangerLevelDualCpuSync()  {
        return (DangerLevelEnum) featureArray.objectProperties[OBJECT_dangerLevelDualCpuSync];
    }

	/**
	 * Getter for property lastActivationType.<BR>
	 * This value holds the type of the last action that led to an signaler activation (e.g. new automatic detector, manual call point, etc).
	 *
	 * @return Value of property lastActivationType.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public ActivationTypeEnum getLastActivationType()  {
        return (ActivationTypeEnum) featureArray.objectProperties[OBJECT_lastActivationType];
    }

	/**
	 * Getter for property lastTestTimeStampUtc.<BR>
	 * This value holds the timestamp of the last event occurred on any test mode. In fact, this property is a "general" timestamp: in order to differentiate between different types of test events, further properties should be probably introduced.
	 *
	 * @return Value of property lastTestTimeStampUtc.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public long getLastTestTimeStampUtc()  {
        return featureArray.longProperties[LONG_lastTestTimeStampUtc];
    }

	/**
	 * Getter for property leaveOffModeTimeStampUtc.<BR>
	 * This value holds the timestamp of the last event occurred on off mode.
	 *
	 * @return Value of property leaveOffModeTimeStampUtc.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public long getLeaveOffModeTimeStampUtc()  {
        return featureArray.longProperties[LONG_leaveOffModeTimeStampUtc];
    }

	/**
	 * Getter for property modeHistoryH1.<BR>
	 * Mode changes are tracked in the mode history. H1 stands for the single most recent event in history..
	 *
	 * @return Value of property modeHistoryH1.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public ModeDaEnum getModeHistoryH1()  {
        return (ModeDaEnum) featureArray.objectProperties[OBJECT_modeHistoryH1];
    }

	/**
	 * Setter for property dangerLevelDualCpuSync.<BR>
	 * Specifies the current danger level assigned to the feature dual cpu synchronization..
	 *
	 * @param value New value of property dangerLevelDualCpuSync.
	 *
	 * @pre None
	 * @post None
	 * @return
	 *
	 * @generated
	 */
	public final boolean setDangerLevelDualCpuSync(final DangerLevelEnum value) {
        synchronized(this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_dangerLevelDualCpuSync])) {
                featureArray.objectProperties[OBJECT_dangerLevelDualCpuSync] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29)) return false;
                notifyElementWatches();
                    return true;
                } else {
                    return true;
                }
            }
   	}

	/**
	 * Setter for property lastActivationType.<BR>
	 * This value holds the type of the last action that led to an signaler activation (e.g. new automatic detector, manual call point, etc).
	 *
	 * @param value New value of property lastActivationType.
	 *
	 * @pre None
	 * @post None
	 * @return
	 *
	 * @generated
	 */
	public final boolean setLastActivationType(final ActivationTypeEnum value) {
        synchronized(this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_lastActivationType])) {
                featureArray.objectProperties[OBJECT_lastActivationType] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) return false;
                notifyElementWatches();
                    return true;
                } else {
                    return true;
                }
            }
   	}

	/**
	 * Setter for property lastTestTimeStampUtc.<BR>
	 * This value holds the timestamp of the last event occurred on any test mode. In fact, this property is a "general" timestamp: in order to differentiate between different types of test events, further properties should be probably introduced.
	 *
	 * @param value New value of property lastTestTimeStampUtc.
	 *
	 * @pre None
	 * @post None
	 * @return
	 *
	 * @generated
	 */
	public final boolean setLastTestTimeStampUtc(final long value) {
        synchronized(this) {
            if (value != featureArray.longProperties[LONG_lastTestTimeStampUtc]) {
                featureArray.longProperties[LONG_lastTestTimeStampUtc] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) return false;
                notifyElementWatches();
                    return true;
                } else {
                    return true;
                }
            }
   	}

	/**
	 * Setter for property leaveOffModeTimeStampUtc.<BR>
	 * This value holds the timestamp of the last event occurred on off mode.
	 *
	 * @param value New value of property leaveOffModeTimeStampUtc.
	 *
	 * @pre None
	 * @post None
	 * @return
	 *
	 * @generated
	 */
	public final boolean setLeaveOffModeTimeStampUtc(final long value) {
        synchronized(this) {
            if (value != featureArray.longProperties[LONG_leaveOffModeTimeStampUtc]) {
                featureArray.longProperties[LONG_leaveOffModeTimeStampUtc] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) return false;
                notifyElementWatches();
                    return true;
                } else {
                    return true;
                }
            }
   	}

	/**
	 * Setter for property modeHistoryH1.<BR>
	 * Mode changes are tracked in the mode history. H1 stands for the single most recent event in history..
	 *
	 * @param value New value of property modeHistoryH1.
	 *
	 * @pre None
	 * @post None
	 * @return
	 *
	 * @generated
	 */
	public final boolean setModeHistoryH1(final ModeDaEnum value) {
        synchronized(this) {
            if (!value.equals(featureArray.objectProperties[OBJECT_modeHistoryH1])) {
                featureArray.objectProperties[OBJECT_modeHistoryH1] = value;
                if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) return false;
                notifyElementWatches();
                    return true;
                } else {
                    return true;
                }
            }
   	}

	/**
	 * Getter for childGroup incidentActive.<BR>
	 * Incident specifying the behavior of this channel in the active state..
	 *
	 * @return Value of childGroup incidentActive.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public IncidentActiveElem getIncidentActive() {
		return (IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
	}

	/**
	 * Getter for childGroup incidentInfoServiceRequestMaxCompensationLevelDrift.<BR>
	 * If max compensation level drift is exceeded incident to inform system.
	 *
	 * @return Value of childGroup incidentInfoServiceRequestMaxCompensationLevelDrift.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public IncidentInfoServiceRequestMaxCompensationLevelDriftElem[] getIncidentInfoServiceRequestMaxCompensationLevelDrift(){
		return (IncidentInfoServiceRequestMaxCompensationLevelDriftElem[]) featureArray.childGroupList.toArray(new IncidentInfoServiceRequestMaxCompensationLevelDriftElem[0], childGroup_incidentInfoServiceRequestMaxCompensationLevelDrift);
	}

	/**
	 * Getter for childGroup incidentOff.<BR>
	 * Incident specifying the behavior of this channel if switched off..
	 *
	 * @return Value of childGroup incidentOff.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public IncidentIsolElem getIncidentOff() {
		return (IncidentIsolElem) featureArray.childGroupList.getSingle(childGroup_incidentOff);
	}

	/**
	 * Getter for childGroup incidentOffLimitedDuration.<BR>
	 * Incident specifying how behaviour of this channel if switched off for limited duration.
	 *
	 * @return Value of childGroup incidentOffLimitedDuration.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public IncidentIsolLimitedDurationElem getIncidentOffLimitedDuration() {
		return (IncidentIsolLimitedDurationElem) featureArray.childGroupList.getSingle(childGroup_incidentOffLimitedDuration);
	}

	/**
	 * Getter for childGroup incidentOffLimitedExpiring.<BR>
	 * Incident is generated when limited offs will expire. This can give operator time to manually enable off device..
	 *
	 * @return Value of childGroup incidentOffLimitedExpiring.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public IncidentInfoOffLimitedExpiringElem getIncidentOffLimitedExpiring() {
		return (IncidentInfoOffLimitedExpiringElem) featureArray.childGroupList.getSingle(childGroup_incidentOffLimitedExpiring);
	}

	/**
	 * Getter for childGroup incidentServiceRequestDrift.<BR>
	 * Incident used to inform system that a drift compensation was necessary.
	 *
	 * @return Value of childGroup incidentServiceRequestDrift.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public IncidentInfoServiceRequestDriftElem[] getIncidentServiceRequestDrift(){
		return (IncidentInfoServiceRequestDriftElem[]) featureArray.childGroupList.toArray(new IncidentInfoServiceRequestDriftElem[0], childGroup_incidentServiceRequestDrift);
	}

	/**
	 * Getter for childGroup incidentTestActive.<BR>
	 * Incident specifying the behavior of a channel during test mode. Typically, when a channel is tested it should activate.
	 *
	 * @return Value of childGroup incidentTestActive.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public IncidentTestActivationElem getIncidentTestActive() {
		return (IncidentTestActivationElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActive);
	}

	/**
	 * Getter for childGroup incidentTestModeDetector.<BR>
	 * Detector test could be failed due to e.g. foreign matter in smoke chamber..
	 *
	 * @return Value of childGroup incidentTestModeDetector.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public IncidentTestModeDetectorElem getIncidentTestModeDetector() {
		return (IncidentTestModeDetectorElem) featureArray.childGroupList.getSingle(childGroup_incidentTestModeDetector);
	}

	/**
	 * Getter for childGroup incidentWalkTest.<BR>
	 * Incident specifying the behavior of a channel during a walk test..
	 *
	 * @return Value of childGroup incidentWalkTest.
	 *
	 * @pre None
	 * @post None
	 *
	 * @generated
	 */
	public IncidentTestModeWalkElem getIncidentWalkTest() {
		return (IncidentTestModeWalkElem) featureArray.childGroupList.getSingle(childGroup_incidentWalkTest);
	}

	/**
	 * Add a child to the childgroup incidentActive.<BR>
	 * Incident specifying the behavior of this channel in the active state..
	 * @param IncidentActiveElem child to add to childGroup.
	 * @return The index of the added child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int addToIncidentActive(final IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}
	/**
	 * Remove a child from the childgroup incidentActive.<BR>
	 * Incident specifying the behavior of this channel in the active state..
	 * @param IncidentActiveElem child to remove from childGroup.
	 * @return The index of the removed child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int removeFromIncidentActive(final IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}
	/**
	 * Add a child to the childgroup incidentInfoServiceRequestMaxCompensationLevelDrift.<BR>
	 * If max compensation level drift is exceeded incident to inform system.
	 * @param IncidentInfoServiceRequestMaxCompensationLevelDriftElem child to add to childGroup.
	 * @return The index of the added child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int addToIncidentInfoServiceRequestMaxCompensationLevelDrift(final IncidentInfoServiceRequestMaxCompensationLevelDriftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoServiceRequestMaxCompensationLevelDrift));
	}
	/**
	 * Remove a child from the childgroup incidentInfoServiceRequestMaxCompensationLevelDrift.<BR>
	 * If max compensation level drift is exceeded incident to inform system.
	 * @param IncidentInfoServiceRequestMaxCompensationLevelDriftElem child to remove from childGroup.
	 * @return The index of the removed child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int removeFromIncidentInfoServiceRequestMaxCompensationLevelDrift(final IncidentInfoServiceRequestMaxCompensationLevelDriftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoServiceRequestMaxCompensationLevelDrift));
	}
	/**
	 * Add a child to the childgroup incidentOff.<BR>
	 * Incident specifying the behavior of this channel if switched off..
	 * @param IncidentIsolElem child to add to childGroup.
	 * @return The index of the added child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int addToIncidentOff(final IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
	}
	/**
	 * Remove a child from the childgroup incidentOff.<BR>
	 * Incident specifying the behavior of this channel if switched off..
	 * @param IncidentIsolElem child to remove from childGroup.
	 * @return The index of the removed child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int removeFromIncidentOff(final IncidentIsolElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOff));
	}
	/**
	 * Add a child to the childgroup incidentOffLimitedDuration.<BR>
	 * Incident specifying how behaviour of this channel if switched off for limited duration.
	 * @param IncidentIsolLimitedDurationElem child to add to childGroup.
	 * @return The index of the added child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int addToIncidentOffLimitedDuration(final IncidentIsolLimitedDurationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffLimitedDuration));
	}
	/**
	 * Remove a child from the childgroup incidentOffLimitedDuration.<BR>
	 * Incident specifying how behaviour of this channel if switched off for limited duration.
	 * @param IncidentIsolLimitedDurationElem child to remove from childGroup.
	 * @return The index of the removed child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int removeFromIncidentOffLimitedDuration(final IncidentIsolLimitedDurationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffLimitedDuration));
	}
	/**
	 * Add a child to the childgroup incidentOffLimitedExpiring.<BR>
	 * Incident is generated when limited offs will expire. This can give operator time to manually enable off device..
	 * @param IncidentInfoOffLimitedExpiringElem child to add to childGroup.
	 * @return The index of the added child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int addToIncidentOffLimitedExpiring(final IncidentInfoOffLimitedExpiringElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffLimitedExpiring));
	}
	/**
	 * Remove a child from the childgroup incidentOffLimitedExpiring.<BR>
	 * Incident is generated when limited offs will expire. This can give operator time to manually enable off device..
	 * @param IncidentInfoOffLimitedExpiringElem child to remove from childGroup.
	 * @return The index of the removed child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int removeFromIncidentOffLimitedExpiring(final IncidentInfoOffLimitedExpiringElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentOffLimitedExpiring));
	}
	/**
	 * Add a child to the childgroup incidentServiceRequestDrift.<BR>
	 * Incident used to inform system that a drift compensation was necessary.
	 * @param IncidentInfoServiceRequestDriftElem child to add to childGroup.
	 * @return The index of the added child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int addToIncidentServiceRequestDrift(final IncidentInfoServiceRequestDriftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentServiceRequestDrift));
	}
	/**
	 * Remove a child from the childgroup incidentServiceRequestDrift.<BR>
	 * Incident used to inform system that a drift compensation was necessary.
	 * @param IncidentInfoServiceRequestDriftElem child to remove from childGroup.
	 * @return The index of the removed child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int removeFromIncidentServiceRequestDrift(final IncidentInfoServiceRequestDriftElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentServiceRequestDrift));
	}
	/**
	 * Add a child to the childgroup incidentTestActive.<BR>
	 * Incident specifying the behavior of a channel during test mode. Typically, when a channel is tested it should activate.
	 * @param IncidentTestActivationElem child to add to childGroup.
	 * @return The index of the added child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int addToIncidentTestActive(final IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActive));
	}
	/**
	 * Remove a child from the childgroup incidentTestActive.<BR>
	 * Incident specifying the behavior of a channel during test mode. Typically, when a channel is tested it should activate.
	 * @param IncidentTestActivationElem child to remove from childGroup.
	 * @return The index of the removed child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int removeFromIncidentTestActive(final IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActive));
	}
	/**
	 * Add a child to the childgroup incidentTestModeDetector.<BR>
	 * Detector test could be failed due to e.g. foreign matter in smoke chamber..
	 * @param IncidentTestModeDetectorElem child to add to childGroup.
	 * @return The index of the added child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int addToIncidentTestModeDetector(final IncidentTestModeDetectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeDetector));
	}
	/**
	 * Remove a child from the childgroup incidentTestModeDetector.<BR>
	 * Detector test could be failed due to e.g. foreign matter in smoke chamber..
	 * @param IncidentTestModeDetectorElem child to remove from childGroup.
	 * @return The index of the removed child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int removeFromIncidentTestModeDetector(final IncidentTestModeDetectorElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestModeDetector));
	}
	/**
	 * Add a child to the childgroup incidentWalkTest.<BR>
	 * Incident specifying the behavior of a channel during a walk test..
	 * @param IncidentTestModeWalkElem child to add to childGroup.
	 * @return The index of the added child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int addToIncidentWalkTest(final IncidentTestModeWalkElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
	}
	/**
	 * Remove a child from the childgroup incidentWalkTest.<BR>
	 * Incident specifying the behavior of a channel during a walk test..
	 * @param IncidentTestModeWalkElem child to remove from childGroup.
	 * @return The index of the removed child.
	 * @throws NotInConfigurationModeException Thrown if not in configuration mode.
	 * @throws IllegalArgumentException Thrown if the parameter is null.
	 * @throws ClassCastException Thrown if the given model element does not match the model defined group class.
	 *
	 **/
	public int removeFromIncidentWalkTest(final IncidentTestModeWalkElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentWalkTest));
	}

	static Class loadClass(final String className) {
		try {
			return Class.forName(className);
		} catch (final ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Top pyramid class of hierarchy beginning with commands that belongs to DsElement.  
	 * 
	 *
	 */
	public interface Commands extends ChannelLogSensorElem.Commands, DangerLevelDualCpuSyncInterface.Commands, TestReportInterface.Commands {

		public static final Command RQACTIVATEAI = Command.RQACTIVATEAI;

		public static final Command RQDEACTIVATEAI = Command.RQDEACTIVATEAI;

		/**
		 * Request service action for an off feature to register remaining off mode time.
		 */
		public static final Command RQGETOFFTIME = Command.RQGETOFFTIME;

		/**
		 * Manually switching off channel.
		 */
		public static final Command RQOFF = Command.RQOFF;

		/**
		 * Manually switching off channel for limited duration.
		 */
		public static final Command RQOFFLIMITEDDURATION = Command.RQOFFLIMITEDDURATION;

		/**
		 * Re-on feature.works only if not in test state. disable feature.
		 */
		public static final Command RQON = Command.RQON;
	}
}
