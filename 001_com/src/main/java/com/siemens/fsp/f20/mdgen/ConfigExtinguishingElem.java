package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.BuzzerRequest;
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
 * This is the abstract superclass for the element type ConfigExtinguishingElem.
 */
public abstract class ConfigExtinguishingElem extends com.siemens.fsp.f20.mdgen.ConfigComElem {

	/**
	 * Size of the int slot array. No int offsets are declared here, so all of these slots belong
	 * to inherited properties.
	 */
	private final static int INT_PROPERTIES_COUNT = 10;

	/**
	 * Must stay one greater than the highest long offset used, LONG_operatingTimeout = 6.
	 * Otherwise the writes in initDerivedPropertiesArrays go past the end of the array.
	 */
	private final static int LONG_PROPERTIES_COUNT = 7;

	/**
	 * Offset for property #buzzerResoundOnCommunicationLoss.
	 */
	protected final static int LONG_buzzerResoundOnCommunicationLoss = 4;

	/**
	 * Offset for property #logoutTimeout.
	 */
	protected final static int LONG_logoutTimeout = 5;

	/**
	 * Offset for property #operatingTimeout.
	 */
	protected final static int LONG_operatingTimeout = 6;

	/**
	 * No boolean offsets are declared here, so all of these slots belong to inherited properties.
	 */
	private final static int BOOLEAN_PROPERTIES_COUNT = 3;

	/**
	 * Must stay one greater than the highest object offset, OBJECT_userLevelKeyswitchOrPin = 12.
	 */
	private final static int OBJECT_PROPERTIES_COUNT = 13;

	/**
	 * Offset for property #buzzerOnCommunicationLoss.
	 */
	protected final static int OBJECT_buzzerOnCommunicationLoss = 10;

	/**
	 * Offset for property #defaultUserlevel.
	 */
	protected final static int OBJECT_defaultUserlevel = 11;

	/**
	 * Offset for property #userLevelKeyswitchOrPin.
	 */
	protected final static int OBJECT_userLevelKeyswitchOrPin = 12;

	/**
	 * The 11 local child groups use indices 2 to 12, so this count must be 13. Indices 0 and 1
	 * come before them.
	 */
	private final static int CHILD_GROUPS_COUNT = 13;

	/**
	 * Index for child group #incidentAccessLevel10.
	 */
	protected final static int childGroup_incidentAccessLevel10 = 2;

	/**
	 * Index for child group #incidentAccessLevel21.
	 */
	protected final static int childGroup_incidentAccessLevel21 = 3;

	/**
	 * Index for child group #incidentAccessLevel22.
	 */
	protected final static int childGroup_incidentAccessLevel22 = 4;

	/**
	 * Index for child group #incidentAccessLevel30.
	 */
	protected final static int childGroup_incidentAccessLevel30 = 5;

	/**
	 * Index for child group #incidentBatteryFailure.
	 */
	protected final static int childGroup_incidentBatteryFailure = 6;

	/**
	 * Index for child group #incidentEmergencyPower.
	 */
	protected final static int childGroup_incidentEmergencyPower = 7;

	/**
	 * Index for child group #incidentFault.
	 */
	protected final static int childGroup_incidentFault = 8;

	/**
	 * Index for child group #incidentFaultCommunication.
	 */
	protected final static int childGroup_incidentFaultCommunication = 9;

	/**
	 * Index for child group #incidentFaultConfigurationMismatch.
	 */
	protected final static int childGroup_incidentFaultConfigurationMismatch = 10;

	/**
	 * Index for child group #incidentFaultEarth.
	 */
	protected final static int childGroup_incidentFaultEarth = 11;

	/**
	 * Index for child group #incidentFaultExtinguishingSerialNumberMismatch.
	 */
	protected final static int childGroup_incidentFaultExtinguishingSerialNumberMismatch = 12;

	/**
	 * The local reference list is empty, so this single slot is for the inherited reference.
	 */
	private final static int REFERENCES_COUNT = 1;

	/**
	 * Holds this type's name followed by the names of its supertypes and interfaces.
	 * getSuperElements hands out copies of this array, so it is never changed after class load.
	 */
	private final static String[] superElements = { "ConfigExtinguishingElem",
			"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "ConfigComElem", "ConfigElem",
			"ConfigurationAppendixableInterface", "EposElement",
			"FC20Element", "ReferenceableInterface" };

	/**
	 * Shared by every instance. It is built on first use, either by the protected constructor or
	 * by elementTypeDescription().
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Builds the shared type description if it does not exist yet. This constructor does not
	 * allocate the slot arrays; the public constructors do that.
	 */
	protected ConfigExtinguishingElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) createElementTypeDescription();
	}

	public ConfigExtinguishingElem(Map propertiesAndReferences)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before setFields writes the given values into them.
		initArrays();
		setFields(propertiesAndReferences);
	}

	public ConfigExtinguishingElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before decode fills them from the buffer.
		initArrays();
		this.decode(buffer);
	}

	public ConfigExtinguishingElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the type description for this type. The merged lists put the inherited entries first
	 * and the local entries after them. Index positions in the merged property list are used
	 * directly by the setters, so the order of the local entries must not change.
	 */
	private static void createElementTypeDescription() {
		// The six local properties. Each one is given its storage slot offset and a feature number
		// from 26 to 31.
		PropertyDescription[] propertyList =
				new PropertyDescription[ 6 ];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[
				11 ];
		try {
			// Each Class argument is looked up once and then cached in a static field. Later
			// entries that need the same class reuse the cached value.
			propertyList[0] = AbstractDsElement.elementServices
					.createPropertyDescription("buzzerOnCommunicationLoss",
							ElementPropertyType.ENUM, FeatureCategory.CONFIG,
							false, false, 1, 1, false, OBJECT_buzzerOnCommunicationLoss,
							26, buzzerRequestClass == null ? buzzerRequestClass = ConfigExtinguishingElem
									.classForName("com.siemens.fsp.epos.tl.BuzzerRequest")
									: buzzerRequestClass,
							AbstractDsElement.elementServices
									.getFeatureCodecEnum(),
							BuzzerRequest.CONTINUOUS);

			propertyList[1] = AbstractDsElement.elementServices
					.createPropertyDescription("buzzerResoundOnCommunicationLoss",
							ElementPropertyType.DURATION, FeatureCategory.CONFIG,
							false, false, 1, 1, false, LONG_buzzerResoundOnCommunicationLoss,
							27, long.class,
							AbstractDsElement.elementServices
									.getFeatureCodecDuration(),
							null);

			propertyList[2] = AbstractDsElement.elementServices
					.createPropertyDescription("defaultUserlevel",
							ElementPropertyType.ENUM, FeatureCategory.CONFIG,
							false, false, 1, 1, false, OBJECT_defaultUserlevel,
							28, accessLevelClass == null ? accessLevelClass = ConfigExtinguishingElem
									.classForName("com.siemens.fsp.epos.tl.AccessLevel")
									: accessLevelClass,
							AbstractDsElement.elementServices
									.getFeatureCodecEnum(),
							AccessLevel.LEVEL1);

			// This entry and operatingTimeout differ from the other properties only in their fifth
			// argument, which is true. setLogoutTimeout and setOperatingTimeout are the only
			// setters declared here.
			propertyList[3] = AbstractDsElement.elementServices
					.createPropertyDescription("logoutTimeout",
							ElementPropertyType.DURATION, FeatureCategory.CONFIG,
							false, true, 1, 1, false, LONG_logoutTimeout,
							29, long.class,
							AbstractDsElement.elementServices
									.getFeatureCodecDuration(),
							null);

			propertyList[4] = AbstractDsElement.elementServices
					.createPropertyDescription("operatingTimeout",
							ElementPropertyType.DURATION, FeatureCategory.CONFIG,
							false, true, 1, 1, false, LONG_operatingTimeout,
							30, long.class,
							AbstractDsElement.elementServices
									.getFeatureCodecDuration(),
							null);

			propertyList[5] = AbstractDsElement.elementServices
					.createPropertyDescription("userLevelKeyswitchOrPin",
							ElementPropertyType.ENUM, FeatureCategory.CONFIG,
							false, false, 1, 1, false, OBJECT_userLevelKeyswitchOrPin,
							31, accessLevelClass == null ? accessLevelClass = ConfigExtinguishingElem
									.classForName("com.siemens.fsp.epos.tl.AccessLevel")
									: accessLevelClass,
							AbstractDsElement.elementServices
									.getFeatureCodecEnum(),
							AccessLevel.LEVEL22);

		} catch (RuntimeException e) {
			String msg = AbstractDsElement
					.getErrorMessage(
							AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
							new String[] { "ConfigExtinguishingElem" }, e);
			AbstractDsElement.log.logp(Level.ERROR, "ConfigExtinguishingElem",
					"static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// Every child group is declared with the cardinality pair 1, 1. The getters below read
		// each group with getSingle.
		childGroupList[0] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentAccessLevel10",
						FeatureCategory.CONFIG,
						"IncidentInfoAccessLevel10Elem", true, 1,
						1, false, childGroup_incidentAccessLevel10,
						35, dsElementClass == null ? dsElementClass = ConfigExtinguishingElem
								.classForName("com.siemens.fsp.epos.ds.DsElement")
								: dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentAccessLevel21",
						FeatureCategory.CONFIG,
						"IncidentInfoAccessLevel21Elem", true, 1,
						1, false, childGroup_incidentAccessLevel21,
						36, dsElementClass == null ? dsElementClass = ConfigExtinguishingElem
								.classForName("com.siemens.fsp.epos.ds.DsElement")
								: dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[2] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentAccessLevel22",
						FeatureCategory.CONFIG,
						"IncidentInfoAccessLevel22Elem", true, 1,
						1, false, childGroup_incidentAccessLevel22,
						37, dsElementClass == null ? dsElementClass = ConfigExtinguishingElem
								.classForName("com.siemens.fsp.epos.ds.DsElement")
								: dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[3] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentAccessLevel30",
						FeatureCategory.CONFIG,
						"IncidentInfoAccessLevel30Elem", true, 1,
						1, false, childGroup_incidentAccessLevel30,
						38, dsElementClass == null ? dsElementClass = ConfigExtinguishingElem
								.classForName("com.siemens.fsp.epos.ds.DsElement")
								: dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[4] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentBatteryFailure",
						FeatureCategory.CONFIG,
						"IncidentFaultBatteryFailureElem", true, 1,
						1, false, childGroup_incidentBatteryFailure,
						39, dsElementClass == null ? dsElementClass = ConfigExtinguishingElem
								.classForName("com.siemens.fsp.epos.ds.DsElement")
								: dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[5] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentEmergencyPower",
						FeatureCategory.CONFIG,
						"IncidentFaultEmergencyPowerMainsElem", true,
						1, 1, false, childGroup_incidentEmergencyPower,
						40, dsElementClass == null ? dsElementClass = ConfigExtinguishingElem
								.classForName("com.siemens.fsp.epos.ds.DsElement")
								: dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[6] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentFault",
						FeatureCategory.CONFIG,
						"IncidentFaultElem", true, 1,
						1, false, childGroup_incidentFault,
						41, dsElementClass == null ? dsElementClass = ConfigExtinguishingElem
								.classForName("com.siemens.fsp.epos.ds.DsElement")
								: dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[7] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentFaultCommunication",
						FeatureCategory.CONFIG,
						"IncidentFaultCommunicationElem", true, 1,
						1, false, childGroup_incidentFaultCommunication,
						42, dsElementClass == null ? dsElementClass = ConfigExtinguishingElem
								.classForName("com.siemens.fsp.epos.ds.DsElement")
								: dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[8] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentFaultConfigurationMismatch",
						FeatureCategory.CONFIG,
						"IncidentFaultConfigurationMismatchElem", true,
						1, 1, false, childGroup_incidentFaultConfigurationMismatch,
						43, dsElementClass == null ? dsElementClass = ConfigExtinguishingElem
								.classForName("com.siemens.fsp.epos.ds.DsElement")
								: dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[9] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentFaultEarth",
						FeatureCategory.CONFIG,
						"IncidentFaultEarthElem", true, 1,
						1, false, childGroup_incidentFaultEarth,
						44, dsElementClass == null ? dsElementClass = ConfigExtinguishingElem
								.classForName("com.siemens.fsp.epos.ds.DsElement")
								: dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		childGroupList[10] = AbstractDsElement.elementServices
				.createChildGroupDescription("incidentFaultExtinguishingSerialNumberMismatch",
						FeatureCategory.CONFIG,
						"IncidentFaultExtinguishingSerialNumberMismatchElem", true,
						1, 1, false, childGroup_incidentFaultExtinguishingSerialNumberMismatch,
						45, dsElementClass == null ? dsElementClass = ConfigExtinguishingElem
								.classForName("com.siemens.fsp.epos.ds.DsElement")
								: dsElementClass,
						AbstractDsElement.elementServices
								.getFeatureCodecChildGroup());
		// These are the commands this type accepts, in addition to the inherited ones.
		CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqResetDevice,
				CommandPoolImpl.rqSetCustomerText };
		// Merging works by concatenation. If ConfigComElem has 26 properties, local entry 3
		// (logoutTimeout) ends up at merged index 26 + 3 = 29. This is the index setLogoutTimeout
		// reads.
		PropertyDescription[] fatherProperties = ConfigComElem
				.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0,
				fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,
				fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences = ConfigComElem
				.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = ConfigComElem
				.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
				+ childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
				fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList,
				fatherChildGroups.length, childGroupList.length);
		// Stores the description in the shared static field. From this point on, constructors and
		// elementTypeDescription() stop rebuilding it.
		elementTypeDescription = AbstractDsElement.elementServices
				.createElementTypeDescription(newPropertyList, newReferenceList,
						newChildGroupList, commandInfos, Discipline.FIRE,
						ElementCategory.RXT, "ConfigExtinguishingElem", false,
						47);
	}

	/**
	 * Allocates the typed slot arrays at their full sizes, which include the inherited slots, and
	 * then applies the default values.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// Creates 13 child group slots: the inherited groups plus the 11 declared here.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		featureArray.referenceList = createList(REFERENCES_COUNT);

		// Must run after the arrays above exist, because it writes into them directly.
		initDerivedPropertiesArrays();
	}

	/**
	 * This method initializes derived properties.
	 */
	protected void initDerivedPropertiesArrays() {
		// The parent defaults are set first, then the defaults for this type's own slots.
		super.initDerivedPropertiesArrays();
		featureArray.longProperties[LONG_buzzerResoundOnCommunicationLoss] = 0;
		// The logout default is ten times the operating default, which is 30000.
		featureArray.longProperties[LONG_logoutTimeout] = 300000;
		featureArray.longProperties[LONG_operatingTimeout] = 30000;
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Returns the element description of this element.
	 *
	 * @return The element type description instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) createElementTypeDescription();
		return elementTypeDescription;
	}

	/**
	 * Returns a copy, so callers cannot change the shared array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}

	/**
	 * Returns the value of property #buzzerOnCommunicationLoss. The buzzer behaviour, if the communication is lost.
	 *
	 * @return The value of property #buzzerOnCommunicationLoss.
	 */
	public BuzzerRequest getBuzzerOnCommunicationLoss() {
		return (BuzzerRequest) featureArray.objectProperties[OBJECT_buzzerOnCommunicationLoss];
	}

	/**
	 * Returns the value of property #buzzerResoundOnCommunicationLoss. The duration after which the buzzer resounds on communication loss.
	 *
	 * @return The value of property #buzzerResoundOnCommunicationLoss.
	 */
	public long getBuzzerResoundOnCommunicationLoss() {
		return featureArray.longProperties[LONG_buzzerResoundOnCommunicationLoss];
	}

	/**
	 * Returns the value of property #defaultUserlevel. The default user level.
	 *
	 * @return The value of property #defaultUserlevel.
	 */
	public AccessLevel getDefaultUserlevel() {
		return (AccessLevel) featureArray.objectProperties[OBJECT_defaultUserlevel];
	}

	/**
	 * Returns the value of property #logoutTimeout. The timeout duration for the automatic logout.
	 *
	 * @return The value of property #logoutTimeout.
	 */
	public long getLogoutTimeout() {
		return featureArray.longProperties[LONG_logoutTimeout];
	}

	/**
	 * Returns the value of property #operatingTimeout. The operating timeout duration.
	 *
	 * @return The value of property #operatingTimeout.
	 */
	public long getOperatingTimeout() {
		return featureArray.longProperties[LONG_operatingTimeout];
	}

	/**
	 * Returns the value of property #userLevelKeyswitchOrPin. The user level granted by keyswitch or PIN.
	 *
	 * @return The value of property #userLevelKeyswitchOrPin.
	 */
	public AccessLevel getUserLevelKeyswitchOrPin() {
		return (AccessLevel) featureArray.objectProperties[OBJECT_userLevelKeyswitchOrPin];
	}

	/**
	 * This method writes into the attribute value of property #logoutTimeout.
	 *
	 * @see #getLogoutTimeout()
	 *
	 * @param value
	 *     See description of #getLogoutTimeout()
	 */
	public final boolean setLogoutTimeout(long value) {
		// The lock keeps the compare, the write and the persist step together for concurrent
		// setters on the same element.
		synchronized(this) {
			// Setting the value that is already stored does nothing and returns true.
			if (value != featureArray.longProperties[LONG_logoutTimeout]) {
				featureArray.longProperties[LONG_logoutTimeout] = value;
				// Index 29 must match the merged position of logoutTimeout. If persisting fails,
				// the method returns false and watches are not notified, but the new value is
				// already in the slot.
				if (!storePersistentValue( getElementTypeDescription().getPropertyList()[29], 29 ) ) return false;
				// Watches are notified only after the value has been changed and persisted.
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * This method writes into the attribute value of property #operatingTimeout.
	 *
	 * @see #getOperatingTimeout()
	 *
	 * @param value
	 *     See description of #getOperatingTimeout()
	 */
	public final boolean setOperatingTimeout(long value) {
		// Same pattern as setLogoutTimeout, applied to the operatingTimeout slot.
		synchronized(this) {
			if (value != featureArray.longProperties[LONG_operatingTimeout]) {
				featureArray.longProperties[LONG_operatingTimeout] = value;
				// Index 30 must match the merged position of operatingTimeout, which is local
				// entry 4 following the inherited entries.
				if (!storePersistentValue( getElementTypeDescription().getPropertyList()[30], 30 ) ) return false;
				notifyElementWatches();
			}
			return true;
		}
	}

	/**
	 * Returns the child element of child group #incidentAccessLevel10.
	 *
	 * @return The child element of child group #incidentAccessLevel10.
	 */
	public IncidentInfoAccessLevel10Elem getIncidentAccessLevel10() {
		return (IncidentInfoAccessLevel10Elem) featureArray.childGroupList
			.getSingle(childGroup_incidentAccessLevel10);
	}

	/**
	 * Returns the child element of child group #incidentAccessLevel21.
	 *
	 * @return The child element of child group #incidentAccessLevel21.
	 */
	public IncidentInfoAccessLevel21Elem getIncidentAccessLevel21() {
		return (IncidentInfoAccessLevel21Elem) featureArray.childGroupList
			.getSingle(childGroup_incidentAccessLevel21);
	}

	/**
	 * Returns the child element of child group #incidentAccessLevel22.
	 *
	 * @return The child element of child group #incidentAccessLevel22.
	 */
	public IncidentInfoAccessLevel22Elem getIncidentAccessLevel22() {
		return (IncidentInfoAccessLevel22Elem) featureArray.childGroupList
			.getSingle(childGroup_incidentAccessLevel22);
	}

	/**
	 * Returns the child element of child group #incidentAccessLevel30.
	 *
	 * @return The child element of child group #incidentAccessLevel30.
	 */
	public IncidentInfoAccessLevel30Elem getIncidentAccessLevel30() {
		return (IncidentInfoAccessLevel30Elem) featureArray.childGroupList
			.getSingle(childGroup_incidentAccessLevel30);
	}

	/**
	 * Returns the child element of child group #incidentBatteryFailure.
	 *
	 * @return The child element of child group #incidentBatteryFailure.
	 */
	public IncidentFaultBatteryFailureElem getIncidentBatteryFailure() {
		return (IncidentFaultBatteryFailureElem) featureArray.childGroupList
			.getSingle(childGroup_incidentBatteryFailure);
	}

	/**
	 * Returns the child element of child group #incidentEmergencyPower.
	 *
	 * @return The child element of child group #incidentEmergencyPower.
	 */
	public IncidentFaultEmergencyPowerMainsElem getIncidentEmergencyPower() {
		return (IncidentFaultEmergencyPowerMainsElem) featureArray.childGroupList
			.getSingle(childGroup_incidentEmergencyPower);
	}

	/**
	 * Returns the child element of child group #incidentFault.
	 *
	 * @return The child element of child group #incidentFault.
	 */
	public IncidentFaultElem getIncidentFault() {
		return (IncidentFaultElem) featureArray.childGroupList
			.getSingle(childGroup_incidentFault);
	}

	/**
	 * Returns the child element of child group #incidentFaultCommunication.
	 *
	 * @return The child element of child group #incidentFaultCommunication.
	 */
	public IncidentFaultCommunicationElem getIncidentFaultCommunication() {
		return (IncidentFaultCommunicationElem) featureArray.childGroupList
			.getSingle(childGroup_incidentFaultCommunication);
	}

	/**
	 * Returns the child element of child group #incidentFaultConfigurationMismatch.
	 *
	 * @return The child element of child group #incidentFaultConfigurationMismatch.
	 */
	public IncidentFaultConfigurationMismatchElem getIncidentFaultConfigurationMismatch() {
		return (IncidentFaultConfigurationMismatchElem) featureArray.childGroupList
			.getSingle(childGroup_incidentFaultConfigurationMismatch);
	}

	/**
	 * Returns the child element of child group #incidentFaultEarth.
	 *
	 * @return The child element of child group #incidentFaultEarth.
	 */
	public IncidentFaultEarthElem getIncidentFaultEarth() {
		return (IncidentFaultEarthElem) featureArray.childGroupList
			.getSingle(childGroup_incidentFaultEarth);
	}

	/**
	 * Returns the child element of child group #incidentFaultExtinguishingSerialNumberMismatch.
	 *
	 * @return The child element of child group #incidentFaultExtinguishingSerialNumberMismatch.
	 */
	public IncidentFaultExtinguishingSerialNumberMismatchElem getIncidentFaultExtinguishingSerialNumberMismatch() {
		return (IncidentFaultExtinguishingSerialNumberMismatchElem) featureArray.childGroupList
			.getSingle(childGroup_incidentFaultExtinguishingSerialNumberMismatch);
	}

	/**
	 * Adds a child element to the child group #incidentAccessLevel10.
	 *
	 * @param child
	 *     The child element to add.
	 *
	 * @return The return value of addChild.
	 */
	public int addToIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		// The group description is looked up through the static accessor. That accessor builds the
		// type description first if it does not exist yet.
		return addChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentAccessLevel10 ) );
	}

	/**
	 * Removes a child element from the child group #incidentAccessLevel10.
	 *
	 * @param child
	 *     The child element to remove.
	 *
	 * @return The return value of removeChild.
	 */
	public int removeFromIncidentAccessLevel10(IncidentInfoAccessLevel10Elem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		// The same group description lookup is used as in the matching add method.
		return removeChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentAccessLevel10 ) );
	}

	/**
	 * Adds a child element to the child group #incidentAccessLevel21.
	 *
	 * @param child
	 *     The child element to add.
	 *
	 * @return The return value of addChild.
	 */
	public int addToIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return addChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentAccessLevel21 ) );
	}

	/**
	 * Removes a child element from the child group #incidentAccessLevel21.
	 *
	 * @param child
	 *     The child element to remove.
	 *
	 * @return The return value of removeChild.
	 */
	public int removeFromIncidentAccessLevel21(IncidentInfoAccessLevel21Elem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return removeChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentAccessLevel21 ) );
	}

	/**
	 * Adds a child element to the child group #incidentAccessLevel22.
	 *
	 * @param child
	 *     The child element to add.
	 *
	 * @return The return value of addChild.
	 */
	public int addToIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return addChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentAccessLevel22 ) );
	}

	/**
	 * Removes a child element from the child group #incidentAccessLevel22.
	 *
	 * @param child
	 *     The child element to remove.
	 *
	 * @return The return value of removeChild.
	 */
	public int removeFromIncidentAccessLevel22(IncidentInfoAccessLevel22Elem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return removeChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentAccessLevel22 ) );
	}

	/**
	 * Adds a child element to the child group #incidentAccessLevel30.
	 *
	 * @param child
	 *     The child element to add.
	 *
	 * @return The return value of addChild.
	 */
	public int addToIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return addChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentAccessLevel30 ) );
	}

	/**
	 * Removes a child element from the child group #incidentAccessLevel30.
	 *
	 * @param child
	 *     The child element to remove.
	 *
	 * @return The return value of removeChild.
	 */
	public int removeFromIncidentAccessLevel30(IncidentInfoAccessLevel30Elem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return removeChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentAccessLevel30 ) );
	}

	/**
	 * Adds a child element to the child group #incidentBatteryFailure.
	 *
	 * @param child
	 *     The child element to add.
	 *
	 * @return The return value of addChild.
	 */
	public int addToIncidentBatteryFailure(IncidentFaultBatteryFailureElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return addChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentBatteryFailure ) );
	}

	/**
	 * Removes a child element from the child group #incidentBatteryFailure.
	 *
	 * @param child
	 *     The child element to remove.
	 *
	 * @return The return value of removeChild.
	 */
	public int removeFromIncidentBatteryFailure(IncidentFaultBatteryFailureElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return removeChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentBatteryFailure ) );
	}

	/**
	 * Adds a child element to the child group #incidentEmergencyPower.
	 *
	 * @param child
	 *     The child element to add.
	 *
	 * @return The return value of addChild.
	 */
	public int addToIncidentEmergencyPower(IncidentFaultEmergencyPowerMainsElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return addChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentEmergencyPower ) );
	}

	/**
	 * Removes a child element from the child group #incidentEmergencyPower.
	 *
	 * @param child
	 *     The child element to remove.
	 *
	 * @return The return value of removeChild.
	 */
	public int removeFromIncidentEmergencyPower(IncidentFaultEmergencyPowerMainsElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return removeChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentEmergencyPower ) );
	}

	/**
	 * Adds a child element to the child group #incidentFault.
	 *
	 * @param child
	 *     The child element to add.
	 *
	 * @return The return value of addChild.
	 */
	public int addToIncidentFault(IncidentFaultElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return addChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentFault ) );
	}

	/**
	 * Removes a child element from the child group #incidentFault.
	 *
	 * @param child
	 *     The child element to remove.
	 *
	 * @return The return value of removeChild.
	 */
	public int removeFromIncidentFault(IncidentFaultElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return removeChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentFault ) );
	}

	/**
	 * Adds a child element to the child group #incidentFaultCommunication.
	 *
	 * @param child
	 *     The child element to add.
	 *
	 * @return The return value of addChild.
	 */
	public int addToIncidentFaultCommunication(IncidentFaultCommunicationElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return addChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultCommunication ) );
	}

	/**
	 * Removes a child element from the child group #incidentFaultCommunication.
	 *
	 * @param child
	 *     The child element to remove.
	 *
	 * @return The return value of removeChild.
	 */
	public int removeFromIncidentFaultCommunication(IncidentFaultCommunicationElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return removeChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultCommunication ) );
	}

	/**
	 * Adds a child element to the child group #incidentFaultConfigurationMismatch.
	 *
	 * @param child
	 *     The child element to add.
	 *
	 * @return The return value of addChild.
	 */
	public int addToIncidentFaultConfigurationMismatch(IncidentFaultConfigurationMismatchElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return addChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultConfigurationMismatch ) );
	}

	/**
	 * Removes a child element from the child group #incidentFaultConfigurationMismatch.
	 *
	 * @param child
	 *     The child element to remove.
	 *
	 * @return The return value of removeChild.
	 */
	public int removeFromIncidentFaultConfigurationMismatch(IncidentFaultConfigurationMismatchElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return removeChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultConfigurationMismatch ) );
	}

	/**
	 * Adds a child element to the child group #incidentFaultEarth.
	 *
	 * @param child
	 *     The child element to add.
	 *
	 * @return The return value of addChild.
	 */
	public int addToIncidentFaultEarth(IncidentFaultEarthElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return addChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultEarth ) );
	}

	/**
	 * Removes a child element from the child group #incidentFaultEarth.
	 *
	 * @param child
	 *     The child element to remove.
	 *
	 * @return The return value of removeChild.
	 */
	public int removeFromIncidentFaultEarth(IncidentFaultEarthElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return removeChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultEarth ) );
	}

	/**
	 * Adds a child element to the child group #incidentFaultExtinguishingSerialNumberMismatch.
	 *
	 * @param child
	 *     The child element to add.
	 *
	 * @return The return value of addChild.
	 */
	public int addToIncidentFaultExtinguishingSerialNumberMismatch(IncidentFaultExtinguishingSerialNumberMismatchElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return addChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultExtinguishingSerialNumberMismatch ) );
	}

	/**
	 * Removes a child element from the child group #incidentFaultExtinguishingSerialNumberMismatch.
	 *
	 * @param child
	 *     The child element to remove.
	 *
	 * @return The return value of removeChild.
	 */
	public int removeFromIncidentFaultExtinguishingSerialNumberMismatch(IncidentFaultExtinguishingSerialNumberMismatchElem child)
			throws ClassCastException,
				IllegalArgumentException,
				NotInConfigurationModeException {
		return removeChild( child,
			elementTypeDescription().getChildGroupDescription( childGroup_incidentFaultExtinguishingSerialNumberMismatch ) );
	}

	/**
	 * Interface for all commands of element ConfigExtinguishingElem.
	 */
	public interface Commands extends ConfigComElem.Commands {

		/**
		 * The command to reset the device.
		 */
		Command RQRESETDEVICE = Command.RQRESETDEVICE;

	}

	/**
	 * Cache for the BuzzerRequest class, filled the first time a description needs it.
	 */
	static Class buzzerRequestClass;

	/**
	 * Cache for the AccessLevel class, shared by defaultUserlevel and userLevelKeyswitchOrPin.
	 */
	static Class accessLevelClass;

	/**
	 * Cache for the DsElement class, shared by all the child group descriptions.
	 */
	static Class dsElementClass;

	/**
	 * Loads a class by name. A missing class becomes a NoClassDefFoundError, which is unchecked,
	 * so the static builder does not have to declare ClassNotFoundException. The RuntimeException
	 * handler in createElementTypeDescription does not catch this error.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError( e.getMessage() );
		}
	}

}
