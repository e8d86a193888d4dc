/*
 * Describes a device element type derived from DeviceP2InputOutputElem. It redefines two inherited
 * int properties, adds one single-child input group, and stores instance values in typed slot
 * arrays. The merged type description is built lazily once and shared through a static field.
 * Constructors ensure the description exists, allocate the slot arrays, apply defaults, then fill
 * values from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

public class DeviceP2InputOutput8701Elem
    extends DeviceP2InputOutputElem
    implements AutoConfigurationInterface, TSMTestableSingleInputInterface {

  /**
   * Sizes of the typed slot arrays allocated per instance. Int slots 7 and 15, used for hwType and
   * hwSalesChannel, fall within the 20 int slots.
   */
  private static final int INT_PROPERTIES_COUNT = 20;

  private static final int LONG_PROPERTIES_COUNT = 5;

  private static final int BOOLEAN_PROPERTIES_COUNT = 6;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 13;

  private static final int CHILD_GROUPS_COUNT = 5;
  /**
   * Index 4 is the last of the 5 child-group slots. getInputs, addToInputs and removeFromInputs
   * all use it.
   */
  protected static final int childGroup_inputs = 4;

  private static final int REFERENCES_COUNT = 1;

  /**
   * This type's own name comes first, followed by the interface and element names it counts as.
   * Only copies leave through getSuperElements.
   */
  private static final String[] superElements = {
                                                "DeviceP2InputOutput8701Elem",
                                                "ApplicationObjectInterface",
                                                "AutoConfigurationInterface",
                                                "BACnetIntrinsicReportingInterface",
                                                "BACnetLifeSafetyInterface",
                                                "BACnetLifeSafetyZoneInterface",
                                                "BACnetStructuredViewInterface",
                                                "ConfigurationAppendixableInterface",
                                                "CustomerTextDerivableInterface",
                                                "DeviceElem",
                                                "DeviceInterface",
                                                "DeviceP2Elem",
                                                "DeviceP2InputOutputElem",
                                                "EposElement",
                                                "ExchangeDateInterface",
                                                "FC20Element",
                                                "FixPointP2Interface",
                                                "PairedDeviceInterface",
                                                "PhysicalElemInterface",
                                                "QbusInterface",
                                                "ReferenceableInterface",
                                                "SintesoVersionInterface",
                                                "TSMTestableSingleInputInterface"
  };

  /**
   * Shared by all instances and filled on first construction or the first elementTypeDescription()
   * call.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * All public constructors pass through here, so the shared description exists before any slot
   * array is allocated.
   */
  protected DeviceP2InputOutput8701Elem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // create elementTypeDescription if necessary
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    } // if
  } // DeviceP2InputOutput8701Elem(DsElementInitializerObject)

  /**
   * The description comes first, then the slot arrays with defaults, then the map values are
   * applied onto them.
   */
  public DeviceP2InputOutput8701Elem(java.util.Map propertiesAndReferences)
      throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  } // DeviceP2InputOutput8701Elem(Map)

  /**
   * Same sequence as the map constructor, with values decoded from the buffer.
   */
  public DeviceP2InputOutput8701Elem(DecodeData buffer)
      throws com.siemens.fsp.quickstep.loader.QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  } // DeviceP2InputOutput8701Elem(DecodeData)

  /**
   * Leaves only the defaults from initDerivedPropertiesArrays and the parent classes.
   */
  public DeviceP2InputOutput8701Elem()
      throws com.siemens.fsp.quickstep.loader.QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  } // DeviceP2InputOutput8701Elem()

  /**
   * Merges the parent's description lists with two local int property descriptions and one child
   * group into this type's shared description.
   */
  private static void createElementTypeDescription() {

    // create arrays for the persistent properties. These are used to create the whole property array at the end
    com.siemens.fsp.epos.ds.PropertyDescription[] propertyList = new com.siemens.fsp.epos.ds.PropertyDescription[2];
    com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[0];
    com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList = new com.siemens.fsp.epos.ds.ChildGroupDescription[1];
    // Any RuntimeException while describing either property is logged at ERROR under this type's
    // name and rethrown as a RuntimeException that carries only the message text.
    try {
      // Its int slot 15 receives the default 1 in initDerivedPropertiesArrays.
      propertyList[0] = elementServices.createPropertyDescription("hwSalesChannel",
                                                                            com.siemens.fsp.epos.tl.ElementPropertyType.INT,
                                                                            com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                                                            false, true, 1, 1,
                                                                            false, 15, 43, int.class,
                                                                            elementServices.getFeatureCodecInt(), null);
      // Its int slot 7 receives the default 36 in initDerivedPropertiesArrays.
      propertyList[1] = elementServices.createPropertyDescription("hwType",
                                                                            com.siemens.fsp.epos.tl.ElementPropertyType.INT,
                                                                            com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                                                            false, true, 1, 1,
                                                                            false, 7, 44, int.class,
                                                                            elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException ex) {
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2InputOutput8701Elem"}, ex);

      log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR, "DeviceP2InputOutput8701Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    } // catch
    // Created outside the try, so its failures propagate unlogged. The group is declared to hold
    // one ChannelPhysInputP2HSeriesElem in group slot 4, and the DsElement class is loaded once
    // and cached.
    childGroupList[0] = elementServices.createChildGroupDescription("inputs",
                                                                          com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                                                          "ChannelPhysInputP2HSeriesElem",
                                                                          true, 1, 1,
                                                                          false, childGroup_inputs, 50, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                          elementServices.getFeatureCodecChildGroup());
    // Passed as is into the type description as the supported command set.
    com.siemens.fsp.epos.tl.CommandInfo commandInfos[] = new com.siemens.fsp.epos.tl.CommandInfo[]{
                                                                   CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};

    //create property description array for this element
    final int[] overwrittenPropertyIndexList = {0, 1};

    final com.siemens.fsp.epos.ds.PropertyDescription[] fatherProperties = DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
    // Both local descriptions are listed, so the merged size is father count + 2 − 2. For example,
    // with 45 inherited entries the merged list also has 45 entries.
    final java.util.List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
    final com.siemens.fsp.epos.ds.PropertyDescription[] newPropertyList = (com.siemens.fsp.epos.ds.PropertyDescription[])newPropertys.toArray(new com.siemens.fsp.epos.ds.PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);

    //create reference description array for this element
    final com.siemens.fsp.epos.ds.ReferenceDescription[] fatherReferences = DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
    // No local references are declared, so this is a plain copy of the parent's references.
    final com.siemens.fsp.epos.ds.ReferenceDescription[] newReferenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    //create child group description array for this element
    final com.siemens.fsp.epos.ds.ChildGroupDescription[] fatherChildGroups = DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
    // The inputs group is placed after every inherited group, leaving the parent's positions
    // unchanged.
    final com.siemens.fsp.epos.ds.ChildGroupDescription[] newChildGroupList = new com.siemens.fsp.epos.ds.ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // create the element type description
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                          newReferenceList,
                                                                          newChildGroupList,
                                                                          commandInfos,
                                                                          com.siemens.fsp.epos.tl.Discipline.FIRE,
                                                                          com.siemens.fsp.epos.tl.ElementCategory.DEVICE_P2_UL,
                                                                          "DeviceP2InputOutput8701Elem", false, 57);
  } // createElementTypeDescription()


  /**
   * Gives the instance fresh typed arrays and child-group and reference lists, then applies the
   * defaults. It must run before any value is set or decoded.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // init properties of base classes
    initDerivedPropertiesArrays();
  } // initArrays()


  // init properties of base class
  protected void initDerivedPropertiesArrays() {
    // The parent's defaults are applied first, so the two assignments below override whatever it
    // wrote to int slots 15 and 7.
    super.initDerivedPropertiesArrays();

    // init the attribute values that can't be initialized with constants as initial values:
    featureArray.intProperties[15]	= 1;
    featureArray.intProperties[7]	= 36;
  } // initDerivedPropertiesArrays()


  /**
   * Returns the shared description, which the constructor has already created for any existing
   * instance.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  } // getElementTypeDescription


  /**
   * Creates the description on first call. addToInputs and removeFromInputs go through this
   * method.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    } // if
    return elementTypeDescription;
  } // elementTypeDescription


  /**
   * Each call returns a new copy, so changes made by callers never reach the shared static array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  } // getSuperElements()


  /**
   * Reads the single child stored in group slot 4 and casts it to ChannelPhysInputP2HSeriesElem.
   */
  public ChannelPhysInputP2HSeriesElem getInputs() {
    return (ChannelPhysInputP2HSeriesElem)featureArray.childGroupList.getSingle(childGroup_inputs);
  } // getInputs()


  /**
   * Adds the child using the inputs group description at index 4. The declared exceptions cover a
   * wrong type, a bad argument, and calls outside configuration mode.
   */
  public int addToInputs(ChannelPhysInputP2HSeriesElem child)
             throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
  } // addToInputs


  /**
   * Removal counterpart to addToInputs, using the same group description.
   */
  public int removeFromInputs(ChannelPhysInputP2HSeriesElem child)
             throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
  } // removeFromInputs


  /**
   * Cache for the DsElement Class object, filled on first use in createElementTypeDescription.
   */
  static Class dsElementClass;

  
  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError, so a missing class fails description
   * building as an Error.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    } // catch
  } // classForName


  /**
   * Adds no commands; it only joins the command sets of the two implemented interfaces and the
   * parent element.
   */
  public interface Commands
      extends AutoConfigurationInterface.Commands,
      DeviceP2InputOutputElem.Commands,
      TSMTestableSingleInputInterface.Commands {
  } // interface Commands

} // class DeviceP2InputOutput8701Elem
