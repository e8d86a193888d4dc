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

@SuppressWarnings({"ForLoopReplaceableByForEach","ManualArrayToCollectionCopy","UnnecessaryLocalVariable","UnnecessaryBoxing","UnnecessaryUnboxing","ManualMinMaxCalculation","RedundantStringConstructorCall","UnusedAssignment","ConstantConditions","StringEquality","UnnecessaryCallToStringValueOf","ManualArrayCopy","DanglingJavadoc","UnnecessaryParentheses","RedundantCast"})
public class LegacyNetworkConnectionGroupStubElem extends FC20Element {

	// Slot counts per value kind; they size the arrays built in initArrays and must cover every
	// inherited slot index, since there are no own properties.
	private static final int INT_PROPERTIES_COUNT = 3;
	private static final int LONG_PROPERTIES_COUNT = 1;
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	private static final int CHILD_GROUPS_COUNT = 3;
	// Index of legacyNetworkConnections in the merged child group list: inherited groups come
	// first (0 and 1), this group is appended after them, so it lands at 2.
	protected static final int childGroup_legacyNetworkConnections = 2;
	// Names of this element and all of its supertypes; getSuperElements hands out a copy so
	// callers cannot alter this shared array.
	private static final String superElements[] = 
		{
			 "LegacyNetworkConnectionGroupStubElem"
			,"ApplicationObjectInterface"
			,"ConfigurationAppendixableInterface"
			,"EposElement"
			,"FC20Element"
			,"ReferenceableInterface"
		};


	// ********* Stub or Base Element  **********

	private static ElementTypeDescription elementTypeDescription = null;

	// Lazily resolved class of the child group members
	static Class dsElementClass;

	// Builds the shared type description on first construction only; every public constructor
	// passes through here before initArrays runs.
	protected LegacyNetworkConnectionGroupStubElem(DsElementInitializerObject dsElementInitializerObject) {
		super(dsElementInitializerObject);
		if(elementTypeDescription==null){
			createElementTypeDescription();
		}
	}


	// ***************** Quicklet relevant constructors *****************
	 
	public LegacyNetworkConnectionGroupStubElem(Map propertiesAndReferences) throws QuickletException {
		// Chains to the initializer constructor so the type description exists before the arrays
		// are sized and the map values are written into them.
		this(dsElementInitializerObject);
		initArrays();
		setFields(propertiesAndReferences);
	}

	public LegacyNetworkConnectionGroupStubElem(DecodeData buffer) throws QuickletException {
		// Arrays must exist before decode fills them from the buffer.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	// ***************** Additional constructors *****************
	 
	public LegacyNetworkConnectionGroupStubElem() throws QuickletException {
		this(dsElementInitializerObject);
		initArrays();
	}

	// Merges the FC20Element description with this element's own single child group; parent
	// entries come first, which keeps inherited indices stable.
	private static void createElementTypeDescription() {

		final PropertyDescription[] propertyList = 
				new PropertyDescription[0]; 

		final ReferenceDescription[] referenceList = new ReferenceDescription[0];

		final ChildGroupDescription[] childGroupList = 
				new ChildGroupDescription[1];
		// At most 97 members, and zero is allowed even though the group is mandatory; the list
		// position 2 matches childGroup_legacyNetworkConnections.
		childGroupList[0] = elementServices.createChildGroupDescription(
				/* name = */ "legacyNetworkConnections",
				/* category = */ FeatureCategory.CONFIG,
				/* memberType =  */"LegacyNetworkConnectionStubElem",
				/* mandatory = */ true,
				/* minItems = */ 0,
				/* maxItems = */ 97,
				/* mayAlterSharedUsageInfo = */ true,
				/* List of derived classes position (List index) = */ 2,
				/* ElementType = */ 11,
				/* Class = */ dsElementClass==null?(dsElementClass=classForName("com.siemens.fsp.epos.ds.DsElement")):dsElementClass,
				/* FeatureCodec = */ elementServices.getFeatureCodecChildGroup()
				) ;


		final CommandInfo[] commandInfos = {
				 CommandPoolImpl.rqSetCustomerText
		};

		// Handling the inheritance

		// step 1: determine number of properties

		final PropertyDescription[] fatherPropertiesStatic = FC20Element.elementTypeDescription().getPropertyList();

		// With no own properties this is simply a copy of the parent list.
		final PropertyDescription[] propertiesArray = new PropertyDescription[fatherPropertiesStatic.length + propertyList.length];

		System.arraycopy(fatherPropertiesStatic, 0, propertiesArray, 0, fatherPropertiesStatic.length);
		System.arraycopy(propertyList, 0, propertiesArray, fatherPropertiesStatic.length, propertyList.length);

		// step 2: determine number of references

		final ReferenceDescription[] fatherReferencesStatic = FC20Element.elementTypeDescription().getReferenceList();

		final ReferenceDescription[] referencesArray = new ReferenceDescription[fatherReferencesStatic.length + referenceList.length];

		System.arraycopy(fatherReferencesStatic, 0, referencesArray, 0, fatherReferencesStatic.length);
		System.arraycopy(referenceList, 0, referencesArray, fatherReferencesStatic.length, referenceList.length);

		// step 3: determine number of Child groups

		final ChildGroupDescription[] fatherChildGroupStatic = FC20Element.elementTypeDescription().getChildGroupList();

		// The own group goes after the parent groups, so with two inherited groups it sits at
		// index 2.
		final ChildGroupDescription[] childGroupArray = new ChildGroupDescription[fatherChildGroupStatic.length + childGroupList.length];

		System.arraycopy(fatherChildGroupStatic, 0, childGroupArray, 0, fatherChildGroupStatic.length);
		System.arraycopy(childGroupList, 0, childGroupArray, fatherChildGroupStatic.length, childGroupList.length);


		// Element type 13; isCommon is false.
		elementTypeDescription = elementServices.createElementTypeDescription(
				propertiesArray,
				referencesArray,
				childGroupArray,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.UNDEFINED, 
				/*elementName=*/ "LegacyNetworkConnectionGroupStubElem",
				/*isCommon=*/ false,
				/*elementType =*/ 13
				);
	}

	// Replaces the per-instance storage with arrays sized for this type, then rebuilds the lists
	// derived from them; it must run after the super constructor.
	private void initArrays() {

		/* Number of staticly (i.e. in MD!) defined properties, indexed by type */
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		/* create the child group lists */
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT); 


		/******** Initialize *PropertiesList members (derived from Array members) ***********/

initDerivedPropertiesArrays();
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	// Lazy and unsynchronized: two threads racing here may each build a description, and the last
	// assignment wins.
	public static ElementTypeDescription elementTypeDescription() {
		if(elementTypeDescription==null){
			createElementTypeDescription();
		}
		return elementTypeDescription;	
	}

	// Returns a fresh copy each call.
	public String[] getSuperElements() {
		final String arrayToReturn[] = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

	 
	// ############################# Child groups #############################

	// *********** Get/Set LegacyNetworkConnections ***********
	 
	public LegacyNetworkConnectionStubElem[] getLegacyNetworkConnections() {
			// Copies the members of group 2 into a typed array; the caller gets a snapshot, not
			// the live list.
			return (LegacyNetworkConnectionStubElem[])featureArray.childGroupList.toArray(new LegacyNetworkConnectionStubElem[0], childGroup_legacyNetworkConnections);
	}

	/**
	 * Add a new child into the child group legacyNetworkConnections.
	 *
	 * @param newChild LegacyNetworkConnectionStubElem  The child to be added.
	 *
	 * @return index int Index of the child in th child group after insertion.
	 *
	 * @throws ClassCastException Thrown if type of newChild is not appropriate for the child group.
	 * @throws IllegalArgumentException Thrown if filters of the child group are violated (ex. max size,  max ASIL,...). 
	 * @throws NotInConfigurationModeException Element is not in configuration mode.
	 */
	public int addToLegacyNetworkConnections( LegacyNetworkConnectionStubElem newChild ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		     // Uses the static accessor, so it works even if the description has not been built
		     // yet; index 2 must match childGroup_legacyNetworkConnections.
		     return addChild( newChild , elementTypeDescription().getChildGroupDescription(childGroup_legacyNetworkConnections) );
	}

	/**
	 * Removes an existing child from the child group legacyNetworkConnections.
	 *
	 * @param child LegacyNetworkConnectionStubElem  Child to be removed.
	 *
	 * @return index int Index of the removed child before removal OK (Watches child or child group of the object will be triggered).
	 *
	 * @throws ClassCastException Thrown if type of child is not appropriate for the child group.
	 * @throws IllegalArgumentException Thrown if filters of the child group are violated (ex. max size,  max ASIL,...). 
	 * @throws NotInConfigurationModeException Element is not in configuration mode.
	 */
	public  int removeFromLegacyNetworkConnections( LegacyNetworkConnectionStubElem child ) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
	         return removeChild( child , elementTypeDescription().getChildGroupDescription(childGroup_legacyNetworkConnections) );
	}


	/**
	 * Interface commands
	 */

	public interface Commands extends FC20Element.Commands { }


	// Turns the checked ClassNotFoundException into an Error, so a missing class fails type setup
	// instead of being declared by every caller.
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage()); 
		}
	}

}
