/*
 * Abstract P2 device element type that adds no properties of its own but six incident child groups
 * to the DeviceP2Elem description. The class-wide description is built once, on the first
 * construction or the first static lookup. It appends the six new child group descriptions after
 * the inherited ones and copies the inherited properties and references unchanged. Each instance
 * allocates feature arrays with ten child group slots, of which slots 4 to 9 hold the incident
 * children. The typed getters read a slot directly, while the add and remove methods delegate to
 * addChild and removeChild, with the description looked up by the same slot constant.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

public abstract class DeviceP2UnlinkedElem extends DeviceP2Elem
{

  private static final int        INT_PROPERTIES_COUNT                        = 20;
  private static final int        LONG_PROPERTIES_COUNT                       = 5;
  /**
   * This class defines no property slots of its own; these lengths are simply what initArrays
   * allocates for every instance.
   */
  private static final int        BOOLEAN_PROPERTIES_COUNT                    = 4;
  private static final int        BYTE_PROPERTIES_COUNT                       = 1;
  private static final int        OBJECT_PROPERTIES_COUNT                     = 13;
  /**
   * Ten child group slots, of which 4 to 9 are the incident groups below; each constant is also
   * the slot argument of its description in createElementTypeDescription, so the two must be
   * changed together.
   */
  private static final int        CHILD_GROUPS_COUNT                          = 10;
  protected static final int      childGroup_incidentFatalFault               = 4;
  protected static final int      childGroup_incidentFaultDeviceLocation      = 5;
  protected static final int      childGroup_incidentFaultDeviceMissing       = 6;
  protected static final int      childGroup_incidentFaultNoise               = 7;
  protected static final int      childGroup_incidentInfoSystemDeviceOpenLoop = 8;
  protected static final int      childGroup_incidentInfoSystemDeviceShortCircuitLoop = 9;
  private static final int        REFERENCES_COUNT                            = 1;

  /**
   * Own type name first, then the ancestor and interface names in alphabetical order;
   * getSuperElements returns copies of this array.
   */
  private static final String[]   superElements                               = { "DeviceP2UnlinkedElem",
      "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface", "DeviceElem", "DeviceInterface", "DeviceP2Elem", "EposElement",
      "ExchangeDateInterface", "FC20Element", "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
      "ReferenceableInterface" };

  /**
   * Runs the superclass setup, then builds the shared description the first time a constructor
   * reaches this point.
   */
  protected DeviceP2UnlinkedElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * The class is abstract, so this and the other public constructors run only as the superclass
   * step of a subclass constructor; arrays are allocated before setFields writes into them.
   */
  public DeviceP2UnlinkedElem(Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Decoding needs the sized arrays, so initArrays comes before decode.
   */
  public DeviceP2UnlinkedElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    decode(buffer);
  }

  /**
   * Leaves the instance with freshly allocated arrays holding only default values.
   */
  public DeviceP2UnlinkedElem() throws QuickletException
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
    PropertyDescription[] propertyList;
    // No own properties, so the merged property list below is a straight copy of the inherited
    // one.
    propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList;
    // Six descriptions, each given its slot (4 to 9) and list position (46 to 51); for example,
    // incidentFatalFault gets slot 4, the value of childGroup_incidentFatalFault, and position 46.
    childGroupList = new ChildGroupDescription[6];
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFatalFault", FeatureCategory.CONFIG,
                            "IncidentFaultElem", true, 1, 1, false, 4, 46,
                            DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceLocation",
                            FeatureCategory.CONFIG, "IncidentFaultDeviceLocationElem", true, 1, 1, false, 5, 47,
                            DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultDeviceMissing",
                            FeatureCategory.CONFIG, "IncidentFaultDeviceMissingElem", true, 1, 1, false, 6, 48,
                            DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[3] = AbstractDsElement.elementServices.createChildGroupDescription("incidentFaultNoise",
                            FeatureCategory.CONFIG, "IncidentFaultNoiseElem", true, 1, 1, false, 7, 49,
                            DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[4] = AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoSystemDeviceOpenLoop",
                            FeatureCategory.CONFIG, "IncidentInfoSystemDeviceOpenLoopElem", true, 1, 1, false, 8, 50,
                            DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The sequence ends here with slot 9 and position 51, matching
    // childGroup_incidentInfoSystemDeviceShortCircuitLoop.
    childGroupList[5] = AbstractDsElement.elementServices.createChildGroupDescription("incidentInfoSystemDeviceShortCircuitLoop",
                            FeatureCategory.CONFIG, "IncidentInfoSystemDeviceShortCircuitLoopElem", true, 1, 1, false,
                            9, 51, DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Given as a complete list; nothing here merges it with the commands of the DeviceP2Elem
    // description.
    CommandInfo[] commandInfos =
    { CommandPoolImpl.rqDisableRawDataLogging,
        CommandPoolImpl.rqEnableRawDataSet1Logging,
        CommandPoolImpl.rqEnableRawDataSet2Logging,
        CommandPoolImpl.rqEnableRawDataSet3Logging,
        CommandPoolImpl.rqRemoveDevice,
        CommandPoolImpl.rqSetCustomerText };

    PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
    // Plain concatenation with no overrides; because the own list is empty, the result has exactly
    // the inherited entries in the same order.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // regular reference and child group combination
    ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
    // Inherited references come first and keep their positions; this type adds none.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length +
                                                                       referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
                                                                         childGroupList.length];
    // The six new groups go after the inherited ones; with N inherited groups they occupy
    // positions N to N + 5 of the combined list.
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Stored in the static field; later constructors and calls to elementTypeDescription() find it
    // non-null and skip rebuilding.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                                 newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.DEVICE,
                                 "DeviceP2UnlinkedElem", false, 58);

  }

  private void initArrays()
  {
    // Each array is sized by this class's counts, so subclasses that rely on these lengths get ten
    // child group slots and four boolean slots.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // This class does not override initDerivedPropertiesArrays, so the call runs the inherited
    // version or a subclass override.
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the cached static description; the protected constructor builds it if needed, so it is
   * set for every constructed instance.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Lazy builder that the add and remove methods use to find their child group descriptions, also
   * usable without an instance.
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
    // A fresh copy on each call, so the static array cannot be altered through the returned value.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /*------------------------------------------------------------------------------------------------------------
   *    access methods
   *----------------------------------------------------------------------------------------------------------*/

  /*------------------------------------------------------------------------------------------------------------
   *    childGroup access
   *----------------------------------------------------------------------------------------------------------*/

  // mdbeans API:

  /**
   * @eposbeans.property childGroup="incidentFatalFault"
   */
  public IncidentFaultElem getIncidentFatalFault()
  {
    // Reads slot 4 directly and casts; if the slot holds an element of another type, the cast
    // throws ClassCastException.
    return (IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFatalFault);
  }

  /**
   * @eposbeans.property childGroup="incidentFaultDeviceLocation"
   */
  public IncidentFaultDeviceLocationElem getIncidentFaultDeviceLocation()
  {
    // Slot 5, with the same cast rule as the other child group getters.
    return (IncidentFaultDeviceLocationElem) featureArray.childGroupList.getSingle(
                childGroup_incidentFaultDeviceLocation);
  }

  /**
   * @eposbeans.property childGroup="incidentFaultDeviceMissing"
   */
  public IncidentFaultDeviceMissingElem getIncidentFaultDeviceMissing()
  {
    // Slot 6; no lock is taken, unlike the setters of the sibling property accessors.
    return (IncidentFaultDeviceMissingElem) featureArray.childGroupList.getSingle(
                childGroup_incidentFaultDeviceMissing);
  }

  /**
   * @eposbeans.property childGroup="incidentFaultNoise"
   */
  public IncidentFaultNoiseElem getIncidentFaultNoise()
  {
    // Slot 7, read and cast like the getters above.
    return (IncidentFaultNoiseElem) featureArray.childGroupList.getSingle(
                childGroup_incidentFaultNoise);
  }

  /**
   * @eposbeans.property childGroup="incidentInfoSystemDeviceOpenLoop"
   */
  public IncidentInfoSystemDeviceOpenLoopElem getIncidentInfoSystemDeviceOpenLoop()
  {
    // Slot 8, read and cast like the getters above.
    return (IncidentInfoSystemDeviceOpenLoopElem) featureArray.childGroupList.getSingle(
                childGroup_incidentInfoSystemDeviceOpenLoop);
  }

  /**
   * @eposbeans.property childGroup="incidentInfoSystemDeviceShortCircuitLoop"
   */
  public IncidentInfoSystemDeviceShortCircuitLoopElem getIncidentInfoSystemDeviceShortCircuitLoop()
  {
    // Slot 9, the last incident slot and the highest index allowed by CHILD_GROUPS_COUNT of 10.
    return (IncidentInfoSystemDeviceShortCircuitLoopElem) featureArray.childGroupList.getSingle(
                childGroup_incidentInfoSystemDeviceShortCircuitLoop);
  }

  public int addToIncidentFatalFault(IncidentFaultElem child) throws java.lang.ClassCastException,
    java.lang.IllegalArgumentException,
    NotInConfigurationModeException
  {
    // Delegates entirely to addChild with the description found by slot 4 in this class's static
    // description, so the same description is used even when called on a subclass instance; the
    // declared exceptions are not raised here but come from the call, and the result is whatever
    // addChild reports.
    return addChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));
  }

  public int removeFromIncidentFatalFault(IncidentFaultElem child) throws java.lang.ClassCastException,
    java.lang.IllegalArgumentException,
    NotInConfigurationModeException
  {
    // Mirror of addToIncidentFatalFault: removeChild with the same slot-4 description and its
    // result passed straight back.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFatalFault));
  }

  public int
      addToIncidentFaultDeviceLocation(IncidentFaultDeviceLocationElem child) throws
    java.lang.ClassCastException,
    java.lang.IllegalArgumentException,
    NotInConfigurationModeException
  {
    // Same delegation as the other add methods, using the description for slot 5.
    return addChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceLocation));
  }

  public int removeFromIncidentFaultDeviceLocation(
      IncidentFaultDeviceLocationElem child) throws java.lang.ClassCastException,
    java.lang.IllegalArgumentException,
    NotInConfigurationModeException
  {
    // Removal counterpart for slot 5; no checks of its own beyond what removeChild does.
    return removeChild(child,
                       elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceLocation));
  }

  public int addToIncidentFaultDeviceMissing(IncidentFaultDeviceMissingElem child) throws
    java.lang.ClassCastException,
    java.lang.IllegalArgumentException,
    NotInConfigurationModeException
  {
    // Adds through the slot-6 description; the typed parameter restricts callers to
    // IncidentFaultDeviceMissingElem at compile time.
    return addChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceMissing));
  }

  public int removeFromIncidentFaultDeviceMissing(IncidentFaultDeviceMissingElem child) throws
    java.lang.ClassCastException,
    java.lang.IllegalArgumentException,
    NotInConfigurationModeException
  {
    // Removal counterpart for slot 6.
    return removeChild(child,
                       elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultDeviceMissing));
  }

  public int addToIncidentFaultNoise(IncidentFaultNoiseElem child) throws java.lang.ClassCastException,
    java.lang.IllegalArgumentException,
    NotInConfigurationModeException
  {
    // Adds through the slot-7 description, returning addChild's result unchanged.
    return addChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultNoise));
  }

  public int removeFromIncidentFaultNoise(IncidentFaultNoiseElem child) throws java.lang.ClassCastException,
    java.lang.IllegalArgumentException,
    NotInConfigurationModeException
  {
    // Removal counterpart for slot 7.
    return removeChild(child,
                       elementTypeDescription().getChildGroupDescription(childGroup_incidentFaultNoise));
  }

  public int
      addToIncidentInfoSystemDeviceOpenLoop(IncidentInfoSystemDeviceOpenLoopElem child) throws
    java.lang.ClassCastException,
    java.lang.IllegalArgumentException,
    NotInConfigurationModeException
  {
    // Adds through the slot-8 description; the lookup goes through elementTypeDescription(), which
    // builds the description first if no instance has done so yet.
    return addChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemDeviceOpenLoop));
  }

  public int removeFromIncidentInfoSystemDeviceOpenLoop(
      IncidentInfoSystemDeviceOpenLoopElem child) throws java.lang.ClassCastException,
    java.lang.IllegalArgumentException,
    NotInConfigurationModeException
  {
    // Removal counterpart for slot 8.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(
                           childGroup_incidentInfoSystemDeviceOpenLoop));
  }

  public int addToIncidentInfoSystemDeviceShortCircuitLoop(
      IncidentInfoSystemDeviceShortCircuitLoopElem child) throws java.lang.ClassCastException,
    java.lang.IllegalArgumentException,
    NotInConfigurationModeException
  {
    // Adds through the slot-9 description, the last of the six incident groups.
    return addChild(child,
                    elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoSystemDeviceShortCircuitLoop));
  }

  public int removeFromIncidentInfoSystemDeviceShortCircuitLoop(
      IncidentInfoSystemDeviceShortCircuitLoopElem child) throws java.lang.ClassCastException,
    java.lang.IllegalArgumentException,
    NotInConfigurationModeException
  {
    // Removal counterpart for slot 9, passing removeChild's result straight back.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(
                           childGroup_incidentInfoSystemDeviceShortCircuitLoop));
  }

  /**
   * Declares no commands; it only extends the DeviceP2Elem command interface under this type's
   * name.
   */
  public interface Commands
      extends DeviceP2Elem.Commands
  {

  }
}
