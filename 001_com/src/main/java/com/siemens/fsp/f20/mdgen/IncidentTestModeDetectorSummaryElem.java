package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
 * The parameterization for a detector summary for incident test.
 */
public class IncidentTestModeDetectorSummaryElem extends IncidentTestModeDetectorBaseElem implements
    IncidentSummaryInterface {

  // feature count of this element
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  // index for booleanProperty isCollectingSensordataAllowed
  protected static final int BOOLEAN_isCollectingSensordataAllowed = 2;

  /**
   * Sizes the per-instance object array; all object-valued property indexes in the hierarchy must
   * stay below 4.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 4;

  // static element type description for this and subclasses
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Protected constructor
   * @param dsElementInitializerObject initializer object containing all services needed by all dsElements.
   */
  protected IncidentTestModeDetectorSummaryElem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent's constructor runs first, so its static description is ready before this class
    // merges it below.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Creates a DS element from values in a map.
   * @param propertiesAndReferences properties and references read from an XML Domain descriptor
   * @throws QuickletException
   */
  public IncidentTestModeDetectorSummaryElem(Map propertiesAndReferences) throws QuickletException {
    // Calls the protected constructor with the inherited static initializer object so the type
    // description exists before any fields are set.
    this(dsElementInitializerObject);
    // Allocates the arrays and writes the default true for isCollectingSensordataAllowed;
    // setFields can then overwrite it.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Creates a DS element and read in its configuration from a byte buffer.
   * @param buffer configuration of this element, usually read in from file system
   * @throws QuickletException
   */
  public IncidentTestModeDetectorSummaryElem(DecodeData buffer) throws QuickletException {
    // Defaults are set first; decode overwrites whatever the buffer contains.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Creates a DS element and initializes all fields.
   * @throws QuickletException
   */
  public IncidentTestModeDetectorSummaryElem() throws QuickletException {
    // Leaves isCollectingSensordataAllowed at its default of true.
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the shared description as the parent's properties followed by this class's one boolean
   * property, which therefore lands after every parent entry.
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
    propertyList = new PropertyDescription[1];
    referenceList = new ReferenceDescription[0];
    childGroupList = new ChildGroupDescription[0];

    try {
      // Index 2 here must match BOOLEAN_isCollectingSensordataAllowed, or the descriptor and
      // getIsCollectingSensordataAllowed would address different slots.
      propertyList[0] = elementServices.createPropertyDescription("isCollectingSensordataAllowed",
          ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, false, 1, 1, false, 2, 6,
          Boolean.TYPE, elementServices.getFeatureCodecBoolean(), null);
    } catch (RuntimeException e) {
      // A failure while building a property description is logged and rethrown unchecked, so the
      // type description stays null.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "IncidentTestModeDetectorSummaryElem" }, e);
      log.logp(Level.ERROR, "IncidentTestModeDetectorSummaryElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    commandInfos = new CommandInfo[0];

    // Builds the parent description on demand so its property list is complete before merging.
    PropertyDescription[] fatherProperties = IncidentTestModeDetectorBaseElem.elementTypeDescription()
        .getPropertyList();
    // add all from fatherProperties
    newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    // Parent properties keep their indexes; the own property is appended at index
    // fatherProperties.length.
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
        ElementCategory.UNDEFINED, IncidentTestModeDetectorSummaryElem.class.getSimpleName(), true,
        9);
  }

  /**
   * Allocates the boolean array with 3 slots so that index 2 is valid.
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
   * Own init data for IncidentTestModeDetectorSummaryElem
   * @see com.siemens.fsp.f20.mdgen.IncidentTestModeDetectorBaseElem#initDerivedPropertiesArrays()
   */
  @Override
  protected void initDerivedPropertiesArrays() {
    // Parent defaults are applied first so this override can add to them without being
    // overwritten.
    super.initDerivedPropertiesArrays();
    // The flag defaults to true, meaning collecting is allowed unless the configuration turns it
    // off.
    featureArray.booleanProperties[BOOLEAN_isCollectingSensordataAllowed] = true; // default
  }

  /**
   * {@inheritDoc}
   * IncidentTestModeDetectorSummaryElem has the same element type descriptions.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the description that the protected constructor has already built.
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
   * IncidentTestModeDetectorSummaryElem is always shareable.
   */
  public boolean isShareable() {
    return true;
  }

  /**
   * dsProperty
   * <br/>
   * Tells if the sensor summary is allowed to create detector alarms with collecteddata attached.
   * 
   * @return Returns booleanProperty isCollectingSensordataAllowed
   */
  public boolean getIsCollectingSensordataAllowed() {
    // Reads slot 2 of the instance's boolean array; this fails if initArrays has not run.
    return featureArray.booleanProperties[BOOLEAN_isCollectingSensordataAllowed];
  }

  /**
   * Interface to be implemented by a class which names public dsCommands 
   */
  public static interface Commands extends IncidentSummaryInterface.Commands, IncidentTestModeDetectorBaseElem.Commands {
  }

}
