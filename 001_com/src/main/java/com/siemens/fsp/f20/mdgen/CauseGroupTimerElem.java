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

/**
 * <font color="blue">Overview: This class represents a timer group</font><br>
 */
public class CauseGroupTimerElem extends CauseGroupElem {

	/**
	 * Per-instance array sizes. CHILD_GROUPS_COUNT of 5 covers the inherited groups and the three
	 * timer groups at indices 2 to 4.
	 */
	private final static int INT_PROPERTIES_COUNT = 10;
	private final static int LONG_PROPERTIES_COUNT = 4;
	private final static int BOOLEAN_PROPERTIES_COUNT = 3;
	private final static int OBJECT_PROPERTIES_COUNT = 10;
	private final static int CHILD_GROUPS_COUNT = 5;
	/**
	 * Positions of the timer child groups in the merged child-group list; they must match the
	 * indices passed to createChildGroupDescription and the literals used by the accessors below.
	 */
	protected final static int childGroup_timerCauses = 2;
	protected final static int childGroup_timerCausesAnnual = 3;
	protected final static int childGroup_timerCausesMonthly = 4;
	/**
	 * Own type name first; CauseGroupElem is the only class ancestor listed, together with the
	 * inherited interfaces.
	 */
	private final static String[] superElements = {
		"CauseGroupTimerElem",
		"ApplicationObjectInterface",
		"BACnetIntrinsicReportingInterface",
		"BACnetLifeSafetyInterface",
		"BACnetLifeSafetyZoneInterface",
		"BACnetStructuredViewInterface",
		"CauseGroupElem",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"ReferenceableInterface"
	};
	/**
	 * Created lazily on the first constructor or static lookup and shared afterward; the check is
	 * unsynchronized, so concurrent first use can build it twice.
	 */
	private static ElementTypeDescription elementTypeDescription = null;
	// lazily resolved DsElement class used for the child group descriptions
	static Class dsElementClass;

	/**
	 * element protected constructor
	 * 
	 * @param dsElementInitializerObject (<b>Not for User use</b>): Is used for a correct class loading.
	 */
	protected CauseGroupTimerElem(DsElementInitializerObject dsElementInitializerObject) {
		// The parent constructor runs first, so the parent description exists before this type
		// appends to its lists.
		super(dsElementInitializerObject);
		// is used for a correct class loading
		if (CauseGroupTimerElem.elementTypeDescription == null) {
			CauseGroupTimerElem.createElementTypeDescription();
		}
	}

	/**
	 * Creates a new element instance.
	 * 
	 * @param propertiesAndReferences map for properties and references initialization, see {@link PropertyDescription} and {@link ReferenceDescription}
	 * @throws QuickletException if initialization failed
	 */
	public CauseGroupTimerElem(Map propertiesAndReferences) throws QuickletException {
		// The chained constructor only prepares the shared type description; instance arrays come
		// from initArrays next.
		this( dsElementInitializerObject );
		// Arrays must exist before setFields stores the values given in the map.
		initArrays();
		setFields( propertiesAndReferences );
	}

	/**
	 * Console or QBUS constructor.
	 * 
	 * @param buffer data buffer to make initialization from.
	 * @throws QuickletException if parsing fails or configuration data invalid.
	 */
	public CauseGroupTimerElem(DecodeData buffer) throws QuickletException {
		this( dsElementInitializerObject );
		// Allocation before decoding; decode writes into these arrays.
		initArrays();
		decode( buffer );
	}

	/**
	 * Creates a new element instance.
	 * 
	 * @throws QuickletException if element creation fails
	 */
	public CauseGroupTimerElem() throws QuickletException {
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
		// Child index 2 with 0 to 100 children; the index must equal childGroup_timerCauses and
		// the literal 2 used in getTimerCauses and add/removeFromTimerCauses.
		childGroupList[0] = elementServices.createChildGroupDescription(
			"timerCauses",
			FeatureCategory.CONFIG,
			"CauseTimerElem",
			true,
			0,
			100,
			true,
			2,
			28,
			dsElementClass == null ? dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		// Child index 3, matching childGroup_timerCausesAnnual and the annual accessors.
		childGroupList[1] = elementServices.createChildGroupDescription(
			"timerCausesAnnual",
			FeatureCategory.CONFIG,
			"CauseTimerAnnualElem",
			true,
			0,
			100,
			true,
			3,
			29,
			dsElementClass == null ? dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		// Child index 4, matching childGroup_timerCausesMonthly and the monthly accessors.
		childGroupList[2] = elementServices.createChildGroupDescription(
			"timerCausesMonthly",
			FeatureCategory.CONFIG,
			"CauseTimerMonthlyElem",
			true,
			0,
			100,
			true,
			4,
			30,
			dsElementClass == null ? dsElementClass = classForName( "com.siemens.fsp.epos.ds.DsElement" ) : dsElementClass,
			elementServices.getFeatureCodecChildGroup());
		CommandInfo[] commandInfos = {
			CommandPoolImpl.rqSetCustomerText
		};

		// read properties, references and child groups from super class element

		// read properties
		PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
		// The parent's properties keep their indices and local properties, none here, are appended
		// after them.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy( fatherProperties, 0, newPropertyList, 0, fatherProperties.length );
		System.arraycopy( propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length );

		// read references
		ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy( fatherReferences, 0, newReferenceList, 0, fatherReferences.length );
		System.arraycopy( referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length );

		// read child groups
		ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
		// The groups are appended after the parent's groups with nothing overwritten, so the
		// parent must have exactly the indices 0 and 1 for positions 2 to 4 to line up; with two
		// parent groups the total is 2 + 3 = 5.
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
		System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

		// create subtype description
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.CAUSE_GROUP_OTHER,
			"CauseGroupTimerElem",
			false,
			32);
	}

	/**
	 * creates the arrays for properties, references and child groups
	 */
	private void initArrays() {
		// Sizes must cover all feature indices of the merged description; a smaller count causes
		// an index error on set or decode.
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
		// Non-null for any constructed instance, since every constructor path builds it.
		return CauseGroupTimerElem.elementTypeDescription;
	}

	/**
	 * Service to get the element type description, even if no element is available.
	 * 
	 * @return Element type description
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Allows access to the layout without an instance, as subclasses do when they merge their
		// own lists.
		if (CauseGroupTimerElem.elementTypeDescription == null) {
			CauseGroupTimerElem.createElementTypeDescription();
		}
		return CauseGroupTimerElem.elementTypeDescription;
	}

	/**
	 * Service to get the string list of the super elements. Since an element can have several levels of super elements (father, grandfather, ...) this service is able to determine
	 * all super elements dynamically.
	 * 
	 * @return A copy of the element type names, starting with this element's own type name (first entry).
	 */
	public String[] getSuperElements() {
		// Defensive copy of the shared static array.
		String[] arrayToReturn = new String[CauseGroupTimerElem.superElements.length];
		System.arraycopy( CauseGroupTimerElem.superElements, 0, arrayToReturn, 0, CauseGroupTimerElem.superElements.length );
		return arrayToReturn;
	}

	/**
	 * Yields all elements this group consists of: timerCauses
	 * @return the child group elements CauseTimerElem, may be empty
	 */
	public CauseTimerElem[] getTimerCauses() {
		// The empty typed array fixes the component type of the result; index 2 selects the
		// timerCauses group. An empty group gives an empty array, never null.
		return (CauseTimerElem[])featureArray.childGroupList.toArray( new CauseTimerElem[0], 2 );
	}

	/**
	 * Yields all elements this group consists of: timerCausesAnnual
	 * @return the child group elements CauseTimerAnnualElem, may be empty
	 */
	public CauseTimerAnnualElem[] getTimerCausesAnnual() {
		return (CauseTimerAnnualElem[])featureArray.childGroupList.toArray( new CauseTimerAnnualElem[0], 3 );
	}

	/**
	 * Yields all elements this group consists of: timerCausesMonthly
	 * @return the child group elements CauseTimerMonthlyElem, may be empty
	 */
	public CauseTimerMonthlyElem[] getTimerCausesMonthly() {
		return (CauseTimerMonthlyElem[])featureArray.childGroupList.toArray( new CauseTimerMonthlyElem[0], 4 );
	}

	/**
	 * Adds a new element to child element list timerCauses.
	 * @param child child element to be added
	 * @return index of child in list
	 * @throws ClassCastException if child is not compatible with expected type
	 * @throws IllegalArgumentException if maximum child count exceeded
	 * @throws NotInConfigurationModeException if no configurator access
	 */
	public int addToTimerCauses(CauseTimerElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Goes through the static lookup so the description exists even before any other use; the
		// description carries the 100-child upper limit enforced by addChild.
		return addChild( child, CauseGroupTimerElem.elementTypeDescription().getChildGroupDescription( 2 ));
	}

	/**
	 * Removes an existing element from child element list timerCauses.
	 * @param child child element to be removed
	 * @return old index of child in list if it has been a member of the child element list timerCauses, -1 if child is not a member of the child element list timerCauses
	 * @throws ClassCastException if child is not compatible with expected type
	 * @throws IllegalArgumentException if minimum child count subceeded
	 * @throws NotInConfigurationModeException if no configurator access
	 */
	public int removeFromTimerCauses(CauseTimerElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The group's lower bound is 0, so removal from this group is allowed down to an empty
		// list.
		return removeChild( child, CauseGroupTimerElem.elementTypeDescription().getChildGroupDescription( 2 ));
	}

	/**
	 * Adds a new element to child element list timerCausesAnnual.
	 * @param child child element to be added
	 * @return index of child in list
	 * @throws ClassCastException if child is not compatible with expected type
	 * @throws IllegalArgumentException if maximum child count exceeded
	 * @throws NotInConfigurationModeException if no configurator access
	 */
	public int addToTimerCausesAnnual(CauseTimerAnnualElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild( child, CauseGroupTimerElem.elementTypeDescription().getChildGroupDescription( 3 ));
	}

	/**
	 * Removes an existing element from child element list timerCausesAnnual.
	 * @param child child element to be removed
	 * @return old index of child in list if it has been a member of the child element list timerCausesAnnual, -1 if child is not a member of the child element list timerCausesAnnual
	 * @throws ClassCastException if child is not compatible with expected type
	 * @throws IllegalArgumentException if minimum child count subceeded
	 * @throws NotInConfigurationModeException if no configurator access
	 */
	public int removeFromTimerCausesAnnual(CauseTimerAnnualElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild( child, CauseGroupTimerElem.elementTypeDescription().getChildGroupDescription( 3 ));
	}

	/**
	 * Adds a new element to child element list timerCausesMonthly.
	 * @param child child element to be added
	 * @return index of child in list
	 * @throws ClassCastException if child is not compatible with expected type
	 * @throws IllegalArgumentException if maximum child count exceeded
	 * @throws NotInConfigurationModeException if no configurator access
	 */
	public int addToTimerCausesMonthly(CauseTimerMonthlyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild( child, CauseGroupTimerElem.elementTypeDescription().getChildGroupDescription( 4 ));
	}

	/**
	 * Removes an existing element from child element list timerCausesMonthly.
	 * @param child child element to be removed
	 * @return old index of child in list if it has been a member of the child element list timerCausesMonthly, -1 if child is not a member of the child element list timerCausesMonthly
	 * @throws ClassCastException if child is not compatible with expected type
	 * @throws IllegalArgumentException if minimum child count subceeded
	 * @throws NotInConfigurationModeException if no configurator access
	 */
	public int removeFromTimerCausesMonthly(CauseTimerMonthlyElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild( child, CauseGroupTimerElem.elementTypeDescription().getChildGroupDescription( 4 ));
	}

	/**
	 * loads a class by name
	 * @param className fully qualified class name
	 * @return the loaded class
	 * @throws NoClassDefFoundError if the class cannot be found
	 */
	static Class classForName(String className){
		try{
			// A ClassNotFoundException is converted into NoClassDefFoundError, so the failure
			// surfaces as an Error while the description is being built.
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
	public interface Commands extends CauseGroupElem.Commands {
	}
	
}
