/*
 * Defines a configuration element that holds a redundancy configuration enum, a ring-fault
 * suppression flag and two child groups, one of redundancy managers and one of ring-port fault
 * suppression elements. The first construction builds one static ElementTypeDescription shared by
 * all instances, made by appending this type's property and child group descriptions after those
 * of FC20Element. Each public constructor then sizes the per-instance feature arrays and fills
 * them from a saved map, a decode buffer or defaults. Getters read fixed slots in those arrays,
 * while the setter and the child add/remove calls use the inherited persistence and watch
 * notification.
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

public class RedundancyManagementConfigElem extends FC20Element {

  /**
   * The *_COUNT constants size the per-instance feature arrays in initArrays, and they include the
   * slots used by inherited features. For example, OBJECT_PROPERTIES_COUNT is 7, so
   * OBJECT_redundancyConfigType at 6 is the last object slot.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  /**
   * Slot index in booleanProperties; it is the same as the propertyId 0 given to suppressRingFault
   * in createElementTypeDescription.
   */
  protected static final int BOOLEAN_suppressRingFault = 0;

  private static final int OBJECT_PROPERTIES_COUNT = 7;
  /**
   * Slot index in objectProperties; it matches the propertyId 6 declared for redundancyConfigType.
   */
  protected static final int OBJECT_redundancyConfigType = 6;

  private static final int CHILD_GROUPS_COUNT = 4;
  /**
   * Child group indices 2 and 3 match the childGroupIds in the type description and fall within
   * the CHILD_GROUPS_COUNT of 4 slots.
   */
  protected static final int childGroup_redundancyManager = 2;
  protected static final int childGroup_ringPortFaultSuppression = 3;

  /**
   * Names reported by getSuperElements; this static array is never handed out directly.
   */
  private static final String[] superElements = { "RedundancyManagementConfigElem", "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

  /**
   * Built lazily, once per class, by createElementTypeDescription; the constructors and the static
   * accessor both check it for null.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Protected constructor, creates the element type description if needed.
   */
  protected RedundancyManagementConfigElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass must be initialised before the shared description is built, because building
    // it reads FC20Element's description.
    super(dsElementInitializerObject);

    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Used for restoring a saved element.
   */
  public RedundancyManagementConfigElem(Map propertiesAndReferences) throws QuickletException {
    // The order is required: the arrays must exist before setFields writes restored values into
    // them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Used during communication.
   */
  public RedundancyManagementConfigElem(DecodeData buffer) throws QuickletException {
    // As with the map constructor, initArrays must run before decode fills the slots from the
    // buffer.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public RedundancyManagementConfigElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds this type's own descriptions, then merges them after the parent lists. The offsets are
   * PD_OFFSET 9 and CD_OFFSET 13, plus the local index, so redundancyConfigType gets offset 9,
   * suppressRingFault 10, and the child groups 13 and 14.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[2];
    final int PD_OFFSET = 9;
    ReferenceDescription[] referenceList = {};
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    final int CD_OFFSET = 13;
    try {
      // The enum Class is loaded by name on first use and cached in redundancyConfigEnumClass, so
      // later builds reuse it. Its default is AUTOMATIC.
      propertyList[0] = elementServices.createPropertyDescription("redundancyConfigType", // name
          ElementPropertyType.ENUM, // propertyType
          FeatureCategory.CONFIG, // category
          false, // writeOnlyForApplication
          false, // constant
          1, // version
          1, // maxNumberOfEntries
          false, // untrimmedString
          6, // propertyId
          0 + PD_OFFSET, // offset
          redundancyConfigEnumClass == null ? redundancyConfigEnumClass = classForName(
              "com.siemens.fsp.f20.mdgen.RedundancyConfigEnum") : redundancyConfigEnumClass, // classType
          elementServices.getFeatureCodecEnum(), // codec
          RedundancyConfigEnum.AUTOMATIC // default value
      );
      // Declared constant and given null as default; the instance default of false comes from
      // initDerivedPropertiesArrays.
      propertyList[1] = elementServices.createPropertyDescription("suppressRingFault", // name
          ElementPropertyType.BOOLEAN, // propertyType
          FeatureCategory.CONFIG, // category
          false, // writeOnlyForApplication
          true, // constant
          1, // version
          1, // maxNumberOfEntries
          false, // untrimmedString
          0, // propertyId
          1 + PD_OFFSET, // offset
          boolean.class, // classType
          elementServices.getFeatureCodecBoolean(), // codec
          null); // default value
    } catch (RuntimeException e) {
      // Only the property descriptions are guarded. A failure is logged and rethrown as a
      // RuntimeException, so the description stays null and the next construction tries again.
      String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] { "RedundancyManagementConfigElem" }, e);
      log.logp(Level.ERROR, "RedundancyManagementConfigElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // Holds 0 to 1 RedundancyManagerElem children. The element class is typed as DsElement and
    // cached in dsElementClass.
    childGroupList[0] = elementServices.createChildGroupDescription("redundancyManager", // name
        FeatureCategory.CONFIG, // category
        "RedundancyManagerElem", // type
        true, // constant
        0, // minNumberOfEntries
        1, // maxNumberOfEntries
        true, // orderedList
        2, // childGroupId
        0 + CD_OFFSET, // offset
        dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // classType
        elementServices.getFeatureCodecChildGroup() // codec
    );
    // Holds 0 to 2 RingPortFaultSuppressionElem children in an ordered list.
    childGroupList[1] = elementServices.createChildGroupDescription("ringPortFaultSuppression", // name
        FeatureCategory.CONFIG, // category
        "RingPortFaultSuppressionElem", // type
        true, // constant
        0, // minNumberOfEntries
        2, // maxNumberOfEntries
        true, // orderedList
        3, // childGroupId
        1 + CD_OFFSET, // offset
        dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, // classType
        elementServices.getFeatureCodecChildGroup() // codec
    );
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

    // Merge the PropertyDescription, merge the ReferenceDescription, merge the ChildGroupDescription

    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // The parent entries come first and this type's entries are appended after them, so positions
    // in the merged list keep the parent's layout.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The merged lists and the single customer-text command form the description that
    // getElementTypeDescription returns for every instance.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
        newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "RedundancyManagementConfigElem",
        false, 16);
  }

  /**
   * Initializes the arrays of features.
   * The array lengths are determined by the number of properties, references, and child groups
   * in the element type and its super elements.
   */
  private void initArrays() {
    // Allocates fresh arrays for this instance; the sizes come from the constants above rather
    // than from the description.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Must come last, because it writes defaults into the arrays just allocated.
    initDerivedPropertiesArrays();
  }

  /**
   * Initializes derived properties with their default values.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // Calls the parent first so inherited defaults are set, then sets suppressRingFault to false.
    featureArray.booleanProperties[BOOLEAN_suppressRingFault] = false; // suppressRingFault
  }

  /**
   * Returns the element type description.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Returns the element type description, creating it if needed.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns an array of all super elements in the inheritance hierarchy.
   */
  public String[] getSuperElements() {
    // Returns a copy, so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Name: Redundanz Diagnose Konfiguration Operating mode: Configuration
   */
  public RedundancyConfigEnum getRedundancyConfigType() {
    // Reads slot 6 and casts it; the slot may still be null if no value has been set, restored or
    // decoded.
    return (RedundancyConfigEnum) featureArray.objectProperties[OBJECT_redundancyConfigType];
  }

  /**
   * Name: Unterdrückung Ringleitungs StSt/Störung Operating mode: Configuration
   */
  public boolean getSuppressRingFault() {
    return featureArray.booleanProperties[BOOLEAN_suppressRingFault];
  }

  /**
   * Name: Unterdrückung Ringleitungs StSt/Störung Operating mode: Configuration
   */
  public final boolean setSuppressRingFault(boolean value) {
    synchronized (this) {
      // Acts only when the value changes. Setting the current value returns true without
      // persisting or notifying.
      if (value != featureArray.booleanProperties[BOOLEAN_suppressRingFault]) {
        featureArray.booleanProperties[BOOLEAN_suppressRingFault] = value;
        // Persists using entry 10 of the merged property list, which equals the offset 1 +
        // PD_OFFSET given to suppressRingFault. If this fails, false is returned, watches are not
        // notified and the new value stays in the array.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }

  /**
   * Name: Redundanz-Manager Operating mode: Configuration
   */
  public RedundancyManagerElem[] getRedundancyManager() {
    // Copies child group 2 into a typed array; an empty group gives a zero-length array.
    return (RedundancyManagerElem[]) featureArray.childGroupList.toArray(new RedundancyManagerElem[0],
        childGroup_redundancyManager);
  }

  /**
   * Name: Unterdrückung Aderbruch/Kurzschluss Operating mode: Configuration
   */
  public RingPortFaultSuppressionElem[] getRingPortFaultSuppression() {
    return (RingPortFaultSuppressionElem[]) featureArray.childGroupList.toArray(new RingPortFaultSuppressionElem[0],
        childGroup_ringPortFaultSuppression);
  }

  // only for childgroup redundancyManager

  public int addToRedundancyManager(RedundancyManagerElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Uses the static accessor, so the description exists even if no instance finished
    // construction. The group description for id 2 then drives the inherited add and remove
    // checks.
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(RedundancyManagementConfigElem.childGroup_redundancyManager));
  }

  public int removeFromRedundancyManager(RedundancyManagerElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(RedundancyManagementConfigElem.childGroup_redundancyManager));
  }

  // only for childgroup ringPortFaultSuppression

  public int addToRingPortFaultSuppression(RingPortFaultSuppressionElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Works like addToRedundancyManager, but against group 3, whose description allows at most 2
    // children.
    return addChild(child,
        elementTypeDescription()
            .getChildGroupDescription(RedundancyManagementConfigElem.childGroup_ringPortFaultSuppression));
  }

  public int removeFromRingPortFaultSuppression(RingPortFaultSuppressionElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription()
            .getChildGroupDescription(RedundancyManagementConfigElem.childGroup_ringPortFaultSuppression));
  }

  /**
   * Adds no commands of its own beyond those of FC20Element.Commands.
   */
  public interface Commands extends FC20Element.Commands {
  };

  /**
   * Lazily filled Class caches for the two classType arguments in createElementTypeDescription.
   */
  static Class redundancyConfigEnumClass;
  static Class dsElementClass;

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
      // description-building expressions can call this inline.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
