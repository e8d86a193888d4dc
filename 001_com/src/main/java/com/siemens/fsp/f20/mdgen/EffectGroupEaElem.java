/*
 * Defines an effect-group element type of the fire discipline that adds one child group, able to
 * hold up to 1024 children, to its parent's groups. The class-wide type description is built on
 * first need by appending that group to the parent's child-group list and copying the parent's
 * properties and references unchanged. Each public constructor runs the protected one, which makes
 * sure the description exists, then allocates the feature arrays and fills them from a map, from a
 * decoder, or not at all. Three instance methods read, add and remove children of that group
 * through the shared index constant.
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

import java.util.Map;

public class EffectGroupEaElem extends EffectGroupElem {


	// Properties and childGroups constants 
	private static final int INT_PROPERTIES_COUNT = 10;
	private static final int LONG_PROPERTIES_COUNT = 4;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	private static final int OBJECT_PROPERTIES_COUNT = 10;
	private static final int CHILD_GROUPS_COUNT = 3;
	
	/**
	 * Index of the sounders group; the description, the instance's child-group storage and the
	 * three accessors all use this one value.
	 */
	protected static final int childGroup_sounders = 2;
	
	/**
	 * This type's name first, then the types and interfaces it counts as; callers get it only as a
	 * copy.
	 */
	private static final String[] superElements = {
		"EffectGroupEaElem", "ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
		"EffectGroupElem",
		"EposElement", "FC20Element", "ReferenceableInterface" 
	};
	
	/**
	 * Null until the first constructor call or static accessor call, then shared by all instances.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	/**
	 * @param initializerObject - Initializes element's fields
	 */
	protected EffectGroupEaElem(DsElementInitializerObject initializerObject) {

		// Parent construction runs first; the description is in place before any public
		// constructor goes on.
		super(initializerObject);

		if ( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}

	}

	/**
	 * initArrays must come before setFields so the map's values go into arrays sized for this
	 * type.
	 */
	public EffectGroupEaElem( Map propertiesAndReferences )
									throws QuickletException {
		this( dsElementInitializerObject );

		initArrays();
		setFields( propertiesAndReferences );

	}

	/**
	 * Same order as the map constructor, with the decoder supplying the values.
	 */
	public EffectGroupEaElem( DecodeData decoder )
									throws QuickletException {
		this( dsElementInitializerObject );

		initArrays();
		decode( decoder );
	}


	/**
	 * Allocates the arrays and leaves every feature value at its default.
	 */
	public EffectGroupEaElem() throws QuickletException {

		this( dsElementInitializerObject );
	
		initArrays();
	}

	/*************************************************************************************
	 * Private Methods
	 *************************************************************************************/
	private static void createElementTypeDescription() {
		// No own properties or references; after the merges below both lists are copies of the
		// parent's.
		PropertyDescription[] propertyList = new PropertyDescription[0];

		ReferenceDescription[] referenceList = new ReferenceDescription[0];

		// A single appendable, listened-to group that allows 0 to 1024 children of the named
		// element type; its index comes from the shared constant.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {
			elementServices.createChildGroupDescription("sounders",				// name
				FeatureCategory.CONFIG,									// featureCategory
				"ChannelLogSounderEaElem", 						// fullQualifiedSuperelementName
				true,													// isAppendable
				0,														// minChildrenCount
				1024,													// maxChildrenCount
				true,													// isListenedTo
				childGroup_sounders,			// index
				28,								// featureId
				loadClass("com.siemens.fsp.epos.ds.DsElement"),			// childInterface
				AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
		};

		// One command is listed; this code does not merge the parent's commands in.
		CommandInfo[] commandInfos = new CommandInfo[] {
			CommandPoolImpl.rqSetCustomerText,

		};

		// Add the implicit properties to be bound to the EpostElement
		{
			// The parent's static accessor builds its description on demand; parent entries go
			// first and own entries after, so parent positions stay the same.
			PropertyDescription[] fatherProperties = 
				EffectGroupElem.elementTypeDescription().getPropertyList();
			PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

			System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
			System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
			propertyList = newPropertyList;
		}

		// Add implicit references to be bound to the EpostElement
		{
			ReferenceDescription[] fatherReferences = 
				EffectGroupElem.elementTypeDescription().getReferenceList();
			ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

			System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
			System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
			referenceList = newReferenceList;
		}

		// Add implicit child groups to be bound to the EpostElement
		{
			// Child groups are concatenated without overwriting: with N parent groups the result
			// has N + 1, and the sounders group comes last.
			ChildGroupDescription[] fatherChildGroups = 
				EffectGroupElem.elementTypeDescription().getChildGroupList();
			ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

			System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
			System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
			childGroupList = newChildGroupList;
		}

		// Combines the merged lists, command set, discipline, category, type name and feature id
		// into the shared description.
		elementTypeDescription = elementServices.createElementTypeDescription(
			propertyList,
			referenceList,
			childGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.EFFECT_GROUP,
			"EffectGroupEaElem",
			false,				//isSourceApoOwner
			30					//featureId
		);
	}

	private void initArrays() {
		
		// Allocates this instance's storage from this type's constants; it runs after this(...)
		// and before any value is written.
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
		// Not null for a constructed instance, because the protected constructor builds the
		// description.
		return elementTypeDescription;
	}

	public static ElementTypeDescription elementTypeDescription() {
		// Builds on first use, so it works before any instance exists, as this class relies on
		// with its parent's accessor.
		if ( elementTypeDescription == null )
		{
			createElementTypeDescription();
		}

		return elementTypeDescription;
	}

	public String[] getSuperElements() {
		// Returns a copy, so callers cannot change the shared names.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	public ChannelLogSounderEaElem[] getSounders() 
	{
		// Returns the current sounder children, read from this instance's storage at index 2
		// rather than from the description.
		return (ChannelLogSounderEaElem[]) featureArray.childGroupList.toArray(new ChannelLogSounderEaElem[0], childGroup_sounders);
	}

	public int addToSounders(ChannelLogSounderEaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Goes through the static accessor, not the field, so the description is built if it is
		// missing; addChild receives the group description for index 2, which carries the 0 to
		// 1024 limits, together with the child.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounders));
	}

	public int removeFromSounders(ChannelLogSounderEaElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Mirrors the add method and uses the same group description at index 2.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounders));
	}

	/**
	 * Declares no commands beyond the parent's.
	 */
	public interface Commands extends EffectGroupElem.Commands {
	}
	
	/**
	 * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError so it can run inside the
	 * array initializer without a throws clause; a missing class ends description building with an
	 * Error.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
