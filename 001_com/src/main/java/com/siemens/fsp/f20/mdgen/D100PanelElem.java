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
 * Element type whose description takes every property, reference and child group from
 * LegacyPanelElem and adds no own feature; only the command list is extended here.
 */
public class D100PanelElem extends LegacyPanelElem
{
  // Generate class constants
  private static final int INT_PROPERTIES_COUNT = 4;
  /**
   * The counts below size the per-instance feature arrays in initArrays and must match the slots
   * the inherited descriptions index into.
   */
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  private static final int CHILD_GROUPS_COUNT = 6;
  private static final int REFERENCES_COUNT = 1;

  // String containing names of super-elements
  private static final String[] superElements =
  {
    "D100PanelElem",
    "ApplicationObjectInterface",
    "EposElement",
    "HostedElement",
    "LegacyElement",
    "LegacyPanelElem",
    "PanelInterface",
    "ReferenceableInterface"
  };

  // Generate class variables
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Creates a new instance of class D100PanelElem and creates the element type description if not yet done.
   */
  protected D100PanelElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    // The description is cached in a static field shared by all instances, so it is built once, on
    // the first construction or the first static lookup, whichever comes first.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }

  }

  /**
   * Creates a new instance of class D100PanelElem, initializes its feature arrays and sets the given properties and
   * references.
   * @param propertiesAndReferences is the map which contains all the properties to be set for this element
   */
  public D100PanelElem(Map propertiesAndReferences) throws QuickletException
  {
    // Every public constructor routes through the protected one, so the type description exists
    // before initArrays, setFields or decode run.
    this(dsElementInitializerObject);
    // initialize child group and reference array
    initArrays();
    // Fields are set only after initArrays, because setFields writes into the feature arrays that
    // initArrays allocates.
    setFields(propertiesAndReferences);

  }

  /**
   * Creates and decodes a new object of class D100PanelElem.
   * @param buffer is the data buffer that should be decoded
   */
  public D100PanelElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    // initialize child group and reference array
    initArrays();


    // reading the fields from the buffer
    decode(buffer);

  }

  /**
   * Creates a new instance of class D100PanelElem and initializes its feature arrays.
   */
  public D100PanelElem() throws QuickletException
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
    // All three own lists are empty, so each merged list below equals the parent's list in content
    // and order.
    ReferenceDescription[] referenceList = new ReferenceDescription[]
    {};
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[]
    {};
    // Only these commands are registered for this type; the nested Commands interface declares no
    // constants of its own.
    CommandInfo[] commandInfos = new CommandInfo[]
    {
      CommandPoolImpl.N_REDUZIERBETR,
      CommandPoolImpl.N_VERSION,
      CommandPoolImpl.N_VOLLBETR,
      CommandPoolImpl.N_VPOOL_LOE,
      CommandPoolImpl.N_V_DATEN_PRUEF,
    };

    // Features of super class
    // Combine features from super class and this class
    PropertyDescription[] fatherProperties = LegacyPanelElem.elementTypeDescription().getPropertyList();
    // Parent entries come first and own entries are appended, so a parent feature keeps the same
    // index in the subclass. With 0 own properties the new array has exactly
    // fatherProperties.length entries.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = LegacyPanelElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = LegacyPanelElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The description is published to the static field only after the merged lists are complete,
    // so a partly built description is never visible through it.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.SYSTEM,
        ElementCategory.PANEL,
        "D100PanelElem",
        false,
        27);
  }

  /**
   * Creates and initializes the arrays for the child-groups and references.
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
    // initialize references
    featureArray.referenceList = createList(REFERENCES_COUNT);


    // initialize derived property arrays
    initDerivedPropertiesArrays();

  }

  /**
   * Returns elementTypeDescription of this element
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Reads the static field directly; it is non-null here because the protected constructor has
    // already built it.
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
    // A copy is returned so that callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public static interface Commands extends LegacyPanelElem.Commands
  {

  }
}
