package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * The member of a detector summary used to get notifications as well as test incidents.
 */
public class IncidentTestModeDetectorElem extends IncidentTestModeDetectorBaseElem {

  // feature count of this element
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;

  /**
   * Sizes the per-instance object array; initArrays allocates exactly this many slots, so any
   * object-valued property index defined up the hierarchy must stay below 4.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  // static element type description for this and subclasses
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Protected constructor
   * @param dsElementInitializerObject initializer object containing all services needed by all dsElements.
   */
  protected IncidentTestModeDetectorElem(DsElementInitializerObject dsElementInitializerObject) {
    // The super constructor runs before the static description check, so the parent's description
    // exists by the time this class merges it.
    super(dsElementInitializerObject);
    // The description is built lazily once and shared by all instances; this check and the one in
    // elementTypeDescription() are not synchronized.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Creates a DS element from values in a map.
   * @param propertiesAndReferences properties and references read from an XML Domain descriptor
   * @throws QuickletException
   */
  public IncidentTestModeDetectorElem(Map propertiesAndReferences) throws QuickletException {
    // dsElementInitializerObject here is the inherited static field, not a parameter; this
    // delegates to the protected constructor so the type description exists before the feature
    // arrays are built.
    this(dsElementInitializerObject);
    // The arrays must be allocated before setFields, which writes into them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Creates a DS element and read in its configuration from a byte buffer.
   * @param buffer configuration of this element, usually read in from file system
   * @throws QuickletException
   */
  public IncidentTestModeDetectorElem(DecodeData buffer) throws QuickletException {
    // Arrays are allocated first so decode has slots to fill; decode then overwrites the defaults
    // set by initArrays.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Creates a DS element and initializes all fields.
   * @throws QuickletException
   */
  public IncidentTestModeDetectorElem() throws QuickletException {
    // Leaves every feature at the defaults from initDerivedPropertiesArrays.
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the shared type description by appending this class's own properties, references and
   * child groups after the parent's; this class adds none, so the result equals the parent's
   * lists.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = null;
    ReferenceDescription[] referenceList = null;
    ChildGroupDescription[] childGroupList = null;
    CommandInfo[] commandInfos = null;
    PropertyDescription[] newPropertyList = null;
    ReferenceDescription[] newReferenceList = null;
    ChildGroupDescription[] newChildGroupList = null;

    // create list of all properties
    propertyList = new PropertyDescription[0];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[0];

    commandInfos = new CommandInfo[0];

    // Asking the parent for its static description builds it on demand, so the parent's lists are
    // always complete before they are copied.
    PropertyDescription[] fatherProperties = IncidentTestModeDetectorBaseElem.elementTypeDescription()
        .getPropertyList();
    // add all from fatherProperties
    newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    // Parent entries keep their positions at the front, so indexes defined in the parent remain
    // valid here.
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    // append child description
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = IncidentTestModeDetectorBaseElem.elementTypeDescription()
        .getReferenceList();
    // add all from fatherReferences
    newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    // append child description
    System
        .arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = IncidentTestModeDetectorBaseElem.elementTypeDescription()
        .getChildGroupList();
    // add all from fatherChildGroups
    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    // append child description
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
        childGroupList.length);

    // create ElementTypeDescription now out of arrays
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
        newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
        ElementCategory.UNDEFINED, IncidentTestModeDetectorElem.class.getSimpleName(), true,
        8);
  }

  /**
   * Replaces any arrays the parent may have set with ones sized for this class.
   */
  private void initArrays() {
    // create local array for booleanProperties
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    // create object array for all array properties and initialize the defaults
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // init defaults for derived class;
    initDerivedPropertiesArrays();
  }

  /**
   * {@inheritDoc}
   * IncidentTestModeDetectorElem has the same element type descriptions.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the static description, which the protected constructor has already created.
    return elementTypeDescription;
  }

  /**
   * @return the static element type description for this class.
   */
  public static ElementTypeDescription elementTypeDescription() {

    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * {@inheritDoc}
   * IncidentTestModeDetectorElem is always shareable.
   */
  public boolean isShareable() {
    // Always true; no per-instance state is checked.
    return true;
  }

  /**
   * Interface to be implemented by a class which names public dsCommands 
   */
  public static interface Commands extends IncidentTestModeDetectorBaseElem.Commands {
  }

}
