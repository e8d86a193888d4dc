/*
 * Describes a fire-discipline element type derived from FC20Element that carries two enum
 * configuration properties: a list name and a user level. A single static ElementTypeDescription
 * is built lazily on first construction or first static lookup. It concatenates the parent's
 * property, reference and child-group lists with this type's own. Every instance allocates
 * per-object featureArray storage and may be filled from a property map or a decode buffer. The
 * setters change a value under the instance lock, persist it through its description and notify
 * element watches only when the value actually differs.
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
public class KeyFrxEffectListElem extends FC20Element {
//------------------------------------------------------------------------------


// --------------------------------------------- Constants ---------------------------------------------------

  final static private int INT_PROPERTIES_COUNT = 3;
  final static private int LONG_PROPERTIES_COUNT = 1;
  final static private int OBJECT_PROPERTIES_COUNT = 8;
  /**
   * With eight object slots, listName takes index 6 (8 - 2) and userLevel index 7 (8 - 1), the
   * last two positions of the array.
   */
  protected final static int OBJECT_listName = OBJECT_PROPERTIES_COUNT - 2;
  protected final static int OBJECT_userLevel = OBJECT_PROPERTIES_COUNT - 1;
  final static private int CHILD_GROUPS_COUNT = 2;
  /**
   * Names returned by getSuperElements, with this type's own name first; the array itself is never
   * handed out.
   */
  final static private String[] superElements = {"KeyFrxEffectListElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};

// --------------------------------------------- Variables ---------------------------------------------------

  static private com.siemens.fsp.epos.ds.ElementTypeDescription elementTypeDescription = null;

// ------------------------------------------- Constructors --------------------------------------------------

  protected KeyFrxEffectListElem(DsElementInitializerObject dsElementInitializerObject) {

    super(dsElementInitializerObject);
    // Running the lazy build from the shared constructor guarantees the static description exists
    // before any public constructor finishes.
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

//------------------------------------------------------------------------------
  public KeyFrxEffectListElem(final Map propertiesAndReferences) throws QuickletException {
//------------------------------------------------------------------------------
    this(dsElementInitializerObject);
    // Storage is allocated before setFields, so the map is applied to arrays sized by this class's
    // counts.
    initArrays();
    setFields(propertiesAndReferences);
  }


//------------------------------------------------------------------------------
  public KeyFrxEffectListElem(final DecodeData buffer) throws QuickletException {
//------------------------------------------------------------------------------

    this(dsElementInitializerObject);
    // decode runs only after initArrays, so this instance's storage exists when the buffer is
    // read.
    initArrays();
    decode(buffer);
  }

//------------------------------------------------------------------------------
  public KeyFrxEffectListElem() throws QuickletException {
//------------------------------------------------------------------------------

    this(dsElementInitializerObject);
    // Only the storage from initArrays is set up; no values are applied.
    initArrays();
  }

//------------------------------------------------------------------------------
  static private void createElementTypeDescription() {
//------------------------------------------------------------------------------

// --------------------------------------------- Properties --------------------------------------------------


    PropertyDescription[] propertyList = new PropertyDescription[2];
    // Both of these lists are empty, so the merged reference and child-group lists end up as
    // copies of the parent's.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // ---------------------------------------------------------------------

    try {
      // listName is given object slot 6, number 9 (also used by setListName to find this
      // description) and default ListIdFrxEnum.UNDEFINED. The enum class is resolved by name only
      // while the cached static field is still null.
      propertyList[0] = elementServices.createPropertyDescription("listName", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_listName, 9, listIdFrxEnumClass == null ? (listIdFrxEnumClass = classForName("com.siemens.fsp.f20.mdgen.ListIdFrxEnum")) : listIdFrxEnumClass, elementServices.getFeatureCodecEnum(), ListIdFrxEnum.UNDEFINED/*defaultValue*/);
      // userLevel is given slot 7, number 10 and default AccessLevel.LEVEL1; its class object is
      // cached the same way.
      propertyList[1] = elementServices.createPropertyDescription("userLevel", ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, true, 1, 1, false, OBJECT_userLevel, 10, accessLevelClass == null ? (accessLevelClass = classForName("com.siemens.fsp.epos.tl.AccessLevel")) : accessLevelClass, elementServices.getFeatureCodecEnum(), AccessLevel.LEVEL1/*defaultValue*/);
    } catch (RuntimeException e) {
      // A failure is logged under this type's name and rethrown as a RuntimeException with the
      // formatted message. Because elementTypeDescription is assigned only at the end, it remains
      // null and a later call retries the build.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"KeyFrxEffectListElem"}, e);
      log.logp(Level.ERROR, "KeyFrxEffectListElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

// --------------------------------------------- Commands --------------------------------------------------

    CommandInfo[] commandInfos = new CommandInfo[]{CommandPoolImpl.rqSetCustomerText};

    // --------------------------------------------- additional father properties -----------------------------------

    PropertyDescription [] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // The parent's n descriptions are copied first and this type's two after them, so listName
    // sits at position n and userLevel at n + 1 of the merged list.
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

    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "KeyFrxEffectListElem", false, 14);
  }

//------------------------------------------------------------------------------
  private void initArrays() {
//------------------------------------------------------------------------------
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    // Each instance gets its own arrays: 3 ints, 1 long, 8 objects and a child-group list created
    // with a count of 2.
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
    // The static lookup builds the description if needed, so it can be read without constructing
    // an instance.
    return elementTypeDescription;
  }

//------------------------------------------------------------------------------
  public String[] getSuperElements() {
//------------------------------------------------------------------------------

    String[] arrayToReturn = new String[superElements.length];
    // Copying keeps the shared static array unchanged whatever callers do with the result.
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

//------------------------------------------------------------------------------
  public ListIdFrxEnum getListName() {
//------------------------------------------------------------------------------

    return (ListIdFrxEnum) featureArray.objectProperties[OBJECT_listName];
  }

//------------------------------------------------------------------------------
  public AccessLevel getUserLevel() {
//------------------------------------------------------------------------------

    return (AccessLevel) featureArray.objectProperties[OBJECT_userLevel];
  }

//------------------------------------------------------------------------------
  final public boolean setListName(final ListIdFrxEnum value) {
//------------------------------------------------------------------------------
    synchronized(this) {

      // A null value fails here with NullPointerException. If the value equals the current one,
      // nothing is stored or notified and true is returned.
      if (!value.equals(featureArray.objectProperties[OBJECT_listName])) {

        featureArray.objectProperties[OBJECT_listName] = value;
        // Persists using position 9 of the merged property list, the number listName's description
        // was created with. On failure, false is returned, the new value stays in slot 6 and
        // watches are not notified.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))
          return false;

        // Notification happens only after the store succeeded and while the lock is still held.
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

      // Follows the same rules as setListName: null throws, and an unchanged value returns true
      // without side effects.
      if (!value.equals(featureArray.objectProperties[OBJECT_userLevel])) {

        featureArray.objectProperties[OBJECT_userLevel] = value;
        // Position 10 matches the number given to the userLevel description. If the store fails,
        // the method returns false and leaves the new value in slot 7.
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

  static Class listIdFrxEnumClass;
  static Class accessLevelClass;

  /**
   * A missing class surfaces as NoClassDefFoundError, an Error that the RuntimeException handler
   * in createElementTypeDescription does not catch or log.
   */
  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }



}
