/*
 * Defines the restricted-evacuation effect-group element type and builds its instances. A static
 * ElementTypeDescription, shared by all instances, is built on the first constructor call or the
 * first elementTypeDescription() call. The build reuses the parent EffectGroupSuperordinateElem's
 * properties and references unchanged. It merges four CONFIG child groups into the parent's
 * child-group list, passed as overwriting indices 0 to 3. Constructors first guarantee the
 * description, then allocate fixed-size feature arrays, and finally populate them from a map or a
 * buffer, or leave them empty.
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

public class EffectGroupEvacRestrictedElem extends
		EffectGroupSuperordinateElem {

	/**
	 * Feature-array sizes used by initArrays; they are constants here, independent of the merged
	 * description.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;

	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	private static final int OBJECT_PROPERTIES_COUNT = 10;

	private static final int CHILD_GROUPS_COUNT = 6;

	/**
	 * Type name first, then inherited names; returned only as copies by getSuperElements.
	 */
	private static final String[] superElements = {
			"EffectGroupEvacRestrictedElem", "ApplicationObjectInterface",
			"BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
			"BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
			"ConfigurationAppendixableInterface", "EffectGroupProtectionElem",
			"EffectGroupSuperordinateElem", "EposElement", "FC20Element",
			"ReferenceableInterface" };

	/**
	 * Null until createElementTypeDescription runs; every instance then returns this same object.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// Lazily resolved DsElement class
	static Class dsElementClass;

	public interface Commands extends EffectGroupSuperordinateElem.Commands {
	}

	/**
	 * The chain target of all public constructors; it builds the shared description if no earlier
	 * call has.
	 */
	protected EffectGroupEvacRestrictedElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * initArrays precedes setFields so that the map's values are applied to freshly allocated
	 * storage.
	 */
	public EffectGroupEvacRestrictedElem(Map propertiesAndReferences)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Mirrors the map constructor, but fills the instance by decoding the given buffer.
	 */
	public EffectGroupEvacRestrictedElem(DecodeData buffer)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Leaves primitive slots at 0 or false and object slots null.
	 */
	public EffectGroupEvacRestrictedElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Produces this type's description by merging the parent lists with four own child groups,
	 * then stores it in the shared field.
	 */
	private static void createElementTypeDescription() {

		// Four parent positions, one per own group; the length is subtracted in the size
		// calculation below.
		int[] overwrittenChildGroupIndexList = { 0, 1, 2, 3 };

		// No own properties, so the merged property array equals the parent's in length and order.
		PropertyDescription[] propertyList = new PropertyDescription[0];

		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];

		childGroupList[0] = elementServices.createChildGroupDescription(
				"effectsNotSupervised", FeatureCategory.CONFIG,
				"ChannelLogOutputProtectionNotSupervisedElem", true, 0, 1024,
				true, 3, 32,
				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup());

		childGroupList[1] = elementServices.createChildGroupDescription(
				"effectsSupervised", FeatureCategory.CONFIG,
				"ChannelLogOutputProtectionSupervisedElem", true, 0, 0, true, 4,
				33,
				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup());

		// This group appears only in this type's four-group list; the class argument again comes
		// from the cached dsElementClass.
		childGroupList[2] = elementServices.createChildGroupDescription(
				"subordinateControls", FeatureCategory.CONFIG,
				"EffectSubordinateControlElem", true, 0, 0, true, 5, 34,
				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup());

		childGroupList[3] = elementServices.createChildGroupDescription(
				"supervisedPositions", FeatureCategory.CONFIG,
				"ChannelLogSupervisedPositionElem", true, 0, 0, true, 2, 35,
				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup());

		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

		PropertyDescription[] fatherProperties = EffectGroupSuperordinateElem
				.elementTypeDescription().getPropertyList();
		// Concatenation with parent entries first; with propertyList empty it copies n parent
		// entries into an n-slot array.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
				+ propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0,
				fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList,
				fatherProperties.length, propertyList.length);

		ReferenceDescription[] fatherReferences = EffectGroupSuperordinateElem
				.elementTypeDescription().getReferenceList();
		// References follow the same concatenation rule; an empty own list leaves the parent's
		// references as they are.
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
				+ referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0,
				fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList,
				fatherReferences.length, referenceList.length);

		ChildGroupDescription[] fatherChildGroups = EffectGroupSuperordinateElem
				.elementTypeDescription().getChildGroupList();

		// Expected size is parent plus own minus overwritten; with 6 parent groups that is 6 + 4 -
		// 4 = 6.
		List newChildGroups = AbstractDsElement.copyFeatureList(
				fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
				fatherChildGroups.length + childGroupList.length
						- overwrittenChildGroupIndexList.length);
		// toArray reuses this exactly sized array when the list holds that many entries.
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
				.toArray(new ChildGroupDescription[fatherChildGroups.length
						+ childGroupList.length
						- overwrittenChildGroupIndexList.length]);

		// Storing the result makes later null checks in the constructor and the static accessor
		// skip the rebuild.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.EFFECT_GROUP,
				"EffectGroupEvacRestrictedElem", false, 37);
	}

	/**
	 * Allocates per-instance storage, then the derived-property arrays through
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
	 * Builds on demand, so callers can read the description without creating an instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Copies the shared array so that changes made by callers do not reach the static field.
	 */
	@Override
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the lazy
	 * lookup can sit inside an expression.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

}
