/*
 * Defines a panel element type that builds on PanelElem with one boolean configuration property
 * and three single-child incident groups for automatic detector tests in progress. It builds one
 * static type description lazily: it starts from the parent's description and merges in its own
 * property, child-group and command lists, and every constructor and the static accessor start
 * that build if it has not run yet. Per-instance data lives in the inherited featureArray. Its
 * int, long, boolean, object, child-group and reference slots are sized by the count constants,
 * then filled from a map, from an encoded buffer, or left at defaults. Typed getters read the
 * three incident groups at fixed child-group indices. The add and remove methods fetch the
 * matching group description from the static type description and hand the child to the inherited
 * child handling.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * All instances share one static ElementTypeDescription and one superElements list, while each
 * instance keeps its own values in featureArray, which the public constructors allocate before
 * writing any value into it.
 */
public class PanelFf2040Elem extends PanelElem
		implements
			FireNodeInterface, AutomaticDetectorTestInterface {

	/******************************************************
	* Netto element data defs
	******************************************************/
	private static final int INT_PROPERTIES_COUNT      = 20;
	/**
	 * Slot counts for the per-instance arrays allocated in initArrays; any index written into
	 * these arrays, by this class or through the parent's methods, must be below the matching
	 * count, otherwise the write throws ArrayIndexOutOfBoundsException.
	 */
	private static final int LONG_PROPERTIES_COUNT     = 8;
	private static final int BOOLEAN_PROPERTIES_COUNT  = 11;
	private static final int OBJECT_PROPERTIES_COUNT   = 21;
	/**
	 * Sizes the child-group list created in initArrays; it is one more than the highest index
	 * constant below, 108, so slots 0 through 108 can be addressed.
	 */
	private static final int CHILD_GROUPS_COUNT        = 109;
	/**
	 * Fixed child-group indices of the three incident groups; they equal the index values 106, 107
	 * and 108 passed to the matching descriptions in createElementTypeDescription, and the getters
	 * and add/remove methods depend on that match, so changing one side alone points them at a
	 * different group.
	 */
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressLocal = 106;
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressRecurring = 107;
	protected static final int childGroup_incidentAutomaticDetectorTestInProgressRemote = 108;
	/**
	 * Sizes the reference list in initArrays; this class contributes no reference descriptions of
	 * its own, so every reference in the merged description comes from the parent.
	 */
	private static final int REFERENCES_COUNT          = 1;

	/**
	 * Type names this element answers to, led by its own name and then in alphabetical order; the
	 * array is private and only read by getSuperElements, which hands out copies, so callers
	 * cannot change it.
	 */
	private static final String[] superElements = new String[] {
			"PanelFf2040Elem",
			"ApplicationObjectInterface",
			"AutomaticDetectorTestInterface",
			"BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"CloudGatewayConnectorInterface",
			"ConfigurationAppendixableInterface",
			"ControlOutputModeInterface",
			"EposElement",
			"EquipmentNumberInterface",
			"FC20Element",
			"FireNodeInterface",
			"PanelElem",
			"PanelInterface",
			"QbusInterface",
			"ReferenceableInterface"};
	/**
	 * Holds the shared type description; null means the build has not run yet, and the build reads
	 * PanelElem's description, so the parent's must be obtainable before this one can be created.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Runs the parent constructor with the initializer object and then makes sure the static type
	 * description exists; unlike the public constructors it does not allocate the feature arrays,
	 * so code calling only this constructor gets no arrays sized by this class.
	 */
	protected PanelFf2040Elem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		// Only the first construction pays for the build; later constructions find the field
		// already set and skip it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Builds an element from a map of property and reference values: the protected constructor
	 * runs first, then initArrays sizes the arrays, and only then does setFields write into them,
	 * so swapping the last two calls would write values before this class's arrays exist.
	 */
	public PanelFf2040Elem(Map propertiesAndReferences) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Builds an element from an encoded buffer; initArrays must run before decode so the decoded
	 * values land in arrays of the sizes this type declares, and the derived defaults are already
	 * in place when decoding starts.
	 */
	public PanelFf2040Elem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Builds an element whose arrays hold only Java defaults (zero, false, null) plus the derived
	 * defaults written by initDerivedPropertiesArrays.
	 */
	public PanelFf2040Elem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Create the ElementTypeDescription for this element.
	 */
	private static void createElementTypeDescription() {

		// Create and prepare elemTypeDesc lists:
		int[] overwrittenPropertyIndexList               = new int[] {0};
		// Indices of local child groups that replace inherited entries: 0 to 31 and 35 to 60, 58
		// in all. Local entries 32, 33 and 34 are left out, and the size formula below counts them
		// as additions. The merged list is therefore parent + 61 − 58, three entries longer than
		// the parent's.
		int[] overwrittenChildGroupIndexList             = new int[] {0,1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,21,22,23,24,25,26,27,28,29,30,31,35,36,37,38,39,40,41,42,43,44,45,46,47,48,49,50,51,52,53,54,55,56,57,58,59,60};
		// One local property, and its index 0 is the single entry in the overwrite list, so the
		// merged property list keeps the parent's length: parent + 1 − 1.
		PropertyDescription[] propertyList               = new PropertyDescription[1];
		// Empty local reference list; the merged reference list built below ends up holding
		// exactly the parent's entries.
		ReferenceDescription[] referenceList             = new ReferenceDescription[0];
		// Sixty-one slots, filled in order [0] to [60] below; every slot must be set before the
		// merge reads this array, and the header comments number them by this local position, not
		// by the global index passed to each description.
		ChildGroupDescription[] childGroupList           = new ChildGroupDescription[61];
		// Only the property description is guarded: a RuntimeException there is logged at ERROR
		// level and rethrown as a new RuntimeException with the formatted message, which stops the
		// build before any child group is created. Exceptions while creating child groups or
		// commands propagate as thrown.
		try {
			//  [0] enableProtectionApplication
			String propName = "enableProtectionApplication";
			// The property class boolean.class and the boolean feature codec both match
			// ElementPropertyType.BOOLEAN given above; the remaining literals are passed through
			// to elementServices as they stand.
			propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
					propName,
					ElementPropertyType.BOOLEAN,
					FeatureCategory.CONFIG,
					false,
					false,
					1,
					1,
					false,
					1,
					58,
					boolean.class, // propertyClass
					AbstractDsElement.elementServices.getFeatureCodecBoolean(),
					null);
		} catch (RuntimeException e) {
			// The element name is the only value substituted into the message template for a
			// failed static property setup.
			String[] substitutions = new String[] {"PanelFf2040Elem"};
			String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, substitutions, e);
			// Logging happens before the throw, so the message is recorded whatever the caller
			// later does with the exception.
			AbstractDsElement.log.logp(Level.ERROR, "PanelFf2040Elem", "static()", msg.toString());
			// The element was never built, so the field stays null and a later construction or
			// elementTypeDescription() call will attempt the build again.
			throw new RuntimeException(msg);
		}
		// [0]  childGroup area
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
				"area", // groupName
				FeatureCategory.CONFIG,
				"AreaElem",
				true,
				1,
				8,
				true,
				2,
				166,
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [1]  childGroup areaOther
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
				"areaOther", // groupName
				FeatureCategory.CONFIG,
				"AreaOtherElem",
				true,
				1,
				1,
				true,
				3,
				167,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [2]  childGroup commandStations
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
				"commandStations", // groupName
				FeatureCategory.CONFIG,
				"VoiceStationElem",
				true,
				0,
				0,
				true,
				11,
				168,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [3]  childGroup configCerloop
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configCerloop", // groupName
				FeatureCategory.CONFIG,
				"ConfigCerloopElem",
				true,
				0,
				0,
				true,
				12,
				169,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [4]  childGroup configCoresFrx
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configCoresFrx", // groupName
				FeatureCategory.CONFIG,
				"ConfigCoreFrxElem",
				true,
				0,
				0,
				true,
				13,
				170,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [5]  childGroup configExtinguishing
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configExtinguishing", // groupName
				FeatureCategory.CONFIG,
				"ConfigExtinguishingElem",
				true,
				0,
				0,
				true,
				14,
				171,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [6]  childGroup configFats
		childGroupList[6] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configFats", // groupName
				FeatureCategory.CONFIG,
				"ConfigFatElem",
				true,
				0,
				0,
				true,
				15,
				172,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [7]  childGroup configFbf
		childGroupList[7] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configFbf", // groupName
				FeatureCategory.CONFIG,
				"ConfigFbfElem",
				true,
				0,
				0,
				true,
				16,
				173,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [8]  childGroup configFbfAt
		childGroupList[8] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configFbfAt", // groupName
				FeatureCategory.CONFIG,
				"ConfigFbfAtElem",
				true,
				0,
				0,
				true,
				17,
				174,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [9]  childGroup configFms
		childGroupList[9] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configFms", // groupName
				FeatureCategory.CONFIG,
				"ConfigFmsElem",
				true,
				0,
				0,
				true,
				19,
				175,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [10]  childGroup configFsd
		childGroupList[10] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configFsd", // groupName
				FeatureCategory.CONFIG,
				"ConfigFsdElem",
				true,
				0,
				0,
				true,
				20,
				176,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [11]  childGroup configFsdAdapter
		childGroupList[11] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configFsdAdapter", // groupName
				FeatureCategory.CONFIG,
				"ConfigFsdAdapterElem",
				true,
				0,
				0,
				true,
				21,
				177,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [12]  childGroup configGatewayLegacy
		childGroupList[12] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configGatewayLegacy", // groupName
				FeatureCategory.CONFIG,
				"ConfigGatewayLegacyElem",
				true,
				0,
				0,
				true,
				22,
				178,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [13]  childGroup configGbBoard
		childGroupList[13] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configGbBoard", // groupName
				FeatureCategory.CONFIG,
				"ConfigGbBoardElem",
				true,
				0,
				0,
				true,
				23,
				179,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [14]  childGroup configGroupEvac
		childGroupList[14] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configGroupEvac", // groupName
				FeatureCategory.CONFIG,
				"ConfigGroupEvacElem",
				true,
				0,
				0,
				true,
				25,
				180,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [15]  childGroup configOdsu
		childGroupList[15] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configOdsu", // groupName
				FeatureCategory.CONFIG,
				"ConfigOdsuElem",
				true,
				0,
				0,
				true,
				27,
				181,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [16]  childGroup configPager
		childGroupList[16] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configPager", // groupName
				FeatureCategory.CONFIG,
				"ConfigPagerElem",
				true,
				0,
				0,
				true,
				28,
				182,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [17]  childGroup configPrinters
		childGroupList[17] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configPrinters", // groupName
				FeatureCategory.CONFIG,
				"ConfigPrinterBaseElem",
				true,
				0,
				1,
				true,
				29,
				183,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [18]  childGroup configStt
		childGroupList[18] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configStt", // groupName
				FeatureCategory.CONFIG,
				"ConfigSttElem",
				true,
				0,
				0,
				true,
				33,
				184,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [19]  childGroup configSwitches
		childGroupList[19] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configSwitches", // groupName
				FeatureCategory.CONFIG,
				"ConfigSwitchElem",
				true,
				0,
				0,
				true,
				34,
				185,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [20]  childGroup configSynoptics
		childGroupList[20] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configSynoptics", // groupName
				FeatureCategory.CONFIG,
				"ConfigSynopticElem",
				true,
				0,
				0,
				true,
				35,
				186,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [21]  childGroup configUgas
		childGroupList[21] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configUgas", // groupName
				FeatureCategory.CONFIG,
				"ConfigUgaElem",
				true,
				0,
				0,
				true,
				36,
				187,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [22]  childGroup configVoice
		childGroupList[22] = AbstractDsElement.elementServices.createChildGroupDescription(
				"configVoice", // groupName
				FeatureCategory.CONFIG,
				"ConfigVoiceElem",
				true,
				0,
				0,
				true,
				37,
				188,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [23]  childGroup controlGroupAlarm
		childGroupList[23] = AbstractDsElement.elementServices.createChildGroupDescription(
				"controlGroupAlarm", // groupName
				FeatureCategory.CONFIG,
				"ControlGroupAlarmElem",
				true,
				0,
				0,
				true,
				38,
				189,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [24]  childGroup controlGroupCounter
		childGroupList[24] = AbstractDsElement.elementServices.createChildGroupDescription(
				"controlGroupCounter", // groupName
				FeatureCategory.CONFIG,
				"ControlGroupCounterElem",
				true,
				0,
				0,
				true,
				39,
				190,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [25]  childGroup controlGroupExtinguishing
		childGroupList[25] = AbstractDsElement.elementServices.createChildGroupDescription(
				"controlGroupExtinguishing", // groupName
				FeatureCategory.CONFIG,
				"ControlGroupExtinguishingElem",
				true,
				0,
				0,
				true,
				40,
				191,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [26]  childGroup controlGroupReleasing
		childGroupList[26] = AbstractDsElement.elementServices.createChildGroupDescription(
				"controlGroupReleasing", // groupName
				FeatureCategory.CONFIG,
				"ControlGroupReleasingElem",
				true,
				0,
				0,
				true,
				41,
				192,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [27]  childGroup controlGroupsEvac
		childGroupList[27] = AbstractDsElement.elementServices.createChildGroupDescription(
				"controlGroupsEvac", // groupName
				FeatureCategory.CONFIG,
				"ControlGroupEvacElem",
				true,
				0,
				0,
				true,
				42,
				193,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [28]  childGroup controlGroupsFire
		childGroupList[28] = AbstractDsElement.elementServices.createChildGroupDescription(
				"controlGroupsFire", // groupName
				FeatureCategory.CONFIG,
				"ControlGroupFireElem",
				true,
				0,
				0,
				true,
				43,
				194,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [29]  childGroup controlGroupsHvac
		childGroupList[29] = AbstractDsElement.elementServices.createChildGroupDescription(
				"controlGroupsHvac", // groupName
				FeatureCategory.CONFIG,
				"ControlGroupHvacElem",
				true,
				0,
				0,
				true,
				44,
				195,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [30]  childGroup controlGroupsOeo
		childGroupList[30] = AbstractDsElement.elementServices.createChildGroupDescription(
				"controlGroupsOeo", // groupName
				FeatureCategory.CONFIG,
				"ControlGroupOeoElem",
				true,
				0,
				0,
				true,
				46,
				196,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [31]  childGroup controlGroupsVoice
		childGroupList[31] = AbstractDsElement.elementServices.createChildGroupDescription(
				"controlGroupsVoice", // groupName
				FeatureCategory.CONFIG,
				"ControlGroupVoiceElem",
				true,
				0,
				0,
				true,
				48,
				197,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [32]  childGroup incidentAutomaticDetectorTestInProgressLocal
		childGroupList[32] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentAutomaticDetectorTestInProgressLocal", // groupName
				FeatureCategory.CONFIG,
				"IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem",
				true,
				1,
				1,
				false,
				106,
				198,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [33]  childGroup incidentAutomaticDetectorTestInProgressRecurring
		childGroupList[33] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentAutomaticDetectorTestInProgressRecurring", // groupName
				FeatureCategory.CONFIG,
				"IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem",
				true,
				1,
				1,
				false,
				107,
				199,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [34]  childGroup incidentAutomaticDetectorTestInProgressRemote
		childGroupList[34] = AbstractDsElement.elementServices.createChildGroupDescription(
				"incidentAutomaticDetectorTestInProgressRemote", // groupName
				FeatureCategory.CONFIG,
				"IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem",
				true,
				1,
				1,
				false,
				108,
				200,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [35]  childGroup lockService
		childGroupList[35] = AbstractDsElement.elementServices.createChildGroupDescription(
				"lockService", // groupName
				FeatureCategory.CONFIG,
				"LockServiceElem",
				true,
				1,
				1,
				true,
				68,
				201,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [36]  childGroup moduleAmplifier
		childGroupList[36] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleAmplifier", // groupName
				FeatureCategory.CONFIG,
				"ModuleAmplifierElem",
				true,
				0,
				0,
				true,
				69,
				202,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [37]  childGroup moduleComfortDisplay
		childGroupList[37] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleComfortDisplay", // groupName
				FeatureCategory.CONFIG,
				"ModuleComfortDisplayElem",
				true,
				0,
				0,
				true,
				70,
				203,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [38]  childGroup moduleCPU
		childGroupList[38] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleCPU", // groupName
				FeatureCategory.CONFIG,
				"ModuleCPUElem",
				true,
				1,
				1,
				true,
				71,
				204,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [39]  childGroup moduleDact
		childGroupList[39] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleDact", // groupName
				FeatureCategory.CONFIG,
				"ModuleDactElem",
				true,
				0,
				0,
				true,
				72,
				205,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [40]  childGroup moduleEvacMaster
		childGroupList[40] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleEvacMaster", // groupName
				FeatureCategory.CONFIG,
				"ModuleEvacMasterElem",
				true,
				0,
				0,
				true,
				74,
				206,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [41]  childGroup moduleEvacSlave
		childGroupList[41] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleEvacSlave", // groupName
				FeatureCategory.CONFIG,
				"ModuleEvacSlaveElem",
				true,
				0,
				0,
				true,
				75,
				207,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [42]  childGroup moduleFbaCh
		childGroupList[42] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleFbaCh", // groupName
				FeatureCategory.CONFIG,
				"ModuleFbaChElem",
				true,
				0,
				0,
				true,
				76,
				208,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [43]  childGroup moduleIoControl
		childGroupList[43] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleIoControl", // groupName
				FeatureCategory.CONFIG,
				"ModuleInputOutputControlElem",
				true,
				1,
				1,
				true,
				77,
				209,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [44]  childGroup moduleMicrophone
		childGroupList[44] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleMicrophone", // groupName
				FeatureCategory.CONFIG,
				"ModuleMicrophoneElem",
				true,
				0,
				0,
				true,
				78,
				210,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [45]  childGroup modulePeriphery
		childGroupList[45] = AbstractDsElement.elementServices.createChildGroupDescription(
				"modulePeriphery", // groupName
				FeatureCategory.CONFIG,
				"ModulePeripheryElem",
				true,
				1,
				1,
				true,
				79,
				211,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [46]  childGroup moduleReleasing
		childGroupList[46] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleReleasing", // groupName
				FeatureCategory.CONFIG,
				"ModuleReleasingElem",
				true,
				0,
				0,
				true,
				80,
				212,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [47]  childGroup moduleRingSwitch
		childGroupList[47] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleRingSwitch", // groupName
				FeatureCategory.CONFIG,
				"ModuleRingSwitchBaseElem",
				true,
				0,
				1,
				true,
				81,
				213,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [48]  childGroup modulesCardCage
		childGroupList[48] = AbstractDsElement.elementServices.createChildGroupDescription(
				"modulesCardCage", // groupName
				FeatureCategory.CONFIG,
				"ModuleCardCageElem",
				true,
				0,
				12,
				true,
				82,
				214,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [49]  childGroup modulesLedIndicator
		childGroupList[49] = AbstractDsElement.elementServices.createChildGroupDescription(
				"modulesLedIndicator", // groupName
				FeatureCategory.CONFIG,
				"ModuleLedIndicatorBaseElem",
				true,
				0,
				0,
				true,
				83,
				215,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [50]  childGroup modulesSwitchesFto2023
		childGroupList[50] = AbstractDsElement.elementServices.createChildGroupDescription(
				"modulesSwitchesFto2023", // groupName
				FeatureCategory.CONFIG,
				"ModuleSwitchFto2023Elem",
				true,
				0,
				0,
				true,
				85,
				216,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [51]  childGroup moduleVdsInputOutput
		childGroupList[51] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleVdsInputOutput", // groupName
				FeatureCategory.CONFIG,
				"ModuleVdsInputOutputElem",
				true,
				0,
				0,
				true,
				87,
				217,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [52]  childGroup moduleVoiceCPU
		childGroupList[52] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleVoiceCPU", // groupName
				FeatureCategory.CONFIG,
				"ModuleVoiceCPUElem",
				true,
				0,
				0,
				true,
				88,
				218,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [53]  childGroup moduleVoiceSwitch
		childGroupList[53] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleVoiceSwitch", // groupName
				FeatureCategory.CONFIG,
				"ModuleVoiceSwitchElem",
				true,
				0,
				0,
				true,
				89,
				219,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [54]  childGroup moduleVoIP
		childGroupList[54] = AbstractDsElement.elementServices.createChildGroupDescription(
				"moduleVoIP", // groupName
				FeatureCategory.CONFIG,
				"ModuleVoIPElem",
				true,
				0,
				0,
				true,
				90,
				220,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [55]  childGroup networkVoice
		childGroupList[55] = AbstractDsElement.elementServices.createChildGroupDescription(
				"networkVoice", // groupName
				FeatureCategory.CONFIG,
				"NetworkVoiceElem",
				true,
				0,
				0,
				true,
				94,
				221,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [56]  childGroup pmi
		childGroupList[56] = AbstractDsElement.elementServices.createChildGroupDescription(
				"pmi", // groupName
				FeatureCategory.CONFIG,
				"ConfigPmiElem",
				true,
				1,
				1,
				true,
				95,
				222,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [57]  childGroup powerSupply
		childGroupList[57] = AbstractDsElement.elementServices.createChildGroupDescription(
				"powerSupply", // groupName
				FeatureCategory.CONFIG,
				"ModulePowerSupplyElem",
				true,
				1,
				1,
				false,
				96,
				223,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [58]  childGroup smartphone
		childGroupList[58] = AbstractDsElement.elementServices.createChildGroupDescription(
				"smartphone", // groupName
				FeatureCategory.CONFIG,
				"ConfigSmartphoneElem",
				true,
				0,
				0,
				true,
				102,
				224,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [59]  childGroup tool
		childGroupList[59] = AbstractDsElement.elementServices.createChildGroupDescription(
				"tool", // groupName
				FeatureCategory.CONFIG,
				"ConfigToolElem",
				true,
				1,
				1,
				true,
				103,
				225,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// [60]  childGroup visualizer
		childGroupList[60] = AbstractDsElement.elementServices.createChildGroupDescription(
				"visualizer", // groupName
				FeatureCategory.CONFIG,
				"ConfigVisualizerElem",
				true,
				1,
				1,
				true,
				105,
				226,
				
				 dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass
				, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		// Create CommandInfos:
		CommandInfo[] commandInfos = new CommandInfo[] {
				CommandPoolImpl.rqAcknAndResetTree,
				CommandPoolImpl.rqAcknTree,
				CommandPoolImpl.rqAlarmDelayOff,
				CommandPoolImpl.rqAutomaticDetectorTest,
				CommandPoolImpl.rqClearEventMemory,
				CommandPoolImpl.rqConfigurePanel,
				CommandPoolImpl.rqControlOutputAutomatic,
				CommandPoolImpl.rqControlOutputManual,
				CommandPoolImpl.rqDisableMCLink,
				CommandPoolImpl.rqDisableOneStepCommissioning,
				CommandPoolImpl.rqDisableSystemAnalyzerAccess,
				CommandPoolImpl.rqEnableMCLink,
				CommandPoolImpl.rqEnableOneStepCommissioning,
				CommandPoolImpl.rqEnableSystemAnalyzerAccess,
				CommandPoolImpl.rqFactoryReset,
				CommandPoolImpl.rqGetSiteUniqueId,
				CommandPoolImpl.rqOffFreezeSelectedP2Outputs,
				CommandPoolImpl.rqOnFreezeSelectedP2Outputs,
				CommandPoolImpl.rqReportHwVersion,
				CommandPoolImpl.rqReportSwVersion,
				CommandPoolImpl.rqResetFireTree,
				CommandPoolImpl.rqResetMaintenanceReminder,
				CommandPoolImpl.rqResetMassnotificationTree,
				CommandPoolImpl.rqResetTree,
				CommandPoolImpl.rqScanForExternalAIs,
				CommandPoolImpl.rqScanModules,
				CommandPoolImpl.rqSetCustomerText,
				CommandPoolImpl.rqSetSystemTime,
				CommandPoolImpl.rqSilenceBuzzerTree,
				CommandPoolImpl.rqSounderActivate,
				CommandPoolImpl.rqSounderDeactivate,
				CommandPoolImpl.rqUpdateIncompatibleFirmware
		};

		/*********************************************************************************************************
		 * Now overwrite the ElementTypeDescription of the declared super class
		 *********************************************************************************************************/
		PropertyDescription[] fatherProperties = PanelElem.elementTypeDescription().getPropertyList();
		// Merges parent and local properties with copyFeatureList, passing the expected result
		// size computed from the three lengths; the unchecked cast relies on that call returning a
		// list of PropertyDescription.
		List<PropertyDescription> newPropertys = (List<PropertyDescription>) AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
		// The target array uses the same size formula, so a list of exactly that size fills it
		// completely and toArray returns this very array.
		PropertyDescription[] newPropertyList = newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);

		// References are not overwritten but simply concatenated: the parent's entries first, then
		// the local ones.
		ReferenceDescription[] fatherReferences = PanelElem.elementTypeDescription().getReferenceList();
		// Length is parent + local, which with the empty local list equals the parent's length.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		// Copies zero elements here because referenceList is empty; the call stays correct if
		// local references are ever added, since they go after the parent's.
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

		// Uses the parent's child groups as the base for the same overwrite-and-append merge used
		// for properties.
		ChildGroupDescription[] fatherChildGroups = PanelElem.elementTypeDescription().getChildGroupList();
		// Expected size is parent + 61 − 58; for instance, a parent list of 50 groups gives a
		// merged list of 53, the three unlisted local groups being the additions.
		List<ChildGroupDescription> newChildGroups = (List<ChildGroupDescription>) AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, (fatherChildGroups.length + childGroupList.length) - overwrittenChildGroupIndexList.length);
		// Sized by the same formula as the expected list length, so every slot of the returned
		// array is filled from the merged list.
		ChildGroupDescription[] newChildGroupList = newChildGroups.toArray(new ChildGroupDescription[(fatherChildGroups.length + childGroupList.length) - overwrittenChildGroupIndexList.length]);

		// The field is assigned only after all lists are complete, so within one thread the null
		// checks elsewhere see either null or a finished description; the command array is passed
		// as built above with its 32 entries.
		elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
		Discipline.FIRE,
		ElementCategory.PANEL,
		"PanelFf2040Elem",
		false,
		230);
	}

	/**
	 * Allocates every per-instance slot array for this element type, replacing whatever
	 * featureArray held before; each public constructor calls it right after the protected
	 * constructor and before writing any values.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		// One list slot per child-group index up to 108, which is what lets the incident getters
		// address indices 106 to 108.
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		// the arrays must exist before the derived defaults are set
		initDerivedPropertiesArrays();
	}

	/**
	 * Sets derived defaults in two steps: the parent's defaults first, then this class's, so
	 * boolean slot 1 ends up true even if the parent call wrote another value there.
	 */
	protected void initDerivedPropertiesArrays() {
		// Calling the parent first is what lets the line below take precedence; reversing the two
		// would let the parent's value in slot 1 win.
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[1] = true;
	}

	/**
	 * Returns the shared description directly; it is non-null for any constructed instance unless
	 * the build threw, because every constructor path reaches the lazy build through the protected
	 * constructor.
	 */
	@Override
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static entry point that runs the build on first use, so the description can be read without
	 * an instance, and the add and remove methods below use it to find group descriptions by
	 * index.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Each call returns a new array holding all 18 names in the same order, so a caller that edits
	 * its copy does not affect the shared array or other callers.
	 */
	@Override
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Reads the single child stored at index 106; the cast throws ClassCastException if an element
	 * of another type is stored there, and an empty slot yields whatever getSingle returns for it.
	 */
	public IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem getIncidentAutomaticDetectorTestInProgressLocal() {
		return (IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressLocal);
	}

	/**
	 * Same as the local getter, at index 107 for the recurring variant.
	 */
	public IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem getIncidentAutomaticDetectorTestInProgressRecurring() {
		return (IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRecurring);
	}

	/**
	 * Same as the local getter, at index 108 for the remote variant.
	 */
	public IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem getIncidentAutomaticDetectorTestInProgressRemote() {
		return (IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem)featureArray.childGroupList.getSingle(childGroup_incidentAutomaticDetectorTestInProgressRemote);
	}
	/**
	 * Combines the command sets of the two implemented interfaces and of PanelElem into one type,
	 * declaring nothing of its own.
	 */
	public interface Commands extends AutomaticDetectorTestInterface.Commands, FireNodeInterface.Commands, PanelElem.Commands
	{}

	/**
	 * Fetches the group description by the same index the getter reads, then delegates to the
	 * inherited addChild and returns its int result unchanged; the declared exceptions, including
	 * NotInConfigurationModeException, can only come from the calls made here.
	 */
	public int addToIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
	}

	/**
	 * Mirror of the add method: same group description lookup, then the inherited removeChild,
	 * with its result returned unchanged.
	 */
	public int removeFromIncidentAutomaticDetectorTestInProgressLocal(IncidentInfoSystemAutomaticDetectorTestInProgressLocalElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressLocal));
	}

	/**
	 * Adds to the recurring group at index 107 through the inherited addChild, after the same
	 * description lookup as the local variant.
	 */
	public int addToIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
	}

	/**
	 * Removes from the recurring group at index 107 through the inherited removeChild.
	 */
	public int removeFromIncidentAutomaticDetectorTestInProgressRecurring(IncidentInfoSystemAutomaticDetectorTestInProgressRecurringElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRecurring));
	}

	/**
	 * Adds to the remote group at index 108 through the inherited addChild, after the same
	 * description lookup as the local variant.
	 */
	public int addToIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
	}

	/**
	 * Removes from the remote group at index 108 through the inherited removeChild.
	 */
	public int removeFromIncidentAutomaticDetectorTestInProgressRemote(IncidentInfoSystemAutomaticDetectorTestInProgressRemoteElem child) throws java.lang.ClassCastException, java.lang.IllegalArgumentException, com.siemens.fsp.epos.ds.NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAutomaticDetectorTestInProgressRemote));
	}
	 /**
	  * Loads a class by name and turns the checked ClassNotFoundException into
	  * NoClassDefFoundError, an unchecked Error, so the child-group setup can call it inside an
	  * expression without a try block; only the exception's message is carried over.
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
	 * Cached Class object for the DsElement type. The first child-group description fills it
	 * through the null-check ternary, and the rest reuse it. The field is static with package
	 * visibility, so all instances and code in this package share the one value.
	 */
	static Class dsElementClass;
}
