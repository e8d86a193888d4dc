/*
 * Describes one element type in the fire-discipline model, a cause group that inherits all
 * properties and references from CauseGroupWithCommonInputsElem and redefines three of its child
 * groups. The shared type description is built lazily, once, by merging the parent's description
 * with this type's own lists, and every instance returns that same object. Each public constructor
 * first delegates to the protected one, so the parent constructor runs and the description exists,
 * then sizes the feature arrays. Only after that does it fill them, from a map, from a decode
 * buffer, or not at all for a default element.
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

/**
 * The nested Commands interface adds no codes of its own, so this type's command codes are exactly
 * the parent's.
 */
public class CauseGroupFanShutdownElem extends CauseGroupWithCommonInputsElem {

	// sizes of the feature arrays:
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	private static final int CHILD_GROUPS_COUNT = 5;

	/**
	 * Thirteen type names: this type first, then the types it counts as, in alphabetical order.
	 */
	private static final String[] superElements = { 
		"CauseGroupFanShutdownElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"CauseGroupElem",
		"CauseGroupProtectionElem",
		"CauseGroupWithCommonInputsElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface" };

	/**
	 * Shared by all instances and null until the first constructor or elementTypeDescription()
	 * call builds it.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * Builds the description only when it is still null, so later instances reuse the first
	 * result.
	 */
	protected CauseGroupFanShutdownElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	public CauseGroupFanShutdownElem(Map propertiesAndReferences)
							throws QuickletException {
		// Delegating first runs the parent constructor and the description setup before any fields
		// are written.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	/**
	 * Same order as the map constructor, but the feature values come from the buffer instead.
	 */
	public CauseGroupFanShutdownElem(DecodeData buffer)
							throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Creates a default element.
	 */
	public CauseGroupFanShutdownElem()
							throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Merges the parent description with this type's additions into one immutable-looking type
	 * description.
	 */
	private static void createElementTypeDescription() {
		// Indices of parent child groups that the three entries of childGroupList redefine.
		int[] overwrittenChildGroupIndexList = {
				0,
				1,
				2 };
		// Both lists are empty, so the merged property and reference lists equal the parent's.
		PropertyDescription[] propertyList = {};
		ReferenceDescription[] referenceList = {};
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
		final int numberOfChildrenMin0 = 0;
		final int numberOfChildrenMax100 = 100;
		final boolean identifiedByNameIsTrue = true;
		final boolean independentFromParentIsTrue = true;
		childGroupList[0] = 
			elementServices.createChildGroupDescription(		// [re]definition
							"causes",					// name
							FeatureCategory.CONFIG,		// category
							"CauseIncidentProtectionElem",		// otherEndTypeName
							identifiedByNameIsTrue,		// identifiedByName
							numberOfChildrenMin0,		// numberOfChildrenMin
							0,		// numberOfChildrenMax
							independentFromParentIsTrue,		// independentFromParent
							2,		// major revision
							31,		// version
							(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
							elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = 
			elementServices.createChildGroupDescription(		// [re]definition
							"inputsCommon",					// name
							FeatureCategory.CONFIG,		// category
							"CauseReferencedCommonInputElem",		// otherEndTypeName
							identifiedByNameIsTrue,		// identifiedByName
							numberOfChildrenMin0,		// numberOfChildrenMin
							numberOfChildrenMax100,		// numberOfChildrenMax
							independentFromParentIsTrue,		// independentFromParent
							3,		// major revision
							32,		// version
							(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
							elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = 
			elementServices.createChildGroupDescription(		// [re]definition
							"inputsIndividual",					// name
							FeatureCategory.CONFIG,		// category
							"ChannelLogInputProtectionElem",		// otherEndTypeName
							identifiedByNameIsTrue,		// identifiedByName
							numberOfChildrenMin0,		// numberOfChildrenMin
							numberOfChildrenMax100,		// numberOfChildrenMax
							independentFromParentIsTrue,		// independentFromParent
							4,		// major revision
							33,		// version
							(dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
							elementServices.getFeatureCodecChildGroup());
		CommandInfo[] commandInfos = {
				CommandPoolImpl.rqSetCustomerText};

		// Parent entries come first and own entries follow; with N parent properties and none
		// here, the result has N + 0 = N entries.
		PropertyDescription[] fatherProperties = CauseGroupWithCommonInputsElem.elementTypeDescription().getPropertyList();
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
		ReferenceDescription[] fatherReferences = CauseGroupWithCommonInputsElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
		ChildGroupDescription[] fatherChildGroups = CauseGroupWithCommonInputsElem.elementTypeDescription().getChildGroupList();
		// The expected size is parent count + 3 − 3, so with, say, 5 parent groups the merged list
		// still has 5 entries.
		List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList,
 					fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length);
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[]) newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length]);

		// The merged lists, the single customer-text command and this type's name form the shared
		// description.
		elementTypeDescription = 
			elementServices.createElementTypeDescription(
					newPropertyList,
					newReferenceList,
					newChildGroupList,
					commandInfos,
					Discipline.FIRE,		// discipline
					ElementCategory.CAUSE_GROUP_OTHER,		// elementCategory
					"CauseGroupFanShutdownElem",		// typeName
					false,		// bacnetObject
					35);
	}

	/**
	 * Sizes every feature array from the constants above, so each count must match the features
	 * this type stores.
	 */
	private void initArrays() {
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
	  	featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
	 	featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
	 	initDerivedPropertiesArrays();
	}

	/**
	 * Returns the shared static object, which the protected constructor has already built.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * Lets callers, including subclasses building their own merged lists, get the description
	 * without creating an instance.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}

	/**
	 * Hands out a fresh copy so callers cannot change the shared static array.
	 */
	public String[] getSuperElements() {
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0,
				superElements.length);
		return arrayToReturn;
	}

	/**
	 * Converts the checked ClassNotFoundException into an unchecked error, so the lookup can sit
	 * inside an expression.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Command code definitions.
	 */
	public static interface Commands extends
					CauseGroupWithCommonInputsElem.Commands {}

	/**
	 * Cache for the class lookup in createElementTypeDescription; null until that method first
	 * runs.
	 */
	static Class dsElementClass;
}
