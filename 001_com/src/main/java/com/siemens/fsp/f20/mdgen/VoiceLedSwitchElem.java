package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

/**
 * Element type for a voice LED switch: two config properties (isUserConfigurable, ledNr) and two
 * child groups of cause LEDs, layered on top of what FC20Element already describes.
 */
public class VoiceLedSwitchElem extends FC20Element implements LedPmiInterface {

	/**
	 * Cached after the first loadClass call so both child group descriptions share one lookup.
	 */
	static Class dsElementClass;


	// ****************************
	// SECTION of static constants
	// ----------------------------

	// sizes of the property arrays
	private static final int INT_PROPERTIES_COUNT        = 4;
	/**
	 * Slots 0 to 2 of the int array belong to the parent levels; this level owns slot 3, so
	 * INT_PROPERTIES_COUNT must stay at least 4.
	 */
	protected static final int INT_ledNr = 3; // positional index for getting array value
	private static final int LONG_PROPERTIES_COUNT       = 1;
	private static final int BOOLEAN_PROPERTIES_COUNT    = 1;
	/**
	 * Slot 0 of the boolean array; BOOLEAN_PROPERTIES_COUNT of 1 holds only this property.
	 */
	protected static final int BOOLEAN_isUserConfigurable = 0; // positional index for getting array value
	private static final int OBJECT_PROPERTIES_COUNT     = 6;

	
	// size of the child-group list
	private static final int CHILD_GROUPS_COUNT = 4;

	// positional indices for getting array values
	protected static final int childGroup_ledCauseIncident = 2;
	/**
	 * Child group slots 0 and 1 belong to the parent; this level adds slots 2 and 3, matching
	 * CHILD_GROUPS_COUNT of 4.
	 */
	protected static final int childGroup_ledCauses = 3;


	/**
	 * Order lists this type first, then its ancestors and interfaces; getSuperElements hands out
	 * copies so callers cannot change it.
	 */
	private static final String[] superElements = {"VoiceLedSwitchElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "LedPmiInterface", "ReferenceableInterface"};
	/**
	 * Shared by all instances and built lazily once; the null check in the constructor and in
	 * elementTypeDescription() guards creation.
	 */
	private static ElementTypeDescription elementTypeDescription = null;

	// **************************
	// ! all constants defined !
	// **************************


	/**
	 * Framework constructor
	 */
	protected VoiceLedSwitchElem(DsElementInitializerObject dsElementInitializerObject)
	{
		super(dsElementInitializerObject);
		
		// description (numerical form) of instance dsElementType (element type).
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	
	/**
	 * Constructor: VoiceLedSwitchElem from propertiesAndReferences
	 */
	public VoiceLedSwitchElem(Map propertiesAndReferences)
		throws QuickletException
	{
		// Chains to the framework constructor so the type description exists before the arrays are
		// sized and filled.
		this(dsElementInitializerObject);
		
		// initialisation of property array of this element
		initArrays();
		
		// Arrays must be allocated first, since setFields writes into them.
		setFields(propertiesAndReferences);
	}
	
	
	/**
	 * VoiceLedSwitchElem decode constructor.
	 *
	 * @param      buffer
	 */
	public VoiceLedSwitchElem(DecodeData buffer)
		throws QuickletException
	{
		this(dsElementInitializerObject);
		
		// initialisation of property array of this element
		initArrays();
		
		// Decoding fills the arrays, so initArrays has to run before it or the decode would write
		// into unallocated storage.
		decode(buffer);
	}
	
	/**
	 * VoiceLedSwitchElem default-constructor.
	 */
	public VoiceLedSwitchElem()
		throws QuickletException
	{
		this(dsElementInitializerObject);
		initArrays();
	}
	
	
	/**
	 * creates the elementTypeDescription instance belonging to this type (class).
	 *
	 * All properties (PropertyDescription),
	 * references (ReferenceDescription) and childGroups (ChildGroupDescription)
	 * belonging to this level of the type-hierarchy have to be created
	 * and are stored in the ElementTypeDescription instance
	 * referenced by "elementTypeDescription".
	 *
	 * This method is called by the constructor or "elementTypeDescription"
	 * while no description has been created yet.
	 *
	 */
	private static void createElementTypeDescription() {

		// Holds only the two properties declared at this level; the parent's are appended in front
		// below.
		PropertyDescription[] propertyList = new PropertyDescription[2];
		ReferenceDescription[] referenceList = new ReferenceDescription[0];
		// CHILD_GROUPS_COUNT minus 2 leaves room for just the two groups added here, since the
		// parent's two come from its own description.
		ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - 2];
		CommandInfo[] commandInfos;

		try {
			
			// The value after the array index (9, 10, then 13, 14 for the child groups) is a
			// per-feature number that must not repeat across this type and its parents.
			propertyList[0] = elementServices.createPropertyDescription( // property: isUserConfigurable
				"isUserConfigurable", 
				ElementPropertyType.BOOLEAN, 
				FeatureCategory.CONFIG, 
				false, false, 
				1, 1, // min, max
				false,
				BOOLEAN_isUserConfigurable,
				9,
				boolean.class, 
				elementServices.getFeatureCodecBoolean(),
				null);
			propertyList[1] = elementServices.createPropertyDescription( // property: ledNr
				"ledNr", 
				ElementPropertyType.INT, 
				FeatureCategory.CONFIG, 
				false, false, 
				1, 1, // min, max
				false,
				INT_ledNr,
				10,
				int.class, 
				elementServices.getFeatureCodecInt(),
				null);
			
			
		} catch (RuntimeException ex) {
			// Turns any failure while building descriptions into a logged error and a
			// RuntimeException, so a type without a description never gets used.
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"VoiceLedSwitchElem"}, ex);
			log.logp(Level.ERROR, "VoiceLedSwitchElem", "static()", msg.toString());
			throw new RuntimeException(msg);
		}
		// Each child group accepts 0 to 12 children; dsElementClass is loaded on first use and
		// then reused.
		childGroupList[0] = elementServices.createChildGroupDescription("ledCauseIncident", FeatureCategory.CONFIG, "CauseIncidentLedBaseElem", true, 0, 12, true, childGroup_ledCauseIncident, 13, (dsElementClass == null ? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());
		childGroupList[1] = elementServices.createChildGroupDescription("ledCauses", FeatureCategory.CONFIG, "CauseLedBaseElem", true, 0, 12, true, childGroup_ledCauses, 14, (dsElementClass == null ? (dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), elementServices.getFeatureCodecChildGroup());

		commandInfos = new CommandInfo[]{ 
				CommandPoolImpl.rqSetCustomerText 
			};

		// merge properties from father
		PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
		// Parent entries come first so the positional indices of inherited features stay valid in
		// the merged list.
		PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);		
		// merge references from father
		ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
		ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);		
		// merge childgroups from father
		ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
		ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);		
		// The final 16 is the type number for this element; the false marks it as concrete, which
		// allows instances to be created.
		elementTypeDescription = elementServices.createElementTypeDescription(
			newPropertyList,
			newReferenceList,
			newChildGroupList,
			commandInfos,
			Discipline.FIRE,
			ElementCategory.UNDEFINED,
			"VoiceLedSwitchElem",
			false, // abstract
			16);
	}
	
	// initialise all necessary entity properties to represent the current state of the element
	private void initArrays()
	{
		// Sizes are totals across the hierarchy, since the parent's slots live in the same arrays.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

		// Must run after allocation; it writes defaults into the arrays just created.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * call method for setting all possible (all derived classes) default values
	 */
	protected void initDerivedPropertiesArrays() {
		// Parent defaults go first so this level can set its own slots afterwards.
		super.initDerivedPropertiesArrays();

		// get default value for each attribute

		featureArray.booleanProperties[0] = false;

		// ledNr defaults to 1, matching its declared minimum.
		featureArray.intProperties[3] = 1;
	}

	public ElementTypeDescription getElementTypeDescription() {
		return elementTypeDescription;
	}

	/**
	 * @return the <code>ElementTypeDescription</code> uniquely describing the
	 * type of this element
	 */
	public static ElementTypeDescription elementTypeDescription() {
		// Lazy creation also lets subclasses build on this description through the static call
		// before any instance exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}


	public String[] getSuperElements() {
		
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}

		// ***************************
// SECTION Getter/Setter-Methods
// ---------------------------
	/* method: getIsUserConfigurable -------------------------------------------
	  - get MethodType: auto-generated
	*/
	public boolean getIsUserConfigurable()
	{
		return featureArray.booleanProperties[BOOLEAN_isUserConfigurable];
	}

	/* method: getLedNr -------------------------------------------
	  - get MethodType: auto-generated
	*/
	public int getLedNr()
	{
		return featureArray.intProperties[INT_ledNr];
	}



	/* method: getLedCauseIncident -------------------------------------------
	  - get MethodType: auto-generated
	*/
	public CauseIncidentLedBaseElem[] getLedCauseIncident()
	{
		// The empty typed array fixes the result's element type; an empty group yields a
		// zero-length array.
		return (CauseIncidentLedBaseElem[])featureArray.childGroupList.<CauseIncidentLedBaseElem>toArray(new CauseIncidentLedBaseElem[0], childGroup_ledCauseIncident);
	}
	/* method: getLedCauses -------------------------------------------
	  - get MethodType: auto-generated
	*/
	public CauseLedBaseElem[] getLedCauses()
	{
		return (CauseLedBaseElem[])featureArray.childGroupList.<CauseLedBaseElem>toArray(new CauseLedBaseElem[0], childGroup_ledCauses);
	}






	/* method: addToLedCauseIncident -------------------------------------------
		Add the supplied DsElement to the childgroup of VoiceLedSwitchElem.

		 @param child element to be added.
		 @return the result of addChild.
		*/
	public int addToLedCauseIncident(CauseIncidentLedBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		// Uses the static accessor so the description is built even when called before any
		// constructor.
		return addChild(child,
				elementTypeDescription().
				getChildGroupDescription(childGroup_ledCauseIncident)
				);
	}
	/* method: removeFromLedCauseIncident -------------------------------------------
		Remove the supplied DsElement from the childgroup of VoiceLedSwitchElem.

		 @param child element to be removed.
		 @return the result of removeChild.
	*/
	public int removeFromLedCauseIncident(CauseIncidentLedBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,
				elementTypeDescription().
				getChildGroupDescription(childGroup_ledCauseIncident)
				);
	}

	/* method: addToLedCauses -------------------------------------------
		Add the supplied DsElement to the childgroup of VoiceLedSwitchElem.

		 @param child element to be added.
		 @return the result of addChild.
		*/
	public int addToLedCauses(CauseLedBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return addChild(child,
				elementTypeDescription().
				getChildGroupDescription(childGroup_ledCauses)
				);
	}
	/* method: removeFromLedCauses -------------------------------------------
		Remove the supplied DsElement from the childgroup of VoiceLedSwitchElem.

		 @param child element to be removed.
		 @return the result of removeChild.
	*/
	public int removeFromLedCauses(CauseLedBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
	{
		return removeChild(child,
				elementTypeDescription().
				getChildGroupDescription(childGroup_ledCauses)
				);
	}





	/**
	* This method is used to provide access to the <code>Class</code>
	* corresponding to the string representing the <code>Class</code> name.
	*
	* @param name The fully qualified class name, as can be passed to Class.forName(String).
	* @return the <code>Class</code>
	*/
	static Class loadClass (String name) {
		try {
			// A missing class shows up as a NoClassDefFoundError rather than a checked exception.
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}


	/**
	* This interface specifies the commands accepted by the <code>EposElement</code>.
	*/
	public interface Commands
		extends FC20Element.Commands, LedPmiInterface.Commands
	{
	}
}
