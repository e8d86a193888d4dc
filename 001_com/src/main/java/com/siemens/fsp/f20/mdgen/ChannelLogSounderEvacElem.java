/*
 * Describes the ChannelLogSounderEvacElem element type, a subtype of ChannelLogSounderEaElem that
 * adds six single-child incident groups and a seven-command set, and builds the type's metadata
 * once per class. createElementTypeDescription merges the parent's description with this class's
 * reference override, child groups and commands. Both the constructors and the static
 * elementTypeDescription() accessor start that build if it has not run yet. Each public
 * constructor then sizes the per-instance feature arrays through initArrays before filling them
 * from a map or a decode buffer, or leaving them unfilled. The typed getters and the add/remove
 * methods address child groups by the fixed indexes 15 to 20, which must match where the new
 * groups land in the merged list.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

/**
 * Besides extending the parent, this class implements DiagnosticExternalAiInterface. superElements
 * names that interface, while the sibling ChannelLogSounderEvacVoiceBaseElem neither implements it
 * nor lists it.
 */
public class ChannelLogSounderEvacElem extends com.siemens.fsp.f20.mdgen.ChannelLogSounderEaElem implements com.siemens.fsp.f20.mdgen.DiagnosticExternalAiInterface {
	
	/* ========== fields ========== */
	private static final int INT_PROPERTIES_COUNT = 11;
	/**
	 * The counts are totals for the whole type, not additions: no property is declared here
	 * (propertyList is empty), yet 11 int slots are allocated, and CHILD_GROUPS_COUNT is 21, one
	 * past the highest own group index 20.
	 */
	private static final int LONG_PROPERTIES_COUNT = 7;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 15;
	private static final int CHILD_GROUPS_COUNT = 21;
	/**
	 * The indexes 15 to 20 go both into the group descriptions and into getSingle. The
	 * descriptions are appended after the parent's groups, so with 15 inherited groups they land
	 * at exactly these slots (15 + 6 = 21 = CHILD_GROUPS_COUNT).
	 */
	protected static final int childGroup_incidentActiveEvac = 15;
	protected static final int childGroup_incidentFaultExternalAi = 16;
	protected static final int childGroup_incidentFaultOpenLine = 17;
	protected static final int childGroup_incidentFaultPowerLoss = 18;
	protected static final int childGroup_incidentFaultShortCircuit = 19;
	protected static final int childGroup_incidentTestActivationEvac = 20;
	/**
	 * Only one reference slot is needed because the physicalChannel reference declared here
	 * replaces the parent's entry at index 0 instead of being added after it.
	 */
	private static final int REFERENCES_COUNT = 1;

	/**
	 * Type names returned by getSuperElements: this type first, then the other names sorted
	 * alphabetically.
	 */
	private static final String[] superElements = {
		"ChannelLogSounderEvacElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyPointInterface",
		"BACnetStructuredViewInterface",
		"ChannelLogElem",
		"ChannelLogInterface",
		"ChannelLogSounderEaElem",
		"ChannelLogSounderElem",
		"ConfigurationAppendixableInterface",
		"CustomerTextDerivableInterface",
		"DiagnosticExternalAiInterface",
		"EposElement",
		"FC20Element",
		"ReferencableLogicalChannelInterface",
		"ReferenceableInterface",
		"ReportControlEffectActivationInterface"
	};

	/**
	 * Null until the first constructor call or elementTypeDescription() call builds it. Being
	 * private and static, it is this class's own description, held apart from whatever the parent
	 * type keeps.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Cached Class object for DsElement. classForName loads it the first time a child-group
	 * description needs it, and the remaining groups reuse it.
	 */
	static Class dsElementClass;
	
	/* ========== constructors ========== */
	protected ChannelLogSounderEvacElem(DsElementInitializerObject dsElementInitializerObject) {
		// The shared initializer object goes to the parent constructor first. The description is
		// then built here so that it exists before getElementTypeDescription, which reads the
		// field without a lazy check, is called on any instance.
		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public ChannelLogSounderEvacElem(Map propertiesAndReferences) throws QuickletException {
		// Each public constructor passes AbstractDsElement's shared initializer through the
		// protected constructor and then calls initArrays. This order means the arrays have this
		// type's sizes before setFields fills them from the map.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public ChannelLogSounderEvacElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Same order when decoding: the arrays are sized first, and decode then reads the buffer
		// into them.
		initArrays();
		decode(buffer);
	}

	public ChannelLogSounderEvacElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays are sized but not filled from any map or buffer.
		initArrays();
	}

	/* ========== methods ========== */
	private static void createElementTypeDescription() {

		// Builds the type description by merging the parent's description with this class's own
		// parts: properties are the parent's followed by none of its own, the own reference takes
		// over the parent's reference slot 0, and the six child groups are appended after the
		// parent's. overwrittenReferenceIndexList names that replaced parent slot.
		final int[] overwrittenReferenceIndexList = new int[]{0};

		// There are no own properties, so the merged property list ends up as a plain copy of the
		// parent's.
		final PropertyDescription[] propertyList = new PropertyDescription[0];

		final ReferenceDescription[] referenceList = new ReferenceDescription[1];
		// Six own groups, one per incident kind. Each description carries its index (15 to 20),
		// which must equal the matching childGroup_ constant.
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[6];

		//-- references --
		referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
			"physicalChannel",
			FeatureCategory.CONFIG,
			"ReferencablePhysicalChannelInterface",
			true,
			true,
			false,
			"PanelElem",
			"logicalChannel",
			true,
			false,
			0,
			1,
			true,
			0,
			39,
			AbstractDsElement.elementServices.getFeatureCodecReference());

		//-- child groups --
		childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentActiveEvac",
			FeatureCategory.CONFIG,
			"IncidentActiveEvacElem",
			true,
			1,
			1,
			false,
			15,
			55,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// Each further group follows the same pattern: its element type name changes, and both
		// numeric positional arguments go up by one (16/56, 17/57 and so on).
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentFaultExternalAi",
			FeatureCategory.CONFIG,
			"IncidentFaultExternalAiElem",
			true,
			1,
			1,
			false,
			16,
			56,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentFaultOpenLine",
			FeatureCategory.CONFIG,
			"IncidentFaultOpenLineElem",
			true,
			1,
			1,
			false,
			17,
			57,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentFaultPowerLoss",
			FeatureCategory.CONFIG,
			"IncidentFaultPowerLossElem",
			true,
			1,
			1,
			false,
			18,
			58,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentFaultShortCircuit",
			FeatureCategory.CONFIG,
			"IncidentFaultShortCircuitElem",
			true,
			1,
			1,
			false,
			19,
			59,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentTestActivationEvac",
			FeatureCategory.CONFIG,
			"IncidentTestActivationEvacElem",
			true,
			1,
			1,
			false,
			20,
			60,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		//-- commands --
		final CommandInfo[] commandInfos = new CommandInfo[]{
			CommandPoolImpl.rqActivateEvac,
			CommandPoolImpl.rqActivatePrio1,
			CommandPoolImpl.rqDeactivate,
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText
		};

		// properties
		final PropertyDescription[] fatherProperties = ChannelLogSounderEaElem.elementTypeDescription().getPropertyList();
		// The parent's properties are copied to the front, so inherited properties keep their
		// positions in the new array. Here the result has the parent's length plus 0.
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// references
		final ReferenceDescription[] fatherReferences = ChannelLogSounderEaElem.elementTypeDescription().getReferenceList();
		// The size is parent references + own references - overwritten, for example 1 + 1 - 1 = 1
		// when the parent has one reference, which matches REFERENCES_COUNT. The same expression
		// sizes the array handed to toArray.
		final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length-overwrittenReferenceIndexList.length);
		final ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length-overwrittenReferenceIndexList.length]);

		// child groups
		final ChildGroupDescription[] fatherChildGroups = ChannelLogSounderEaElem.elementTypeDescription().getChildGroupList();
		// Appending after the parent's groups: with 15 inherited groups, the new ones occupy 15 to
		// 20 and the array holds 21.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// The finished description goes into this class's own static field, tagged FIRE and
		// SOUNDER_EVAC under this type's name. The merge itself writes only into newly created
		// arrays.
		ChannelLogSounderEvacElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.SOUNDER_EVAC,
			"ChannelLogSounderEvacElem",
			false,
			(short) 63
		);
	}

	private void initArrays() {
		// Replaces any feature arrays already present with new ones of this type's sizes, then
		// lets initDerivedPropertiesArrays set up the derived-property arrays.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		featureArray.referenceList = createList(REFERENCES_COUNT);
		initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		// Reads the static field directly, with no lazy build, and so relies on a constructor
		// having built it first.
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		// Lazy static entry point, usable without an instance. The add/remove methods below go
		// through it to find their group descriptions.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	public String[] getSuperElements() {
		// Returns a fresh copy, so callers cannot alter the shared superElements array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * getIncidentActiveEvac.
	 *
	 * @param - none
	 * @return IncidentActiveEvacElem
	 */
	public com.siemens.fsp.f20.mdgen.IncidentActiveEvacElem getIncidentActiveEvac() {
		// Fetches the single child stored in slot 15 and casts it. The cast throws
		// ClassCastException if that slot holds a different element type.
		return (com.siemens.fsp.f20.mdgen.IncidentActiveEvacElem) featureArray.childGroupList.getSingle(childGroup_incidentActiveEvac);
	}

	/**
	 * getIncidentFaultExternalAi.
	 *
	 * @param - none
	 * @return IncidentFaultExternalAiElem
	 */
	public com.siemens.fsp.f20.mdgen.IncidentFaultExternalAiElem getIncidentFaultExternalAi() {
		// Same lookup, for slot 16.
		return (com.siemens.fsp.f20.mdgen.IncidentFaultExternalAiElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultExternalAi);
	}

	/**
	 * getIncidentFaultOpenLine.
	 *
	 * @param - none
	 * @return IncidentFaultOpenLineElem
	 */
	public com.siemens.fsp.f20.mdgen.IncidentFaultOpenLineElem getIncidentFaultOpenLine() {
		return (com.siemens.fsp.f20.mdgen.IncidentFaultOpenLineElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultOpenLine);
	}

	/**
	 * getIncidentFaultPowerLoss.
	 *
	 * @param - none
	 * @return IncidentFaultPowerLossElem
	 */
	public com.siemens.fsp.f20.mdgen.IncidentFaultPowerLossElem getIncidentFaultPowerLoss() {
		return (com.siemens.fsp.f20.mdgen.IncidentFaultPowerLossElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultPowerLoss);
	}

	/**
	 * getIncidentFaultShortCircuit.
	 *
	 * @param - none
	 * @return IncidentFaultShortCircuitElem
	 */
	public com.siemens.fsp.f20.mdgen.IncidentFaultShortCircuitElem getIncidentFaultShortCircuit() {
		return (com.siemens.fsp.f20.mdgen.IncidentFaultShortCircuitElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultShortCircuit);
	}

	/**
	 * getIncidentTestActivationEvac.
	 *
	 * @param - none
	 * @return IncidentTestActivationEvacElem
	 */
	public com.siemens.fsp.f20.mdgen.IncidentTestActivationEvacElem getIncidentTestActivationEvac() {
		return (com.siemens.fsp.f20.mdgen.IncidentTestActivationEvacElem) featureArray.childGroupList.getSingle(childGroup_incidentTestActivationEvac);
	}

	/**
	 * addToIncidentActiveEvac.
	 *
	 * @param IncidentActiveEvacElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int addToIncidentActiveEvac(com.siemens.fsp.f20.mdgen.IncidentActiveEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Hands the child to the inherited addChild together with the group description at index
		// 15 of the static type description, and returns addChild's result.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveEvac));
	}

	/**
	 * removeFromIncidentActiveEvac.
	 *
	 * @param IncidentActiveEvacElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int removeFromIncidentActiveEvac(com.siemens.fsp.f20.mdgen.IncidentActiveEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Mirror of the add method: removeChild uses the same index-15 group description.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveEvac));
	}

	/**
	 * addToIncidentFaultExternalAi.
	 *
	 * @param IncidentFaultExternalAiElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int addToIncidentFaultExternalAi(com.siemens.fsp.f20.mdgen.IncidentFaultExternalAiElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Add and remove for the other groups follow the same pattern, each with its own
		// childGroup_ index.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExternalAi));
	}

	/**
	 * removeFromIncidentFaultExternalAi.
	 *
	 * @param IncidentFaultExternalAiElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int removeFromIncidentFaultExternalAi(com.siemens.fsp.f20.mdgen.IncidentFaultExternalAiElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultExternalAi));
	}

	/**
	 * addToIncidentFaultOpenLine.
	 *
	 * @param IncidentFaultOpenLineElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int addToIncidentFaultOpenLine(com.siemens.fsp.f20.mdgen.IncidentFaultOpenLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
	}

	/**
	 * removeFromIncidentFaultOpenLine.
	 *
	 * @param IncidentFaultOpenLineElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int removeFromIncidentFaultOpenLine(com.siemens.fsp.f20.mdgen.IncidentFaultOpenLineElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultOpenLine));
	}

	/**
	 * addToIncidentFaultPowerLoss.
	 *
	 * @param IncidentFaultPowerLossElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int addToIncidentFaultPowerLoss(com.siemens.fsp.f20.mdgen.IncidentFaultPowerLossElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPowerLoss));
	}

	/**
	 * removeFromIncidentFaultPowerLoss.
	 *
	 * @param IncidentFaultPowerLossElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int removeFromIncidentFaultPowerLoss(com.siemens.fsp.f20.mdgen.IncidentFaultPowerLossElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultPowerLoss));
	}

	/**
	 * addToIncidentFaultShortCircuit.
	 *
	 * @param IncidentFaultShortCircuitElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int addToIncidentFaultShortCircuit(com.siemens.fsp.f20.mdgen.IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
	}

	/**
	 * removeFromIncidentFaultShortCircuit.
	 *
	 * @param IncidentFaultShortCircuitElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int removeFromIncidentFaultShortCircuit(com.siemens.fsp.f20.mdgen.IncidentFaultShortCircuitElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultShortCircuit));
	}

	/**
	 * addToIncidentTestActivationEvac.
	 *
	 * @param IncidentTestActivationEvacElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int addToIncidentTestActivationEvac(com.siemens.fsp.f20.mdgen.IncidentTestActivationEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationEvac));
	}

	/**
	 * removeFromIncidentTestActivationEvac.
	 *
	 * @param IncidentTestActivationEvacElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int removeFromIncidentTestActivationEvac(com.siemens.fsp.f20.mdgen.IncidentTestActivationEvacElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTestActivationEvac));
	}

	/**
	 * @param String
	 * @return Class
	 * @throws NoClassDefFoundError
	 */
	static Class classForName(String name) {
		try {
			// Class.forName throws the checked ClassNotFoundException, which is rethrown as the
			// unchecked NoClassDefFoundError carrying only the message. This lets the initializer
			// expressions in createElementTypeDescription call it without a try block.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Command definition for ChannelLogSounderEvacElem
	 */
	public static interface Commands extends com.siemens.fsp.f20.mdgen.ChannelLogSounderEaElem.Commands, com.siemens.fsp.f20.mdgen.DiagnosticExternalAiInterface.Commands {
		/**
		 * Only three of the seven commands in commandInfos get constants in this interface. The
		 * rest come through neither this interface nor its shown body.
		 */
		Command RQACTIVATEEVAC = Command.RQACTIVATEEVAC;
		Command RQACTIVATEPRIO1 = Command.RQACTIVATEPRIO1;
		Command RQDEACTIVATE = Command.RQDEACTIVATE;
	}
}
