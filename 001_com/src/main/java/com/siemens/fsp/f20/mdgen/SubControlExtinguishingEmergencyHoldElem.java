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
 * Element type for an emergency-hold sub control; it adds two child groups to those of
 * SubControlExtinguishingElem and declares no properties or references of its own.
 */
public class SubControlExtinguishingEmergencyHoldElem extends SubControlExtinguishingElem {
  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  /**
   * Four slots: the parent's two child groups at positions 0 and 1, plus the two added here at
   * positions 2 and 3.
   */
  private static final int CHILD_GROUPS_COUNT = 4;

  /** Positions of the child groups in the child group list. */
  protected static final int childGroup_incidentActiveExtinguishingEmergencyHold = 2;
  /**
   * This position must equal the group's index in the merged list, which is the parent's group
   * count plus its position in childGroupList.
   */
  protected static final int childGroup_incidentActiveExtinguishingEmergencyHoldquiet = 3;

  /** List of super classes for this factory. */
  private static final String[] superElements = {
    "SubControlExtinguishingEmergencyHoldElem",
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
   * Create an empty SubControlExtinguishingEmergencyHoldElem. Use this constructor when you create
   * the object from a codec.
   */
  protected SubControlExtinguishingEmergencyHoldElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The description is built only on first construction and then shared through the static
    // field.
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
  public SubControlExtinguishingEmergencyHoldElem(Map fields) throws QuickletException {
    // initArrays must run before setFields, because the values are stored into those arrays.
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
  public SubControlExtinguishingEmergencyHoldElem(DecodeData buffer) throws QuickletException {
    // The arrays are created before decode writes the decoded values into them.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Creates an empty element.
   *
   * @throws QuickletException thrown for a variety reasons
   */
  public SubControlExtinguishingEmergencyHoldElem() throws QuickletException {
    // All properties keep their Java default values.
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
      // incidentActiveExtinguishingEmergencyHold
      elementServices.createChildGroupDescription(
          "incidentActiveExtinguishingEmergencyHold",
          FeatureCategory.CONFIG,
          "IncidentActiveExtinguishingEmergencyHoldElem",
          true,
          0,
          0,
          false,
          SubControlExtinguishingEmergencyHoldElem
              .childGroup_incidentActiveExtinguishingEmergencyHold,
          28,
          dsElementClass != null
              ? dsElementClass
              : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
          elementServices.getFeatureCodecChildGroup()),
      // incidentActiveExtinguishingEmergencyHoldquiet
      elementServices.createChildGroupDescription(
          "incidentActiveExtinguishingEmergencyHoldquiet",
          FeatureCategory.CONFIG,
          "IncidentActiveExtinguishingEmergencyHoldquietElem",
          true,
          0,
          0,
          false,
          SubControlExtinguishingEmergencyHoldElem
              .childGroup_incidentActiveExtinguishingEmergencyHoldquiet,
          29,
          dsElementClass != null
              ? dsElementClass
              : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
          elementServices.getFeatureCodecChildGroup())
    };

    // create element type description
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

    // Parent entries come first in every merged list, so inherited indexes stay valid here.
    ChildGroupDescription[] newChildGroupList;
    PropertyDescription[] newPropertyList;
    ReferenceDescription[] newReferenceList;

    // The parent's description is built on demand before it is copied.
    PropertyDescription[] fatherProperties =
        SubControlExtinguishingElem.elementTypeDescription().getPropertyList();
    // Nothing is added here, so the result equals the parent's property list.
    newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(
        propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences =
        SubControlExtinguishingElem.elementTypeDescription().getReferenceList();
    // No own references, so the merged list copies only the parent's.
    newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(
        referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
        SubControlExtinguishingElem.elementTypeDescription().getChildGroupList();
    // Example: the parent has 2 groups and this class adds 2, giving 4, which matches
    // CHILD_GROUPS_COUNT.
    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(
        childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The unsynchronised lazy initialisation can run this more than once under concurrent access;
    // each run produces an equivalent description.
    elementTypeDescription =
        elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.BACNET_SUB_CONTROL_EXTINGUISHING,
            "SubControlExtinguishingEmergencyHoldElem",
            false,
            31);
  }

  /** Initialization of arrays */
  private void initArrays() {
    // The array lengths must cover every property index the inherited descriptions refer to.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Called after the base arrays are allocated.
    initDerivedPropertiesArrays();
  }

  /** {@inheritDoc} */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the cached field directly; the constructor guarantees it has been built.
    return elementTypeDescription;
  }

  /**
   * Returns the element type description.
   *
   * @return the element type description for this element. This method provides support for static
   *     use, but also in a dynamic way.
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description for a static caller that has not yet created an instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /** {@inheritDoc} */
  public String[] getSuperElements() {
    // A defensive copy keeps the shared static array unchanged.
    String arrayToReturn[] = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Gets the child group for "incidentActiveExtinguishingEmergencyHold".
   *
   * @return the incidentActiveExtinguishingEmergencyHold child
   */
  public IncidentActiveExtinguishingEmergencyHoldElem getIncidentActiveExtinguishingEmergencyHold() {
    // The cast throws if the stored child is of another type.
    return (IncidentActiveExtinguishingEmergencyHoldElem)
        featureArray.childGroupList.getSingle(
            SubControlExtinguishingEmergencyHoldElem
                .childGroup_incidentActiveExtinguishingEmergencyHold);
  }

  /**
   * Gets the child group for "incidentActiveExtinguishingEmergencyHoldquiet".
   *
   * @return the incidentActiveExtinguishingEmergencyHoldquiet child
   */
  public IncidentActiveExtinguishingEmergencyHoldquietElem
      getIncidentActiveExtinguishingEmergencyHoldquiet() {
    return (IncidentActiveExtinguishingEmergencyHoldquietElem)
        featureArray.childGroupList.getSingle(
            SubControlExtinguishingEmergencyHoldElem
                .childGroup_incidentActiveExtinguishingEmergencyHoldquiet);
  }

  /**
   * Adds the given element to "incidentActiveExtinguishingEmergencyHold".
   *
   * @param newIncidentActiveExtinguishingEmergencyHoldElem the IncidentActiveExtinguishingEmergencyHoldElem
   *     to add
   * @return the number of elements within child group
   * @throws ClassCastException if elem is not an instance of IncidentActiveExtinguishingEmergencyHoldElem
   * @throws IllegalArgumentException if the argument is not accepted
   * @throws NotInConfigurationModeException if not in CONFIGURATION mode
   */
  public int addToIncidentActiveExtinguishingEmergencyHold(
      IncidentActiveExtinguishingEmergencyHoldElem
          newIncidentActiveExtinguishingEmergencyHoldElem)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The group description is looked up by the same index that the merged list uses.
    return addChild(
        newIncidentActiveExtinguishingEmergencyHoldElem,
        elementTypeDescription().getChildGroupDescription(
            SubControlExtinguishingEmergencyHoldElem
                .childGroup_incidentActiveExtinguishingEmergencyHold));
  }

  /**
   * Removes the given IncidentActiveExtinguishingEmergencyHoldElem from "incidentActiveExtinguishingEmergencyHold".
   *
   * @param oldIncidentActiveExtinguishingEmergencyHoldElem the IncidentActiveExtinguishingEmergencyHoldElem to
   *     remove
   * @return the number of elements within child group
   * @throws ClassCastException if elem is not an instance of IncidentActiveExtinguishingEmergencyHoldElem
   * @throws IllegalArgumentException if the argument is not accepted
   * @throws NotInConfigurationModeException if not in CONFIGURATION mode
   */
  public int removeFromIncidentActiveExtinguishingEmergencyHold(
      IncidentActiveExtinguishingEmergencyHoldElem oldIncidentActiveExtinguishingEmergencyHoldElem)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(
        oldIncidentActiveExtinguishingEmergencyHoldElem,
        elementTypeDescription().getChildGroupDescription(
            SubControlExtinguishingEmergencyHoldElem
                .childGroup_incidentActiveExtinguishingEmergencyHold));
  }

  /**
   * Adds the given element to "incidentActiveExtinguishingEmergencyHoldquiet".
   *
   * @param newIncidentActiveExtinguishingEmergencyHoldquietElem the IncidentActiveExtinguishingEmergencyHoldquietElem
   *     to add
   * @return the number of elements within child group
   * @throws ClassCastException if elem is not an instance of IncidentActiveExtinguishingEmergencyHoldquietElem
   * @throws IllegalArgumentException if the argument is not accepted
   * @throws NotInConfigurationModeException if not in CONFIGURATION mode
   */
  public int addToIncidentActiveExtinguishingEmergencyHoldquiet(
      IncidentActiveExtinguishingEmergencyHoldquietElem
          newIncidentActiveExtinguishingEmergencyHoldquietElem)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(
        newIncidentActiveExtinguishingEmergencyHoldquietElem,
        elementTypeDescription().getChildGroupDescription(
            SubControlExtinguishingEmergencyHoldElem
                .childGroup_incidentActiveExtinguishingEmergencyHoldquiet));
  }

  /**
   * Removes the given IncidentActiveExtinguishingEmergencyHoldquietElem from "incidentActiveExtinguishingEmergencyHoldquiet".
   *
   * @param oldIncidentActiveExtinguishingEmergencyHoldquietElem the IncidentActiveExtinguishingEmergencyHoldquietElem
   *     to remove
   * @return the number of elements within child group
   * @throws ClassCastException if elem is not an instance of IncidentActiveExtinguishingEmergencyHoldquietElem
   * @throws IllegalArgumentException if the argument is not accepted
   * @throws NotInConfigurationModeException if not in CONFIGURATION mode
   */
  public int removeFromIncidentActiveExtinguishingEmergencyHoldquiet(
      IncidentActiveExtinguishingEmergencyHoldquietElem
          oldIncidentActiveExtinguishingEmergencyHoldquietElem)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(
        oldIncidentActiveExtinguishingEmergencyHoldquietElem,
        elementTypeDescription().getChildGroupDescription(
            SubControlExtinguishingEmergencyHoldElem
                .childGroup_incidentActiveExtinguishingEmergencyHoldquiet));
  }

  // cached DsElement class, loaded on first use
  static Class dsElementClass;

  // loads a class by name, reporting a missing class as NoClassDefFoundError
  static Class classForName(String className) {
    try {
      // Loads and initialises the named class.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Converts the checked exception into an Error, so the static initialisation code needs no
      // throws clause; only the message is kept.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
