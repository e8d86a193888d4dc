/*
 * Defines one effect-group element type in the fire discipline and builds instances of it. The
 * type description is a single static ElementTypeDescription. It is built lazily, on the first
 * constructor call or the first call to elementTypeDescription(). The build takes the
 * EffectGroupSuperordinateElem description and merges in three CONFIG child groups, handed to
 * copyFeatureList as overwriting parent indices 0 to 2, while properties and references are
 * inherited with nothing added. Each public constructor chains to the protected one and allocates
 * per-instance feature arrays, then fills them from a map or a decode buffer, or leaves them at
 * defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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

public class EffectGroupEvacLightElem extends EffectGroupSuperordinateElem {

	/**
	 * Sizes of the per-instance feature arrays allocated by initArrays; they are fixed here and
	 * not computed from the description built below.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	private static final int CHILD_GROUPS_COUNT = 6;

	/**
	 * The type's own name followed by inherited type names; kept private and handed out only as
	 * copies through getSuperElements.
	 */
	private static final String[] superElements = { "EffectGroupEvacLightElem",
			"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ConfigurationAppendixableInterface", "EffectGroupProtectionElem",
			"EffectGroupSuperordinateElem", "EposElement", "FC20Element",
			"ReferenceableInterface" };

	/**
	 * Shared by all instances; stays null until createElementTypeDescription first assigns it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// Lazily resolved DsElement class
	static Class dsElementClass;

	public interface Commands extends EffectGroupSuperordinateElem.Commands {

	}

	/**
	 * Every public constructor passes through here, so creating any instance guarantees the shared
	 * description exists before initArrays runs.
	 */
	protected EffectGroupEvacLightElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Allocates the feature arrays first, so setFields is called only once storage for this
	 * instance exists.
	 */
	public EffectGroupEvacLightElem(Map propertiesAndReferences)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, but the values come from an encoded buffer through
	 * decode.
	 */
	public EffectGroupEvacLightElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Primitive feature slots keep their Java defaults (0 and false) and object slots start as
	 * null.
	 */
	public EffectGroupEvacLightElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Builds the merged description from the parent's lists plus this type's own child groups,
	 * then stores it in the shared field.
	 */
	private static void createElementTypeDescription() {

		// Its length is subtracted in the size calculation below, so each listed parent slot is
		// counted once rather than twice.
		int[] overwrittenChildGroupIndexList = { 0, 1, 2 };

		// Empty, so the merged property list is a plain copy of the parent's: a parent with n
		// entries yields n entries.
		PropertyDescription[] propertyList = new PropertyDescription[0];

		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

		// Each group's class argument goes through dsElementClass, so Class.forName runs at most
		// once however many groups are built.
		childGroupList[0] = elementServices.createChildGroupDescription(
				"effectsNotSupervised", FeatureCategory.CONFIG,
				"ChannelLogOutputProtectionNotSupervisedElem", true, 0, 1024,
				true, 3, 32, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices
						.getFeatureCodecChildGroup());
		childGroupList[1] = elementServices.createChildGroupDescription(
				"effectsSupervised", FeatureCategory.CONFIG,
				"ChannelLogOutputProtectionSupervisedElem", true, 0, 0, true, 4,
				33, dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices
						.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices.createChildGroupDescription(
				"supervisedPositions", FeatureCategory.CONFIG,
				"ChannelLogSupervisedPositionElem", true, 0, 0, true, 2, 34,
				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass, elementServices
						.getFeatureCodecChildGroup());

		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

		PropertyDescription[] fatherProperties = EffectGroupSuperordinateElem
				.elementTypeDescription().getPropertyList();
		// Parent entries are placed first and this type's entries after them; copying a
		// zero-length source is a no-op.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0,
				fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,
				fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = EffectGroupSuperordinateElem
				.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = EffectGroupSuperordinateElem
				.elementTypeDescription().getChildGroupList();

		// Expected size is parent count plus own count minus overwritten count; for example, a
		// parent with 6 groups gives 6 + 3 - 3 = 6.
		List newChildGroups = AbstractDsElement.copyFeatureList(
				fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
				fatherChildGroups.length + childGroupList.length
						- overwrittenChildGroupIndexList.length);
		// The target array has exactly the expected size, so toArray fills it in place when the
		// list holds that many entries.
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
				.toArray(new ChildGroupDescription[fatherChildGroups.length
						+ childGroupList.length
						- overwrittenChildGroupIndexList.length]);

		// Assigning the shared field here is what makes later null checks skip rebuilding.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.EFFECT_GROUP,
				"EffectGroupEvacLightElem", false, 36);
	}

	/**
	 * Gives each instance its own storage and then sets up the derived-property arrays through
	 * initDerivedPropertiesArrays.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		initDerivedPropertiesArrays();
	}

	@Override
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Static and building on demand, so the description is available before any instance exists.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	@Override
	public String[] getSuperElements() {
		// Returns a copy so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}

	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the static
	 * builder needs no throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
