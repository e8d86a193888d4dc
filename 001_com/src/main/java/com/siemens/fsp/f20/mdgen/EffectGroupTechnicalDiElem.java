/*
 * Describes a fire-discipline effect-group element type that inherits every property and reference
 * of EffectGroupSuperordinateElem and supplies four child-group descriptions of its own. One
 * static ElementTypeDescription is built lazily by createElementTypeDescription, either on the
 * first constructor call or on the first call to the static elementTypeDescription(), and all
 * instances then share it. Each public constructor delegates to the protected one, which triggers
 * that lazy build. It then allocates per-instance feature arrays through initArrays and finally
 * fills them from a map or from a DecodeData buffer.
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

public class EffectGroupTechnicalDiElem extends EffectGroupSuperordinateElem {

	/**
	 * Slot counts for the per-instance featureArray; initArrays sizes the int, long, boolean,
	 * object and child-group storage from these five constants.
	 */
	private static final int INT_PROPERTIES_COUNT = 10;

	private static final int LONG_PROPERTIES_COUNT = 4;

	private static final int BOOLEAN_PROPERTIES_COUNT = 3;

	private static final int OBJECT_PROPERTIES_COUNT = 10;

	private static final int CHILD_GROUPS_COUNT = 6;

	/**
	 * Type names handed out by getSuperElements, with this class's own name first; callers only
	 * ever receive copies of this array.
	 */
	private static final String[] superElements = { "EffectGroupTechnicalDiElem",
			"ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
			"BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
			"BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
			"EffectGroupProtectionElem", "EffectGroupSuperordinateElem",
			"EposElement", "FC20Element",
			"ReferenceableInterface" };

	/**
	 * Shared type description, null until createElementTypeDescription first runs; both the
	 * constructor and the static accessor test it before building.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Runs the superclass setup and then makes sure the static description exists, so
	 * getElementTypeDescription returns a built description once any instance has been
	 * constructed.
	 */
	protected EffectGroupTechnicalDiElem(DsElementInitializerObject o) {
		super(o);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * initArrays runs before setFields, so the map's values are applied to freshly allocated
	 * arrays.
	 */
	public EffectGroupTechnicalDiElem(Map propertiesAndReferences)
			throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, but the field values come from decode(buffer).
	 */
	public EffectGroupTechnicalDiElem(DecodeData buffer)
			throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Yields an element whose arrays are allocated but whose fields are left unset.
	 */
	public EffectGroupTechnicalDiElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Merges the parent type's lists with this class's additions and stores the result in
	 * elementTypeDescription. The local property and reference lists are empty, so the merged
	 * property and reference arrays are copies of the parent's.
	 */
	private static void createElementTypeDescription() {
		// Indices 0 to 3 are passed to copyFeatureList together with the four local child groups.
		// The expected size is parentCount + 4 - 4, so a parent with 6 child groups gives a
		// 6-entry list.
		int[] overwrittenChildGroupIndexList = { 0, 1, 2, 3 };
		PropertyDescription[] propertyList = new PropertyDescription[] {};
		ReferenceDescription[] referenceList = new ReferenceDescription[] {};
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[4];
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
						"subordinateControls",
						FeatureCategory.CONFIG,
						"EffectSubordinateControlElem",
						true,
						0,
						0,
						true,
						5,
						34,
						DsElement.class,
						elementServices
								.getFeatureCodecChildGroup());
		childGroupList[3] = elementServices
				.createChildGroupDescription(
						"supervisedPositions",
						FeatureCategory.CONFIG,
						"ChannelLogSupervisedPositionElem",
						true,
						0,
						0,
						true,
						2,
						35,
						DsElement.class,
						elementServices
								.getFeatureCodecChildGroup());
		// Only the customer-text command is registered for this type.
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

		// toArray gets an array presized to the same expected count; the list fills it directly
		// when the sizes match, and otherwise toArray allocates a new array of the list's size.
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups
				.toArray(new ChildGroupDescription[fatherChildGroups.length
						+ childGroupList.length
						- overwrittenChildGroupIndexList.length]);
		// Registers the type under the FIRE discipline and the EFFECT_GROUP category, with this
		// class's name as the type name.
		elementTypeDescription = elementServices
				.createElementTypeDescription(newPropertyList,
						newReferenceList, newChildGroupList, commandInfos,
						Discipline.FIRE, ElementCategory.EFFECT_GROUP, 
						"EffectGroupTechnicalDiElem", 
						false,
						37);
	}

	/**
	 * Replaces any arrays already in featureArray with fresh ones. initDerivedPropertiesArrays is
	 * called only after all five arrays exist.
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
	 * Instance accessor for the shared static description; every instance returns the same object.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}
	/**
	 * Builds the description on demand, so callers can obtain it without creating an instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Adds no commands beyond those inherited from EffectGroupSuperordinateElem.Commands.
	 */
	public interface Commands
			extends EffectGroupSuperordinateElem.Commands {
		
	}

	/**
	 * Returns a new copy on each call, so callers cannot alter the shared superElements array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}
}
