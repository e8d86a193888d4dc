package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public abstract class ControlHvacElem extends ControlFormulaElem  {


	/* count of each type of properties */
	/**
	 * Definition groups of Property
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	/**
	 * These counts size the per-instance arrays in initArrays and include the slots inherited
	 * properties use; a count smaller than the highest index in use fails on first access.
	 */
	private static final int LONG_PROPERTIES_COUNT = 2;
	private static final int BOOLEAN_PROPERTIES_COUNT = 3;
	
	/* static definitions for boolean properties */
	/**
	 * Signifies an index in the list of boolean properties
	 */
	protected static final int BOOLEAN_activateAllowedWithAccessLevel3 =2;

	/**
	 * Count of object properties
	 */
	private static final int OBJECT_PROPERTIES_COUNT =11;

	/* count of each type of child groups */
	private static final int CHILD_GROUPS_COUNT = 11;

	/* static definitions of child groups */
	protected static final int childGroup_incidentActivatedInactive = 5;
	/**
	 * Local child group indices 5..10 belong to this type. CHILD_GROUPS_COUNT of 11 minus these 6
	 * leaves slots 0..4 for inherited groups, so none of these values may go below 5.
	 */
	protected static final int childGroup_incidentActivatedUndefined = 6;
	protected static final int childGroup_incidentActiveHvacConfirmed = 7;
	protected static final int childGroup_incidentDeactivatedActive = 8;
	protected static final int childGroup_incidentDeactivatedUndefined = 9;
	protected static final int childGroup_subControlHvacCommand = 10;

	/* array of strings containing all the internally and externally 
	 * derived element types */
	private static final String[] superElements =
	{"ControlHvacElem", 
	"ApplicationObjectInterface", 
	"BACnetStructuredViewInterface", 
	"ConfigurationAppendixableInterface", 
	"ControlBaseElem", 
	"ControlFormulaElem", 
	"ControlFormulaInterface", 
	"ControlInterface", 
	"ControlOutputModeDependentInterface", 
	"EposElement", 
	"FC20Element", 
	"ReferenceableInterface", 
	"ReportControlActivationInterface", 
	"ReportControlEffectActivationInterface"};

	/** Type description of this element type. */
	private static ElementTypeDescription elementTypeDescription = null;

	/** Constructor.
	 * @param dsElementInitializerObject
	 */
	protected ControlHvacElem(DsElementInitializerObject dsElementInitializerObject)  {
		super(dsElementInitializerObject);

		// The shared type description is built on the first construction, so later instances reuse
		// it.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}

	/**
	 * Constructor for an existing element
	 * @param propertiesAndReferences
	 * @throws QuickletException
	 */
	public ControlHvacElem(
		Map propertiesAndReferences)
		throws QuickletException {
			// The arrays must exist before setFields writes into them; calling setFields first
			// would hit unallocated feature arrays.
			this(dsElementInitializerObject);
			initArrays();
			setFields(propertiesAndReferences);
	}

	/**
	 * Constructor for reading an existing element
	 * @param buffer
	 * @throws QuickletException
	 */
	public ControlHvacElem(final DecodeData buffer) throws QuickletException {
		// Arrays are allocated before decoding because decode fills them.
		this(dsElementInitializerObject);
		initArrays();
		decode(buffer);
	}

	/**
	 * Constructor
	 * @throws QuickletException
	 */
	public ControlHvacElem() throws QuickletException {
		// A new element gets freshly sized arrays with derived defaults and no stored values.
		this(dsElementInitializerObject);
		initArrays();
	}

	/**
	 * Creates the TypeDescription for this element type.
	 */
	private static void createElementTypeDescription() {
		// Only one property is new at this level; everything else is inherited and copied in
		// below.
		PropertyDescription propertyList[] = 
			new PropertyDescription[1];
		/* No type reference list here, so use an empty array */
		ReferenceDescription referenceList[] = new ReferenceDescription[0];
		ChildGroupDescription childGroupList[] = 
			new ChildGroupDescription[6];
		try {
// Any RuntimeException from building the property description is logged and rethrown with a
// composed message, so the type description is never left half built.
propertyList[0] = elementServices.createPropertyDescription(
	/* String     name                 */ "activateAllowedWithAccessLevel3",
	/* int        type                 */ ElementPropertyType.BOOLEAN, 
	/* int        category             */ FeatureCategory.CONFIG, 
	/* boolean    limits               */ false,
	/* boolean    persistent           */ true,
	/* int        min                  */ 1,
	/* int        max                  */ 1,
	/* boolean    element              */ false,
	/* int        localIndex           */ BOOLEAN_activateAllowedWithAccessLevel3,
	/* int        globalIndex          */ 17,
	/* Class      javaType             */ boolean.class, 
	/* Codec      codec                */ elementServices.getFeatureCodecBoolean(),
	/* Object     defaultValue         */ null);
		} catch (final RuntimeException eThrown) {
			String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, 
							new String[] { "ControlHvacElem" }
							, eThrown);
			log.logp(Level.ERROR, "ControlHvacElem", "static()", msg.toString());
			/* throw exception with created error message */
			throw new RuntimeException(msg);
		}
// The globalIndex values 23..28 follow the inherited child groups in the merged list built below.
// The listing order here must match the order of the local indices 5..10.
childGroupList[0] = 
	elementServices.createChildGroupDescription(
		/* String     name         */ "incidentActivatedInactive",
		/* int        category     */ FeatureCategory.CONFIG,
		/* String     allowedChild */ "IncidentActivatedInactiveElem",
		/* boolean    multiple     */ true,
		/* int        min          */ 1,
		/* int        max          */ 1,
		/* boolean    limits       */ false,
		/* int	      localIndex       */ childGroup_incidentActivatedInactive,
		/* int	      globalIndex     	*/ 23,
		/* Class      javaClass     */      (dsElementClass == null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
		/* Codec      codec        */     elementServices.getFeatureCodecChildGroup());
childGroupList[1] = 
	elementServices.createChildGroupDescription(
		/* String     name         */ "incidentActivatedUndefined",
		/* int        category     */ FeatureCategory.CONFIG,
		/* String     allowedChild */ "IncidentActivatedUndefinedElem",
		/* boolean    multiple     */ true,
		/* int        min          */ 1,
		/* int        max          */ 1,
		/* boolean    limits       */ false,
		/* int	      localIndex       */ childGroup_incidentActivatedUndefined,
		/* int	      globalIndex     	*/ 24,
		/* Class      javaClass     */      (dsElementClass == null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
		/* Codec      codec        */     elementServices.getFeatureCodecChildGroup());
childGroupList[2] = 
	elementServices.createChildGroupDescription(
		/* String     name         */ "incidentActiveHvacConfirmed",
		/* int        category     */ FeatureCategory.CONFIG,
		/* String     allowedChild */ "IncidentActiveHvacConfirmedElem",
		/* boolean    multiple     */ true,
		/* int        min          */ 1,
		/* int        max          */ 1,
		/* boolean    limits       */ false,
		/* int	      localIndex       */ childGroup_incidentActiveHvacConfirmed,
		/* int	      globalIndex     	*/ 25,
		/* Class      javaClass     */      (dsElementClass == null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
		/* Codec      codec        */     elementServices.getFeatureCodecChildGroup());
childGroupList[3] = 
	elementServices.createChildGroupDescription(
		/* String     name         */ "incidentDeactivatedActive",
		/* int        category     */ FeatureCategory.CONFIG,
		/* String     allowedChild */ "IncidentDeactivatedActiveElem",
		/* boolean    multiple     */ true,
		/* int        min          */ 1,
		/* int        max          */ 1,
		/* boolean    limits       */ false,
		/* int	      localIndex       */ childGroup_incidentDeactivatedActive,
		/* int	      globalIndex     	*/ 26,
		/* Class      javaClass     */      (dsElementClass == null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
		/* Codec      codec        */     elementServices.getFeatureCodecChildGroup());
childGroupList[4] = 
	elementServices.createChildGroupDescription(
		/* String     name         */ "incidentDeactivatedUndefined",
		/* int        category     */ FeatureCategory.CONFIG,
		/* String     allowedChild */ "IncidentDeactivatedUndefinedElem",
		/* boolean    multiple     */ true,
		/* int        min          */ 1,
		/* int        max          */ 1,
		/* boolean    limits       */ false,
		/* int	      localIndex       */ childGroup_incidentDeactivatedUndefined,
		/* int	      globalIndex     	*/ 27,
		/* Class      javaClass     */      (dsElementClass == null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
		/* Codec      codec        */     elementServices.getFeatureCodecChildGroup());
childGroupList[5] = 
	elementServices.createChildGroupDescription(
		/* String     name         */ "subControlHvacCommand",
		/* int        category     */ FeatureCategory.CONFIG,
		/* String     allowedChild */ "SubControlHvacCommandElem",
		/* boolean    multiple     */ true,
		/* int        min          */ 1,
		/* int        max          */ 1,
		/* boolean    limits       */ false,
		/* int	      localIndex       */ childGroup_subControlHvacCommand,
		/* int	      globalIndex     	*/ 28,
		/* Class      javaClass     */      (dsElementClass == null?(dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement")):dsElementClass),
		/* Codec      codec        */     elementServices.getFeatureCodecChildGroup());
		// These commands are registered for this element type.
		CommandInfo[] commandInfos = new CommandInfo[] {
CommandPoolImpl.rqActivate,
CommandPoolImpl.rqDeactivate,
CommandPoolImpl.rqSetCustomerText
		
		};

		/* define array of property descriptions */
		PropertyDescription[] fatherProperties =
			ControlFormulaElem
				.elementTypeDescription()
				.getPropertyList();
		// The parent's entries come first and this type's entries are appended. Global indices
		// depend on this order, so the two copies must not be swapped.
		PropertyDescription[] newPropertyList =
			new PropertyDescription[fatherProperties.length + propertyList.length];
		System.arraycopy(fatherProperties, 0,
			newPropertyList, 0, fatherProperties.length);
		System.arraycopy(propertyList, 0,
			newPropertyList, fatherProperties.length, propertyList.length);

		/* define array of reference descriptions */
		ReferenceDescription[] fatherReferences =
			ControlFormulaElem
				.elementTypeDescription()
				.getReferenceList();
		// No references are added at this level, so the merged list equals the parent's list; the
		// copy is kept so later additions only need to fill referenceList.
		ReferenceDescription[] newReferenceList =
			new ReferenceDescription[fatherReferences.length + referenceList.length];
		System.arraycopy(fatherReferences, 0, 
			newReferenceList, 0, fatherReferences.length);
		System.arraycopy(referenceList, 0, 
			newReferenceList, fatherReferences.length, referenceList.length);
		
		/* define array of child group descriptions */
		ChildGroupDescription[] fatherChildGroups =
			ControlFormulaElem
				.elementTypeDescription()
				.getChildGroupList();
		// For example, if the parent has 5 child groups, the merged list has 5 + 6 = 11 entries,
		// which agrees with CHILD_GROUPS_COUNT.
		ChildGroupDescription[] newChildGroupList =
			new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
		System.arraycopy(fatherChildGroups, 0, 
			newChildGroupList, 0, fatherChildGroups.length);
		System.arraycopy(childGroupList, 0, 
			newChildGroupList, fatherChildGroups.length, childGroupList.length);

		// The finished description is shared by all instances through the static field and is
		// built at most once per check of the null guard.
		elementTypeDescription =
			elementServices.createElementTypeDescription(
				newPropertyList,
				newReferenceList,
				newChildGroupList,
				commandInfos,
				Discipline.FIRE,
				ElementCategory.CTRL_HVAC,
				"ControlHvacElem",
				false,
				30);
				
	}

	/**
	 * Sets the arrays of properties and child groups to an appropriate size and initializes the 
	 * derived property arrays
	 */
	private void initArrays(){
		// Every instance gets its own arrays, so property values are never shared between
		// elements.
		featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
		featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
		// Derived defaults are applied last, after all arrays exist; otherwise the writes below
		// would find no array.
		initDerivedPropertiesArrays();
	}

	/**
	 * Initializes the derived properties
	 */
	protected void initDerivedPropertiesArrays(){
		// The parent's derived defaults are set first, then this level's boolean is set to false.
		super.initDerivedPropertiesArrays();
featureArray.booleanProperties[BOOLEAN_activateAllowedWithAccessLevel3] = false;
	}

	/**
	 * Returns a TypeDescription for this element.
	 *
	 * @return a TypeDescription for this element.
	 */
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the shared static description. It is only non-null after a constructor or
		// elementTypeDescription() has built it.
		return elementTypeDescription;
	}

	/**
	 * Returns a TypeDescription for this element type.
	 *
	 * @return a TypeDescription for this element type.
	 */
	public static ElementTypeDescription elementTypeDescription() {

		// Lets callers get the description before any instance exists, for example when merging it
		// into a subtype's lists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}

		return elementTypeDescription;

	}

	/**
	 * Returns a list of internally and externally derived element types.
	 * The internally derived element types of a concrete element type
	 * are all of its superElementTypes and this element type itself.
	 *
	 * @return a list of internally and externally derived element types.
	 */
	public String[] getSuperElements() {
		// A copy is returned so callers cannot change the shared static array.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(
			superElements,
			0,
			arrayToReturn,
			0,
			superElements.length);
		return arrayToReturn;
	}

	/** Returns the value of boolean property 
	 * @return the value of activateAllowedWithAccessLevel3
	 */
	public boolean getActivateAllowedWithAccessLevel3() {
		// Reads from slot 2 of the boolean array; the value is false until set or loaded.
		return featureArray.booleanProperties[BOOLEAN_activateAllowedWithAccessLevel3];
	}

	/** Sets the value of activateAllowedWithAccessLevel3.
	 * @param value the new activateAllowedWithAccessLevel3 value
	 * @return true means change accepted, false means change rejected 
	 */
	public final boolean setActivateAllowedWithAccessLevel3(boolean value) {
		// Holding the element's monitor keeps the compare, write, store and notify as one step for
		// callers that also lock this element.
		synchronized (this) {
			// When the value is unchanged, nothing is stored and no listener is notified, but the
			// call still reports the change as accepted.
			if (value != 
				featureArray.booleanProperties[BOOLEAN_activateAllowedWithAccessLevel3]) {
				/* Set new value. */
				featureArray.booleanProperties[BOOLEAN_activateAllowedWithAccessLevel3] = value;

				/* Store value persistently. */
				if (false == storePersistentValue(getElementTypeDescription().getPropertyList()[17], 17)) {
					return false;
				}

				/* Inform listeners. */
				notifyElementWatches();
			}
			return true;
		}
	}

	/** Returns the child group incidentActivatedInactive
	 * @return the child group object
	 */
	public IncidentActivatedInactiveElem getIncidentActivatedInactive() {
		// The child group is fetched by its local index and cast to the element class named as
		// allowedChild for this group.
		return 
			(IncidentActivatedInactiveElem)featureArray.childGroupList.getSingle(childGroup_incidentActivatedInactive);
	}

	/** Returns the child group incidentActivatedUndefined
	 * @return the child group object
	 */
	public IncidentActivatedUndefinedElem getIncidentActivatedUndefined() {
		return 
			(IncidentActivatedUndefinedElem)featureArray.childGroupList.getSingle(childGroup_incidentActivatedUndefined);
	}

	/** Returns the child group incidentActiveHvacConfirmed
	 * @return the child group object
	 */
	public IncidentActiveHvacConfirmedElem getIncidentActiveHvacConfirmed() {
		return 
			(IncidentActiveHvacConfirmedElem)featureArray.childGroupList.getSingle(childGroup_incidentActiveHvacConfirmed);
	}

	/** Returns the child group incidentDeactivatedActive
	 * @return the child group object
	 */
	public IncidentDeactivatedActiveElem getIncidentDeactivatedActive() {
		return 
			(IncidentDeactivatedActiveElem)featureArray.childGroupList.getSingle(childGroup_incidentDeactivatedActive);
	}

	/** Returns the child group incidentDeactivatedUndefined
	 * @return the child group object
	 */
	public IncidentDeactivatedUndefinedElem getIncidentDeactivatedUndefined() {
		return 
			(IncidentDeactivatedUndefinedElem)featureArray.childGroupList.getSingle(childGroup_incidentDeactivatedUndefined);
	}

	/** Returns the child group subControlHvacCommand
	 * @return the child group object
	 */
	public SubControlHvacCommandElem getSubControlHvacCommand() {
		return 
			(SubControlHvacCommandElem)featureArray.childGroupList.getSingle(childGroup_subControlHvacCommand);
	}

	/** 
	 * Add an child to the child group incidentActivatedInactive
	 * @param child the child to add
	 * @return the result code
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToIncidentActivatedInactive(final IncidentActivatedInactiveElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The static accessor is used so the description is built if it is still missing. The
		// group is chosen by local index, which must match the index used in
		// createChildGroupDescription.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActivatedInactive));
	}

	/** 
	 * Remove an child from the child group incidentActivatedInactive
	 * @param child the child to remove
	 * @return the result code
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromIncidentActivatedInactive(final IncidentActivatedInactiveElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// Removal looks up the same group description as the matching add method, so both operate
		// on one group.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActivatedInactive));
	}

	/** 
	 * Add an child to the child group incidentActivatedUndefined
	 * @param child the child to add
	 * @return the result code
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToIncidentActivatedUndefined(final IncidentActivatedUndefinedElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActivatedUndefined));
	}

	/** 
	 * Remove an child from the child group incidentActivatedUndefined
	 * @param child the child to remove
	 * @return the result code
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromIncidentActivatedUndefined(final IncidentActivatedUndefinedElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActivatedUndefined));
	}

	/** 
	 * Add an child to the child group incidentActiveHvacConfirmed
	 * @param child the child to add
	 * @return the result code
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToIncidentActiveHvacConfirmed(final IncidentActiveHvacConfirmedElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveHvacConfirmed));
	}

	/** 
	 * Remove an child from the child group incidentActiveHvacConfirmed
	 * @param child the child to remove
	 * @return the result code
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromIncidentActiveHvacConfirmed(final IncidentActiveHvacConfirmedElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentActiveHvacConfirmed));
	}

	/** 
	 * Add an child to the child group incidentDeactivatedActive
	 * @param child the child to add
	 * @return the result code
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToIncidentDeactivatedActive(final IncidentDeactivatedActiveElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDeactivatedActive));
	}

	/** 
	 * Remove an child from the child group incidentDeactivatedActive
	 * @param child the child to remove
	 * @return the result code
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromIncidentDeactivatedActive(final IncidentDeactivatedActiveElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDeactivatedActive));
	}

	/** 
	 * Add an child to the child group incidentDeactivatedUndefined
	 * @param child the child to add
	 * @return the result code
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToIncidentDeactivatedUndefined(final IncidentDeactivatedUndefinedElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDeactivatedUndefined));
	}

	/** 
	 * Remove an child from the child group incidentDeactivatedUndefined
	 * @param child the child to remove
	 * @return the result code
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromIncidentDeactivatedUndefined(final IncidentDeactivatedUndefinedElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentDeactivatedUndefined));
	}

	/** 
	 * Add an child to the child group subControlHvacCommand
	 * @param child the child to add
	 * @return the result code
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int addToSubControlHvacCommand(final SubControlHvacCommandElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subControlHvacCommand));
	}

	/** 
	 * Remove an child from the child group subControlHvacCommand
	 * @param child the child to remove
	 * @return the result code
	 * @throws ClassCastException
	 * @throws IllegalArgumentException
	 * @throws NotInConfigurationModeException
	 */
	public int removeFromSubControlHvacCommand(final SubControlHvacCommandElem child)
	throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_subControlHvacCommand));
	}

	/**
	 * Commands of this element type.
	 */
	public interface Commands extends com.siemens.fsp.f20.mdgen.ControlFormulaElem.Commands {
		/**
		 * These constants extend the parent's command set with activate and deactivate for this
		 * type.
		 */
		Command RQACTIVATE = 
			Command.RQACTIVATE;
		Command RQDEACTIVATE = 
			Command.RQDEACTIVATE;
	}

	/** 
	 * Load a class
	 * @param className name of the class to load
	 * @return Class the Class object
	 */
	static Class loadClass(String className) {
		// The checked lookup failure becomes an Error, so code that uses the class does not need
		// to handle ClassNotFoundException.
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

/**
 * This field stays null until the first child group description is created, then holds the
 * DsElement class.
 */
static Class dsElementClass;
}
