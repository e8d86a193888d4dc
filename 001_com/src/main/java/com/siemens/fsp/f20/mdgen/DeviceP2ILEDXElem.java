/*
 * Describes one device element type by merging its own property and child-group descriptions into
 * those of DeviceP2Elem, and stores each instance's values in typed slot arrays. The type
 * description is built once, lazily, and kept in a static field shared by all instances. The
 * constructors first make sure that description exists, then allocate the slot arrays, then fill
 * them from a map or a decode buffer. Getters read the slots directly. Setters change a slot under
 * the instance lock, persist the change through the description entry, and only then notify
 * element watches.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

public class DeviceP2ILEDXElem
    extends DeviceP2Elem
    implements DeviceWiringInterface {

  /**
   * Sizes of the typed storage arrays that initArrays allocates. Every slot index constant below
   * must stay under its count; for example OBJECT_configuredDeviceWiring (14) is the last of the
   * 15 object slots.
   */
  private static final int INT_PROPERTIES_COUNT = 20;

  private static final int LONG_PROPERTIES_COUNT = 5;

  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  /**
   * Slot 4 is the last of the 5 boolean slots. initDerivedPropertiesArrays gives it a default of
   * true.
   */
  protected static final int BOOLEAN_isIsolatorWiringSupported = 4;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 15;
  protected static final int OBJECT_actualDeviceWiring = 13;
  protected static final int OBJECT_configuredDeviceWiring = 14;

  private static final int CHILD_GROUPS_COUNT = 5;
  /**
   * Index 4 is the last of the 5 child-group slots. getChannel, addToChannel and removeFromChannel
   * all use it.
   */
  protected static final int childGroup_channel = 4;

  private static final int REFERENCES_COUNT = 1;

  /**
   * Lists this type's own name first, followed by every type name it counts as. getSuperElements
   * only hands out copies of this array.
   */
  private static final String[] superElements = {
                                                "DeviceP2ILEDXElem",
                                                "ApplicationObjectInterface",
                                                "BACnetIntrinsicReportingInterface",
                                                "BACnetLifeSafetyInterface",
                                                "BACnetLifeSafetyZoneInterface",
                                                "BACnetStructuredViewInterface",
                                                "ConfigurationAppendixableInterface",
                                                "CustomerTextDerivableInterface",
                                                "DeviceElem",
                                                "DeviceInterface",
                                                "DeviceP2Elem",
                                                "DeviceWiringInterface",
                                                "EposElement",
                                                "ExchangeDateInterface",
                                                "FC20Element",
                                                "PairedDeviceInterface",
                                                "PhysicalElemInterface",
                                                "QbusInterface",
                                                "ReferenceableInterface"
  };

  /**
   * Built once on first need and shared by all instances. Both the constructor and
   * elementTypeDescription() build it while it is still null.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every public constructor delegates here. This guarantees the shared type description exists
   * before any instance storage is set up.
   */
  protected DeviceP2ILEDXElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // create elementTypeDescription if necessary
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    } // if
  } // DeviceP2ILEDXElem(DsElementInitializerObject)

  /**
   * The order matters: the description comes first (through this(...)), then the slot arrays, then
   * the values from the map. This way setFields finds the arrays already allocated.
   */
  public DeviceP2ILEDXElem(java.util.Map propertiesAndReferences)
      throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  } // DeviceP2ILEDXElem(Map)

  /**
   * Same order as the map constructor, except the values are read from the decode buffer into the
   * freshly allocated arrays.
   */
  public DeviceP2ILEDXElem(DecodeData buffer)
      throws com.siemens.fsp.quickstep.loader.QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  } // DeviceP2ILEDXElem(DecodeData)

  /**
   * Yields an instance that holds only the defaults set in initDerivedPropertiesArrays and by the
   * base classes.
   */
  public DeviceP2ILEDXElem()
      throws com.siemens.fsp.quickstep.loader.QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  } // DeviceP2ILEDXElem()

  /**
   * Builds the merged type description from the parent's lists plus this type's four property
   * descriptions and one child group. The parent's static elementTypeDescription() is called three
   * times, once for each of its lists.
   */
  private static void createElementTypeDescription() {

    // create arrays for the persistent properties. These are used to create the whole property array at the end
    com.siemens.fsp.epos.ds.PropertyDescription[] propertyList = new com.siemens.fsp.epos.ds.PropertyDescription[4];
    com.siemens.fsp.epos.ds.ReferenceDescription[] referenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[0];
    com.siemens.fsp.epos.ds.ChildGroupDescription[] childGroupList = new com.siemens.fsp.epos.ds.ChildGroupDescription[1];
    // A RuntimeException from any of the four property descriptions is logged at ERROR and
    // rethrown. The new exception carries only the message text; the original exception goes into
    // getErrorMessage.
    try {
      // The ternary loads the enum class on first use and caches it in deviceWiringEnumClass, so
      // the second property reuses that same Class object.
      propertyList[0] = elementServices.createPropertyDescription("actualDeviceWiring",
                                                                            com.siemens.fsp.epos.tl.ElementPropertyType.ENUM,
                                                                            com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                                                            false, true, 1, 1,
                                                                            false, OBJECT_actualDeviceWiring, 41, (deviceWiringEnumClass == null) ? (deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : deviceWiringEnumClass,
                                                                            elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.DeviceWiringEnum.UNDEFINED);
      propertyList[1] = elementServices.createPropertyDescription("configuredDeviceWiring",
                                                                            com.siemens.fsp.epos.tl.ElementPropertyType.ENUM,
                                                                            com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                                                            false, true, 1, 1,
                                                                            false, OBJECT_configuredDeviceWiring, 42, (deviceWiringEnumClass == null) ? (deviceWiringEnumClass = classForName("com.siemens.fsp.f20.mdgen.DeviceWiringEnum")) : deviceWiringEnumClass,
                                                                            elementServices.getFeatureCodecEnum(), com.siemens.fsp.f20.mdgen.DeviceWiringEnum.UNDEFINED);
      // The slot argument 7 is the same int slot that initDerivedPropertiesArrays sets to 168 as
      // the hwType default.
      propertyList[2] = elementServices.createPropertyDescription("hwType",
                                                                            com.siemens.fsp.epos.tl.ElementPropertyType.INT,
                                                                            com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                                                            false, true, 1, 1,
                                                                            false, 7, 43, int.class,
                                                                            elementServices.getFeatureCodecInt(), null);
      propertyList[3] = elementServices.createPropertyDescription("isIsolatorWiringSupported",
                                                                            com.siemens.fsp.epos.tl.ElementPropertyType.BOOLEAN,
                                                                            com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                                                            false, true, 1, 1,
                                                                            false, BOOLEAN_isIsolatorWiringSupported, 44, boolean.class,
                                                                            elementServices.getFeatureCodecBoolean(), null);
    } catch (RuntimeException ex) {
      // Fills the static-property-init message template with this type's name and the caught
      // exception.
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"DeviceP2ILEDXElem"}, ex);

      log.logp(com.siemens.fsp.quickstep.logging.Level.ERROR, "DeviceP2ILEDXElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    } // catch
    // Built outside the try, so a failure here propagates without the ERROR log. The group is
    // declared to hold one ChannelPhysOutputLedP2Elem and is stored in child-group slot 4.
    childGroupList[0] = elementServices.createChildGroupDescription("channel",
                                                                          com.siemens.fsp.epos.tl.FeatureCategory.CONFIG,
                                                                          "ChannelPhysOutputLedP2Elem",
                                                                          true, 1, 1,
                                                                          false, childGroup_channel, 50, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                                                          elementServices.getFeatureCodecChildGroup());
    // The commands this element type supports; they are passed unchanged into the type
    // description.
    com.siemens.fsp.epos.tl.CommandInfo commandInfos[] = new com.siemens.fsp.epos.tl.CommandInfo[]{
                                                                   CommandPoolImpl.rqDisableRawDataLogging, CommandPoolImpl.rqEnableRawDataSet1Logging, CommandPoolImpl.rqEnableRawDataSet2Logging, CommandPoolImpl.rqEnableRawDataSet3Logging, CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText};

    //create property description array for this element
    final int[] overwrittenPropertyIndexList = {2};

    final com.siemens.fsp.epos.ds.PropertyDescription[] fatherProperties = DeviceP2Elem.elementTypeDescription().getPropertyList();
    // The merged array is sized as father count + 4 local descriptions − 1 listed index. For
    // example, 50 inherited descriptions give 50 + 4 − 1 = 53 entries, and the toArray call below
    // uses that same size.
    final java.util.List newPropertys = copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length);
    final com.siemens.fsp.epos.ds.PropertyDescription[] newPropertyList = (com.siemens.fsp.epos.ds.PropertyDescription[])newPropertys.toArray(new com.siemens.fsp.epos.ds.PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);

    //create reference description array for this element
    final com.siemens.fsp.epos.ds.ReferenceDescription[] fatherReferences = DeviceP2Elem.elementTypeDescription().getReferenceList();
    // The local reference list is empty, so the merged reference array is simply a copy of the
    // parent's list.
    final com.siemens.fsp.epos.ds.ReferenceDescription[] newReferenceList = new com.siemens.fsp.epos.ds.ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    //create child group description array for this element
    final com.siemens.fsp.epos.ds.ChildGroupDescription[] fatherChildGroups = DeviceP2Elem.elementTypeDescription().getChildGroupList();
    // The local channel group is appended after all inherited child groups, keeping the parent's
    // groups at their original positions.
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
                                                                          "DeviceP2ILEDXElem", false, 57);
  } // createElementTypeDescription()


  /**
   * Allocates fresh storage for every property type and for the child-group and reference lists,
   * then applies the per-class defaults. It must run before any value is assigned to this
   * instance.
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
    // The parent's defaults are written first, so the assignments below win for the slots they
    // touch.
    super.initDerivedPropertiesArrays();

    // init the attribute values that can't be initialized with constants as initial values:
    featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]	= true;
    // Int slot 7 is the slot given to hwType in the description, so this sets its default.
    featureArray.intProperties[7]	= 168;
  } // initDerivedPropertiesArrays()


  /**
   * Returns the shared static description without creating it. Any constructed instance already
   * triggered that creation in the protected constructor.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  } // getElementTypeDescription


  /**
   * Lets callers, including addToChannel and removeFromChannel, get the description without an
   * instance, creating it on first call.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    } // if
    return elementTypeDescription;
  } // elementTypeDescription


  /**
   * Returns a fresh copy each time, so callers cannot alter the shared static array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  } // getSuperElements()


  /**
   * Reads object slot 13 and casts it to DeviceWiringEnum.
   */
  public DeviceWiringEnum getActualDeviceWiring() {
    return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_actualDeviceWiring];
  } // getActualDeviceWiring


  public DeviceWiringEnum getConfiguredDeviceWiring() {
    return (DeviceWiringEnum)featureArray.objectProperties[OBJECT_configuredDeviceWiring];
  } // getConfiguredDeviceWiring


  public boolean getIsIsolatorWiringSupported() {
    return featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported];
  } // getIsIsolatorWiringSupported


  /**
   * Holds the instance lock while it compares, assigns and persists. It returns true when the
   * value is unchanged or was stored, and false when storing fails.
   */
  public final boolean setActualDeviceWiring(DeviceWiringEnum value) {
    synchronized(this) {
      // value must not be null: equals is called on it, so a null argument throws a
      // NullPointerException. An equal value skips storing and notification entirely.
      if (!value.equals(featureArray.objectProperties[OBJECT_actualDeviceWiring])) {
        featureArray.objectProperties[OBJECT_actualDeviceWiring] = value;
        // The persistent store is looked up at entry 41 of the merged property list. If storing
        // fails, the new value stays in the slot but watches are not notified.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[41], 41)) {
          return false;
        } // if
        // Watches are notified only after a successful store.
        notifyElementWatches();
      } // if
    } // synchronized
    return true;
  } // setActualDeviceWiring


  public final boolean setConfiguredDeviceWiring(DeviceWiringEnum value) {
    synchronized(this) {
      // Same compare, assign, store and notify sequence as setActualDeviceWiring, applied to
      // object slot 14 with list entry 42.
      if (!value.equals(featureArray.objectProperties[OBJECT_configuredDeviceWiring])) {
        featureArray.objectProperties[OBJECT_configuredDeviceWiring] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[42], 42)) {
          return false;
        } // if
        notifyElementWatches();
      } // if
    } // synchronized
    return true;
  } // setConfiguredDeviceWiring


  public final boolean setIsIsolatorWiringSupported(boolean value) {
    synchronized(this) {
      // Primitive comparison, so unlike the enum setters no null case arises. An unchanged value
      // returns true without storing.
      if (value != featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported]) {
        featureArray.booleanProperties[BOOLEAN_isIsolatorWiringSupported] = value;
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[43], 43)) {
          return false;
        } // if
        notifyElementWatches();
      } // if
    } // synchronized
    return true;
  } // setIsIsolatorWiringSupported


  /**
   * Returns the single child held in group slot 4, cast to ChannelPhysOutputLedP2Elem.
   */
  public ChannelPhysOutputLedP2Elem getChannel() {
    return (ChannelPhysOutputLedP2Elem)featureArray.childGroupList.getSingle(childGroup_channel);
  } // getChannel()


  /**
   * Uses the static description's child-group entry at index 4. The declared exceptions cover a
   * wrong child type, a bad argument, and calls made outside configuration mode.
   */
  public int addToChannel(ChannelPhysOutputLedP2Elem child)
             throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channel));
  } // addToChannel


  /**
   * Mirrors addToChannel, using the same group description for removal.
   */
  public int removeFromChannel(ChannelPhysOutputLedP2Elem child)
             throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_channel));
  } // removeFromChannel


  /**
   * Lazily filled caches for the Class objects passed into the descriptions, so each class is
   * loaded only once.
   */
  static Class deviceWiringEnumClass;
  static Class dsElementClass;

  
  /**
   * Converts the checked ClassNotFoundException into a NoClassDefFoundError. A missing class
   * therefore aborts description building as an Error rather than a checked exception.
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
   * Declares no commands of its own; it only combines the command sets of DeviceWiringInterface
   * and DeviceP2Elem under one type.
   */
  public interface Commands
      extends DeviceWiringInterface.Commands,
      DeviceP2Elem.Commands {
  } // interface Commands

} // class DeviceP2ILEDXElem
