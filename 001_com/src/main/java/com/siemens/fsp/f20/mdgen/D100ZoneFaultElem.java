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
 * Zone element that extends D100ZoneFireElem and adds one child group, incidentAlarm, plus its own
 * command list.
 */
public class D100ZoneFaultElem extends D100ZoneFireElem
{
  // Generate class constants
  private static final int INT_PROPERTIES_COUNT = 4;
  /**
   * Nine child-group slots are allocated: the eight inherited ones at indices 0 to 7 plus
   * incidentAlarm at index 8.
   */
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;
  private static final int CHILD_GROUPS_COUNT = 9;

  // Index of the incidentAlarm child-group
  protected static final int childGroup_incidentAlarm = 8;

  // String containing names of super-elements
  private static final String[] superElements =
  {
    "D100ZoneFaultElem",
    "ApplicationObjectInterface",
    "D100ZoneFireElem",
    "EposElement",
    "HostedElement",
    "LegacyElement",
    "LegacyZoneElem",
    "ReferenceableInterface",
    "ZoneInterface"
  };

  // Generate class variables
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Cached result of loadClass, filled the first time the child-group description is built, so the
   * class is looked up only once.
   */
  static Class dsElementClass;

  /**
   * Creates a new instance of class D100ZoneFaultElem and creates the element type description if not yet done.
   */
  protected D100ZoneFaultElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    // The description is cached in a static field and built at most once through this path or the
    // static accessor.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }

  }

  /**
   * Creates a new instance of class D100ZoneFaultElem, initializes its feature arrays and sets the given properties
   * and references.
   * @param propertiesAndReferences is the map which contains all the properties to be set for this element
   */
  public D100ZoneFaultElem(Map propertiesAndReferences) throws QuickletException
  {
    // Chaining first ensures the description exists before initArrays and setFields, which writes
    // into the arrays initArrays allocates.
    this(dsElementInitializerObject);
    // initialize child group and reference array
    initArrays();
    setFields(propertiesAndReferences);

  }

  /**
   * Creates and decodes a new object of class D100ZoneFaultElem.
   * @param buffer is the data buffer that should be decoded
   */
  public D100ZoneFaultElem(DecodeData buffer) throws QuickletException
  {
    // decode must follow initArrays because it fills the arrays allocated there.
    this(dsElementInitializerObject);
    // initialize child group and reference array
    initArrays();


    // reading the fields from the buffer
    decode(buffer);

  }

  /**
   * Creates a new instance of class D100ZoneFaultElem and initializes its feature arrays.
   */
  public D100ZoneFaultElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    // initialize child group and reference array
    initArrays();
  }

  /**
   * Create the ElementTypeDescription which contains references, properties, etc. of this class.
   */
  private static void createElementTypeDescription()
  {

    // Descriptions for this class's features
    PropertyDescription[] propertyList = new PropertyDescription[]
    {};
    ReferenceDescription[] referenceList = new ReferenceDescription[]
    {};
    // Only this group is new; it is appended after the parent's groups, so its position in the
    // merged list must equal childGroup_incidentAlarm, which is 8.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
    {
      AbstractDsElement.elementServices.createChildGroupDescription(
          "incidentAlarm",
          FeatureCategory.CONFIG,
          "IncidentLegacyFaultOtherElem",
          true,
          1,
          1,
          false,
          8,
          18,
          dsElementClass == null ? (dsElementClass =
              loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
          AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
    };
    // This list replaces rather than merges with the parent's commands; only these commands are
    // registered for this type.
    CommandInfo[] commandInfos = new CommandInfo[]
    {
      CommandPoolImpl.N_ABSCHALTEN,
      CommandPoolImpl.N_ALARM_AB,
      CommandPoolImpl.N_AL_ENTNEHM,
      CommandPoolImpl.N_AL_PROJ,
      CommandPoolImpl.N_AL_ZUORD,
      CommandPoolImpl.N_AUSK_EO,
      CommandPoolImpl.N_ERKZEIT_ABBR,
      CommandPoolImpl.N_MAN_AUSLOESEN,
      CommandPoolImpl.N_OEAL_ENTNEHM,
      CommandPoolImpl.N_OEAL_PROJ,
      CommandPoolImpl.N_OEAL_ZUORD,
      CommandPoolImpl.N_PHYSIK_AUS,
      CommandPoolImpl.N_RAL_ENTNEHM,
      CommandPoolImpl.N_RAL_PROJ,
      CommandPoolImpl.N_RAL_ZUORD,
      CommandPoolImpl.N_REV_AUS,
      CommandPoolImpl.N_REV_EIN,
      CommandPoolImpl.N_REV_LOE,
      CommandPoolImpl.N_RUECKSTELLEN,
      CommandPoolImpl.N_STOERUNG_AB,
      CommandPoolImpl.N_UE_ENTNEHM,
      CommandPoolImpl.N_UE_PROJ,
      CommandPoolImpl.N_UE_ZUORD,
      CommandPoolImpl.N_ZUSCHALTEN,
      CommandPoolImpl.N_ZU_INIT,
      CommandPoolImpl.rqGetActiveChannels,
    };

    // Features of super class
    // Combine features from super class and this class
    PropertyDescription[] fatherProperties = D100ZoneFireElem.elementTypeDescription().getPropertyList();
    // Parent properties come first and the empty own list is appended, so inherited indices are
    // kept unchanged.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = D100ZoneFireElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // If the parent contributes eight groups, the appended incidentAlarm lands at index 8,
    // matching childGroup_incidentAlarm and CHILD_GROUPS_COUNT of 9.
    ChildGroupDescription[] fatherChildGroups = D100ZoneFireElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The static field is assigned only after every merged list is complete.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.ZONE,
        "D100ZoneFaultElem",
        false,
        20);
  }

  /**
   * Creates and initializes the arrays for the properties and child-groups.
   */
  private void initArrays()
  {
    // initialize properties
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // initialize child groups
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);


    // initialize derived property arrays
    initDerivedPropertiesArrays();

  }

  /**
   * Returns elementTypeDescription of this element
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Non-null here, since every constructor passes through the protected one that builds it.
    return elementTypeDescription;
  }

  /**
   * Returns the elementTypeDescription of this element
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns list of super classes
   */
  public String[] getSuperElements()
  {
    // A copy is returned so the shared static array cannot be changed by callers.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Returns the element assigned to incidentAlarm.
   */
  public IncidentLegacyFaultOtherElem getIncidentAlarm()
  {
    // The slot holds at most one element and the cast relies on the group accepting only
    // IncidentLegacyFaultOtherElem children.
    return (IncidentLegacyFaultOtherElem)featureArray.childGroupList
      .getSingle(childGroup_incidentAlarm);
  }

  public int addToIncidentAlarm(IncidentLegacyFaultOtherElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Uses the static accessor so the group description is available even before any instance has
    // been constructed.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
  }

  public int removeFromIncidentAlarm(IncidentLegacyFaultOtherElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentAlarm));
  }

  /**
   * Turns a missing class into an Error, so the type description cannot be built without the
   * DsElement class on the classpath.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public static interface Commands extends D100ZoneFireElem.Commands
  {

  }
}
