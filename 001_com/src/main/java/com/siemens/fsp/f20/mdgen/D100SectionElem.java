package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Section element that takes its features from LegacySectionElem and adds its own set of commands.
 */
public class D100SectionElem extends LegacySectionElem
{
  // Generate class constants
  private static final int INT_PROPERTIES_COUNT = 2;
  /**
   * These counts size the per-instance arrays; three child-group slots are allocated, matching
   * what the inherited description indexes.
   */
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;
  private static final int CHILD_GROUPS_COUNT = 3;

  // String containing names of super-elements
  private static final String[] superElements =
  {
    "D100SectionElem",
    "ApplicationObjectInterface",
    "EposElement",
    "HostedElement",
    "LegacyElement",
    "LegacySectionElem",
    "ReferenceableInterface",
    "SectionInterface"
  };

  // Generate class variables
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Creates a new instance of class D100SectionElem and creates the element type description if not yet done.
   */
  protected D100SectionElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    // The description is cached statically and built at most once through this path or the static
    // accessor.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }

  }

  /**
   * Creates a new instance of class D100SectionElem, initializes its feature arrays and sets the given properties and
   * references.
   * @param propertiesAndReferences is the map which contains all the properties to be set for this element
   */
  public D100SectionElem(Map propertiesAndReferences) throws QuickletException
  {
    // Chaining first ensures the description exists before initArrays and setFields run; setFields
    // relies on arrays allocated by initArrays.
    this(dsElementInitializerObject);
    // initialize child group and reference array
    initArrays();
    setFields(propertiesAndReferences);

  }

  /**
   * Creates and decodes a new object of class D100SectionElem.
   * @param buffer is the data buffer that should be decoded
   */
  public D100SectionElem(DecodeData buffer) throws QuickletException
  {
    // decode reads into the feature arrays, so it must run after initArrays.
    this(dsElementInitializerObject);
    // initialize child group and reference array
    initArrays();


    // reading the fields from the buffer
    decode(buffer);

  }

  /**
   * Creates a new instance of class D100SectionElem and initializes its feature arrays.
   */
  public D100SectionElem() throws QuickletException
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
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
    {};
    // The commands listed here should match the constants in the nested Commands interface, which
    // exposes the same fourteen commands to callers.
    CommandInfo[] commandInfos = new CommandInfo[]
    {
      CommandPoolImpl.N_ABSCHALTEN,
      CommandPoolImpl.N_ALARM_AB,
      CommandPoolImpl.N_ERKZEIT_ABBR,
      CommandPoolImpl.N_RAL_AUS,
      CommandPoolImpl.N_RAL_EIN,
      CommandPoolImpl.N_REV_AUS,
      CommandPoolImpl.N_REV_EIN,
      CommandPoolImpl.N_REV_LOE,
      CommandPoolImpl.N_RUECKSTELLEN,
      CommandPoolImpl.N_STOERUNG_AB,
      CommandPoolImpl.N_UE_ENTNEHM,
      CommandPoolImpl.N_UE_PROJ,
      CommandPoolImpl.N_UE_ZUORD,
      CommandPoolImpl.N_ZUSCHALTEN,
    };

    // Features of super class
    // Combine features from super class and this class
    PropertyDescription[] fatherProperties = LegacySectionElem.elementTypeDescription().getPropertyList();
    // Parent properties come first and own ones are appended, so inherited indices are unchanged;
    // with no own properties the length equals the parent's.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = LegacySectionElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // The merged child-group list feeds the same indices used by the three slots created in
    // initArrays.
    ChildGroupDescription[] fatherChildGroups = LegacySectionElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The static field is assigned only once all merged lists are complete.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.SECTION,
        "D100SectionElem",
        false,
        12);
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
    // Non-null at this point, because every constructor passes through the protected one.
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
    // A copy is returned so callers cannot modify the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Each constant re-exports the same Command object under this type's Commands interface, letting
   * callers reference commands through the element type.
   */
  public static interface Commands extends LegacySectionElem.Commands
  {
    public static final Command N_ABSCHALTEN = Command.N_ABSCHALTEN;

    public static final Command N_ALARM_AB = Command.N_ALARM_AB;

    public static final Command N_ERKZEIT_ABBR = Command.N_ERKZEIT_ABBR;

    public static final Command N_RAL_AUS = Command.N_RAL_AUS;

    public static final Command N_RAL_EIN = Command.N_RAL_EIN;

    public static final Command N_REV_AUS = Command.N_REV_AUS;

    public static final Command N_REV_EIN = Command.N_REV_EIN;

    public static final Command N_REV_LOE = Command.N_REV_LOE;

    public static final Command N_RUECKSTELLEN = Command.N_RUECKSTELLEN;

    public static final Command N_STOERUNG_AB = Command.N_STOERUNG_AB;

    public static final Command N_UE_ENTNEHM = Command.N_UE_ENTNEHM;

    public static final Command N_UE_PROJ = Command.N_UE_PROJ;

    public static final Command N_UE_ZUORD = Command.N_UE_ZUORD;

    public static final Command N_ZUSCHALTEN = Command.N_ZUSCHALTEN;

  }
}
