package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Class representing MDS element of type LegacyPmiElem.
 * Class is alwas derived directly or indirectly from LegacySystemUnitElem.
 */
public class LegacyPmiElem extends LegacySystemUnitElem {


  // Attributes to reserve space for properties and references

  private static final int INT_PROPERTIES_COUNT = 2; // This number must correspond with real number of int properties
  /**
   * The short, long and object counts size arrays owned by this element; every index its features
   * use must stay below the matching count or access fails at run time.
   */
  private static final int SHORT_PROPERTIES_COUNT = 1; // This number must correspond with real number of short properties
  private static final int LONG_PROPERTIES_COUNT = 1; // This number must correspond with real number of long properties
  private static final int OBJECT_PROPERTIES_COUNT = 5; // This number must correspond with real number of object properties
  /**
   * Must equal the number of entries in childGroupList built in createElementTypeDescription,
   * since the child group indices 0 to 3 address the list created from this count.
   */
  private static final int CHILD_GROUPS_COUNT = 4; // This number must correspond with real number of child groups

  /**
   * All possible and already defined commands for the element are declared here.
   */
  public interface Commands extends LegacySystemUnitElem.Commands {
    /**
     * Each constant here should have a matching CommandInfo in createElementTypeDescription; a
     * command declared here but missing there is not part of the type description.
     */
    Command N_AUSK_ZSL = Command.N_AUSK_ZSL;
    Command N_PHYSIK_AUS = Command.N_PHYSIK_AUS;
    Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;
    Command N_ZUST_GABE = Command.N_ZUST_GABE;
    Command N_ZUST_NAHME = Command.N_ZUST_NAHME;
 }
  // array indices of child groups defined within this element
  protected static final int childGroup_incidentFault = 0;
  /**
   * These indices are positions within the child group list local to this element, and they must
   * match both the order of childGroupList and the index argument passed to each description.
   */
  protected static final int childGroup_incidentFaultBattery = 1;
  protected static final int childGroup_incidentFaultEmergencyPower = 2;
  protected static final int childGroup_incidentVisibility = 3;

  /**
   * Lists this element's own name followed by its interfaces and superclasses; callers only ever
   * get a copy, so the array itself cannot be changed from outside.
   */
  private static final String superElements[] = {"LegacyPmiElem", "ApplicationObjectInterface", "EposElement", "HostedElement", "LegacyElement", "LegacySystemUnitElem", "ReferenceableInterface"};

  /**
   * Built once and shared by all instances; it stays null until the first constructor call or the
   * first call to the static accessor.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  

  /**
   * Constructor to be used for MDGen-generated classes based on MDS (via configuration data).
   */
  protected LegacyPmiElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass runs first, so the type description of LegacySystemUnitElem exists before
    // this class combines it with its own data.
    super(dsElementInitializerObject);
    // Build the type description lazily on first construction.
    if (elementTypeDescription == null) {
      // The null check and assignment are not synchronized, so two threads constructing the first
      // instance at the same time can both build the description; the last one assigned wins.
      createElementTypeDescription();
    }
  }

  /**
   * Constructor for creating instances of this element class programmatically (run-time).
   */
  public LegacyPmiElem(Map propertiesAndReferences) throws QuickletException {
    // Passes the inherited initializer object on to the protected constructor, which sets up the
    // shared type description before any arrays are allocated.
    this(dsElementInitializerObject);
    initArrays();
    // setFields runs only after initArrays, because it writes into the feature arrays that
    // initArrays allocates.
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor for decoding process.
   */
  public LegacyPmiElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    // Decoding fills the feature arrays, so they must be allocated first; decode errors reach the
    // caller as QuickletException.
    decode(buffer);
  }

  /**
   * Default constructor.
   */
  public LegacyPmiElem() throws QuickletException {
    this(dsElementInitializerObject);
    // Leaves every property at its array default: 0 for the numbers and null for objects and child
    // groups.
    initArrays();
  }

  /**
   * This method creates an ElementTypeDescription for this MDS element from the type description
   * of the superelement combined with the child groups and commands defined here.
   * This method is called when object of this type is created (directly or indirectly) for the furst time.
   */
  private static void createElementTypeDescription() {
    // This element adds no properties or references, so both lists are empty and the merged lists
    // are just copies of the superelement's.
    PropertyDescription propertyList[] = {
    };
    ReferenceDescription referenceList[] = {
    };
    ChildGroupDescription childGroupList[] = {
      AbstractDsElement.elementServices.createChildGroupDescription("incidentFault",
                                                       FeatureCategory.CONFIG,
                                                       "IncidentLegacyFaultOtherElem",
                                                       true,
                                                       1,
                                                       1,
                                                       false,
                                                       childGroup_incidentFault,
                                                       8,
                                                       DsElement.class,
                                                       elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultBattery",
                                                       FeatureCategory.CONFIG,
                                                       "IncidentLegacyFaultBatteryElem",
                                                       true,
                                                       1,
                                                       1,
                                                       false,
                                                       childGroup_incidentFaultBattery,
                                                       9,
                                                       DsElement.class,
                                                       elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultEmergencyPower",
                                                       FeatureCategory.CONFIG,
                                                       "IncidentLegacyEmergencyPowerElem",
                                                       true,
                                                       1,
                                                       1,
                                                       false,
                                                       childGroup_incidentFaultEmergencyPower,
                                                       10,
                                                       DsElement.class,
                                                       elementServices.getFeatureCodecChildGroup()),
      AbstractDsElement.elementServices.createChildGroupDescription("incidentVisibility",
                                                       FeatureCategory.CONFIG,
                                                       "IncidentLegacyInfoVisibilityElem",
                                                       true,
                                                       1,
                                                       1,
                                                       false,
                                                       childGroup_incidentVisibility,
                                                       11,
                                                       DsElement.class,
                                                       elementServices.getFeatureCodecChildGroup())
    };
      
    // Order and content should match the Commands interface, one CommandInfo per declared command.
    CommandInfo commandInfos[] = {
      CommandPoolImpl.N_AUSK_ZSL,
      CommandPoolImpl.N_PHYSIK_AUS,
      CommandPoolImpl.N_RUECKSTELLEN,
      CommandPoolImpl.N_ZUST_GABE,
      CommandPoolImpl.N_ZUST_NAHME
    };
  
    // COMBINE WITH DATA FROM SUPERELEMENT
    PropertyDescription fatherProperties[] = LegacySystemUnitElem.elementTypeDescription().getPropertyList();
    // Superelement entries come first and this element's entries are added after them, so
    // inherited positions do not move; with an empty local list the result has the same length as
    // the father's list.
    PropertyDescription newPropertyList[] = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription fatherReferences[] = LegacySystemUnitElem.elementTypeDescription().getReferenceList();
    ReferenceDescription newReferenceList[] = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription fatherChildGroups[] = LegacySystemUnitElem.elementTypeDescription().getChildGroupList();
    // Example: if the father has n child groups, the new list has n + 4 entries, and this
    // element's groups sit at n to n + 3 while keeping their local indices 0 to 3.
    ChildGroupDescription newChildGroupList[] = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The category is PMI and the type name must match the first entry of superElements.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                              newReferenceList,
                                                                              newChildGroupList,
                                                                              commandInfos,
                                                                              Discipline.SYSTEM,
                                                                              ElementCategory.PMI,
                                                                              "LegacyPmiElem",
                                                                              false,
                                                                              13);
  }

  /**
   * Initializing of arrays for properties and references (childgroups).
   */
  private void initArrays() {
    // Every constructor except the protected one calls this, so each instance gets fresh arrays of
    // its own and none are shared between elements.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // One slot per child group, addressed by the childGroup_ indices.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // initialize derived properties array of super part
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the type description of this element.
   */
  public ElementTypeDescription getElementTypeDescription() {
    // May return null if no instance has been constructed and the static accessor has not run; the
    // static elementTypeDescription() builds the description on demand instead.
    return LegacyPmiElem.elementTypeDescription;
  }

  /**
   * Returns element type description.
   * The static method is used by other classes when static part of ElementType description needs to
   * be used (before instance of element is created).
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lets callers read the type description before any instance exists; it has the same
    // unsynchronized lazy build as the constructor.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return LegacyPmiElem.elementTypeDescription;
  }

  /**
   * Returns list of Strings with identifications of both implemented interfaces and superclasses.
   */
  public String[] getSuperElements() {
  String[] arrayToReturn = new String[superElements.length];
  System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
  return arrayToReturn;
  }

  // ACCESSOR METHODS FOR CHILD GROUPS DEFINED IN THIS MDS

  /**
   * see MDS comment for incidentFault
   */
  public IncidentLegacyFaultOtherElem getIncidentFault() {
    // The cast fails with ClassCastException if the slot holds an element of another type; an
    // empty slot returns whatever getSingle gives for it.
    return (IncidentLegacyFaultOtherElem) featureArray.childGroupList.getSingle(childGroup_incidentFault);
  }
  /**
   * see MDS comment for incidentFaultBattery
   */
  public IncidentLegacyFaultBatteryElem getIncidentFaultBattery() {
    return (IncidentLegacyFaultBatteryElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultBattery);
  }
  /**
   * see MDS comment for incidentFaultEmergencyPower
   */
  public IncidentLegacyEmergencyPowerElem getIncidentFaultEmergencyPower() {
    return (IncidentLegacyEmergencyPowerElem) featureArray.childGroupList.getSingle(childGroup_incidentFaultEmergencyPower);
  }
  /**
   * see MDS comment for incidentVisibility
   */
  public IncidentLegacyInfoVisibilityElem getIncidentVisibility() {
    return (IncidentLegacyInfoVisibilityElem) featureArray.childGroupList.getSingle(childGroup_incidentVisibility);
  }

  // MANIPULATING METHODS FOR CHILD GROUPS DEFINED IN THIS MDS

  /**
   * see MDS comment for incidentFault
   *
   * @param child instance of IncidentLegacyFaultOtherElem
   */
  public int addToIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Uses the static accessor, so the description is present even if this element was never fully
    // built; the add is checked against the group description, with its limits and
    // configuration-mode rule.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  /**
   * see MDS comment for incidentFault
   *
   * @param child instance of IncidentLegacyFaultOtherElem
   */
  public int removeFromIncidentFault(IncidentLegacyFaultOtherElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Removal is checked against the same group description that add uses.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  /**
   * see MDS comment for incidentFaultBattery
   *
   * @param child instance of IncidentLegacyFaultBatteryElem
   */
  public int addToIncidentFaultBattery(IncidentLegacyFaultBatteryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBattery));
  }

  /**
   * see MDS comment for incidentFaultBattery
   *
   * @param child instance of IncidentLegacyFaultBatteryElem
   */
  public int removeFromIncidentFaultBattery(IncidentLegacyFaultBatteryElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultBattery));
  }

  /**
   * see MDS comment for incidentFaultEmergencyPower
   *
   * @param child instance of IncidentLegacyEmergencyPowerElem
   */
  public int addToIncidentFaultEmergencyPower(IncidentLegacyEmergencyPowerElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEmergencyPower));
  }

  /**
   * see MDS comment for incidentFaultEmergencyPower
   *
   * @param child instance of IncidentLegacyEmergencyPowerElem
   */
  public int removeFromIncidentFaultEmergencyPower(IncidentLegacyEmergencyPowerElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultEmergencyPower));
  }

  /**
   * see MDS comment for incidentVisibility
   *
   * @param child instance of IncidentLegacyInfoVisibilityElem
   */
  public int addToIncidentVisibility(IncidentLegacyInfoVisibilityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentVisibility));
  }

  /**
   * see MDS comment for incidentVisibility
   *
   * @param child instance of IncidentLegacyInfoVisibilityElem
   */
  public int removeFromIncidentVisibility(IncidentLegacyInfoVisibilityElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentVisibility));
  }


  }
