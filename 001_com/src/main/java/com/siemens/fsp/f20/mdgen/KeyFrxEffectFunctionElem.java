/*
 * Describes a fire-discipline element type on top of FC20Element with two enum configuration
 * properties: a function mode and a user level. The first construction builds one shared static
 * ElementTypeDescription. Its property, reference and child-group lists are the parent's lists
 * followed by this type's own. Each instance then allocates its own featureArray storage and,
 * depending on the constructor, fills it from a map or a decode buffer. Getters read the two
 * values from fixed object-array slots. Setters write them under the instance lock, persist them
 * and notify element watches only when the value changes.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

//------------------------------------------------------------------------------
public class KeyFrxEffectFunctionElem extends FC20Element {
//------------------------------------------------------------------------------


// --------------------------------------------- Constants ---------------------------------------------------

  final static private int INT_PROPERTIES_COUNT = 3;
  final static private int LONG_PROPERTIES_COUNT = 1;
  final static private int OBJECT_PROPERTIES_COUNT = 8;
  /**
   * The object array has eight slots and this type's two properties take the last two, so
   * functionMode is at index 6 (8 - 2) and userLevel at index 7 (8 - 1).
   */
  protected final static int OBJECT_functionMode = OBJECT_PROPERTIES_COUNT - 2;
  protected final static int OBJECT_userLevel = OBJECT_PROPERTIES_COUNT - 1;
  final static private int CHILD_GROUPS_COUNT = 2;
  /**
   * Type names reported by getSuperElements, starting with this type's own name; callers only ever
   * receive a copy of this array.
   */
  final static private String[] superElements = {"KeyFrxEffectFunctionElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

// --------------------------------------------- Variables ---------------------------------------------------

  static private com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription = null;

// ------------------------------------------- Constructors --------------------------------------------------

  protected KeyFrxEffectFunctionElem(DsElementInitializerObject dsElementInitializerObject) {

    super(dsElementInitializerObject);
    // Every public constructor passes through here, so the static description exists before any
    // instance is used and getElementTypeDescription can return the field without its own null
    // check.
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

//------------------------------------------------------------------------------
  public KeyFrxEffectFunctionElem(final Map propertiesAndReferences) throws QuickletException {
//------------------------------------------------------------------------------
    this(dsElementInitializerObject);
    // The arrays are allocated first, so setFields finds featureArray storage sized by this
    // class's counts.
    initArrays();
    setFields(propertiesAndReferences);
  }


//------------------------------------------------------------------------------
  public KeyFrxEffectFunctionElem(final DecodeData buffer) throws QuickletException {
//------------------------------------------------------------------------------

    this(dsElementInitializerObject);
    // As with the map constructor, storage must exist before decode reads the buffer into this
    // instance.
    initArrays();
    decode(buffer);
  }

//------------------------------------------------------------------------------
  public KeyFrxEffectFunctionElem() throws QuickletException {
//------------------------------------------------------------------------------

    this(dsElementInitializerObject);
    // No property values are applied here beyond what initArrays sets up.
    initArrays();
  }

//------------------------------------------------------------------------------
  static private void createElementTypeDescription() {
//------------------------------------------------------------------------------

// --------------------------------------------- Properties --------------------------------------------------


    PropertyDescription[] propertyList = new PropertyDescription[2];
    // This type adds no references or child groups, so the merged reference and child-group lists
    // below match the parent's in length and content.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // ---------------------------------------------------------------------

    try {
      // Arguments include the name, ENUM type, CONFIG category, the object-array slot, a number (9
      // here) that setFunctionMode also uses to look up this description, the enum class and the
      // default UNDEFINED. The class object is loaded by name once and cached in the static field.
      propertyList[0] = elementServices.createPropertyDescription("functionMode", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_functionMode, 9, keyFunctionFrxEnumClass == null ? (keyFunctionFrxEnumClass = classForName("com.siemens.fsp.f20.mdgen.KeyFunctionFrxEnum")) : keyFunctionFrxEnumClass, elementServices.getFeatureCodecEnum(), KeyFunctionFrxEnum.UNDEFINED/*defaultValue*/);
      // userLevel takes number 10, the next after functionMode, and defaults to
      // AccessLevel.LEVEL1.
      propertyList[1] = elementServices.createPropertyDescription("userLevel", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_userLevel, 10, accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass, elementServices.getFeatureCodecEnum(), AccessLevel.LEVEL1/*defaultValue*/);
    } catch (RuntimeException e) {
      // The exception is logged and rethrown as a new RuntimeException carrying only the formatted
      // message. The static field is assigned only at the end, so it stays null and the next
      // constructor or elementTypeDescription call tries again.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"KeyFrxEffectFunctionElem"}, e);
      log.logp(Level.ERROR, "KeyFrxEffectFunctionElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

// --------------------------------------------- Commands --------------------------------------------------

    CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};

    // --------------------------------------------- additional father properties -----------------------------------

    PropertyDescription [] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Parent descriptions come first and this type's two follow, so with a parent list of n
    // entries functionMode ends up at position n and userLevel at n + 1.
    PropertyDescription [] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // ---------------------------------------- additional father references ------------------------------------

    ReferenceDescription [] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription [] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // ------------------------------------------ additional father child groups  -------------------------------------------------------

    ChildGroupDescription [] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription [] newChildGroupList = new  ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // --------------------------------------------------------------------------------------------

    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "KeyFrxEffectFunctionElem", false, 14);
  }

//------------------------------------------------------------------------------
  private void initArrays() {
//------------------------------------------------------------------------------
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    // featureArray is per instance: each object gets 3 int slots, 1 long slot, 8 object slots and
    // a child-group list created with a count of 2.
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

//------------------------------------------------------------------------------
  public ElementTypeDescription getElementTypeDescription() {
//------------------------------------------------------------------------------

    return elementTypeDescription;
  }

//------------------------------------------------------------------------------
  public static ElementTypeDescription elementTypeDescription() {
//------------------------------------------------------------------------------

    if (elementTypeDescription == null)
      createElementTypeDescription();
    // Building on demand lets callers read the type description before any instance has been
    // constructed.
    return elementTypeDescription;
  }

//------------------------------------------------------------------------------
  public String[] getSuperElements() {
//------------------------------------------------------------------------------

    String[] arrayToReturn = new String[superElements.length];
    // A fresh copy is returned so callers cannot change the shared static array.
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

//------------------------------------------------------------------------------
  public KeyFunctionFrxEnum getFunctionMode() {
//------------------------------------------------------------------------------

    return (KeyFunctionFrxEnum) featureArray.objectProperties[OBJECT_functionMode];
  }

//------------------------------------------------------------------------------
  public AccessLevel getUserLevel() {
//------------------------------------------------------------------------------

    return (AccessLevel) featureArray.objectProperties[OBJECT_userLevel];
  }

//------------------------------------------------------------------------------
  final public boolean setFunctionMode(final KeyFunctionFrxEnum value) {
//------------------------------------------------------------------------------
    synchronized(this) {

      // A null value throws NullPointerException here. An equal value skips the store and the
      // notification and falls through to return true.
      if (!value.equals(featureArray.objectProperties[OBJECT_functionMode])) {

        featureArray.objectProperties[OBJECT_functionMode] = value;
        // Looks up position 9 of the merged property list, the number this property's description
        // was built with, and persists the value. If the store fails, false is returned with the
        // new value already in the slot and no watches notified.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))
          return false;

        // Watches hear about the change only after a successful store, and still inside the lock.
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

//------------------------------------------------------------------------------
  final public boolean setUserLevel(final AccessLevel value) {
//------------------------------------------------------------------------------
    synchronized(this) {

      // Same pattern as setFunctionMode: null throws, and an equal value returns true without
      // storing.
      if (!value.equals(featureArray.objectProperties[OBJECT_userLevel])) {

        featureArray.objectProperties[OBJECT_userLevel] = value;
        // Uses position 10, matching the number given to the userLevel description; a failed store
        // returns false but keeps the new value in slot 7.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10))
          return false;

        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

// --------------------------------------------- Local Interface ---------------------------------------------

  public interface Commands extends FC20Element.Commands {
  }

// --------------------------------------------- Property Classes ---------------------------------------------

  static Class keyFunctionFrxEnumClass;
  static Class accessLevelClass;

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError. Being an Error, it
   * passes through the RuntimeException handler in createElementTypeDescription without being
   * logged there.
   */
  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }



}
