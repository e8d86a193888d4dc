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
 * <font color="blue">Overview: This class represents a terrorist alert cause group</font><br>
 */
public class CauseGroupTerroristAlertElem extends CauseGroupWithCommonInputsElem {

	/**
	 * Sizes of the per-instance feature arrays allocated by initArrays; each index used for this
	 * element's features must stay below its count.
	 */
	private final static int INT_PROPERTIES_COUNT = 10;
	private final static int LONG_PROPERTIES_COUNT = 4;
	private final static int BOOLEAN_PROPERTIES_COUNT = 3;
	private final static int OBJECT_PROPERTIES_COUNT = 10;
	/**
	 * Five child-group slots; the three groups described here carry the child indices 2, 3 and 4,
	 * so the list must hold at least five entries.
	 */
	private final static int CHILD_GROUPS_COUNT = 5;
	/**
	 * First entry is this type's own name, followed by the other type and interface names in
	 * alphabetical order; getSuperElements hands out a copy of it.
	 */
	private final static String[] superElements = {
		"CauseGroupTerroristAlertElem",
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
		"ReferenceableInterface"
	};
	/**
	 * Built lazily on first need and then shared by every instance; the null check is not
	 * synchronized, so two threads starting at once may each build it and the last one written is
	 * kept.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	// lazily resolved DsElement class used for the child group descriptions
	static Class dsElementClass;

	/**
	 * element protected constructor
	 * 
	 * @param dsElementInitializerObject (<b>Not for User use</b>): Is used for a correct class loading.
	 */
	protected CauseGroupTerroristAlertElem(DsElementInitializerObject dsElementInitializerObject) {
		// The superclass constructor runs first, so the parent's type description can exist before
		// this type's description reads its lists.
		super(dsElementInitializerObject);
		// is used for a correct class loading
		if (CauseGroupTerroristAlertElem.elementTypeDescription == null) {
			CauseGroupTerroristAlertElem.createElementTypeDescription();
		}
	}

	/**
	 * Creates a new element instance.
	 * 
	 * @param propertiesAndReferences map for properties and references initialization, see {@link PropertyDescription} and {@link ReferenceDescription}
	 * @throws QuickletException if initialization failed
	 */
	public CauseGroupTerroristAlertElem(Map propertiesAndReferences) throws QuickletException {
		// dsElementInitializerObject is an inherited field here, not a parameter; the chained call
		// only ensures the type description exists before the arrays are filled.
		this( dsElementInitializerObject );
		// The arrays must be allocated before setFields writes any property or reference into
		// them.
		initArrays();
		setFields( propertiesAndReferences );
	}

	/**
	 * Console or QBUS constructor.
	 * 
	 * @param buffer data buffer to make initialization from.
	 * @throws QuickletException if parsing fails or configuration data invalid.
	 */
	public CauseGroupTerroristAlertElem(DecodeData buffer) throws QuickletException {
		this( dsElementInitializerObject );
		// decode fills the arrays, so they have to be allocated first.
		initArrays();
		decode( buffer );
	}

	/**
	 * Creates a new element instance.
	 * 
	 * @throws QuickletException if element creation fails
	 */
	public CauseGroupTerroristAlertElem() throws QuickletException {
		this( dsElementInitializerObject );
		initArrays();
	}

	/**
	 * creates the element type description
	 */
	private static void createElementTypeDescription() {
		// this element type
		PropertyDescription[] propertyList = new PropertyDescription[0];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
		// The three groups reuse the child indices 0 to 2 of the parent's list and replace those
		// parent entries rather than adding new ones. Each holds 0 to 100 children.
		childGroupList[0] = elementServices.createChildGroupDescription(
			"causes",
			FeatureCategory.CONFIG,
			"CauseIncidentProtectionElem",
			true,
			0,
			100,
			true,
			2,
			31,
			dsElementClass == null ? dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = elementServices.createChildGroupDescription(
			"inputsCommon",
			FeatureCategory.CONFIG,
			"CauseReferencedCommonInputElem",
			true,
			0,
			100,
			true,
			3,
			32,
			dsElementClass == null ? dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		childGroupList[2] = elementServices.createChildGroupDescription(
			"inputsIndividual",
			FeatureCategory.CONFIG,
			"ChannelLogInputProtectionElem",
			true,
			0,
			100,
			true,
			4,
			33,
			dsElementClass == null ? dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		// Only the customer-text command is offered by this type.
		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText
		};

		// read properties, references and child groups from super class element

		// read properties
		PropertyDescription[] fatherProperties = CauseGroupWithCommonInputsElem.elementTypeDescription().getPropertyList();
		// Inherited properties come first, so the parent's property indices stay valid in this
		// type. The local list is empty, so the result equals the parent list.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

		// read references
		ReferenceDescription[] fatherReferences = CauseGroupWithCommonInputsElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

		// read child groups
		// collect super elements child group overwrite indices
		int[] overwrittenChildGroupIndexList = {0,1,2}; //indices of the original super element child group description list, that shall be replaced by the sub element child group list elements
		
		// collect super Elements child groups, remove possible overwritten child groups
		ChildGroupDescription[] fatherChildGroups = CauseGroupWithCommonInputsElem.elementTypeDescription().getChildGroupList();
		// The target size is passed so the merged list has exactly the length computed here; any
		// change to the overwrite indices must keep that length in step.
		List newChildGroups = copyFeatureList( fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length );
		ChildGroupDescription[] newChildGroupList = (ChildGroupDescription[])newChildGroups.toArray( new ChildGroupDescription[fatherChildGroups.length + childGroupList.length - overwrittenChildGroupIndexList.length] );

		// create subtype description
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.CAUSE_GROUP_OTHER,
			"CauseGroupTerroristAlertElem",
			false,
			35);
	}

	/**
	 * creates the arrays for properties, references and child groups
	 */
	private void initArrays() {
		// The counts must cover every feature index in the merged description, inherited ones
		// included.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList( CHILD_GROUPS_COUNT );
		initDerivedPropertiesArrays();
	}

	/**
	 * Service to get the element type description.
	 * 
	 * @return Element type description
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Reads the static field directly; any instance constructor has already built it, so it is
		// not null here.
		return CauseGroupTerroristAlertElem.elementTypeDescription;
	}

	/**
	 * Service to get the element type description, even if no element is available.
	 * 
	 * @return Element type description
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lets callers read the type layout without creating an element, for example when a
		// subtype builds its own description from this one.
		if (CauseGroupTerroristAlertElem.elementTypeDescription == null) {
			CauseGroupTerroristAlertElem.createElementTypeDescription();
		}
		return CauseGroupTerroristAlertElem.elementTypeDescription;
	}

	/**
	 * Service to get the string list of the super elements. Since an element can have several levels of super elements (father, grandfather, ...) this service is able to determine
	 * all super elements dynamically.
	 * 
	 * @return A copy of the element type names, starting with this element's own type name (first entry).
	 */
	public String[] getSuperElements() {
		// A fresh copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[CauseGroupTerroristAlertElem.superElements.length];
		System.arraycopy( CauseGroupTerroristAlertElem.superElements, 0, arrayToReturn, 0, CauseGroupTerroristAlertElem.superElements.length );
		return arrayToReturn;
	}

	/**
	 * loads a class by name
	 * @param className fully qualified class name
	 * @return the loaded class
	 * @throws NoClassDefFoundError if the class cannot be found
	 */
	static Class classForName(String className){
		try{
			// Uses the class loader of this class. A missing class is rethrown as an Error, so
			// callers such as the static initializer path need no checked exception handling.
			return Class.forName(className);
		}
		catch (ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	
	/*
	 * Defined commands of this element
	 * 
	 */
	public interface Commands extends CauseGroupWithCommonInputsElem.Commands {
	}
	
}
