package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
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

import java.util.Map;

/**
 * Ds element class "SubmoduleProtectionInterfaceMDElem".
 */
public class SubmoduleProtectionInterfaceMDElem
  extends FC20Element
  implements QbusInterface {

  /*******************************************************************************
   * declare constants
   *******************************************************************************/

  /** number of IntProperties in this ds element */
  private static final int INT_PROPERTIES_COUNT = 6;

  /**
   * These slot numbers must match the int indices in the descriptions and the writes in
   * initDerivedPropertiesArrays; slots 0 to 2 belong to the parent.
   */
  protected static final int INT_hwAddress = 3;

  protected static final int INT_hwCategory = 4;

  protected static final int INT_hwType = 5;

  /** number of LongProperties in this ds element */
  private static final int LONG_PROPERTIES_COUNT = 1;

  /** number of ObjectProperties in this ds element */
  private static final int OBJECT_PROPERTIES_COUNT = 7;

  /**
   * This is the last object slot, so OBJECT_PROPERTIES_COUNT must stay at 7.
   */
  protected static final int OBJECT_proxy = 6;

  /** number of ChildGroups in this ds element */
  private static final int CHILD_GROUPS_COUNT = 4;

  /**
   * Child group slots 0 and 1 are inherited; the two groups added here occupy slots 2 and 3.
   */
  protected static final int childGroup_devices = 2;

  protected static final int childGroup_incidentNewDeviceFound = 3;

  /** ds element names of elements in inheritance hierarchy */
  private static final String[] superElements = new String[] {
    "SubmoduleProtectionInterfaceMDElem",
    "ApplicationObjectInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "QbusInterface",
    "ReferenceableInterface" };

  /** ElemetTypeDescription of this DsElement class */
  private static ElementTypeDescription elementTypeDescription = null;

  /** command names */
  public static interface Commands extends FC20Element.Commands, QbusInterface.Commands {}

  /*******************************************************************************
   * Constructor
   *******************************************************************************/
  protected SubmoduleProtectionInterfaceMDElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass constructor runs first, so FC20Element's description can be read when
    // building this one.
    super(dsElementInitializerObject);

    // The description is built lazily once per class and shared by all instances; this null check
    // has no synchronization.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Creates an instance of this class and sets its fields from the passed
   * properties and references.
   */
  public SubmoduleProtectionInterfaceMDElem(Map propertiesAndReferences) throws QuickletException {
    // Arrays must be allocated before setFields writes into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Creates an instance of this class and decodes its fields from the passed buffer.
   */
  public SubmoduleProtectionInterfaceMDElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays must exist before decode fills them.
    initArrays();
    decode(buffer);
  }

  public SubmoduleProtectionInterfaceMDElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * This method creates the <code>elementTypeDescription</code> of this
   * <code>DsElement</code> class.
   */
  private static void createElementTypeDescription() {
    // These three properties are appended after the parent's list, not overridden, so their
    // positions follow the inherited entries.
    PropertyDescription[] propertyList = new PropertyDescription[3];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

    // try to create the property descriptions
    try {
      int idx = 0;

      // Property position 9 must match the index used by setHwAddress when it stores the value.
      propertyList[idx++] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwAddress",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        INT_hwAddress,
        9,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      // Position 10 must match the index used by setHwCategory.
      propertyList[idx++] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwCategory",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        INT_hwCategory,
        10,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);

      // Position 11 must match the index used by setHwType.
      propertyList[idx++] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,
        true,
        1,
        1,
        false,
        INT_hwType,
        11,
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null);
    }
    catch (RuntimeException e) {
      // The error is logged, then rethrown unchecked; the static field stays null, so a later call
      // retries.
      String msg = AbstractDsElement.getErrorMessage(
      AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "SubmoduleProtectionInterfaceMDElem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "SubmoduleProtectionInterfaceMDElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // create the child group descriptions
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      "devices",
      FeatureCategory.CONFIG,
      "DeviceMD30Elem",
      true,
      0,
      1,
      true,
      childGroup_devices,
      14,
      dsElementClass != null ? dsElementClass
                             : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // This single-valued group, read back through getSingle, is built with arguments 1, 1 and
    // false where devices has 0, 1 and true.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
      "incidentNewDeviceFound",
      FeatureCategory.CONFIG,
      "IncidentInfoSystemLineHasNewDevicesElem",
      true,
      1,
      1,
      false,
      childGroup_incidentNewDeviceFound,
      15,
      dsElementClass != null ? dsElementClass
                             : (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText };

    // assemble the array of PropertyDescriptions
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // The parent's properties keep their positions, and the three new ones follow; for example, a
    // 9 entry parent list gives 12 entries, with the new ones at 9 to 11.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // assemble the array of ReferenceDescriptions
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // assemble the array of ChildGroupDescriptions
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    // The new child groups follow the parent's groups, matching the slot constants 2 and 3.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigned only after all parts are built, so a half-built description is never published.
    elementTypeDescription =
    AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList, commandInfos,
    Discipline.FIRE,
    ElementCategory.SUBMODULE,
    "SubmoduleProtectionInterfaceMDElem",
    false,
    18);
  }

  /**
   * This method initializes the internal field arrays.
   */
  private void initArrays() {
    // Sizes must cover inherited slots plus this class's own slots; a slot constant at or past its
    // count would make its accessor throw ArrayIndexOutOfBoundsException.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    // Runs after allocation because it writes defaults into the new int array.
    initDerivedPropertiesArrays();
  }


  /**
   * This method initializes the derived fields arrays
   */
  protected void initDerivedPropertiesArrays() {
    // Parent defaults come first; slots 3 to 5 are then set here.
    super.initDerivedPropertiesArrays();

    // offset of first element is 3
    int idx = 3;

    // initialize the internal field arrays
    // integer data and byte arrays
    featureArray.intProperties[idx++] = 11;  // hwAddress
    // Writes follow idx, so this order must stay in step with INT_hwAddress, INT_hwCategory and
    // INT_hwType.
    featureArray.intProperties[idx++] = 95;  // hwCategory
    featureArray.intProperties[idx++] = 200;  // hwType
  }

  /**
   * This method gives access to the <code>ElementTypeDescription</code> of this
   * <code>DsElement</code> class.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * This method gives access to the <code>ElementTypeDescription</code> of this
   * class of <code>DsElement</code>.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  /**
   * This method gives access to the ds element names of the current element and its
   * super elements.
   *
   * @return the names of the current ds element and its super elements
   */
  public String[] getSuperElements() {
    // Returns a copy so callers cannot modify the shared static list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  /**
   * This method gives access to the value of the persistent property
   * <code>hwAddress</code> of this <code>DsElement</code>.
   *
   * @return  the contained value of
   *          the primitive data type integer
   *          of the property <code>hwAddress</code>
   */
  public int getHwAddress() {
    return featureArray.intProperties[INT_hwAddress];
  }

  /**
   * This method gives access to the value of the persistent property
   * <code>hwCategory</code> of this <code>DsElement</code>.
   *
   * @return  the contained value of
   *          the primitive data type integer
   *          of the property <code>hwCategory</code>
   */
  public int getHwCategory() {
    return featureArray.intProperties[INT_hwCategory];
  }

  /**
   * This method gives access to the value of the persistent property
   * <code>hwType</code> of this <code>DsElement</code>.
   *
   * @return  the contained value of
   *          the primitive data type integer
   *          of the property <code>hwType</code>
   */
  public int getHwType() {
    return featureArray.intProperties[INT_hwType];
  }

  /**
   * This method gives the value of the not persistent property
   * <code>proxy</code> of this <code>DsElement</code>.
   *
   * @return  the contained value of
   *          the object data type Object
   *          of the property <code>proxy</code>
   */
  public Object getProxy() {
    return featureArray.objectProperties[OBJECT_proxy];
  }


  /**
   * This method sets the value of the persistent property <code>hwAddress</code> of this
   * <code>DsElement</code> to the passed value.
   * <br>The property belongs to the feature category {@link FeatureCategory#CONFIG Configuration}.
   * The call of that method triggers <code>DsWatchableElement</code> notification.
   *
   * @param   value  the new value of the property <code>hwAddress</code>
   * @return  <code>true</code> on success
   */
  public final boolean setHwAddress(
          int value) {
    synchronized (this) {
      // An unchanged value skips both the persistent store and the watcher notification.
      if ( (value != featureArray.intProperties[INT_hwAddress]) ) {
        // store the new value in the field array
        featureArray.intProperties[INT_hwAddress] = value;

        // store the persistent value
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[9], 9))
          return false;

        // call watcher mechanism
        notifyElementWatches();
      }

      // If the store fails, the in-memory value is already changed, no watchers are notified, and
      // false is returned.
      return true;
    }
  }

  /**
   * This method sets the value of the persistent property <code>hwCategory</code> of this
   * <code>DsElement</code> to the passed value.
   * <br>The property belongs to the feature category {@link FeatureCategory#CONFIG Configuration}.
   * The call of that method triggers <code>DsWatchableElement</code> notification.
   *
   * @param   value  the new value of the property <code>hwCategory</code>
   * @return  <code>true</code> on success
   */
  public final boolean setHwCategory(
          int value) {
    synchronized (this) {
      if ( (value != featureArray.intProperties[INT_hwCategory]) ) {
        // store the new value in the field array
        featureArray.intProperties[INT_hwCategory] = value;

        // store the persistent value
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[10], 10))
          return false;

        // call watcher mechanism
        notifyElementWatches();
      }

      return true;
    }
  }

  /**
   * This method sets the value of the persistent property <code>hwType</code> of this
   * <code>DsElement</code> to the passed value.
   * <br>The property belongs to the feature category {@link FeatureCategory#CONFIG Configuration}.
   * The call of that method triggers <code>DsWatchableElement</code> notification.
   *
   * @param   value  the new value of the property <code>hwType</code>
   * @return  <code>true</code> on success
   */
  public final boolean setHwType(
          int value) {
    synchronized (this) {
      if ( (value != featureArray.intProperties[INT_hwType]) ) {
        // store the new value in the field array
        featureArray.intProperties[INT_hwType] = value;

        // store the persistent value
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[11], 11))
          return false;

        // call watcher mechanism
        notifyElementWatches();
      }

      return true;
    }
  }

  /**
   * This method sets the value of the not persistent property <code>proxy</code> for this
   * <code>DsElement</code> to the passed value.
   * <br>The call of that method triggers <code>DsWatchableElement</code> notification.
   *
   * @param   value  the new value of the property <code>proxy</code>
   * @return  <code>true</code> on success
   */
  public final boolean setProxy(
          Object value) {
    synchronized (this) {
      // Compares by reference, so an equal but distinct object still counts as a change and
      // notifies watchers; nothing is persisted.
      if ( (value != featureArray.objectProperties[OBJECT_proxy]) ) {
        // store the new value in the field array
        featureArray.objectProperties[OBJECT_proxy] = value;
        // call watcher mechanism
        notifyElementWatches();
      }

      return true;
    }
  }


  /**
   * This method gives access to the elements of type
   * <code>DeviceMD30Elem</code>
   * of the child group <code>devices</code>.
   *
   * @return  an array of <code>DeviceMD30Elem</code>
   */
  public DeviceMD30Elem[] getDevices() {
    // Passing an empty typed array makes the result a DeviceMD30Elem array, so the cast succeeds.
    return (DeviceMD30Elem[]) featureArray.childGroupList.toArray(new DeviceMD30Elem[0], childGroup_devices);
  }

  /**
   * This method gives access to the elements of type
   * <code>IncidentInfoSystemLineHasNewDevicesElem</code>
   * of the child group <code>incidentNewDeviceFound</code>.
   *
   * @return  the contained child element of type <code>IncidentInfoSystemLineHasNewDevicesElem</code>
   */
  public IncidentInfoSystemLineHasNewDevicesElem getIncidentNewDeviceFound() {
    // Returns the single child held in the group.
    return (IncidentInfoSystemLineHasNewDevicesElem) featureArray.childGroupList.getSingle(childGroup_incidentNewDeviceFound);
  }

  /**
   * This method adds the passed <code>DsElement</code>
   * to the child group <code>devices</code> of this
   * <code>DsElement</code>.
   *
   * @param   child  the <code>DsElement</code> to be added
   *          to the child group <code>devices</code>
   * @return  the result of <code>addChild</code>
   */
  public int addToDevices(
          DeviceMD30Elem child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException {
    // The static lookup keeps this working even when called before any instance has built the
    // description.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_devices));
  }

  /**
   * This method removes the passed <code>DsElement</code>
   * from the child group <code>devices</code> of this
   * <code>DsElement</code>.
   *
   * @param   child  the <code>DsElement</code> to be removed
   *          from the child group <code>devices</code>
   * @return  the result of <code>removeChild</code>
   */
  public int removeFromDevices(
          DeviceMD30Elem child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_devices));
  }

  /**
   * This method adds the passed <code>DsElement</code>
   * to the child group <code>incidentNewDeviceFound</code> of this
   * <code>DsElement</code>.
   *
   * @param   child  the <code>DsElement</code> to be added
   *          to the child group <code>incidentNewDeviceFound</code>
   * @return  the result of <code>addChild</code>
   */
  public int addToIncidentNewDeviceFound(
          IncidentInfoSystemLineHasNewDevicesElem child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNewDeviceFound));
  }

  /**
   * This method removes the passed <code>DsElement</code>
   * from the child group <code>incidentNewDeviceFound</code> of this
   * <code>DsElement</code>.
   *
   * @param   child  the <code>DsElement</code> to be removed
   *          from the child group <code>incidentNewDeviceFound</code>
   * @return  the result of <code>removeChild</code>
   */
  public int removeFromIncidentNewDeviceFound(
          IncidentInfoSystemLineHasNewDevicesElem child)
        throws ClassCastException,
               IllegalArgumentException,
               NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentNewDeviceFound));
  }

  /** cached class of <code>DsElement</code>, loaded on first use */
  static Class dsElementClass;

    /**
     * Converts the checked ClassNotFoundException into an error, so a missing class aborts
     * building the description.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
} // end class definition
