/*
 * Defines one effect-group element type of the fire discipline. All instances share one lazily
 * built type description. The description starts from the parent type's property, reference and
 * child-group lists and merges this type's own child groups into them, with two parent child-group
 * slots counted as replaced. Each public constructor first runs the protected one, which makes
 * sure the description exists. It then allocates the per-instance feature arrays, and only after
 * that fills them from a map, from a decoder, or leaves them at defaults.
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

public class EffectGroupCompartmentalisationElem extends EffectGroupSuperordinateElem {

	// Properties and childGroups constants 
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	private static final int CHILD_GROUPS_COUNT = 6;
	
	/**
	 * Names this type first, then the types and interfaces it counts as; it leaves the class only
	 * as a copy made by getSuperElements.
	 */
	private static final String[] superElements = {
		"EffectGroupCompartmentalisationElem", "ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
		"EffectGroupProtectionElem", "EffectGroupSuperordinateElem",
		"EposElement", "FC20Element", "ReferenceableInterface" 
	};
	
	/**
	 * Shared by every instance; it stays null until the first constructor call or the first call
	 * of the static elementTypeDescription(), and is reused after that.
	 */
	private static ElementTypeDescription elementTypeDescription = null;


	/**
	 * @param initializerObject - Initializes element's fields
	 */
	protected EffectGroupCompartmentalisationElem(DsElementInitializerObject initializerObject) {

		// Java requires the parent constructor to run first; the null check comes next, so an
		// instance from any public constructor sees a built description.
		super(initializerObject);

		if ( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}

	}

	/**
	 * initArrays must run before setFields so the map's values go into storage sized for this
	 * type.
	 */
	public EffectGroupCompartmentalisationElem(Map propertiesAndReferences)
									throws QuickletException {
		this(dsElementInitializerObject);

		initArrays();
		setFields(propertiesAndReferences);

	}

	/**
	 * Same order as the map constructor, but the values come from the decoder.
	 */
	public EffectGroupCompartmentalisationElem(DecodeData decoder)
									throws QuickletException {
		this(dsElementInitializerObject);

		initArrays();
		decode(decoder);
	}


	/**
	 * Allocates the arrays and sets nothing, so the primitive and object slots keep Java defaults
	 * (0, false, null).
	 */
	public EffectGroupCompartmentalisationElem() throws QuickletException {

		this(dsElementInitializerObject);
	
		initArrays();
	}

	/*************************************************************************************
	 * Private Methods
	 *************************************************************************************/
	private static void createElementTypeDescription() {
		// Runs only while elementTypeDescription is null. Parent indexes 0 and 1 are listed as
		// overwritten, so the size arithmetic further down counts the two own groups as replacing
		// parent groups, not as adding to them.
		int[] overwrittenChildGroupIndexList = {0, 1};
		// No own properties or references; the empty arrays still pass through the merge blocks,
		// so each result is a copy of the parent's list.
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// Each group is appendable and listened to, and holds 0 to 1024 children of the named
		// element type; the index arguments 3 and 4 go into the descriptions unchanged.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
			elementServices.createChildGroupDescription("effectsNotSupervised",				// name
				FeatureCategory.CONFIG,									// featureCategory
				"ChannelLogOutputProtectionNotSupervisedElem", 						// fullQualifiedSuperelementName
				true,													// isAppendable
				0,														// minChildrenCount
				1024,													// maxChildrenCount
				true,													// isListenedTo
				3,														// index
				32,														// featureId
				loadClass("com.siemens.fsp.epos.ds.DsElement"),			// childInterface
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
				elementServices.createChildGroupDescription("effectsSupervised",				// name
				FeatureCategory.CONFIG,									// featureCategory
				"ChannelLogOutputProtectionSupervisedElem", 						// fullQualifiedSuperelementName
				true,													// isAppendable
				0,														// minChildrenCount
				1024,													// maxChildrenCount
				true,													// isListenedTo
				4,														// index
				33,														// featureId
				loadClass("com.siemens.fsp.epos.ds.DsElement"),			// childInterface
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
		};

		// One command is listed; unlike the feature lists, this code does not merge the parent's
		// commands in.
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText,

		};

		// Add the implicit properties to be bound to the EpostElement
		{
			// The parent's static accessor builds the parent description on demand, so its lists
			// exist before they are merged here.
			PropertyDescription[] fatherProperties = 
				EffectGroupSuperordinateElem.elementTypeDescription().getPropertyList();
			// Parent entries are copied to the front and own entries after them, so each parent
			// property keeps its position; with no own properties the length equals the parent's.
			PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

			System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
			System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
			propertyList = newPropertyList;
		}

		// Add implicit references to be bound to the EpostElement
		{
			// Same merge for references: parent entries first, own entries (none here) after.
			ReferenceDescription[] fatherReferences = 
				EffectGroupSuperordinateElem.elementTypeDescription().getReferenceList();
			ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

			System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
			System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
			referenceList = newReferenceList;
		}

		// Add implicit child groups to be bound to the EpostElement
		{
			ChildGroupDescription[] fatherChildGroups = 
				EffectGroupSuperordinateElem.elementTypeDescription().getChildGroupList();
			// Expected size is parent groups plus own groups minus overwritten indexes; for
			// example, 5 parent groups give 5 + 2 - 2 = 5.
			List newChildGroups = AbstractDsElement.copyFeatureList(fatherChildGroups,  childGroupList,
													overwrittenChildGroupIndexList, 
													(fatherChildGroups.length + childGroupList.length -
													 overwrittenChildGroupIndexList.length));
			// The target array uses the same formula; the cast is needed because toArray on a raw
			// List is typed as returning Object[].
			ChildGroupDescription[] newChildGroupList = 
				(ChildGroupDescription[])newChildGroups.toArray(new ChildGroupDescription[fatherChildGroups.length + 
										childGroupList.length -
										overwrittenChildGroupIndexList.length]);

			childGroupList = newChildGroupList;
		}

		// Combines the merged lists, the command set, discipline, category, type name and feature
		// id into the shared description.
		elementTypeDescription = elementServices.createElementTypeDescription(
			propertyList,
			referenceList,
			childGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.EFFECT_GROUP,
			"EffectGroupCompartmentalisationElem",
			false,				//isSourceApoOwner
			35					//featureId
		);
	}

	private void initArrays() {
		
		// Gives this instance storage sized by this type's constants; this has to happen after the
		// this(...) call and before any value is set or decoded.
		featureArray.intProperties 		= new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties 	= new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties 	= new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties 	= new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList 	= createList(CHILD_GROUPS_COUNT);

		// Create derived properties data structures
		initDerivedPropertiesArrays();

	}

	/*************************************************************************************
	 * Public Methods
	 *************************************************************************************/

	public ElementTypeDescription getElementTypeDescription() {
		// Not null for any constructed instance, because the protected constructor builds the
		// description first.
		return elementTypeDescription;
	}

	/**
	 * Usable without an instance, in the same way this class calls its parent's accessor; it
	 * builds the description on first use.
	 */
	public static ElementTypeDescription elementTypeDescription() {
		if ( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}

	public String[] getSuperElements() {
		// Returns a copy, so callers cannot alter the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	/**
	 * Declares no commands of its own; it only carries the parent's command set under this type.
	 */
	public interface Commands extends EffectGroupSuperordinateElem.Commands {
	}
	
	/**
	 * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError so it can
	 * run inside the array initializer without a throws clause; a missing class ends description
	 * building with an Error.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
