/*
 * Describes one panel element type and gives its instances storage plus typed access to three
 * incident child groups. A static, lazily built ElementTypeDescription merges the parent
 * PanelElem's property, reference and child-group descriptions with this type's 49 child-group
 * descriptions and its own command list. Every constructor passes through the protected
 * constructor, which builds that description if it is still null. The public constructors then
 * size the per-instance feature arrays from fixed counts and either apply a property map, decode a
 * buffer, or leave the defaults. The incident getters and add/remove methods reach both the child
 * list and the description through the same constant indices 106 to 108.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * The three implemented interfaces are matched by the nested Commands interface at the end, which
 * extends their Commands types together with PanelElem.Commands.
 */
public class PanelFc0922Elem extends PanelElem implements FireNodeInterface, TroubleAlarmDependencySourceInterface, AutomaticDetectorTestInterface {

	// number of features per category
	private static final int INT_PROPERTIES_COUNT = 20;
	private static final int LONG_PROPERTIES_COUNT = 8;
	private static final int BOOLEAN_PROPERTIES_COUNT = 11;
	private static final int OBJECT_PROPERTIES_COUNT = 21;
	/**
	 * One more than the highest child-group index used in this class, 108, so the list built by
	 * initArrays covers positions 0 through 108.
	 */
	private static final int CHILD_GROUPS_COUNT = 109;
	/**
	 * Equals the ninth argument passed for the incidentAutomaticDetectorTestInProgressLocal
	 * description in createElementTypeDescription. The getter, add and remove methods for that
	 * group all rely on this value, so both places must change together.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;

	/**
	 * Paired with the argument 107 in the Recurring incident description. The Recurring getter,
	 * add and remove methods use it.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;

	/**
	 * Paired with the argument 108 in the Remote incident description. As the highest index in
	 * this class, it fixes CHILD_GROUPS_COUNT at 109.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;
	/**
	 * One reference slot is allocated per instance, even though this type adds no reference
	 * descriptions of its own. The parent's references reach the type description through the
	 * merged list.
	 */
	private static final int REFERENCES_COUNT = 1;
	// all super elements including this one; the others in alphabetical order
	private final static String[] superElements = { "PanelFc0922Elem", "ApplicationObjectInterface", "AutomaticDetectorTestInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "CloudGatewayConnectorInterface", "ConfigurationAppendixableInterface", "ControlOutputModeInterface", "EposElement", "EquipmentNumberInterface", "FC20Element", "FireNodeInterface", "PanelElem", "PanelInterface" , "QbusInterface", "ReferenceableInterface" , "TroubleAlarmDependencySourceInterface"
	};
	/**
	This static member variables holds the ElementTypeDescription of this class.
	*/
	private static ElementTypeDescription elementTypeDescription = null;
	/**
	Cached Class object of DsElement, loaded on first use.
	*/
	static Class dsElementClass;


	/**
	Creates a new Feature Element. This constructor is called by the constructors of sub classes.
	@param dsElementInitializerObject   An object holding references that are required by the super class AbstractDsElement.
	*/
	protected PanelFc0922Elem(DsElementInitializerObject dsElementInitializerObject) {
		// Hands the shared initializer to the parent chain first. The null check below reads a
		// static field, so the first instance built creates the description and later instances
		// skip that work.
		super(dsElementInitializerObject);
		// make sure that element type description is created
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}


	/**
	Creates a new Top Level Element for this Element Class using the property values of the provided properties Object array.
	@param propertiesAndReferences
	A map with property names as keys and corresponding Property Objects as values.
	@throws QuickletException
	Thrown if codec subscription to the quicklet loader fails
	*/
	public PanelFc0922Elem(Map propertiesAndReferences) throws QuickletException {
		// Chains to the protected constructor with the initializer held statically by
		// AbstractDsElement. This guarantees the type description exists before the arrays are set
		// up.
		this(AbstractDsElement.dsElementInitializerObject);
		// immediately initialize the encode/decode arrays
		initArrays();
		// Runs only after initArrays, so the feature arrays already exist, sized by the counts
		// above, when the map is applied.
		setFields(propertiesAndReferences);
	}


	/**
	Creates a new Top Level Element for this Element Class, which is configured according to the values contained in an encoded DsElementMessage.
	@param buffer
	containing the information to be decoded.
	@throws QuickletException
	Thrown if codec subscription to the quicklet loader fails
	*/
	public PanelFc0922Elem(DecodeData buffer) throws QuickletException {
		// Uses the same chain as the map constructor, so the description is in place before any
		// decoding starts.
		this(AbstractDsElement.dsElementInitializerObject);
		// immediately initialize the decoded arrays
		initArrays();
		// Follows initArrays for the same reason as setFields: the arrays must be allocated before
		// the buffer's contents are applied to this instance.
		decode(buffer);
	}


	/**
	Creates a spawnable Child Element of this Element Class. Do not use this constructor directly, but rather use the addChild method of an related Parent Element (see class description).
	@throws QuickletException
	Thrown if codec subscription to the quicklet loader fails
	*/
	public PanelFc0922Elem() throws QuickletException {
		// Applies neither a map nor a buffer, so every primitive feature keeps Java's array
		// default (0 or false) and every object slot stays null.
		this(AbstractDsElement.dsElementInitializerObject);
		// immediately initialize the decoded arrays
		initArrays();
	}


	/**
	Creates this Element Class's descriptive ElementTypeDescription that is passed to its super classes upon construction of Element instances. For this Element Class it shall also be used by instance specific functionality.
	*/
	private static void createElementTypeDescription() {
		// Each index names a position in childGroupList below whose description counts as
		// replacing one of the parent's child groups. Positions 25, 26 and 27 are absent, so only
		// the three incident groups add new entries. With 46 indices and 49 descriptions, the
		// merged list size is the parent's length plus 49 - 46 = 3.
		int[] overwrittenChildGroupIndexList = new int[]{ 0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,28,29,30,31,32,33,34,35,36,37,38,39,40,41,42,43,44,45,46,47,48};
		// This type declares no properties and no references of its own. The property and
		// reference merges below therefore produce copies of the parent's lists.
		PropertyDescription[] propertyList = new PropertyDescription[] {};
		ReferenceDescription[] referenceList = new ReferenceDescription[] { };
		// Sized for exactly the 49 descriptions assigned below, entries 0 to 48. These are ordered
		// alphabetically by group name, ignoring case.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[49];
		// Every entry passes the same class argument. The first time dsElementClass is null, the
		// conditional loads DsElement through classForName and stores it in that static field, and
		// later entries reuse it. The lookup therefore runs once per type build, unless loading
		// throws.
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("area", FeatureCategory.CONFIG, "AreaElem", true, 1, 4, true, 2, 165, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("areaOther", FeatureCategory.CONFIG, "AreaOtherElem", true, 1, 1, true, 3, 166, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("commandStations", FeatureCategory.CONFIG, "VoiceStationElem", true, 0, 0, true, 11, 167, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("configCerloop", FeatureCategory.CONFIG, "ConfigCerloopElem", true, 0, 0, true, 12, 168, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("configCoresFrx", FeatureCategory.CONFIG, "ConfigCoreFrxElem", true, 0, 0, true, 13, 169, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("configExtinguishing", FeatureCategory.CONFIG, "ConfigExtinguishingElem", true, 0, 0, true, 14, 170, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription("configFats", FeatureCategory.CONFIG, "ConfigFatElem", true, 0, 0, true, 15, 171, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription("configFbf", FeatureCategory.CONFIG, "ConfigFbfElem", true, 0, 0, true, 16, 172, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription("configFbfAt", FeatureCategory.CONFIG, "ConfigFbfAtElem", true, 0, 0, true, 17, 173, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription("configFsd", FeatureCategory.CONFIG, "ConfigFsdElem", true, 0, 0, true, 20, 174, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription("configFsdAdapter", FeatureCategory.CONFIG, "ConfigFsdAdapterElem", true, 0, 0, true, 21, 175, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription("configGroupEvac", FeatureCategory.CONFIG, "ConfigGroupEvacElem", true, 0, 0, true, 25, 176, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[12] = AbstractDsElement.elementServices.createChildGroupDescription("configPager", FeatureCategory.CONFIG, "ConfigPagerElem", true, 0, 0, true, 28, 177, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[13] = AbstractDsElement.elementServices.createChildGroupDescription("configProtectionTerminal", FeatureCategory.CONFIG, "ConfigProtectionTerminalElem", true, 0, 0, true, 30, 178, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[14] = AbstractDsElement.elementServices.createChildGroupDescription("configStt", FeatureCategory.CONFIG, "ConfigSttElem", true, 0, 0, true, 33, 179, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[15] = AbstractDsElement.elementServices.createChildGroupDescription("configUgas", FeatureCategory.CONFIG, "ConfigUgaElem", true, 0, 0, true, 36, 180, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[16] = AbstractDsElement.elementServices.createChildGroupDescription("configVoice", FeatureCategory.CONFIG, "ConfigVoiceElem", true, 0, 0, true, 37, 181, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[17] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupAlarm", FeatureCategory.CONFIG, "ControlGroupAlarmElem", true, 0, 1, true, 38, 182, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[18] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupExtinguishing", FeatureCategory.CONFIG, "ControlGroupExtinguishingElem", true, 0, 0, true, 40, 183, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[19] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsEvac", FeatureCategory.CONFIG, "ControlGroupEvacElem", true, 0, 50, true, 42, 184, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[20] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsFire", FeatureCategory.CONFIG, "ControlGroupFireElem", true, 0, 50, true, 43, 185, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[21] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsHvac", FeatureCategory.CONFIG, "ControlGroupHvacElem", true, 0, 50, true, 44, 186, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[22] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsOeo", FeatureCategory.CONFIG, "ControlGroupOeoElem", true, 0, 50, true, 46, 187, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[23] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsProtection", FeatureCategory.CONFIG, "ControlGroupProtectionElem", true, 0, 0, true, 47, 188, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[24] = AbstractDsElement.elementServices.createChildGroupDescription("controlGroupsVoice", FeatureCategory.CONFIG, "ControlGroupVoiceElem", true, 0, 0, true, 48, 189, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The three incident groups are the only entries whose positions, 25 to 27, are left out
		// of overwrittenChildGroupIndexList. Their ninth arguments, 106, 107 and 108, match the
		// childGroup_ constants used by the accessors. Their seventh argument is false, as it is
		// for powerSupply, while the other entries pass true.
		childGroupList[25] = AbstractDsElement.elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressLocal", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem", true, 1, 1, false, 106, 190, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[26] = AbstractDsElement.elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressRecurring", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem", true, 1, 1, false, 107, 191, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[27] = AbstractDsElement.elementServices.createChildGroupDescription("incidentAutomaticDetectorTestInProgressRemote", FeatureCategory.CONFIG, "IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem", true, 1, 1, false, 108, 192, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[28] = AbstractDsElement.elementServices.createChildGroupDescription("moduleAmplifier", FeatureCategory.CONFIG, "ModuleAmplifierElem", true, 0, 0, true, 69, 193, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[29] = AbstractDsElement.elementServices.createChildGroupDescription("moduleComfortDisplay", FeatureCategory.CONFIG, "ModuleComfortDisplayElem", true, 0, 0, true, 70, 194, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[30] = AbstractDsElement.elementServices.createChildGroupDescription("moduleCPU", FeatureCategory.CONFIG, "ModuleCPUElem", true, 1, 1, true, 71, 195, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[31] = AbstractDsElement.elementServices.createChildGroupDescription("moduleFbaCh", FeatureCategory.CONFIG, "ModuleFbaChElem", true, 0, 0, true, 76, 196, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[32] = AbstractDsElement.elementServices.createChildGroupDescription("moduleIoControl", FeatureCategory.CONFIG, "ModuleInputOutputControlElem", true, 1, 1, true, 77, 197, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[33] = AbstractDsElement.elementServices.createChildGroupDescription("moduleMicrophone", FeatureCategory.CONFIG, "ModuleMicrophoneElem", true, 0, 0, true, 78, 198, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[34] = AbstractDsElement.elementServices.createChildGroupDescription("modulePeriphery", FeatureCategory.CONFIG, "ModulePeripheryElem", true, 1, 1, true, 79, 199, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[35] = AbstractDsElement.elementServices.createChildGroupDescription("moduleReleasing", FeatureCategory.CONFIG, "ModuleReleasingElem", true, 0, 1, true, 80, 200, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[36] = AbstractDsElement.elementServices.createChildGroupDescription("moduleRingSwitch", FeatureCategory.CONFIG, "ModuleRingSwitchBaseElem", true, 0, 1, true, 81, 201, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[37] = AbstractDsElement.elementServices.createChildGroupDescription("modulesCardCage", FeatureCategory.CONFIG, "ModuleCardCageElem", true, 0, 1, true, 82, 202, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[38] = AbstractDsElement.elementServices.createChildGroupDescription("moduleTerminalGb", FeatureCategory.CONFIG, "ModuleTerminalFto2021Elem", true, 0, 0, true, 86, 203, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[39] = AbstractDsElement.elementServices.createChildGroupDescription("moduleVdsInputOutput", FeatureCategory.CONFIG, "ModuleVdsInputOutputElem", true, 0, 0, true, 87, 204, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[40] = AbstractDsElement.elementServices.createChildGroupDescription("moduleVoiceCPU", FeatureCategory.CONFIG, "ModuleVoiceCPUElem", true, 0, 0, true, 88, 205, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[41] = AbstractDsElement.elementServices.createChildGroupDescription("moduleVoiceSwitch", FeatureCategory.CONFIG, "ModuleVoiceSwitchElem", true, 0, 0, true, 89, 206, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[42] = AbstractDsElement.elementServices.createChildGroupDescription("moduleVoIP", FeatureCategory.CONFIG, "ModuleVoIPElem", true, 0, 0, true, 90, 207, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[43] = AbstractDsElement.elementServices.createChildGroupDescription("networkLegacy", FeatureCategory.CONFIG, "NetworkLegacyElem", true, 0, 0, true, 93, 208, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[44] = AbstractDsElement.elementServices.createChildGroupDescription("networkVoice", FeatureCategory.CONFIG, "NetworkVoiceElem", true, 0, 0, true, 94, 209, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[45] = AbstractDsElement.elementServices.createChildGroupDescription("pmi", FeatureCategory.CONFIG, "ConfigPmiElem", true, 1, 1, true, 95, 210, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[46] = AbstractDsElement.elementServices.createChildGroupDescription("powerSupply", FeatureCategory.CONFIG, "ModulePowerSupplyElem", true, 1, 1, false, 96, 211, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[47] = AbstractDsElement.elementServices.createChildGroupDescription("tool", FeatureCategory.CONFIG, "ConfigToolElem", true, 1, 1, true, 103, 212, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[48] = AbstractDsElement.elementServices.createChildGroupDescription("visualizer", FeatureCategory.CONFIG, "ConfigVisualizerElem", true, 1, 1, true, 105, 213, dsElementClass == null ? (dsElementClass = PanelFc0922Elem.classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Lists 32 commands in alphabetical order. Unlike the property, reference and child-group
		// lists, this array is not combined with the parent's here. It goes unchanged into
		// createElementTypeDescription.
		CommandInfo[] commandInfos = new CommandInfo[] {	CommandPoolImpl.rqAcknAndResetTree, CommandPoolImpl.rqAcknTree, CommandPoolImpl.rqAlarmDelayOff, CommandPoolImpl.rqAutomaticDetectorTest, CommandPoolImpl.rqClearEventMemory, CommandPoolImpl.rqConfigurePanel, CommandPoolImpl.rqControlOutputAutomatic, CommandPoolImpl.rqControlOutputManual, CommandPoolImpl.rqDisableMCLink, CommandPoolImpl.rqDisableOneStepCommissioning, CommandPoolImpl.rqDisableSystemAnalyzerAccess, CommandPoolImpl.rqEnableMCLink, CommandPoolImpl.rqEnableOneStepCommissioning, CommandPoolImpl.rqEnableSystemAnalyzerAccess, CommandPoolImpl.rqFactoryReset, CommandPoolImpl.rqGetSiteUniqueId, CommandPoolImpl.rqOffFreezeSelectedP2Outputs, CommandPoolImpl.rqOnFreezeSelectedP2Outputs, CommandPoolImpl.rqReportHwVersion, CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqResetFireTree, CommandPoolImpl.rqResetMaintenanceReminder, CommandPoolImpl.rqResetMassnotificationTree, CommandPoolImpl.rqResetTree, CommandPoolImpl.rqScanForExternalAIs, CommandPoolImpl.rqScanModules, CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqSetSystemTime, CommandPoolImpl.rqSilenceBuzzerTree, CommandPoolImpl.rqSounderActivate, CommandPoolImpl.rqSounderDeactivate, CommandPoolImpl.rqUpdateIncompatibleFirmware };

		// Parent properties fill the front of the new array and this type's own properties, none
		// here, follow. A parent property therefore keeps the same position in this type's list.
		PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
		// The length is the parent's count plus 0, so the second arraycopy below copies nothing
		// but keeps the merge pattern uniform.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		// References are merged the same way: parent entries first, then this type's empty list,
		// giving a copy of the parent's references.
		ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		// The parent's child groups are fetched through the same static accessor, and
		// copyFeatureList then merges them with this type's list.
		ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
		// copyFeatureList receives the parent groups, this type's groups, the override positions
		// and the expected result size. That size is the parent's length + 49 - 46, that is, the
		// parent's length plus the three incident groups.
		List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		// toArray gets a pre-sized array of the same length, so the result is typed as
		// ChildGroupDescription[] rather than Object[].
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);
		// Assigned last, once every merged list is built. Until this line runs, the field stays
		// null and both null checks in this class call this method again. The type name passed
		// here is also the first entry of superElements. Discipline.FIRE and ElementCategory.PANEL
		// are passed alongside it.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.PANEL, "PanelFc0922Elem", false, 217);
	}


	/**
	Initializes the members of the encode and decode arrays (see super class AbstractDsElement).
	The knowledge about the amounts of features of each category allows to allocate just as much array elements as required by each category.
	*/
	private void initArrays() {
		// Each array is sized from the per-category counts: 20 ints, 8 longs, 11 booleans and 21
		// objects, all starting at Java defaults.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// createList is given 109, one more than the largest constant, 108, that the incident
		// accessors pass to this list.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Built with one slot, matching REFERENCES_COUNT, although this type's own reference
		// description list is empty.
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// initialize the derived property arrays
		initDerivedPropertiesArrays();
	}


	/**
	Returns this Element Class's descriptive ElementTypeDescription.
	@return the ElementTypeDescription of this Element's class
	@see AbstractDsElement#getElementTypeDescription()
	*/
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the static field without a null check. It is set by then, because every
		// constructor path passes through the protected constructor, which builds the description
		// when it is null.
		return elementTypeDescription;
	}


	/**
	Returns this Element Class's descriptive ElementTypeDescription.
	@return static the ElementTypeDescription of this Element's class
	*/
	public static ElementTypeDescription elementTypeDescription() {
		// Code holding no instance reaches the description here, so it is built on first request.
		// The add and remove methods below also go through this accessor rather than reading the
		// field directly.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	/**
	@return names of all super elements of this element
	*/
	public String[] getSuperElements() {
		// Returns a fresh copy on each call, so callers cannot reorder or overwrite the shared
		// static array. The strings inside are shared but cannot be changed.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal() {
		// Reads the single child stored at position 106 and casts it to the Local incident type.
		// What getSingle yields for an empty group is decided by the child list, not by this
		// method.
		return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)(featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal));
	}


	public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring() {
		// Same pattern as the Local getter, using position 107 and casting to the Recurring
		// incident type.
		return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)(featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
	}


	public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote() {
		// Same pattern as the Local getter, using position 108 and casting to the Remote incident
		// type.
		return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)(featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote));
	}


	public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Looks up the Local group's description by constant 106 and hands it with the child to
		// addChild. The int returned is addChild's result, unchanged.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
	}


	public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Mirrors the add method, using the same description, so add and remove always address the
		// same group.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
	}


	public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Same as the Local add, but with constant 107, so the child joins the Recurring group's
		// description.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
	}


	public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removal counterpart for the Recurring group, using the same constant 107 as its add
		// method.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
	}


	public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Same as the Local add, but with constant 108, so the child joins the Remote group's
		// description.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
	}


	public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removal counterpart for the Remote group, using the same constant 108 as its add method.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
	}


	/**
	Loads a class by name.
	@param className the name of the class to be returned
	@return the Class instance for class className
	@throws NoClassDefFoundError if the requested class could not be found
	*/
	static Class classForName(String className) {
		try {
			// Called from createElementTypeDescription to load DsElement into the cached
			// dsElementClass field.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError,
			// carrying its message. createElementTypeDescription and the constructors that call it
			// therefore need not declare it.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


	/**
	Combines the commands of the implemented interfaces and of the super class.
	*/
	public static interface Commands extends FireNodeInterface.Commands, TroubleAlarmDependencySourceInterface.Commands, AutomaticDetectorTestInterface.Commands, PanelElem.Commands {
	}
}
