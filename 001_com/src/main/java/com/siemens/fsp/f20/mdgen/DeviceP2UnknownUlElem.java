/*
 * Describes one kind of P2 device element. A class-wide type description is built once and cached.
 * It extends the DeviceP2Elem description with two boolean configuration properties and a hwType
 * entry that replaces an inherited one. Each instance holds its values in primitive arrays. Every
 * public constructor first runs the protected one, which builds the shared description on first
 * use, then allocates the arrays, and only then fills them from a map or a decode buffer, or
 * leaves the defaults. The two setters write a boolean slot under the instance lock, persist it
 * through the description at the matching list position, and notify watches only when the value
 * changed and the store succeeded.
 */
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

import java.util.List;
import java.util.Map;

public class DeviceP2UnknownUlElem extends DeviceP2Elem implements SintesoVersionInterface
{

  /**
   * Array lengths that initArrays allocates for every instance; each must cover every slot index
   * this class uses and any slot the inherited initDerivedPropertiesArrays writes.
   */
  private static final int        INT_PROPERTIES_COUNT                        = 20;
  private static final int        LONG_PROPERTIES_COUNT                       = 5;
  /**
   * Six booleans: slots 4 and 5 are fd20mp1_sp1 and fd20mp2_0, so slots 0 to 3 are not touched by
   * this class's own code.
   */
  private static final int        BOOLEAN_PROPERTIES_COUNT                    = 6;
  /**
   * Boolean slot index; must equal the slot argument (4) given to the fd20mp1_sp1 property
   * description in createElementTypeDescription.
   */
  protected static final int      BOOLEAN_fd20mp1_sp1                         = 4;
  protected static final int      BOOLEAN_fd20mp2_0                           = 5;
  private static final int        BYTE_PROPERTIES_COUNT                       = 1;
  private static final int        OBJECT_PROPERTIES_COUNT                     = 13;
  private static final int        CHILD_GROUPS_COUNT                          = 4;
  private static final int        REFERENCES_COUNT                            = 1;

  /**
   * Own type name first, then the ancestor and interface type names in alphabetical order;
   * getSuperElements hands out copies of this array.
   */
  private static final String[]   superElements                               = { "DeviceP2UnknownUlElem",
      "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "EposElement",
      "ExchangeDateInterface", "FC20Element", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
      "ReferenceableInterface", "SintesoVersionInterface" };

  /**
   * Shared first step of all constructors: runs the superclass setup, then builds the class-wide
   * type description the first time any instance is made.
   */
  protected DeviceP2UnknownUlElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * Arrays are allocated before setFields so the values from the map have sized slots to land in.
   */
  public DeviceP2UnknownUlElem(Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Same order as the map constructor: arrays first, then decode fills them from the buffer.
   */
  public DeviceP2UnknownUlElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    decode(buffer);
  }

  /**
   * Leaves every slot at the defaults written by initDerivedPropertiesArrays.
   */
  public DeviceP2UnknownUlElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
  }

  /*------------------------------------------------------------------------------------------------------------
   *    constructor helper methods
   *----------------------------------------------------------------------------------------------------------*/

  private static ElementTypeDescription elementTypeDescription = null;

  private static void createElementTypeDescription()
  {
    // Position 2 of propertyList (hwType) is the one entry that replaces an inherited description,
    // so the merged list has father length + 3 - 1 entries; for example, 40 inherited entries give
    // 40 + 3 - 1 = 42.
    final int[] overwrittenPropertyIndexList =
    { 2 };
    PropertyDescription[] propertyList;
    try
    {
      propertyList = new PropertyDescription[3];
      // Besides type and category, the arguments carry the boolean slot (4, matching
      // BOOLEAN_fd20mp1_sp1) and the list position (41) that setFd20mp1_sp1 reads back from the
      // property list.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp1_sp1",
                                                                 ElementPropertyType.BOOLEAN,
                                                                 FeatureCategory.CONFIG, false, true, 1, 1, false, 4,
                                                                 41, boolean.class,
                                                                 AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("fd20mp2_0",
                                                                 ElementPropertyType.BOOLEAN,
                                                                 FeatureCategory.CONFIG, false, true, 1, 1, false, 5,
                                                                 42, boolean.class,
                                                                 AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      // hwType uses int slot 7, the same slot initDerivedPropertiesArrays fills with its default
      // of 256, and list position 43.
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
                                                                 FeatureCategory.CONFIG, false, true, 1, 1, false, 7,
                                                                 43, int.class,
                                                                 AbstractDsElement.elementServices.getFeatureCodecInt(), null);

    }
    catch (RuntimeException rt)
    {
      // The caught exception is used only to build the formatted message; the RuntimeException
      // thrown below carries that text, not the original exception as its cause.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                new String[]
                                { "DeviceP2UnknownUlElem" }, rt);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2UnknownUlElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // This type adds no references or child groups, so the combined lists built below are plain
    // copies of the inherited ones.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    CommandInfo[] commandInfos =
    { CommandPoolImpl.rqDisableRawDataLogging,
        CommandPoolImpl.rqEnableRawDataSet1Logging,
        CommandPoolImpl.rqEnableRawDataSet2Logging,
        CommandPoolImpl.rqEnableRawDataSet3Logging,
        CommandPoolImpl.rqRemoveDevice,
        CommandPoolImpl.rqSetCustomerText };

    // property list combination with overwrite
    // merge properties with identifiers in overwrittenPropertyIndexList
    PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
    // copyFeatureList is given the target size up front: all inherited and new descriptions, less
    // the one new entry that replaces an inherited entry.
    List newPropertys = copyFeatureList(fatherProperties,
                                                          propertyList, overwrittenPropertyIndexList,
                                                          (fatherProperties.length + propertyList.length) -
                                                          overwrittenPropertyIndexList.length);

    PropertyDescription[] newPropertyList = (PropertyDescription[])
                                            newPropertys.toArray(new PropertyDescription[(
                                                            fatherProperties.length + propertyList.length) -
                                                            overwrittenPropertyIndexList.length]);

    // regular reference and child group combination
    ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
    // Inherited entries are copied first so their positions stay the same; own entries, none here,
    // would follow them.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                                       referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                         childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The result is cached in the static field, so later constructors and elementTypeDescription()
    // reuse it instead of rebuilding it.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                                 newChildGroupList, commandInfos, Discipline.FIRE,
                                 ElementCategory.DEVICE_P2_UL, "DeviceP2UnknownUlElem", false, 55);
  }

  /**
   * Replaces the instance's arrays with ones sized by this class's counts, then writes the
   * defaults; must run before any slot is read or written.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // Called last so the defaults are written into the freshly sized arrays rather than into older
    // ones.
    initDerivedPropertiesArrays();
  }

  /**
   * Derived Classes must overwrite this method, if they want to initialize their own property values specific to themself.
   */
  protected void initDerivedPropertiesArrays()
  {
    // Inherited defaults are written first, so this class's three assignments below take effect
    // wherever slots overlap.
    super.initDerivedPropertiesArrays();     

    featureArray.booleanProperties[4] = false;      // boolean: fd20mp1_sp1
    featureArray.booleanProperties[5] = false;      // boolean: fd20mp2_0                                                                                
    featureArray.intProperties[7] = 256;      // int: hwType                                                                                
  }

  /**
   * Instance access to the cached description; unlike the static accessor below it never builds
   * it, relying on the constructor having done so.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Static entry point for callers without an instance; builds the description on the first call.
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
   * Returns the element type names of the current element. This names are ordered revers derivation hierarchy.
   */
  public String[] getSuperElements()
  {
    // Returns a copy so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /*------------------------------------------------------------------------------------------------------------
   *    access methods
   *----------------------------------------------------------------------------------------------------------*/

  /*------------------------------------------------------------------------------------------------------------
   *    boolean access
   *----------------------------------------------------------------------------------------------------------*/

  // mdbeans API:

  public boolean getFd20mp1_sp1()
  {
    // Reads the slot directly without taking the lock the setter uses.
    return featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1];
  }

  public boolean getFd20mp2_0()
  {
    return featureArray.booleanProperties[BOOLEAN_fd20mp2_0];
  }

  /**
   * Returns true when the value is unchanged, or when it changed and was stored; returns false
   * when storePersistentValue fails, and then watches are not notified. Example: the slot holds
   * false and true is passed, so slot 4 is set, the description at position 41 is stored, watches
   * are notified and true is returned.
   */
  public final boolean setFd20mp1_sp1(boolean value)
  {
    synchronized (this)
    {
      if (value != featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1])
      {
        featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = value;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41))
        {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  public final boolean setFd20mp2_0(boolean value)
  {
    synchronized (this)
    {
      // Same sequence as setFd20mp1_sp1, with boolean slot 5 and list position 42.
      if (value != featureArray.booleanProperties[BOOLEAN_fd20mp2_0])
      {
        featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = value;

        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42))
        {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /**
   * Joins the command interfaces of both supertypes and declares no commands of its own.
   */
  public interface Commands
      extends DeviceP2Elem.Commands, SintesoVersionInterface.Commands
  {

  }
}
