package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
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
 * INTERNAL  INTERNAL  INTERNAL  INTERNAL  INTERNAL
 *
 * This class should only be used/instantiated by generated code. In
 * normal Quickstep processing this class should be referenced and
 * instances accessed via the generic DsElement interface methods.
 *
 * GENERIC BASE CLASS DSELEMENT CHILD OF TYPE FecDeviceElem
 *
 *
 * The element type description is shared by all instances of
 * this element type.
 */
public class FecDeviceElem extends FecElem
{
  //feature counters these are set to the number of property (features lists)
  private static final int INT_PROPERTIES_COUNT = 10;
  /**
   * Counts match FecElem except the child groups, which gain one slot for fecChannel.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  /**
   * Sixteen slots: the fifteen inherited ones plus fecChannel.
   */
  private static final int CHILD_GROUPS_COUNT = 16;

  /**
   * Index 15 is the first slot after the fifteen inherited child groups, matching where
   * createElementTypeDescription appends fecChannel.
   */
  protected static final int childGroup_fecChannel = 15;

  private static final String[] superElements = {"FecDeviceElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FecElem", "ReferenceableInterface"};

  /**
   * Built lazily and shared by all instances; the null check is not synchronized.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  public interface Commands
    extends FecElem.Commands
  {
     Command RQACTIVATE = Command.RQACTIVATE;
     Command RQDEACTIVATE = Command.RQDEACTIVATE;
     Command RQFECTESTBEGIN = Command.RQFECTESTBEGIN;
     Command RQFECTESTEND = Command.RQFECTESTEND;
     Command RQFECWALKTESTBEGIN = Command.RQFECWALKTESTBEGIN;
     Command RQOFF = Command.RQOFF;
     Command RQON = Command.RQON;

  }
  /**
   * Constructor called by generated code.
   *
   * @param dsElementInitializerObject a DsElementInitializerObject
   */
  protected FecDeviceElem(DsElementInitializerObject dsElementInitializerObject)
  {
    // The shared description must exist before the public constructors allocate arrays and load
    // data.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * Public constructor.
   *
   * @param propertiesAndReferences a Map containing the properties and references for the element.
   * @throws QuickletException thrown when there is a problem initializing the element.
   */
  public FecDeviceElem(Map propertiesAndReferences)
    throws QuickletException
  {
    // setFields writes into the arrays that initArrays allocates, so that call comes first.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * Public constructor.
   *
   * @param buffer a DecodeData containing the properties and references for the element.
   * @throws QuickletException thrown when there is a problem initializing the element.
   */
  public FecDeviceElem(final DecodeData buffer)
    throws QuickletException
  {
    // Decoding likewise needs the feature arrays allocated first.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Public constructor.
   *
   * @throws QuickletException thrown when there is a problem initializing the element.
   */
  public FecDeviceElem()
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // One slot for the fecChannel group, appended after the parent's groups.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    // Defines the CONFIG child group fecChannel holding FecChannelElem children, with 0 and 255
    // passed as its bounds.
    childGroupList[0] =
    AbstractDsElement.elementServices.createChildGroupDescription(
      "fecChannel",
      FeatureCategory.CONFIG,
      "FecChannelElem",
      true,
      0,
      255,
      true,
      15,
      41,
      (dsElementClass == null ? (dsElementClass =
                                 loadClassOrFail("com.siemens.fsp.epos.ds.DsElement")): dsElementClass),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    final CommandInfo[] commandInfos =
    {
      CommandPoolImpl.rqActivate
        , CommandPoolImpl.rqDeactivate
        , CommandPoolImpl.rqFecTestBegin
        , CommandPoolImpl.rqFecTestEnd
        , CommandPoolImpl.rqFecWalkTestBegin
        , CommandPoolImpl.rqOff
        , CommandPoolImpl.rqOn
        ,         CommandPoolImpl.rqSetCustomerText
    };

    // Parent entries keep their indexes and own entries follow; for child groups this puts
    // fecChannel at index 15, which childGroup_fecChannel relies on.
    PropertyDescription[] fatherProperties = FecElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = FecElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = FecElem.elementTypeDescription().getChildGroupList();
    // Example: 15 inherited groups + 1 own = 16, equal to CHILD_GROUPS_COUNT.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // All lists passed are newly built arrays for this type.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList
      ,newReferenceList
        ,newChildGroupList
        ,commandInfos
        , Discipline.FIRE, ElementCategory.DEVICE_FEC, "FecDeviceElem", false,
        44);
  }

  /**
   * Initialize the arrays for the constant element properties.
   */
  private void initArrays()
  {

    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Sixteen groups so index childGroup_fecChannel (15) is in range.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Retrieve the element type description associated with this element
   * instance.
   *
   * @return an ElementTypeDescription for this element
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Retrieve the static element type description.
   *
   * @return an ElementTypeDescription for this element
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
   * IMPLEMENTATION OF GENERIC DSELEMENT INTERFACE
   *
   * Retrieve the list of super elements for this DsElement type.
   *
   * @return a copy of the super element names, starting with this type's own name
   */
  public String[] getSuperElements()
  {
    // Copy so the shared static array cannot be modified by callers.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Provides the getter method to the fecChannel child group.
   *
   * @return the children of the fecChannel child group
   */
  public FecChannelElem[] getFecChannel()
  {
    // The empty array argument lets the result be cast to FecChannelElem[].
    return (FecChannelElem[])featureArray.childGroupList.toArray(new FecChannelElem[0],childGroup_fecChannel);
  }

  /**
   * Adds a channel to the fecChannel child group.
   *
   * @param child the channel to add.
   * @return the result of addChild for the fecChannel child group.
   * @throws ClassCastException If the class of child is not an FecChannelElem
   * @throws IllegalArgumentException if the arguments are of the wrong type
   * @throws NotInConfigurationModeException if not in configuration mode
   */
  public int addToFecChannel(FecChannelElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // The group description is fetched through the static accessor, which builds it if needed; its
    // index must match childGroup_fecChannel.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_fecChannel));
  }

  /**
   * Removes a channel from the fecChannel child group.
   *
   * @param child the channel to remove.
   *
   * @return the result of removeChild for the fecChannel child group.
   * @throws ClassCastException If the class of child is not an FecChannelElem
   * @throws IllegalArgumentException if the arguments are of the wrong type
   * @throws NotInConfigurationModeException if not in configuration mode
   */
  public int removeFromFecChannel(FecChannelElem child)
    throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Uses the same group description as addToFecChannel, so adds and removes act on the same
    // slot.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_fecChannel));
  }
  /**
   * Cache for the DsElement class used by createElementTypeDescription; filled on first use.
   */
  static Class dsElementClass;
  static Class loadClassOrFail(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked ClassNotFoundException into an Error so the static description code
      // needs no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
