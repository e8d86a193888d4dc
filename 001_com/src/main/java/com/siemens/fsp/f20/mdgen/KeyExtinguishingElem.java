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
 * Implementation of class KeyExtinguishingElem
 *
 */
 public class KeyExtinguishingElem extends FC20Element {
	
	// -------------------------------------------------------------------------------
	
	/**
	 * Number of properties of type int.
	 */
	private static final int INT_PROPERTIES_COUNT = 3;
	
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
	private static final int OBJECT_PROPERTIES_COUNT = 7;
	
	/**
	 * Index of property keyHwId within objectProperties.
	 */
	protected static final int OBJECT_keyHwId = 6;
	
	
	// -------------------------------------------------------------------------------
	
	/**
	 * Number of predefined ChildGroups maintained by the Ds.
	 */
	private static final int CHILD_GROUPS_COUNT = 3;
	
	/**
	 * Index of ChildGroup keyEffectActionExtinguishing within featureArray.childGroupList.
	 */
	protected static final int childGroup_keyEffectActionExtinguishing = 2;
	
	// -------------------------------------------------------------------------------
	
	/**
	 * List containing all super elements of this element.
	 */
	private static final String[] superElements = {
		"KeyExtinguishingElem",
		"ApplicationObjectInterface",
		"ConfigurationAppendixableInterface",
		"EposElement",
		"FC20Element",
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
	
	protected KeyExtinguishingElem(DsElementInitializerObject dsElementInitializerObject)
	{
		// The superclass constructor runs first, so the shared description is only built once the
		// base part of the element exists.
		super(dsElementInitializerObject);
		// The type description is static and built at most once here: only the first construction
		// of this class (or an earlier call to elementTypeDescription()) pays for it, later
		// instances reuse it.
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
	
	public KeyExtinguishingElem(Map propertiesAndReferences) throws QuickletException  {
		// Chaining to the protected constructor guarantees the static type description exists
		// before any feature array is created or filled.
		this(AbstractDsElement.dsElementInitializerObject);
		// The arrays must exist before setFields writes into them; reversing these two calls would
		// write into arrays that are then replaced by fresh defaults.
		initArrays();
		setFields(propertiesAndReferences);
	}
	
	/**
	 * Constructor used for element creation from encoded data.
	 *
	 * @param data containing the encoded element.
	 * @throws QuickletException when the encoded data is not valid.
	 */
	
	public KeyExtinguishingElem(DecodeData data) throws QuickletException {
		// Same order as the Map constructor: description first, then arrays, then content.
		this(AbstractDsElement.dsElementInitializerObject);
		// Arrays are allocated and given their defaults before decoding, so any feature the
		// encoded data does not carry keeps its default value.
		initArrays();
		decode(data);
	}
	
	/**
	 * Constructor used by DsElementFactory for creation of new elements in the Factory.
	 *
	 * @throws QuickletException
	 */
	
	public KeyExtinguishingElem() throws QuickletException {
		// Yields an element holding only default values; nothing is read from a Map or from
		// encoded data.
		this(AbstractDsElement.dsElementInitializerObject);
		initArrays();
	}
	
	/**
	 * Builds the static ElementTypeDescription of this element type.
	 */
	
	private static void createElementTypeDescription()
	{
    	// Only the features this class adds are listed here; the parent's features are prepended
    	// further down.
    	PropertyDescription[] propertyList = new PropertyDescription[2];
    	ReferenceDescription[] referenceList = new ReferenceDescription[0];
    	ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    	try  {
// BOOLEAN_isUserConfigurable ties this description to its slot in booleanProperties; the constant,
// the array size and this call have to change together.
propertyList[0]=AbstractDsElement.elementServices.createPropertyDescription("isUserConfigurable", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, BOOLEAN_isUserConfigurable, 9, boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
propertyList[1]=AbstractDsElement.elementServices.createPropertyDescription("keyHwId", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_keyHwId, 10, (keyHwIdEnumClass == null ? (keyHwIdEnumClass = classForName("com.siemens.fsp.f20.mdgen.KeyHwIdEnum")) : keyHwIdEnumClass), AbstractDsElement.elementServices.getFeatureCodecEnum(), KeyHwIdEnum.UNDEFINED);
    	  } catch(RuntimeException e) {
    		  // Create a proper error message and log it.
    		  String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"KeyExtinguishingElem"}, e);
    		  // The failure is logged before rethrowing, so the cause stays visible even if a
    		  // caller swallows the RuntimeException.
    		  AbstractDsElement.log.logp(Level.ERROR, "KeyExtinguishingElem", "static()", msg.toString());
    		  // Rethrown as an unchecked exception, so it escapes the constructors and
    		  // elementTypeDescription(); elementTypeDescription stays null and the next call
    		  // tries again.
    		  throw new RuntimeException(msg);
    	  }
// This call sits outside the try block, so a failure here propagates without the logged error
// message.
childGroupList[0]=AbstractDsElement.elementServices.createChildGroupDescription("keyEffectActionExtinguishing", FeatureCategory.CONFIG, "KeyEffectActionExtinguishingElem", true, 0, 1, true, childGroup_keyEffectActionExtinguishing, 13, (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass), AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    	CommandInfo[] commandInfos = {
    		CommandPoolImpl.rqSetCustomerText
    	};
    	// The parent's description is fetched (and built if needed) first; its features come first
    	// in every merged list, so indices the parent already uses keep their meaning in this
    	// type.
    	PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    	PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    	System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    	System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    	ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    	// With no references of its own, the merged reference list is just a copy of the parent's.
    	ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    	System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    	System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    	ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    	ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    	System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    	System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    	
    	// The description is only assigned after all merged lists are complete, so a failure
    	// earlier leaves the field null rather than half built.
    	elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "KeyExtinguishingElem", false, 15);
	}
	
	/**
	 * Initializes the properties and references arrays of the element with default values.
	 */
	
	private void initArrays() {
		// The sizes cover the parent's slots as well, since the feature indices used here (for
		// example OBJECT_keyHwId = 6 with a count of 7) sit above the parent's entries.
		featureArray.intProperties     = new int[INT_PROPERTIES_COUNT];
		featureArray.longProperties    = new long[LONG_PROPERTIES_COUNT];
		featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
		featureArray.objectProperties  = new Object[OBJECT_PROPERTIES_COUNT];
		// Group slots 0 and 1 are never used by this class;
		// childGroup_keyEffectActionExtinguishing = 2 is the last of the 3 slots.
		featureArray.childGroupList    = createList(CHILD_GROUPS_COUNT);
		// Defaults are set only after every array exists, because the overriding chain writes into
		// them.
		initDerivedPropertiesArrays();
	}
	
	/**
	 * Initializes the properties and references arrays of derived classes.
	 */
	
	protected void initDerivedPropertiesArrays() {
		// The parent's defaults come first so that a value set here for a shared slot wins over
		// the parent's.
		super.initDerivedPropertiesArrays();
		featureArray.booleanProperties[BOOLEAN_isUserConfigurable] = false;
		
		
		
	}
	
	/**
	 * Returns the ElementTypeDescription for this element.
	 *
	 * @return  the ElementTypeDescription or null (for a DS stub element).
	 */
	
	public ElementTypeDescription getElementTypeDescription() {
		// Returns the cached static field directly without building it; the constructors have
		// already made sure it is set for any instance.
		return elementTypeDescription;
	}
	
	/**
	 * Returns the static ElementTypeDescription for this element.
     * This can be also called before an instance has been created.
	 *
	 * @return  the ElementTypeDescription.
	 */
	
	public static ElementTypeDescription elementTypeDescription() {
		// Unlike the instance getter this builds the description on demand, so it can be used
		// before any instance exists.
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
		// A copy is handed out, so a caller changing the result cannot alter the static list
		// shared by all instances.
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
	 * Returns the value of property "keyHwId".
	 * @return the value of the property "keyHwId".
	 * @see #getElementTypeDescription()
	 */
	public KeyHwIdEnum getKeyHwId() {
		// The slot holds an Object; anything stored there other than a KeyHwIdEnum or null makes
		// this cast throw ClassCastException.
		return (KeyHwIdEnum)featureArray.objectProperties[OBJECT_keyHwId];
	}
	
	// ElementArray/ChildGroup methods.
	/**
	 * Returns the childs/references of the ChildGroup "keyEffectActionExtinguishing".
	 *
	 * @return  the childs/references of the childGroup.
	 */
	public KeyEffectActionExtinguishingElem[] getKeyEffectActionExtinguishing() {
		// The typed empty array sets the runtime component type of the result; its cast relies on
		// the group holding only KeyEffectActionExtinguishingElem children.
		return (KeyEffectActionExtinguishingElem[])featureArray.childGroupList.toArray(new KeyEffectActionExtinguishingElem[0], childGroup_keyEffectActionExtinguishing);
	}
	/**
	 * adds a child to the ChildGroup "keyEffectActionExtinguishing".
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
	public int addToKeyEffectActionExtinguishing(KeyEffectActionExtinguishingElem child)
				throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		// The static accessor is used so the group description is available even if the cached
		// field is not yet set.
		return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectActionExtinguishing));
	}
	/**
	 * removes a child from the ChildGroup "keyEffectActionExtinguishing".
	 * 
	 * @param child  the child to be removed.
	 * @return currently not defined
	 * @throws ClassCastException when the type of the child does not match the allowed type.
	 * @throws IllegalArgumentException if the child has no super reference or more than one.
     * @throws NotInConfigurationModeException when this method is called outside the Configuration.
	 */
	public int removeFromKeyEffectActionExtinguishing(KeyEffectActionExtinguishingElem child)
		throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
		
		return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectActionExtinguishing));
	}
	/**
	 * Command Interface for element type KeyExtinguishingElem.
	 *
	 */
	public interface Commands extends FC20Element.Commands {

	}

//------------ Auxiliary definitions

	/**
	 * Cached class objects used when building the element type description.
	 */
  static Class keyHwIdEnumClass;
  /**
   * Cached after the first lookup so later description builds skip Class.forName.
   */
  static Class dsElementClass;

	/**
	 * Obtains a class object given a name
	 */
 static Class classForName(String name) {
	  // Turns the checked ClassNotFoundException into an Error, so an absent class stops the
	  // description build instead of being ignored.
	  try {
	    return Class.forName(name);
	  } catch (ClassNotFoundException cnfe) {
	    throw new NoClassDefFoundError(cnfe.getMessage());
	  }
	}

}
