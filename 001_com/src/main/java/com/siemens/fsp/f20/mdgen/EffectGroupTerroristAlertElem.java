/*
 * Defines a fire-discipline effect-group element type built on EffectGroupSuperordinateElem that
 * adds three child-group descriptions and keeps the parent's properties and references unchanged.
 * The type description is a static singleton created on first need by
 * createElementTypeDescription. The protected constructor or the static accessor can trigger that
 * build. Public constructors chain through the protected constructor, allocate per-instance
 * feature storage with initArrays, and then optionally populate it from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

public class EffectGroupTerroristAlertElem extends EffectGroupSuperordinateElem {

	/**
	 * Sizes of the five per-instance feature arrays; changing one changes how much storage
	 * initArrays allocates for that kind.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;

	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	private static final int OBJECT_PROPERTIES_COUNT = 10;

	private static final int CHILD_GROUPS_COUNT = 6;

	/**
	 * Name list whose first entry is this class itself; exposed only through the copying
	 * getSuperElements.
	 */
	private static final String[] superElements = { "EffectGroupTerroristAlertElem",
			"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
			"EffectGroupProtectionElem", "EffectGroupSuperordinateElem",
			"EposElement", "FC20Element",
			"ReferenceableInterface" };

	/**
	 * Stays null until the first build; afterwards every instance and the static accessor return
	 * this same object.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Ensures the shared description is built before any public constructor continues.
	 */
	protected EffectGroupTerroristAlertElem(DsElementInitializerObject o) {
		super(o);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Storage is allocated by initArrays first, and the map is then applied through setFields.
	 */
	public EffectGroupTerroristAlertElem(Map propertiesAndReferences)
			throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Storage is allocated first, and field values are then read by decode(buffer).
	 */
	public EffectGroupTerroristAlertElem(DecodeData buffer)
			throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Allocates storage only; no field values are assigned.
	 */
	public EffectGroupTerroristAlertElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Combines the parent description with the local additions. Because the local property and
	 * reference arrays are empty, both merged arrays end up with exactly the parent's entries in
	 * the parent's order.
	 */
	private static void createElementTypeDescription() {
		// Three indices accompany the three local child groups, so the expected merged size is
		// parentCount + 3 - 3. For example, a parent with 6 groups yields 6.
		int[] overwrittenChildGroupIndexList = { 0, 1, 2 };
		PropertyDescription[] propertyList = new PropertyDescription[] {};
		ReferenceDescription[] referenceList = new ReferenceDescription[] {};
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
		childGroupList[0] = elementServices
				.createChildGroupDescription(
						"effectsNotSupervised",
						FeatureCategory.CONFIG,
						"ChannelLogOutputProtectionNotSupervisedElem",
						true,
						0,
						1024,
						true,
						3,
						32,
						DsElement.class,
						elementServices
								.getFeatureCodecChildGroup());
		childGroupList[1] = elementServices
				.createChildGroupDescription(
						"effectsSupervised",
						FeatureCategory.CONFIG,
						"ChannelLogOutputProtectionSupervisedElem",
						true,
						0,
						0,
						true,
						4,
						33,
						DsElement.class,
						elementServices
								.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices
				.createChildGroupDescription(
						"supervisedPositions",
						FeatureCategory.CONFIG,
						"ChannelLogSupervisedPositionElem",
						true,
						0,
						0,
						true,
						2,
						34,
						DsElement.class,
						elementServices
								.getFeatureCodecChildGroup());
		// The customer-text command is the only command attached to this type.
		CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText,
				};
		PropertyDescription[] fatherProperties = EffectGroupSuperordinateElem
				.elementTypeDescription().getPropertyList();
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
		List newChildGroups = copyFeatureList(
				fatherChildGroups, childGroupList,
				overwrittenChildGroupIndexList, fatherChildGroups.length
						+ childGroupList.length
						- overwrittenChildGroupIndexList.length);

		// The presized target array matches the expected count; if the list's size differs,
		// toArray returns a newly allocated array instead.
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
				.toArray(new ChildGroupDescription[fatherChildGroups.length
						+ childGroupList.length
						- overwrittenChildGroupIndexList.length]);
		// Stored under the FIRE discipline and the EFFECT_GROUP category, with this class's name
		// as the type name.
		elementTypeDescription = elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE, ElementCategory.EFFECT_GROUP, 
						"EffectGroupTerroristAlertElem", 
						false,
						36);
	}

	/**
	 * Each call installs new arrays in featureArray and then calls initDerivedPropertiesArrays.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[ INT_PROPERTIES_COUNT ];
		featureArray.longProperties = new long[ LONG_PROPERTIES_COUNT ];
		featureArray.booleanProperties = new boolean[ BOOLEAN_PROPERTIES_COUNT ];
		featureArray.objectProperties = new Object[ OBJECT_PROPERTIES_COUNT ];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);		
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Returns the class-wide description rather than a per-instance one.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	/**
	 * Lets callers obtain the description without constructing an element, building it if needed.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Declares no commands of its own; everything comes from the parent interface.
	 */
	public interface Commands
			extends EffectGroupSuperordinateElem.Commands {
		
	}

	/**
	 * Copies the static array so callers can modify their result without affecting other callers.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}
}
