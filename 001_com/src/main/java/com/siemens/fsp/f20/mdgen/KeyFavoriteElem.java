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
 * Implementation of class KeyFavoriteElem
 *
 */
 public class KeyFavoriteElem extends FC20Element  implements KeyPmiInterface {
	
	// -------------------------------------------------------------------------------
	
	/**
	 * Number of properties of type int.
	 */
	private static final int INT_PROPERTIES_COUNT = 4;
	
	/**
	 * Index of property Position within intProperties.
	 */
	protected static final int INT_position = 3;
	
	// -------------------------------------------------------------------------------
	
	/**
	 * Number of properties of type long.
	 */
	private static final int LONG_PROPERTIES_COUNT = 1;
	
	// -------------------------------------------------------------------------------
	
	/**
	 * Number of properties of type boolean.
	 */
	private static final int BOOLEAN_PROPERTIES_COUNT = 1;
	
	/**
	 * Index of property isUserConfigurable within booleanProperties.
	 */
	protected static final int BOOLEAN_isUserConfigurable = 0;
	
	// -------------------------------------------------------------------------------
	
	/**
	 * Number of properties that are stored as Object in featureArray.
	 */
	private static final int OBJECT_PROPERTIES_COUNT = 6;
	
	
	// -------------------------------------------------------------------------------
	
	/**
	 * Number of predefined ChildGroups maintained by the Ds.
	 */
	private static final int CHILD_GROUPS_COUNT = 7;
	
	/**
	 * Index of ChildGroup keyEffectAction within featureArray.childGroupList.
	 */
	protected static final int childGroup_keyEffectAction = 2;
	
	/**
	 * Index of ChildGroup keyEffectFunction within featureArray.childGroupList.
	 */
	protected static final int childGroup_keyEffectFunction = 3;
	
	/**
	 * Index of ChildGroup keyEffectRequest within featureArray.childGroupList.
	 */
	protected static final int childGroup_keyEffectRequest = 4;
	
	/**
	 * Index of ChildGroup keyEffectRequestAndCategory within featureArray.childGroupList.
	 */
	protected static final int childGroup_keyEffectRequestAndCategory = 5;
	
	/**
	 * Index of ChildGroup keyEffectView within featureArray.childGroupList.
	 */
	protected static final int childGroup_keyEffectView = 6;
	
	// -------------------------------------------------------------------------------
	
	/**
	 * List containing all super elements of this element.
	 */
	private static final String[] superElements = {
		"KeyFavoriteElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
		"KeyPmiInterface",
		"ReferenceableInterface"
	};
	
	// -------------------------------------------------------------------------------
	
	/** The description of my ElementType. Static as it is common to all instances. */
	private static ElementTypeDescription elementTypeDescription = null;
	
	// -------------------------------------------------------------------------------
	
	/**
	 * Constructor used by class DsElementFactory.
	 *
	 * @param dsElementInitializerObject internal data required for object initialization.
	 */
	
	protected KeyFavoriteElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The superclass constructor runs first, so the shared description is only built once the
		// base part of the element exists.
		super(dsElementInitializerObject);
		// The type description is static and built at most once here; later instances reuse the
		// cached one.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
	}
	
	/**
	 * Standard constructor to create a new element.
	 * For each property and reference a value has to be available within the Map.
	 * For properties a java type compatible with the qapi type of the property is
	 * expected. Only for references/array-references/properties of type "date" also
	 * String values are accepted. They will be parsed according to the pattern
	 * "yyyy-MM-dd'T'HH:mm:ss.SSSZ". The createdElement-reference of child must not be set.
	 *
	 * @param propertiesAndReferences  Map containing one object for each property
	 *                                 and reference.
	 * @throws QuickletException when for properties/references/array-references
	 *                            no valid value is passed.
	 */
	
	public KeyFavoriteElem(Map propertiesAndReferences) throws QuickletException  {
		// Chaining to the protected constructor guarantees the static type description exists
		// before any feature array is created or filled.
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before setFields writes into them; swapping these calls would let
		// the defaults overwrite the passed values.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Constructor used for element creation from encoded data.
	 *
	 * @param data containing the encoded element.
	 * @throws QuickletException when the encoded data is not valid.
	 */
	
	public KeyFavoriteElem(DecodeData data) throws QuickletException {
		// Same order as the Map constructor: description first, then arrays, then content.
		this(AbstractDsElement.dsElementInitializerObject);
		// Defaults are set before decoding, so features absent from the encoded data keep them.
		initArrays();
		decode(data);
	}
	
	/**
	 * Constructor used by DsElementFactory for creation of new elements in the Factory.
	 *
	 * @throws QuickletException
	 */
	
	public KeyFavoriteElem() throws QuickletException {
		// Yields an element with default values only, including isUserConfigurable = true and
		// position = 0.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * Builds the static ElementTypeDescription of this element type.
	 */
	
	private static void createElementTypeDescription()
	{
    	// Only the features this class adds are listed; the parent's features are prepended
    	// further down.
    	PropertyDescription[] propertyList = new PropertyDescription[2];
    	ReferenceDescription[] referenceList = new ReferenceDescription[0];
    	ChildGroupDescription[] childGroupList = new ChildGroupDescription[5];
    	try  {
propertyList[0]=AbstractDsElement.elementServices.createPropertyDescription("isUserConfigurable", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_isUserConfigurable, 9, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
// The 10 given here matches the 10 that setPosition passes to storePersistentValue and uses as an
// index into the property list; change one and the others must follow.
propertyList[1]=AbstractDsElement.elementServices.createPropertyDescription("position", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false, INT_position, 10, int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    	  } catch(RuntimeException e) {
    		  // Create a proper error message and log it.
    		  String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"KeyFavoriteElem"}, e);
    		  // The failure is logged before rethrowing, so the cause stays visible even if a
    		  // caller swallows the RuntimeException.
    		  AbstractDsElement.log.logp(Level.ERROR, "KeyFavoriteElem", "static()", msg.toString());
    		  // Rethrown unchecked; elementTypeDescription stays null and the next call tries
    		  // again.
    		  throw new RuntimeException(msg);
    	  }
// The child group calls sit outside the try block, so their failures propagate without the logged
// message.
childGroupList[0]=AbstractDsElement.elementServices.createChildGroupDescription("keyEffectAction", FeatureCategory.CONFIG, "KeyEffectActionElem", true, 0, 1, true, childGroup_keyEffectAction, 13, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
// Every group shares the cached DsElement class; only the first call here performs the
// Class.forName lookup.
childGroupList[1]=AbstractDsElement.elementServices.createChildGroupDescription("keyEffectFunction", FeatureCategory.CONFIG, "KeyEffectFunctionElem", true, 0, 1, true, childGroup_keyEffectFunction, 14, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
childGroupList[2]=AbstractDsElement.elementServices.createChildGroupDescription("keyEffectRequest", FeatureCategory.CONFIG, "EffectRequestKeyElem", true, 0, 1, true, childGroup_keyEffectRequest, 15, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
childGroupList[3]=AbstractDsElement.elementServices.createChildGroupDescription("keyEffectRequestAndCategory", FeatureCategory.CONFIG, "KeyEffectRequestAndCategoryElem", true, 0, 1, true, childGroup_keyEffectRequestAndCategory, 16, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
childGroupList[4]=AbstractDsElement.elementServices.createChildGroupDescription("keyEffectView", FeatureCategory.CONFIG, "KeyEffectViewElem", true, 0, 1, true, childGroup_keyEffectView, 17, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	// Only this one command is declared for the type; nothing further is added beyond this
    	// list.
    	CommandInfo[] commandInfos = {
    		CommandPoolImpl.rqSetCustomerText
    	};
    	// The parent's features come first in every merged list, so the parent's indices stay
    	// valid in this type.
    	PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    	PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    	System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    	System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    	ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    	ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    	// Merged group list: the parent's groups followed by the 5 defined above, in the order of
    	// childGroupList.
    	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    	
    	// Assigned only after all lists are merged, so a failure earlier leaves the field null
    	// rather than half built.
    	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "KeyFavoriteElem", false, 19);
	}
	
	/**
	 * Initializes the properties and references arrays of the element with default values.
	 */
	
	private void initArrays() {
		// The size 4 covers the parent's int slots too; INT_position = 3 is the last slot.
		featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
		// Seven group slots; this class uses indices 2 to 6, and slots 0 and 1 are not touched
		// here.
		featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);
		// Defaults are set only after every array exists, because the overriding chain writes into
		// them.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Initializes the properties and references arrays of derived classes. Caution - properties need not yet be created.
	 */
	
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults come first so that the values set below win for these slots.
		super.initDerivedPropertiesArrays();
		// Here the default is true, the opposite of the default in KeyExtinguishingElem.
		featureArray.booleanProperties[BOOLEAN_isUserConfigurable] = true;
		
		// Position starts at 0 until setFields, decode or setPosition changes it.
		featureArray.intProperties[INT_position] = 0;
		
	}
	
	/**
	 * Returns the ElementTypeDescription for this element.
	 *
	 * @return  the ElementTypeDescription or null (for a DS stub element).
	 */
	
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the cached static field directly without building it; the constructors have
		// already set it for any instance.
		return elementTypeDescription;
	}
	
	/**
	 * Returns the static ElementTypeDescription for this element.
     * This can be also called before an instance has been created.
	 *
	 * @return  the ElementTypeDescription.
	 */
	
	public static ElementTypeDescription elementTypeDescription() {
		// Builds the description on demand, so it can be used before any instance exists.
		if (elementTypeDescription == null) {
			createElementTypeDescription();
		}
		return elementTypeDescription;
	}
	
	/**
	 * Returns all superElements of this element.
	 *
	 * @return list containing all super elements of this element.
	 */
	
	public String[] getSuperElements() {
		// A copy is handed out, so callers cannot alter the static list shared by all instances.
		String[] arrayToReturn = new String[superElements.length];
		System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
		return arrayToReturn;
	}
	
	// Property methods.
	/**
	 * Returns the value of property "isUserConfigurable".
	 * @return the value of the property "isUserConfigurable".
	 * @see #getElementTypeDescription()
	 */
	public boolean getIsUserConfigurable() {
		return featureArray.booleanProperties[BOOLEAN_isUserConfigurable];
	}
	// Property methods.
	/**
	 * Returns the value of property "position".
	 * @return the value of the property "position".
	 * @see #getElementTypeDescription()
	 */
	public int getPosition() {
		return featureArray.intProperties[INT_position];
	}
	/**
	 * Sets the value of the property "Position".
	 *
	 * @param Position of type int.
	 * @return
	 *       true if successful.
	 *       false when the value could not be stored persistently.
	 *             There is no further error information.
	 *
	 * @see #getElementTypeDescription()
	 * @see #KeyFavoriteElem()
	 */
	public final boolean setPosition(int Position) {
		// Locking on the element makes the compare, the write and the persist step a single step
		// against other synchronized callers.
		synchronized(this) {
			// Setting the current value again returns true without persisting or notifying
			// watches.
			if (Position != featureArray.intProperties[INT_position]) {
				// The in-memory value is updated before the persist attempt; if storing fails, the
				// new value remains in the array and false is returned.
				featureArray.intProperties[INT_position] = Position;
				// The property is located by fixed index 10 in the merged property list, the same
				// number given when the position description was created.
				if(!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10)) {
					// On failure the watches are not notified, so observers keep seeing the
					// earlier state.
					return false;
				}
				// Watches are notified only after the value has been stored persistently.
				notifyElementWatches();
			}
			return true;
		}
	}
	
	// ElementArray/ChildGroup methods.
	/**
	 * Returns the childs/references of the ChildGroup "keyEffectAction".
	 *
	 * @return  the childs/references of the childGroup.
	 */
	public KeyEffectActionElem[] getKeyEffectAction() {
		// The typed empty array sets the runtime component type; the cast relies on the group
		// holding only KeyEffectActionElem children.
		return (KeyEffectActionElem[])featureArray.childGroupList.toArray(new KeyEffectActionElem[0], childGroup_keyEffectAction);
	}
	/**
	 * Returns the childs/references of the ChildGroup "keyEffectFunction".
	 *
	 * @return  the childs/references of the childGroup.
	 */
	public KeyEffectFunctionElem[] getKeyEffectFunction() {
		return (KeyEffectFunctionElem[])featureArray.childGroupList.toArray(new KeyEffectFunctionElem[0], childGroup_keyEffectFunction);
	}
	/**
	 * Returns the childs/references of the ChildGroup "keyEffectRequest".
	 *
	 * @return  the childs/references of the childGroup.
	 */
	public EffectRequestKeyElem[] getKeyEffectRequest() {
		// The element type is EffectRequestKeyElem, matching the type name given for this group in
		// the description.
		return (EffectRequestKeyElem[])featureArray.childGroupList.toArray(new EffectRequestKeyElem[0], childGroup_keyEffectRequest);
	}
	/**
	 * Returns the childs/references of the ChildGroup "keyEffectRequestAndCategory".
	 *
	 * @return  the childs/references of the childGroup.
	 */
	public KeyEffectRequestAndCategoryElem[] getKeyEffectRequestAndCategory() {
		return (KeyEffectRequestAndCategoryElem[])featureArray.childGroupList.toArray(new KeyEffectRequestAndCategoryElem[0], childGroup_keyEffectRequestAndCategory);
	}
	/**
	 * Returns the childs/references of the ChildGroup "keyEffectView".
	 *
	 * @return  the childs/references of the childGroup.
	 */
	public KeyEffectViewElem[] getKeyEffectView() {
		return (KeyEffectViewElem[])featureArray.childGroupList.toArray(new KeyEffectViewElem[0], childGroup_keyEffectView);
	}
	/**
	 * adds a child to the ChildGroup "keyEffectAction".
	 *
	 * @param child  the child to be added.
	 * @throws ClassCastException  when the type of the child does not match
	 *                             the allowed type.
	 * @throws IllegalArgumentException  when the value of a property is out of
	 *                                   the allowed range.
	 * @throws NotInConfigurationModeException  when this method is called outside
	 *                                          the Configuration.
	 * 
	 * @return currently not defined 
	 */
	public int addToKeyEffectAction(KeyEffectActionElem child)
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The static accessor is used so the group description exists even if the cached field is
		// not yet set.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectAction));
	}
	/**
	 * removes a child from the ChildGroup "keyEffectAction".
	 * 
	 * @param child  the child to be removed.
	 * @return currently not defined
	 * @throws ClassCastException when the type of the child does not match the allowed type.
	 * @throws IllegalArgumentException if the child has no super reference or more than one.
     * @throws NotInConfigurationModeException when this method is called outside the Configuration.
	 */
	public int removeFromKeyEffectAction(KeyEffectActionElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		
		// The same group description is used as for adding, so add and remove act on the same
		// slot.
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectAction));
	}
	/**
	 * adds a child to the ChildGroup "keyEffectFunction".
	 *
	 * @param child  the child to be added.
	 * @throws ClassCastException  when the type of the child does not match
	 *                             the allowed type.
	 * @throws IllegalArgumentException  when the value of a property is out of
	 *                                   the allowed range.
	 * @throws NotInConfigurationModeException  when this method is called outside
	 *                                          the Configuration.
	 * 
	 * @return currently not defined 
	 */
	public int addToKeyEffectFunction(KeyEffectFunctionElem child)
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectFunction));
	}
	/**
	 * removes a child from the ChildGroup "keyEffectFunction".
	 * 
	 * @param child  the child to be removed.
	 * @return currently not defined
	 * @throws ClassCastException when the type of the child does not match the allowed type.
	 * @throws IllegalArgumentException if the child has no super reference or more than one.
     * @throws NotInConfigurationModeException when this method is called outside the Configuration.
	 */
	public int removeFromKeyEffectFunction(KeyEffectFunctionElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectFunction));
	}
	/**
	 * adds a child to the ChildGroup "keyEffectRequest".
	 *
	 * @param child  the child to be added.
	 * @throws ClassCastException  when the type of the child does not match
	 *                             the allowed type.
	 * @throws IllegalArgumentException  when the value of a property is out of
	 *                                   the allowed range.
	 * @throws NotInConfigurationModeException  when this method is called outside
	 *                                          the Configuration.
	 * 
	 * @return currently not defined 
	 */
	public int addToKeyEffectRequest(EffectRequestKeyElem child)
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequest));
	}
	/**
	 * removes a child from the ChildGroup "keyEffectRequest".
	 * 
	 * @param child  the child to be removed.
	 * @return currently not defined
	 * @throws ClassCastException when the type of the child does not match the allowed type.
	 * @throws IllegalArgumentException if the child has no super reference or more than one.
     * @throws NotInConfigurationModeException when this method is called outside the Configuration.
	 */
	public int removeFromKeyEffectRequest(EffectRequestKeyElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequest));
	}
	/**
	 * adds a child to the ChildGroup "keyEffectRequestAndCategory".
	 *
	 * @param child  the child to be added.
	 * @throws ClassCastException  when the type of the child does not match
	 *                             the allowed type.
	 * @throws IllegalArgumentException  when the value of a property is out of
	 *                                   the allowed range.
	 * @throws NotInConfigurationModeException  when this method is called outside
	 *                                          the Configuration.
	 * 
	 * @return currently not defined 
	 */
	public int addToKeyEffectRequestAndCategory(KeyEffectRequestAndCategoryElem child)
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequestAndCategory));
	}
	/**
	 * removes a child from the ChildGroup "keyEffectRequestAndCategory".
	 * 
	 * @param child  the child to be removed.
	 * @return currently not defined
	 * @throws ClassCastException when the type of the child does not match the allowed type.
	 * @throws IllegalArgumentException if the child has no super reference or more than one.
     * @throws NotInConfigurationModeException when this method is called outside the Configuration.
	 */
	public int removeFromKeyEffectRequestAndCategory(KeyEffectRequestAndCategoryElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectRequestAndCategory));
	}
	/**
	 * adds a child to the ChildGroup "keyEffectView".
	 *
	 * @param child  the child to be added.
	 * @throws ClassCastException  when the type of the child does not match
	 *                             the allowed type.
	 * @throws IllegalArgumentException  when the value of a property is out of
	 *                                   the allowed range.
	 * @throws NotInConfigurationModeException  when this method is called outside
	 *                                          the Configuration.
	 * 
	 * @return currently not defined 
	 */
	public int addToKeyEffectView(KeyEffectViewElem child)
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectView));
	}
	/**
	 * removes a child from the ChildGroup "keyEffectView".
	 * 
	 * @param child  the child to be removed.
	 * @return currently not defined
	 * @throws ClassCastException when the type of the child does not match the allowed type.
	 * @throws IllegalArgumentException if the child has no super reference or more than one.
     * @throws NotInConfigurationModeException when this method is called outside the Configuration.
	 */
	public int removeFromKeyEffectView(KeyEffectViewElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectView));
	}
	/**
	 * Command Interface for element type KeyFavoriteElem.
	 *
	 */
	public interface Commands extends FC20Element.Commands, KeyPmiInterface.Commands {

	}

//------------ Auxiliary definitions

	/**
	 * Cached class object used when building the element type description.
	 */
  static Class dsElementClass;

	/**
	 * Obtains a class object given a name
	 */
 static Class classForName(String name) {
	  try {
	    // Turns the checked ClassNotFoundException into an Error, so an absent class stops the
	    // description build instead of being ignored.
	    return Class.forName(name);
	  } catch (ClassNotFoundException cnfe) {
	    throw new NoClassDefFoundError(cnfe.getMessage());
	  }
	}

}
