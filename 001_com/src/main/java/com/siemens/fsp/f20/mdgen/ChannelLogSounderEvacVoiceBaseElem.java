/*
 * Describes ChannelLogSounderEvacVoiceBaseElem, an abstract subtype of ChannelLogSounderEaElem
 * that adds two single-child incident groups and a four-command set, and builds that metadata once
 * per class. createElementTypeDescription merges the parent's description with one reference
 * override and the two groups. Both the constructors and the static accessor start that build when
 * the field is still null. Each public constructor sizes the feature arrays through initArrays
 * before filling them from a map or a buffer. The getters and the add/remove methods reach the
 * groups through the fixed indexes 15 and 16.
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
 * Although it is abstract, the class declares public constructors. They can only run through a
 * subclass constructor, which inherits the initArrays-then-fill order.
 */
public abstract class ChannelLogSounderEvacVoiceBaseElem extends com.siemens.fsp.f20.mdgen.ChannelLogSounderEaElem {
	
	/* ========== fields ========== */
	private static final int INT_PROPERTIES_COUNT = 11;
	private static final int LONG_PROPERTIES_COUNT = 7;
	private static final int BOOLEAN_PROPERTIES_COUNT = 5;
	private static final int BYTE_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 15;
	/**
	 * Like the other counts, this is a total: 17 is one past the highest own group index, 16.
	 */
	private static final int CHILD_GROUPS_COUNT = 17;
	/**
	 * Indexes 15 and 16 are the slots the two appended groups take when the parent brings 15
	 * groups (15 + 2 = 17).
	 */
	protected static final int childGroup_incidentActive = 15;
	protected static final int childGroup_incidentTest = 16;
	/**
	 * One slot, because the own physicalChannel reference replaces the parent's index 0 rather
	 * than being added.
	 */
	private static final int REFERENCES_COUNT = 1;

	/**
	 * This type's name comes first, then the other type names alphabetically. Unlike
	 * ChannelLogSounderEvacElem, this list leaves out DiagnosticExternalAiInterface.
	 */
	private static final String[] superElements = {
		"ChannelLogSounderEvacVoiceBaseElem",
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
		"EposElement",
		"FC20Element",
		"ReferencableLogicalChannelInterface",
		"ReferenceableInterface",
		"ReportControlEffectActivationInterface"
	};

	/**
	 * This class's own lazily built description, separate from the parent's and from the sibling
	 * Evac type's.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	static Class dsElementClass;
	
	/* ========== constructors ========== */
	protected ChannelLogSounderEvacVoiceBaseElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent constructor runs first, then the description is built if absent, so it exists
		// before getElementTypeDescription is called on any instance.
		super(dsElementInitializerObject);

		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public ChannelLogSounderEvacVoiceBaseElem(Map propertiesAndReferences) throws QuickletException {
		// The arrays are sized by initArrays before setFields writes the map's values into them.
		// The decoding constructor keeps the same order with decode.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public ChannelLogSounderEvacVoiceBaseElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	public ChannelLogSounderEvacVoiceBaseElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/* ========== methods ========== */
	private static void createElementTypeDescription() {

		// Marks the parent's reference slot 0 as taken over by the physicalChannel reference
		// declared below.
		final int[] overwrittenReferenceIndexList = new int[]{0};

		final PropertyDescription[] propertyList = new PropertyDescription[0];

		final ReferenceDescription[] referenceList = new ReferenceDescription[1];
		// Two own groups, active and test. Their index arguments 15 and 16 must equal
		// childGroup_incidentActive and childGroup_incidentTest.
		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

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
			"incidentActive",
			FeatureCategory.CONFIG,
			"IncidentActiveElem",
			true,
			1,
			1,
			false,
			15,
			55,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());
		// The incidentTest group holds an IncidentTestActivationElem, so its getter and add/remove
		// methods take and return that type.
		childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
			"incidentTest",
			FeatureCategory.CONFIG,
			"IncidentTestActivationElem",
			true,
			1,
			1,
			false,
			16,
			56,
			(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
			AbstractDsElement.elementServices.getFeatureCodecChildGroup());

		//-- commands --
		final CommandInfo[] commandInfos = new CommandInfo[]{
			CommandPoolImpl.rqOff,
			CommandPoolImpl.rqOn,
			CommandPoolImpl.rqRemoveDevice,
			CommandPoolImpl.rqSetCustomerText
		};

		// properties
		final PropertyDescription[] fatherProperties = ChannelLogSounderEaElem.elementTypeDescription().getPropertyList();
		// With no own properties, the merged list is a copy of the parent's list at the same
		// positions.
		final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

		// references
		final ReferenceDescription[] fatherReferences = ChannelLogSounderEaElem.elementTypeDescription().getReferenceList();
		// The size is parent + 1 - 1, so the merged reference list is as long as the parent's.
		final List newReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList, overwrittenReferenceIndexList, fatherReferences.length + referenceList.length-overwrittenReferenceIndexList.length);
		final ReferenceDescription[] newReferenceList = (ReferenceDescription[])newReferences.toArray(new ReferenceDescription[fatherReferences.length + referenceList.length-overwrittenReferenceIndexList.length]);

		// child groups
		final ChildGroupDescription[] fatherChildGroups = ChannelLogSounderEaElem.elementTypeDescription().getChildGroupList();
		// The two groups go after the parent's, for example 15 + 2 = 17 entries, matching
		// CHILD_GROUPS_COUNT.
		final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
		// Stored with the same FIRE discipline and SOUNDER_EVAC category as the Evac subtype, but
		// with this type's name and its own numeric argument.
		ChannelLogSounderEvacVoiceBaseElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.SOUNDER_EVAC,
			"ChannelLogSounderEvacVoiceBaseElem",
			false,
			(short) 59
		);
	}

	private void initArrays() {
		// Replaces any arrays already present with ones sized for this type, then sets up the
		// derived-property arrays.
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
		// Reads the field without a lazy build and depends on a constructor having run.
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		// Builds on first use, so callers without an instance get a description too.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	public String[] getSuperElements() {
		// Returns a copy, so the static list stays unchanged.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * getIncidentActive.
	 *
	 * @param - none
	 * @return IncidentActiveElem
	 */
	public com.siemens.fsp.f20.mdgen.IncidentActiveElem getIncidentActive() {
		// Returns the single child in slot 15, cast to IncidentActiveElem. A different type in
		// that slot throws ClassCastException.
		return (com.siemens.fsp.f20.mdgen.IncidentActiveElem) featureArray.childGroupList.getSingle(childGroup_incidentActive);
	}

	/**
	 * getIncidentTest.
	 *
	 * @param - none
	 * @return IncidentTestActivationElem
	 */
	public com.siemens.fsp.f20.mdgen.IncidentTestActivationElem getIncidentTest() {
		return (com.siemens.fsp.f20.mdgen.IncidentTestActivationElem) featureArray.childGroupList.getSingle(childGroup_incidentTest);
	}

	/**
	 * addToIncidentActive.
	 *
	 * @param IncidentActiveElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int addToIncidentActive(com.siemens.fsp.f20.mdgen.IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Passes the child and the index-15 group description to the inherited addChild and
		// returns its result.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}

	/**
	 * removeFromIncidentActive.
	 *
	 * @param IncidentActiveElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int removeFromIncidentActive(com.siemens.fsp.f20.mdgen.IncidentActiveElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Mirror of addToIncidentActive through removeChild.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActive));
	}

	/**
	 * addToIncidentTest.
	 *
	 * @param IncidentTestActivationElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int addToIncidentTest(com.siemens.fsp.f20.mdgen.IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Same as above for the test group at index 16.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest));
	}

	/**
	 * removeFromIncidentTest.
	 *
	 * @param IncidentTestActivationElem
	 * @return childIdx
	 * @throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	 */
	public int removeFromIncidentTest(com.siemens.fsp.f20.mdgen.IncidentTestActivationElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentTest));
	}

	/**
	 * @param String
	 * @return Class
	 * @throws NoClassDefFoundError
	 */
	static Class classForName(String name) {
		try {
			// The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with
			// the same message.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Command definition for ChannelLogSounderEvacVoiceBaseElem
	 */
	public static interface Commands extends com.siemens.fsp.f20.mdgen.ChannelLogSounderEaElem.Commands {
	}
}
