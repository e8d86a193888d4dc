/*
 * Describes and stores one element type that holds an integer position and an optional child group
 * of key-effect actions, on top of the inherited FC20Element features. A single
 * ElementTypeDescription is shared by all instances and built on first construction or first call
 * to elementTypeDescription(), by appending this type's own property and child group descriptions
 * to those of FC20Element. Each public constructor first runs the protected one so the description
 * exists, then sizes the feature arrays, then may fill them from a map or a decode buffer.
 * Position and the child group are read and written through the featureArray slots named by the
 * index constants.
 */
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

public class KeyStandardSmartphoneElem extends FC20Element {
  /**
   * Sizes of the per-instance feature arrays that initArrays allocates; every index constant below
   * must stay under its matching count.
   */
  private static final int INT_PROPERTIES_COUNT = 4;

  /**
   * Slot of position in featureArray.intProperties; with an int count of 4 this is the last slot.
   */
  protected static final int INT_position = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 6;

  private static final int CHILD_GROUPS_COUNT = 3;

  /**
   * Index of the key-effect group among the CHILD_GROUPS_COUNT groups; the same 2 is passed when
   * the group description is created, so both must change together.
   */
  protected static final int childGroup_keyEffectActionSmartphone = 2;

  /**
   * Names returned by getSuperElements: this type's own name followed by the other type names it
   * lists.
   */
  private static final String[] superElements = {
    "KeyStandardSmartphoneElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", 
      "ReferenceableInterface"
  };

  /**
   * Null until createElementTypeDescription first completes.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Cache for the class looked up by name in createElementTypeDescription, filled on first use.
   */
  static Class dsElementClass;

  /**
   * Every public constructor passes through here, so the shared description exists before any
   * arrays are set up.
   */
  protected KeyStandardSmartphoneElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Arrays are allocated before setFields so the map's values have slots to land in.
   */
  public KeyStandardSmartphoneElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Same order as the map constructor: allocate arrays first, then decode fills them from the
   * buffer.
   */
  public KeyStandardSmartphoneElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public KeyStandardSmartphoneElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Inherited properties, references and child groups come first and this type's entries are
   * appended, so with three inherited properties the new list has four and position sits at index
   * 3. This type adds one property, no references and one child group.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    // Only the property creation is guarded; a RuntimeException there is logged at ERROR and
    // rethrown as a new RuntimeException carrying the built message.
    try {
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("position",
                                                                                               ElementPropertyType.INT,
                                                                                               FeatureCategory.CONFIG,
                                                                                               false, true, 1, 1, false,
                                                                                               INT_position, 9, Integer.TYPE,
                                                                                               AbstractDsElement.
                                                                                               elementServices.getFeatureCodecInt(),
                                                                                               null);
    }
    catch (RuntimeException e) {
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {""+
                                                           "KeyStandardSmartphoneElem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "KeyStandardSmartphoneElem", "static()", msg.toString());
      throw new RuntimeException(msg.toString());
    }
    // The element class argument is resolved once and cached in dsElementClass; a missing class
    // ends in NoClassDefFoundError from classForName.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      "keyEffectActionSmartphone", FeatureCategory.CONFIG, "KeyEffectActionSmartphoneElem", true, 0, 1, true, 2, 12, (dsElementClass ==
        null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
                                                                                               AbstractDsElement.
                                                                                               elementServices.
                                                                                               getFeatureCodecChildGroup());
    CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
    };
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // The static field is assigned last, so if any earlier step throws it stays null and the next
    // constructor or accessor call tries the build again.
    KeyStandardSmartphoneElem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
        "KeyStandardSmartphoneElem", false, 0xe);
  }

  /**
   * Allocates fresh feature storage for this instance, then resets derived values; the arrays must
   * exist before initDerivedPropertiesArrays writes into them.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Calls the parent first so inherited slots are reset too, then sets position to 0.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[INT_position] = 0;
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Builds the description on demand, so it works before any instance exists; the add and remove
   * methods look up the child group through it.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (KeyStandardSmartphoneElem.elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return KeyStandardSmartphoneElem.elementTypeDescription;
  }

  /**
   * Returns a copy so callers cannot alter the shared static array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public int getPosition() {
    return featureArray.intProperties[INT_position];
  }

  /**
   * Locks the instance while comparing and writing. An equal value returns true with no store and
   * no notification; otherwise the value is written, persisted with the property description at
   * index 9 of the combined list, and watchers are notified only if storing succeeded, else false
   * is returned. That index must match where position lands in the list built by
   * createElementTypeDescription.
   */
  public final boolean setPosition(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_position]) {
        featureArray.intProperties[INT_position] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9)) {
          return false;
        }
        notifyElementWatches();
        return true;
      }
    }
    return true;
  }

  /**
   * Copies the members of group 2 into a typed KeyEffectActionSmartphoneElem array.
   */
  public KeyEffectActionSmartphoneElem[] getKeyEffectActionSmartphone() {
    return (KeyEffectActionSmartphoneElem[]) featureArray.childGroupList.toArray(new KeyEffectActionSmartphoneElem[0],
      childGroup_keyEffectActionSmartphone);
  }

  /**
   * Delegates to addChild with the key-effect group description, fetched through the static
   * accessor so it is built if still missing; the declared exceptions come from that call.
   */
  public int addToKeyEffectActionSmartphone(KeyEffectActionSmartphoneElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectActionSmartphone));
  }

  /**
   * Mirror of the add method, delegating to removeChild with the same group description.
   */
  public int removeFromKeyEffectActionSmartphone(KeyEffectActionSmartphoneElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_keyEffectActionSmartphone));
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the lookup
   * can sit inside an expression.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Adds no commands beyond those of FC20Element.Commands.
   */
  public static interface Commands extends FC20Element.Commands {
  }

}
