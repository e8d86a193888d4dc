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
 * Element type that inherits every feature from LegacySystemUnitElem and registers no command of
 * its own.
 */
public class D100SdnLoopElem extends LegacySystemUnitElem
{
  // Generate class constants
  private static final int INT_PROPERTIES_COUNT = 2;
  /**
   * These counts size the per-instance property arrays; no child group or reference list is
   * allocated here, unlike the panel type.
   */
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;

  // String containing names of super-elements
  private static final String[] superElements =
  {
    "D100SdnLoopElem",
    "ApplicationObjectInterface",
    "EposElement",
    "HostedElement",
    "LegacyElement",
    "LegacySystemUnitElem",
    "ReferenceableInterface"
  };

  // Generate class variables
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Creates a new instance of class D100SdnLoopElem and creates the element type description if not yet done.
   */
  protected D100SdnLoopElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    // The description is built lazily and stored in a shared static field, so only the first
    // construction or static lookup creates it.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }

  }

  /**
   * Creates a new instance of class D100SdnLoopElem, initializes its feature arrays and sets the given properties and
   * references.
   * @param propertiesAndReferences is the map which contains all the properties to be set for this element
   */
  public D100SdnLoopElem(Map propertiesAndReferences) throws QuickletException
  {
    // Chaining to the protected constructor guarantees the type description exists before the
    // arrays are allocated and filled.
    this(dsElementInitializerObject);
    // initialize child group and reference array
    initArrays();
    // setFields must follow initArrays, since it writes into the property arrays allocated there.
    setFields(propertiesAndReferences);

  }

  /**
   * Creates and decodes a new object of class D100SdnLoopElem.
   * @param buffer is the data buffer that should be decoded
   */
  public D100SdnLoopElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    // initialize child group and reference array
    initArrays();


    // reading the fields from the buffer
    decode(buffer);

  }

  /**
   * Creates a new instance of class D100SdnLoopElem and initializes its feature arrays.
   */
  public D100SdnLoopElem() throws QuickletException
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
    // The command list is empty, so this type accepts no command beyond what the shared creation
    // service adds.
    CommandInfo[] commandInfos = new CommandInfo[]
    {};

    // Features of super class
    // Combine features from super class and this class
    PropertyDescription[] fatherProperties = LegacySystemUnitElem.elementTypeDescription().getPropertyList();
    // Parent entries are copied first and the empty own list appended, so the merged list equals
    // the parent's list and parent indices stay valid.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = LegacySystemUnitElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = LegacySystemUnitElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The static field is assigned only after all merged lists are built.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.SYSTEM,
        ElementCategory.SDN_LOOP,
        "D100SdnLoopElem",
        false,
        9);
  }

  /**
   * Creates and initializes the property arrays.
   */
  private void initArrays()
  {
    // initialize properties
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];


    // initialize derived property arrays
    initDerivedPropertiesArrays();

  }

  /**
   * Returns elementTypeDescription of this element
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // The static field is already set here, because every constructor passes through the protected
    // one that creates it.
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
    // A copy is returned so the shared static array cannot be altered by callers.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public static interface Commands extends LegacySystemUnitElem.Commands
  {

  }
}
