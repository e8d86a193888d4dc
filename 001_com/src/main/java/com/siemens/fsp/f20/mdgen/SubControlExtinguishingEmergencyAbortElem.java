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
 * Element type for an emergency-abort sub control; it adds three child groups to those of
 * SubControlExtinguishingElem and declares no properties or references of its own.
 */
public class SubControlExtinguishingEmergencyAbortElem extends SubControlExtinguishingElem {
  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  /**
   * Five slots: the two child groups inherited from the parent at positions 0 and 1, plus the
   * three added here at positions 2, 3 and 4.
   */
  private static final int CHILD_GROUPS_COUNT = 5;

  /** Positions of the child groups in the child group list. */
  protected static final int childGroup_incidentActiveExtinguishingEmergencyAbort = 2;
  /**
   * These positions must stay consecutive after the parent's groups, because the combined
   * description list is built by appending this class's groups after the parent's, in declaration
   * order.
   */
  protected static final int childGroup_incidentActiveExtinguishingEmergencyAbortquiet = 3;
  protected static final int childGroup_incidentActiveExtinguishingEmergencyAbortResettable = 4;

  /** List of super classes for this factory. */
  private static final String[] superElements = {
    "SubControlExtinguishingEmergencyAbortElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
    "SubControlExtinguishingElem"
  };

  /** Description of the factory element */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Create an empty SubControlExtinguishingEmergencyAbortElem. Use this constructor when you create
   * the object from a codec.
   */
  protected SubControlExtinguishingEmergencyAbortElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The description is built once and cached in a static field; later instances reuse it without
    // rebuilding.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Creates the element and sets the given fields.
   *
   * @param fields map with fields to be set
   * @throws QuickletException thrown for a variety reasons
   */
  public SubControlExtinguishingEmergencyAbortElem(Map fields) throws QuickletException {
    // Builds the type description first, then the storage arrays, then applies the fields;
    // setFields writes into the arrays, so initArrays must run before it.
    this(dsElementInitializerObject);
    initArrays();
    setFields(fields);
  }

  /**
   * Creates the element and decodes it from the given buffer.
   *
   * @param buffer decode buffer
   * @throws QuickletException thrown for a variety reasons
   */
  public SubControlExtinguishingEmergencyAbortElem(DecodeData buffer) throws QuickletException {
    // Arrays must exist before decode fills them from the buffer.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Creates an empty element.
   *
   * @throws QuickletException thrown for a variety reasons
   */
  public SubControlExtinguishingEmergencyAbortElem() throws QuickletException {
    // Leaves every property at its Java default: zero, false or null.
    this(dsElementInitializerObject);
    initArrays();
  }

  /** interface containing all commands, properties and attributes */
  public interface Commands extends SubControlExtinguishingElem.Commands {}

  /** create the element type description */
  private static void createElementTypeDescription() {
    // create property descriptions
    PropertyDescription[] propertyList = {};

    // create reference descriptions
    ReferenceDescription[] referenceList = {};

    // create child group descriptions
    ChildGroupDescription[] childGroupList = {
      // incidentActiveExtinguishingEmergencyAbort
      elementServices.createChildGroupDescription(
          "incidentActiveExtinguishingEmergencyAbort",
          FeatureCategory.CONFIG,
          "IncidentActiveExtinguishingEmergencyAbortElem",
          true,
          0,
          0,
          false,
          SubControlExtinguishingEmergencyAbortElem.childGroup_incidentActiveExtinguishingEmergencyAbort,
          28,
          dsElementClass != null
              ? dsElementClass
              : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
          elementServices.getFeatureCodecChildGroup()),
      // incidentActiveExtinguishingEmergencyAbortquiet
      elementServices.createChildGroupDescription(
          "incidentActiveExtinguishingEmergencyAbortquiet",
          FeatureCategory.CONFIG,
          "IncidentActiveExtinguishingEmergencyAbortquietElem",
          true,
          0,
          0,
          false,
          SubControlExtinguishingEmergencyAbortElem
              .childGroup_incidentActiveExtinguishingEmergencyAbortquiet,
          29,
          dsElementClass != null
              ? dsElementClass
              : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
          elementServices.getFeatureCodecChildGroup()),
      // incidentActiveExtinguishingEmergencyAbortResettable
      elementServices.createChildGroupDescription(
          "incidentActiveExtinguishingEmergencyAbortResettable",
          FeatureCategory.CONFIG,
          "IncidentActiveExtinguishingEmergencyAbortResettableElem",
          true,
          0,
          0,
          false,
          SubControlExtinguishingEmergencyAbortElem
              .childGroup_incidentActiveExtinguishingEmergencyAbortResettable,
          30,
          dsElementClass != null
              ? dsElementClass
              : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
          elementServices.getFeatureCodecChildGroup())
    };

    // create element type description
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

    // The merged lists put the parent's entries first and this class's after them, so indexes
    // inherited from the parent keep their meaning in the subclass.
    ChildGroupDescription[] newChildGroupList;
    PropertyDescription[] newPropertyList;
    ReferenceDescription[] newReferenceList;

    // Asking the parent for its description builds the parent's description if it does not exist
    // yet, so the parent is always complete before it is merged here.
    PropertyDescription[] fatherProperties =
        SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
    // propertyList is empty, so the merged list is an exact copy of the parent's properties.
    newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(
        propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences =
        SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
    // referenceList is empty, so the result holds only the parent's references.
    newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(
        referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
        SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
    // Example: the parent has 2 groups and this class adds 3, giving 5 entries that match
    // CHILD_GROUPS_COUNT.
    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(
        childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The lazy null check that guards this call is not synchronized, so two threads can both build
    // the description; the last assignment wins.
    elementTypeDescription =
        elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING,
            "SubControlExtinguishingEmergencyAbortElem",
            false,
            32);
  }

  /** Initialization of arrays */
  private void initArrays() {
    // The sizes must match the slot indexes that the inherited property descriptions use, or
    // property access goes out of bounds.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // createList receives the total group count, so the index constants 2 to 4 address valid
    // slots.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Runs last, after the base arrays exist.
    initDerivedPropertiesArrays();
  }

  /** {@inheritDoc} */
  public ElementTypeDescription getElementTypeDescription() {
    // Reads the static field without building it; an instance constructor has already built it.
    return elementTypeDescription;
  }

  /**
   * Returns the element type description.
   *
   * @return the element type description for this element. This method provides support for static
   *     use, but also in a dynamic way.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lazy build for static callers that have not created an instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /** {@inheritDoc} */
  public String[] getSuperElements() {
    // Returns a copy, so a caller that edits the array cannot change the shared static list.
    String arrayToReturn[] = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Gets the child group for "incidentActiveExtinguishingEmergencyAbort".
   *
   * @return the incidentActiveExtinguishingEmergencyAbort child
   */
  public IncidentActiveExtinguishingEmergencyAbortElem
      getIncidentActiveExtinguishingEmergencyAbort() {
    // The cast fails with ClassCastException if the slot holds an element of another type;
    // getSingle decides what an empty slot returns.
    return (IncidentActiveExtinguishingEmergencyAbortElem)
        featureArray.childGroupList.getSingle(
            SubControlExtinguishingEmergencyAbortElem
                .childGroup_incidentActiveExtinguishingEmergencyAbort);
  }

  /**
   * Gets the child group for "incidentActiveExtinguishingEmergencyAbortquiet".
   *
   * @return the incidentActiveExtinguishingEmergencyAbortquiet child
   */
  public IncidentActiveExtinguishingEmergencyAbortquietElem
      getIncidentActiveExtinguishingEmergencyAbortquiet() {
    return (IncidentActiveExtinguishingEmergencyAbortquietElem)
        featureArray.childGroupList.getSingle(
            SubControlExtinguishingEmergencyAbortElem
                .childGroup_incidentActiveExtinguishingEmergencyAbortquiet);
  }

  /**
   * Gets the child group for "incidentActiveExtinguishingEmergencyAbortResettable".
   *
   * @return the incidentActiveExtinguishingEmergencyAbortResettable child
   */
  public IncidentActiveExtinguishingEmergencyAbortResettableElem
      getIncidentActiveExtinguishingEmergencyAbortResettable() {
    return (IncidentActiveExtinguishingEmergencyAbortResettableElem)
        featureArray.childGroupList.getSingle(
            SubControlExtinguishingEmergencyAbortElem
                .childGroup_incidentActiveExtinguishingEmergencyAbortResettable);
  }

  /**
   * Adds the given element to "incidentActiveExtinguishingEmergencyAbort".
   *
   * @param newIncidentActiveExtinguishingEmergencyAbortElem the IncidentActiveExtinguishingEmergencyAbortElem
   *     to add
   * @return the number of elements within child group
   * @throws ClassCastException if elem is not an instance of IncidentActiveExtinguishingEmergencyAbortElem
   * @throws IllegalArgumentException if the argument is not accepted
   * @throws NotInConfigurationModeException if not in CONFIGURATION mode
   */
  public int addToIncidentActiveExtinguishingEmergencyAbort(
      IncidentActiveExtinguishingEmergencyAbortElem newIncidentActiveExtinguishingEmergencyAbortElem)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Uses elementTypeDescription(), which can build the description, rather than reading the
    // static field directly.
    return addChild(
        newIncidentActiveExtinguishingEmergencyAbortElem,
        elementTypeDescription().getChildGroupDescription(
            SubControlExtinguishingEmergencyAbortElem
                .childGroup_incidentActiveExtinguishingEmergencyAbort));
  }

  /**
   * Removes the given IncidentActiveExtinguishingEmergencyAbortElem from "incidentActiveExtinguishingEmergencyAbort".
   *
   * @param oldIncidentActiveExtinguishingEmergencyAbortElem the IncidentActiveExtinguishingEmergencyAbortElem to
   *     remove
   * @return the number of elements within child group
   * @throws ClassCastException if elem is not an instance of IncidentActiveExtinguishingEmergencyAbortElem
   * @throws IllegalArgumentException if the argument is not accepted
   * @throws NotInConfigurationModeException if not in CONFIGURATION mode
   */
  public int removeFromIncidentActiveExtinguishingEmergencyAbort(
      IncidentActiveExtinguishingEmergencyAbortElem
          oldIncidentActiveExtinguishingEmergencyAbortElem)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(
        oldIncidentActiveExtinguishingEmergencyAbortElem,
        elementTypeDescription().getChildGroupDescription(
            SubControlExtinguishingEmergencyAbortElem
                .childGroup_incidentActiveExtinguishingEmergencyAbort));
  }

  /**
   * Adds the given element to "incidentActiveExtinguishingEmergencyAbortquiet".
   *
   * @param newIncidentActiveExtinguishingEmergencyAbortquietElem the IncidentActiveExtinguishingEmergencyAbortquietElem
   *     to add
   * @return the number of elements within child group
   * @throws ClassCastException if elem is not an instance of IncidentActiveExtinguishingEmergencyAbortquietElem
   * @throws IllegalArgumentException if the argument is not accepted
   * @throws NotInConfigurationModeException if not in CONFIGURATION mode
   */
  public int addToIncidentActiveExtinguishingEmergencyAbortquiet(
      IncidentActiveExtinguishingEmergencyAbortquietElem
          newIncidentActiveExtinguishingEmergencyAbortquietElem)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(
        newIncidentActiveExtinguishingEmergencyAbortquietElem,
        elementTypeDescription().getChildGroupDescription(
            SubControlExtinguishingEmergencyAbortElem
                .childGroup_incidentActiveExtinguishingEmergencyAbortquiet));
  }

  /**
   * Removes the given IncidentActiveExtinguishingEmergencyAbortquietElem from "incidentActiveExtinguishingEmergencyAbortquiet".
   *
   * @param oldIncidentActiveExtinguishingEmergencyAbortquietElem the IncidentActiveExtinguishingEmergencyAbortquietElem
   *     to remove
   * @return the number of elements within child group
   * @throws ClassCastException if elem is not an instance of IncidentActiveExtinguishingEmergencyAbortquietElem
   * @throws IllegalArgumentException if the argument is not accepted
   * @throws NotInConfigurationModeException if not in CONFIGURATION mode
   */
  public int removeFromIncidentActiveExtinguishingEmergencyAbortquiet(
      IncidentActiveExtinguishingEmergencyAbortquietElem
          oldIncidentActiveExtinguishingEmergencyAbortquietElem)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(
        oldIncidentActiveExtinguishingEmergencyAbortquietElem,
        elementTypeDescription().getChildGroupDescription(
            SubControlExtinguishingEmergencyAbortElem
                .childGroup_incidentActiveExtinguishingEmergencyAbortquiet));
  }

  /**
   * Adds the given element to "incidentActiveExtinguishingEmergencyAbortResettable".
   *
   * @param newIncidentActiveExtinguishingEmergencyAbortResettableElem the IncidentActiveExtinguishingEmergencyAbortResettableElem
   *     to add
   * @return the number of elements within child group
   * @throws ClassCastException if elem is not an instance of IncidentActiveExtinguishingEmergencyAbortResettableElem
   * @throws IllegalArgumentException if the argument is not accepted
   * @throws NotInConfigurationModeException if not in CONFIGURATION mode
   */
  public int addToIncidentActiveExtinguishingEmergencyAbortResettable(
      IncidentActiveExtinguishingEmergencyAbortResettableElem
          newIncidentActiveExtinguishingEmergencyAbortResettableElem)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(
        newIncidentActiveExtinguishingEmergencyAbortResettableElem,
        elementTypeDescription().getChildGroupDescription(
            SubControlExtinguishingEmergencyAbortElem
                .childGroup_incidentActiveExtinguishingEmergencyAbortResettable));
  }

  /**
   * Removes the given IncidentActiveExtinguishingEmergencyAbortResettableElem from "incidentActiveExtinguishingEmergencyAbortResettable".
   *
   * @param oldIncidentActiveExtinguishingEmergencyAbortResettableElem the IncidentActiveExtinguishingEmergencyAbortResettableElem
   *     to remove
   * @return the number of elements within child group
   * @throws ClassCastException if elem is not an instance of IncidentActiveExtinguishingEmergencyAbortResettableElem
   * @throws IllegalArgumentException if the argument is not accepted
   * @throws NotInConfigurationModeException if not in CONFIGURATION mode
   */
  public int removeFromIncidentActiveExtinguishingEmergencyAbortResettable(
      IncidentActiveExtinguishingEmergencyAbortResettableElem
          oldIncidentActiveExtinguishingEmergencyAbortResettableElem)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(
        oldIncidentActiveExtinguishingEmergencyAbortResettableElem,
        elementTypeDescription().getChildGroupDescription(
            SubControlExtinguishingEmergencyAbortElem
                .childGroup_incidentActiveExtinguishingEmergencyAbortResettable));
  }

  // cached DsElement class, loaded on first use
  static Class dsElementClass;

  // loads a class by name, reporting a missing class as NoClassDefFoundError
  static Class classForName(String className) {
    // Class.forName also initialises the loaded class.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked exception into an Error, so callers such as the static description
      // builder need no throws clause; only the message is kept, not the cause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
