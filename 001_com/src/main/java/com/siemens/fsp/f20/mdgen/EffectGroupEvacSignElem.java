/*
 * Defines an evacuation-sign effect-group element type and constructs its instances. One static
 * ElementTypeDescription serves all instances and is created on first need, either by a
 * constructor or by elementTypeDescription(). Creating it copies the parent
 * EffectGroupSuperordinateElem property and reference lists unchanged. It merges three CONFIG
 * child groups into the parent child groups, overwriting indices 0 to 2. Every public constructor
 * first ensures the description exists and then allocates fixed-size feature arrays. Those arrays
 * are then populated from a map or a decode buffer, or left at defaults.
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

public class EffectGroupEvacSignElem extends EffectGroupSuperordinateElem {

	/**
	 * Per-instance array sizes for initArrays; constants, not read from the description.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	private static final int CHILD_GROUPS_COUNT = 6;

	/**
	 * The type name followed by its inherited names; callers only ever receive a copy.
	 */
	private static final String[] superElements = { "EffectGroupEvacSignElem",
			"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface",
			"ConfigurationAppendixableInterface", "EffectGroupProtectionElem",
			"EffectGroupSuperordinateElem", "EposElement", "FC20Element",
			"ReferenceableInterface" };

	/**
	 * Shared by all instances and set once by createElementTypeDescription; null before that.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// Lazily resolved DsElement class
	static Class dsElementClass;

	public interface Commands extends EffectGroupSuperordinateElem.Commands {

	}

	/**
	 * Reached from each public constructor, so the shared description is in place before any
	 * feature arrays are allocated.
	 */
	protected EffectGroupEvacSignElem(
			DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * setFields runs only after initArrays has created this instance's storage.
	 */
	public EffectGroupEvacSignElem(Map propertiesAndReferences)
			throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor; the values come from decode on the buffer.
	 */
	public EffectGroupEvacSignElem(DecodeData buffer) throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Primitive slots hold 0 or false and object slots hold null until set later.
	 */
	public EffectGroupEvacSignElem() throws QuickletException {
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Merges the parent's lists with three own child groups and saves the result in the shared
	 * field.
	 */
	private static void createElementTypeDescription() {

		// One overwritten parent index per own group; the count is subtracted when sizing the
		// merged list.
		int[] overwrittenChildGroupIndexList = { 0, 1, 2 };

		// No own properties: the merged property list becomes a copy of the parent's.
		PropertyDescription[] propertyList = new PropertyDescription[0];

		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

		// Numeric and boolean arguments are passed through as written; the class comes from the
		// cached dsElementClass.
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
		
		childGroupList[2] = elementServices.createChildGroupDescription(
				"supervisedPositions", FeatureCategory.CONFIG,
				"ChannelLogSupervisedPositionElem", true, 0, 0, true, 2, 34,
				dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
				elementServices.getFeatureCodecChildGroup());
		
		CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

		PropertyDescription[] fatherProperties = EffectGroupSuperordinateElem
				.elementTypeDescription().getPropertyList();
		// Parent entries first, then own ones; a parent list of n entries gives n here, since the
		// own list is empty.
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

		// Size is parent plus own minus overwritten; for example, 6 parent groups give 6 + 3 - 3 =
		// 6.
		List newChildGroups = AbstractDsElement.copyFeatureList(
				fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
				fatherChildGroups.length + childGroupList.length
						- overwrittenChildGroupIndexList.length);
		// toArray fills this exactly sized array in place when the list holds that many entries.
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
				.toArray(new ChildGroupDescription[fatherChildGroups.length
						+ childGroupList.length
						- overwrittenChildGroupIndexList.length]);

		// Assigning the shared field here stops later null checks from rebuilding.
		elementTypeDescription = elementServices.createElementTypeDescription(
				newPropertyList, newReferenceList, newChildGroupList,
				commandInfos, Discipline.FIRE, ElementCategory.EFFECT_GROUP,
				"EffectGroupEvacSignElem", false, 36);
	}

	/**
	 * Allocates fresh storage for this instance and then the derived-property arrays.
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
	 * Builds on demand, so the description can be read without an instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	@Override
	public String[] getSuperElements() {
		// A fresh copy, so callers cannot alter the static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}

	/**
	 * Class.forName's checked exception is rethrown as NoClassDefFoundError so the lazy lookup
	 * fits inside an expression.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
