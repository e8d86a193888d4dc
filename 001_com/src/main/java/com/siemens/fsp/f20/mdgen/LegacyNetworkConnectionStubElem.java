/*
 * Defines an element type that adds no properties, references or child groups to the base legacy
 * network connection type; its description repeats the parent's lists under its own name with the
 * customer-text command. It is the member type of the group stub element's
 * legacyNetworkConnections child group. The static description is built lazily the first time it
 * is needed, and each public constructor runs the protected constructor, allocates the feature
 * arrays and then fills them from a map or buffer, in that order.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

@SuppressWarnings({"ForLoopReplaceableByForEach","ManualArrayToCollectionCopy","UnnecessaryLocalVariable","UnnecessaryBoxing","UnnecessaryUnboxing","ManualMinMaxCalculation","RedundantStringConstructorCall","UnusedAssignment","ConstantConditions","StringEquality","UnnecessaryCallToStringValueOf","ManualArrayCopy","DanglingJavadoc","UnnecessaryParentheses","RedundantCast"})
public class LegacyNetworkConnectionStubElem extends LegacyNetworkConnectionBaseElem {

	// Sizes of the per-instance int, long and object arrays, and the number of child-group and
	// reference lists that initArrays allocates.
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 2;
	private static final int REFERENCES_COUNT = 2;
	private static final String superElements[] = 
		{
			 "LegacyNetworkConnectionStubElem"
			,"ApplicationObjectInterface"
			,"ConfigurationAppendixableInterface"
			,"EposElement"
			,"FC20Element"
			,"LegacyNetworkConnectionBaseElem"
			,"ReferenceableInterface"
		};


	// ********* Stub or Base Element  **********

	private static ElementTypeDescription elementTypeDescription = null;

	// Every public constructor reaches this through this(...), so the first construction builds
	// the shared description.
	protected LegacyNetworkConnectionStubElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if(elementTypeDescription==null){
			createElementTypeDescription();
		}
	}


	// ***************** Quicklet relevant constructors *****************
	 
	public LegacyNetworkConnectionStubElem(Map propertiesAndReferences) throws QuickletException {
		// Delegating first makes sure the description exists, and initArrays makes sure the
		// storage exists, before setFields fills it from the map.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	// Same order as the map constructor, except the values come from decode(buffer) after the
	// arrays have been allocated.
	public LegacyNetworkConnectionStubElem(DecodeData buffer) throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	// ***************** Additional constructors *****************
	 
	public LegacyNetworkConnectionStubElem() throws QuickletException {
		// Produces an instance whose arrays are allocated but hold their default values.
		this(dsElementInitializerObject);
		initArrays();
	}

	// Own lists are empty, so each combined array is a plain copy of the parent's list; the result
	// differs from the parent only in name, commands and element type.
	private static void createElementTypeDescription() {

		final PropertyDescription[] propertyList = 
				new PropertyDescription[0]; 

		final ReferenceDescription[] referenceList = new ReferenceDescription[0];

		final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

		final CommandInfo[] commandInfos = {
				 CommandPoolImpl.rqSetCustomerText
		};

		// Handling the inheritance

		// step 1: determine number of properties

		final PropertyDescription[] fatherPropertiesStatic = LegacyNetworkConnectionBaseElem.elementTypeDescription().getPropertyList();

		// For example, a parent with N properties gives an array of length N + 0 = N, in the same
		// order.
		final PropertyDescription[] propertiesArray = new PropertyDescription[fatherPropertiesStatic.length + propertyList.length];

		System.arraycopy(fatherPropertiesStatic, 0, propertiesArray, 0, fatherPropertiesStatic.length);
		System.arraycopy(propertyList, 0, propertiesArray, fatherPropertiesStatic.length, propertyList.length);

		// step 2: determine number of references

		final ReferenceDescription[] fatherReferencesStatic = LegacyNetworkConnectionBaseElem.elementTypeDescription().getReferenceList();

		final ReferenceDescription[] referencesArray = new ReferenceDescription[fatherReferencesStatic.length + referenceList.length];

		System.arraycopy(fatherReferencesStatic, 0, referencesArray, 0, fatherReferencesStatic.length);
		System.arraycopy(referenceList, 0, referencesArray, fatherReferencesStatic.length, referenceList.length);

		// step 3: determine number of Child groups

		final ChildGroupDescription[] fatherChildGroupStatic = LegacyNetworkConnectionBaseElem.elementTypeDescription().getChildGroupList();

		final ChildGroupDescription[] childGroupArray = new ChildGroupDescription[fatherChildGroupStatic.length + childGroupList.length];

		System.arraycopy(fatherChildGroupStatic, 0, childGroupArray, 0, fatherChildGroupStatic.length);
		System.arraycopy(childGroupList, 0, childGroupArray, fatherChildGroupStatic.length, childGroupList.length);


		// The built description is kept in the static field, and later calls return it without
		// rebuilding.
		elementTypeDescription = elementServices.createElementTypeDescription(
				propertiesArray,
				referencesArray,
				childGroupArray,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED, 
				/*elementName=*/ "LegacyNetworkConnectionStubElem",
				/*isCommon=*/ false,
				/*elementType =*/ 14
				);
	}

	// Allocates fresh per-instance storage and must run before setFields or decode;
	// initDerivedPropertiesArrays is called last so it works on the new arrays.
	private void initArrays() {

		/* Number of staticly (i.e. in MD!) defined properties, indexed by type */
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		/* create the child group and reference lists */
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); 
		// Both list slots come from the parent type, because this type declares no references of
		// its own.
		featureArray.referenceList = createList(REFERENCES_COUNT); 


		/******** Initialize *PropertiesList members (derived from Array members) ***********/

initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	// Builds the description on first use and returns the same object that instances return from
	// getElementTypeDescription().
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription==null){
			createElementTypeDescription();
		}
		return elementTypeDescription;	
	}

	// Returns a copy, so callers cannot change the shared static array.
	public String[] getSuperElements() {
		final String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}


	/**
	 * Interface commands
	 */

	public interface Commands extends LegacyNetworkConnectionBaseElem.Commands { }


}
