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
import com.siemens.fsp.epos.tl.ElementPropertyType;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.epos.tl.TypeLibrary;
import com.siemens.fsp.epos.tl.Version;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.List;
import java.util.Map;

/**
 * Element type with its own firmware and hardware properties and three single-child groups,
 * layered on the ModuleElem feature arrays. The index constants below address slots in those
 * shared arrays, so each count must stay above the highest index used for its array.
 */
public class ModuleDactElem extends ModuleElem implements QbusInterface,
    FirmwareUpdateInterface
{

  /**
   * Covers int slots 0 to 14, and 14 (INT_hwVersion) is the highest int index used here. Raising
   * an index past 14 without raising this count makes initArrays produce an array that is too
   * short.
   */
  private static final int INT_PROPERTIES_COUNT = 15;
  protected static final int INT_fwAddress = 10;

  protected static final int INT_hwAddress = 11;

  protected static final int INT_hwCategory = 12;

  protected static final int INT_hwType = 13;

  protected static final int INT_hwVersion = 14;

  private static final int LONG_PROPERTIES_COUNT = 4;

  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  /**
   * Covers object slots 0 to 13, and OBJECT_proxy at 13 is the highest index used.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 14;

  protected static final int OBJECT_fwVersion = 11;

  protected static final int OBJECT_hwName = 12;

  protected static final int OBJECT_proxy = 13;

  /**
   * Covers child group slots 0 to 8. The three groups added here take slots 6 to 8.
   */
  private static final int CHILD_GROUPS_COUNT = 9;

  protected final static int childGroup_dactChannel = 6;

  protected final static int childGroup_incidentFault = 7;

  protected final static int childGroup_incidentIncompatibleFirmware = 8;

  /**
   * The first entry is this type itself. getSuperElements hands out a copy of this array, so
   * callers cannot change the shared instance.
   */
  private static final String[] superElements = { "ModuleDactElem",
      "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
      "EposElement", "FC20Element", "FirmwareUpdateInterface",
      "FirmwareVersionInterface", "ModuleElem", "ModuleInterface",
      "PhysicalElemInterface", "QbusInterface", "ReferenceableInterface" };

  /**
   * Built lazily on first use and shared by every instance. It is read through
   * elementTypeDescription() and the constructors, so code that reads the field directly must
   * first ensure it has been created.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Filled on first use by createElementTypeDescription and reused after that.
   */
  static Class versionClass;

  static Class stringClass;

  static Class dsElementClass;

  // ************************************
  // CONSTRUCTORS 
  // ************************************

  /**
   * Constructor for internal use. Creates elementObject and initializes type description if necessary.
   */
  protected ModuleDactElem(DsElementInitializerObject initObject)
  {
    super(initObject);
    // Builds the shared description the first time any instance is created. The ModuleElem
    // description is read from inside it, so the parent must be able to build its own description
    // at this point.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Constructor: creates the element and sets its fields from the given
   * properties and references map.
   */
  public ModuleDactElem(Map propertiesAndReferences)
      throws QuickletException
  {
    // The feature arrays must exist before setFields can write into them, so initArrays must run
    // first.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor: creates the element and decodes its property values
   * from the given DecodeData object.
   */
  public ModuleDactElem(DecodeData buffer)
      throws QuickletException
  {
    // decode writes into the feature arrays, so they must be allocated and defaulted before
    // decoding starts. Decoded values then replace the defaults.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor: creates the element with default property values.
   */
  public ModuleDactElem()
      throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  // ************************************
  // ELEMENT TYPE DESCRIPTION
  // ************************************

  /**
   * Creates the element type description object for this element.
   */
  private static void createElementTypeDescription()
  {
    // Position 0 of the parent property list ("address") is replaced by propertyList[0] and not
    // appended. This is why the merged length subtracts one entry.
    final int[] overwrittenPropertyIndexList = new int[] { 0, };
    // The order of these entries fixes their place in the merged list. The setters below reach
    // properties by fixed positions in that list, so reordering here requires updating those
    // positions as well.
    final PropertyDescription[] propertyList = new PropertyDescription[8];
    ReferenceDescription[] referenceList;
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
    CommandInfo[] commandInfos;

    referenceList = new ReferenceDescription[0];
    // A failure while building a description is logged and rethrown as a RuntimeException. Because
    // this runs from a constructor or a static accessor, the element cannot be created until the
    // cause is fixed.
    try {
      propertyList[0] = elementServices.createPropertyDescription("address",
          ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
          false, 0, 27, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[1] = elementServices.createPropertyDescription("fwAddress",
          ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
          false, 10, 28, int.class, elementServices.getFeatureCodecInt(), null);
      // The Version class is resolved once and cached in versionClass. fwVersion is the only
      // property here with a non-null default object.
      propertyList[2] = elementServices.createPropertyDescription("fwVersion",
          ElementPropertyType.VERSION, FeatureCategory.CONFIG, false, true, 1,
          1, false, 11, 29,
          (versionClass == null) ? (versionClass = classForName("com.siemens.fsp.epos.tl.Version"))
              : versionClass, elementServices.getFeatureCodecVersion(),
          TypeLibrary.createVersion("0.0.0"));
      propertyList[3] = elementServices.createPropertyDescription("hwAddress",
          ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
          false, 11, 30, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[4] = elementServices.createPropertyDescription("hwCategory",
          ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
          false, 12, 31, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[5] = elementServices
          .createPropertyDescription("hwName", ElementPropertyType.STRING,
              FeatureCategory.CONFIG, false, true, 1, 1, false, 12, 32,
              (stringClass == null) ? (stringClass = classForName("java.lang.String"))
                  : stringClass, elementServices.getFeatureCodecString(), "");
      propertyList[6] = elementServices.createPropertyDescription("hwType",
          ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
          false, 13, 33, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[7] = elementServices
          .createPropertyDescription("hwVersion", ElementPropertyType.INT,
              FeatureCategory.CONFIG, false, true, 1, 1, false, 14, 34,
              int.class, elementServices.getFeatureCodecInt(), null);
    }
    catch (final RuntimeException e) {
      final String msg = AbstractDsElement
          .getErrorMessage(
              AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
              new String[] { "ModuleDactElem" }, e);
      log.logp(Level.ERROR, "ModuleDactElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // Each group is declared with 1, 1, the same bounds as the scalar properties, and is read back
    // through getSingle, so one child per group is expected.
    childGroupList[0] = elementServices.createChildGroupDescription(
        "dactChannel", FeatureCategory.CONFIG, "ChannelPhysDactMonitoredElem",
        true, 1, 1, false, 6, 41,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = elementServices
        .createChildGroupDescription("incidentFault",
            FeatureCategory.CONFIG, "IncidentFaultElem", true, 1, 1, false, 7,
            42, (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass, elementServices.getFeatureCodecChildGroup());
    childGroupList[2] = elementServices.createChildGroupDescription(
        "incidentIncompatibleFirmware", FeatureCategory.CONFIG,
        "IncidentFaultFirmwareIncompatibleElem", true, 1, 1, false, 8, 43,
        (dsElementClass == null) ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
            : dsElementClass, elementServices.getFeatureCodecChildGroup());
    commandInfos = new CommandInfo[] { CommandPoolImpl.rqReportHwVersion,
        CommandPoolImpl.rqReportSwVersion, CommandPoolImpl.rqResetModule,
        CommandPoolImpl.rqSetCustomerText,
        CommandPoolImpl.rqUpdateIncompatibleFirmware, };
    // virtual property list: concatenation of propertyList from super elements 
    final PropertyDescription[] fatherProperties = ModuleElem
        .elementTypeDescription().getPropertyList();
    // Merged size is parent length + 8 − 1. For example, a parent with 27 properties gives 34
    // entries.
    final List newPropertys = copyFeatureList(fatherProperties, propertyList,
        overwrittenPropertyIndexList, fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length);
    final PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);
    // virtual reference list: concatenation of referenceList from super elements 
    final ReferenceDescription[] fatherReferences = ModuleElem
        .elementTypeDescription().getReferenceList();
    // References and child groups are concatenated with the parent entries first, so parent
    // positions stay unchanged and the entries declared here follow them.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);
    // virtual child group list: concatenation of childGroupList from super elements 
    final ChildGroupDescription[] fatherChildGroups = ModuleElem
        .elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System
        .arraycopy(childGroupList, 0, newChildGroupList,
            fatherChildGroups.length, childGroupList.length);
    // This assignment comes last, so the field stays null if any earlier step throws, and a later
    // call tries the build again.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE, ElementCategory.MODULE, "ModuleDactElem",
        false, 46);
  }

  /**
   *  initialize element array fields
   */
  private void initArrays()
  {
    // Arrays are sized for this type, so any arrays set up by the parent are replaced here.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Defaults are applied only after all arrays exist, because overriding initializers write into
    // them.
    initDerivedPropertiesArrays();
  }

  /**
   * Initialize the property values of derived elements from the
   * corresponding property descriptions.
   * May be overwritten by derived elements.
   */
  protected void initDerivedPropertiesArrays()
  {
    // Parent defaults are applied first, so the values below take precedence, including the
    // override of the inherited address slot 0.
    super.initDerivedPropertiesArrays();
    featureArray.intProperties[INT_fwAddress] = 0; //fwAddress => 0
    featureArray.intProperties[INT_hwAddress] = 15; //hwAddress => 15
    featureArray.intProperties[INT_hwCategory] = 1; //hwCategory => 1
    featureArray.intProperties[INT_hwType] = 18; //hwType => 18
    featureArray.intProperties[INT_hwVersion] = 0; //hwVersion => 0
    // Slot 0 is the inherited address, which this type overrides in its description, so its
    // default is changed here as well.
    featureArray.intProperties[0 /*address*/] = 15; //address => 15
  }

  // ************************************
  // ELEMENT ACCESS
  // ************************************

  /**
  * Return the element type description of this element object.
  */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Return the element type description of this element type.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Lazy creation lets callers get the description without creating an instance. There is no
    // locking here, so concurrent first calls may each build it, and the last assignment is the
    // one kept.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Return the name of this element and the names of all super elements
   * in a string array.
   */
  public String[] getSuperElements()
  {
    // A defensive copy, so changes made by callers never reach the static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  // ************************************
  // PROPERTY ACCESS
  // ************************************

  // ---------- property: fwAddress  ----------
  /**
   * Return fwAddress property int value - Please use property description
   * to get the property name.
   */
  public int getFwAddress()
  {
    return (featureArray.intProperties[INT_fwAddress]);
  }

  // ---------- property: fwVersion  ----------
  /**
   * Return fwVersion property Version value - Please use property description
   * to get the property name.
   */
  public Version getFwVersion()
  {
    // The value is stored as Object, so a slot filled with another type fails here with
    // ClassCastException.
    return ((Version) featureArray.objectProperties[OBJECT_fwVersion]);
  }

  // ---------- property: hwAddress  ----------
  /**
   * Return hwAddress property int value - Please use property description
   * to get the property name.
   */
  public int getHwAddress()
  {
    return (featureArray.intProperties[INT_hwAddress]);
  }

  // ---------- property: hwCategory  ----------
  /**
   * Return hwCategory property int value - Please use property description
   * to get the property name.
   */
  public int getHwCategory()
  {
    return (featureArray.intProperties[INT_hwCategory]);
  }

  // ---------- property: hwName  ----------
  /**
   * Return hwName property String value - Please use property description
   * to get the property name.
   */
  public String getHwName()
  {
    return ((String) featureArray.objectProperties[OBJECT_hwName]);
  }

  // ---------- property: hwType  ----------
  /**
   * Return hwType property int value - Please use property description
   * to get the property name.
   */
  public int getHwType()
  {
    return (featureArray.intProperties[INT_hwType]);
  }

  // ---------- property: hwVersion  ----------
  /**
   * Return hwVersion property int value - Please use property description
   * to get the property name.
   */
  public int getHwVersion()
  {
    return (featureArray.intProperties[INT_hwVersion]);
  }

  // ---------- property: proxy  ----------
  /**
   * Return proxy property Object value - Please use property description
   * to get the property name.
   */
  public Object getProxy()
  {
    return (featureArray.objectProperties[OBJECT_proxy]);
  }

  // ************************************
  // PROPERTY MODIFICATION
  // ************************************
  /**
   * Set a new value to fwAddress property.
   * A notification will be issued to show watches for
   * the "fwAddress" property only if the new value deviates from the current property value
   * Returns true if the operation succeeded, false otherwise.
   */
  public final boolean setFwAddress(int value)
  {
    // The instance lock keeps the compare, the store and the notification together against other
    // setters on the same element.
    synchronized (this) {
      // When the value is unchanged, the method returns true and does not persist or notify.
      if (value != featureArray.intProperties[INT_fwAddress]) { // value changed, store and notify
        // The array is updated before persisting. If storing fails, the new value stays in memory,
        // watches are not notified, and false is returned.
        featureArray.intProperties[INT_fwAddress] = value;
        // 27 is a fixed position in the merged property list and must match the order built in
        // createElementTypeDescription.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[27], 27)) {
          return false; //return in case storePersistentValue was not successful
        }
        notifyElementWatches();
        return true;
      }
      else { // value unchanged, do nothing, return true.
        return true;
      }
    }
  }

  /**
   * Set a new value to fwVersion property.
   * A notification will be issued to show watches for
   * the "fwVersion" property only if the new value deviates from the current property value
   * Returns true if the operation succeeded, false otherwise.
   */
  public final boolean setFwVersion(Version value)
  {
    synchronized (this) {
      // Comparison uses equals on the argument, so a null value throws NullPointerException before
      // anything is stored. A stored null compares as changed.
      if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) { // value changed, store and notify
        featureArray.objectProperties[OBJECT_fwVersion] = value;
        // Same fixed-position rule as in setFwAddress. Here the position is 28.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[28], 28)) {
          return false; //return in case storePersistentValue was not successful
        }
        notifyElementWatches();
        return true;
      }
      else { // value unchanged, do nothing, return true.
        return true;
      }
    }
  }

  /**
   * Set a new value to hwAddress property.
   * A notification will be issued to show watches for
   * the "hwAddress" property only if the new value deviates from the current property value
   * Returns true if the operation succeeded, false otherwise.
   */
  public final boolean setHwAddress(int value)
  {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwAddress]) { // value changed, store and notify
        featureArray.intProperties[INT_hwAddress] = value;
        // The position is 29. It must follow the merged list order.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[29], 29)) {
          return false; //return in case storePersistentValue was not successful
        }
        notifyElementWatches();
        return true;
      }
      else { // value unchanged, do nothing, return true.
        return true;
      }
    }
  }

  /**
   * Set a new value to hwCategory property.
   * A notification will be issued to show watches for
   * the "hwCategory" property only if the new value deviates from the current property value
   * Returns true if the operation succeeded, false otherwise.
   */
  public final boolean setHwCategory(int value)
  {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwCategory]) { // value changed, store and notify
        featureArray.intProperties[INT_hwCategory] = value;
        // The position is 30. It must follow the merged list order.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[30], 30)) {
          return false; //return in case storePersistentValue was not successful
        }
        notifyElementWatches();
        return true;
      }
      else { // value unchanged, do nothing, return true.
        return true;
      }
    }
  }

  /**
   * Set a new value to hwName property.
   * A notification will be issued to show watches for
   * the "hwName" property only if the new value deviates from the current property value
   * Returns true if the operation succeeded, false otherwise.
   */
  public final boolean setHwName(String value)
  {
    synchronized (this) {
      // A null argument throws NullPointerException from equals, and nothing is changed.
      if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) { // value changed, store and notify
        featureArray.objectProperties[OBJECT_hwName] = value;
        // The position is 31. It must follow the merged list order.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[31], 31)) {
          return false; //return in case storePersistentValue was not successful
        }
        notifyElementWatches();
        return true;
      }
      else { // value unchanged, do nothing, return true.
        return true;
      }
    }
  }

  /**
   * Set a new value to hwType property.
   * A notification will be issued to show watches for
   * the "hwType" property only if the new value deviates from the current property value
   * Returns true if the operation succeeded, false otherwise.
   */
  public final boolean setHwType(int value)
  {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwType]) { // value changed, store and notify
        featureArray.intProperties[INT_hwType] = value;
        // The position is 32. It must follow the merged list order.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[32], 32)) {
          return false; //return in case storePersistentValue was not successful
        }
        notifyElementWatches();
        return true;
      }
      else { // value unchanged, do nothing, return true.
        return true;
      }
    }
  }

  /**
   * Set a new value to hwVersion property.
   * A notification will be issued to show watches for
   * the "hwVersion" property only if the new value deviates from the current property value
   * Returns true if the operation succeeded, false otherwise.
   */
  public final boolean setHwVersion(int value)
  {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwVersion]) { // value changed, store and notify
        featureArray.intProperties[INT_hwVersion] = value;
        // The position is 33. It must follow the merged list order.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
          return false; //return in case storePersistentValue was not successful
        }
        notifyElementWatches();
        return true;
      }
      else { // value unchanged, do nothing, return true.
        return true;
      }
    }
  }

  /**
   * Set a new value to proxy property.
   * A notification will be issued to show watches for
   * the "proxy" property only if the new value deviates from the current property value
   * Returns true if the operation succeeded, false otherwise.
   */
  public final boolean setProxy(Object value)
  {
    synchronized (this) {
      // This uses identity comparison, not equals, so an equal but distinct object counts as a
      // change. proxy is never persisted, only stored and announced to watches.
      if (value != featureArray.objectProperties[OBJECT_proxy]) { // value changed, notify
        featureArray.objectProperties[OBJECT_proxy] = value;
        notifyElementWatches();
        return true;
      }
      else { // value unchanged, do nothing, return true.
        return true;
      }
    }
  }

  // ************************************
  // CHILD GROUP ACCESS 
  // ************************************

  /**
   * Return child of child group "dactChannel".
   */
  public ChannelPhysDactMonitoredElem getDactChannel()
  {
    // The cast fails with ClassCastException if the slot holds a different element type.
    return ((ChannelPhysDactMonitoredElem) featureArray.childGroupList.getSingle(childGroup_dactChannel));
  }

  /**
   * Return child of child group "incidentFault".
   */
  public IncidentFaultElem getIncidentFault()
  {
    return ((IncidentFaultElem) featureArray.childGroupList.getSingle(childGroup_incidentFault));
  }

  /**
   * Return child of child group "incidentIncompatibleFirmware".
   */
  public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware()
  {
    return ((IncidentFaultFirmwareIncompatibleElem) featureArray.childGroupList
        .getSingle(childGroup_incidentIncompatibleFirmware));
  }

  // ************************************
  // CHILD GROUP MODIFICATION 
  // ************************************

  /**
   * Add an element as child to child group "dactChannel".
   */
  public int addToDactChannel(
      ChannelPhysDactMonitoredElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException
  {
    // The group description is taken from the shared type description at the same slot index used
    // for reading, so the constant and the child group order must agree.
    return (addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_dactChannel)));
  }

  /**
   * Removes an element from child group "dactChannel" again.
   */
  public int removeFromDactChannel(
      ChannelPhysDactMonitoredElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException
  {
    return (removeChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_dactChannel)));
  }

  /**
   * Add an element as child to child group "incidentFault".
   */
  public int addToIncidentFault(
      IncidentFaultElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException
  {
    return (addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_incidentFault)));
  }

  /**
   * Removes an element from child group "incidentFault" again.
   */
  public int removeFromIncidentFault(
      IncidentFaultElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException
  {
    return (removeChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_incidentFault)));
  }

  /**
   * Add an element as child to child group "incidentIncompatibleFirmware".
   */
  public int addToIncidentIncompatibleFirmware(
      IncidentFaultFirmwareIncompatibleElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException
  {
    return (addChild(
        child,
        elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentIncompatibleFirmware)));
  }

  /**
   * Removes an element from child group "incidentIncompatibleFirmware" again.
   */
  public int removeFromIncidentIncompatibleFirmware(
      IncidentFaultFirmwareIncompatibleElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException
  {
    return (removeChild(
        child,
        elementTypeDescription()
            .getChildGroupDescription(childGroup_incidentIncompatibleFirmware)));
  }

  /**
   * Mapping class name to class obtained through Class.forName(className)
   */
  static Class classForName(String className)
  {
    // The checked ClassNotFoundException is turned into NoClassDefFoundError. A missing class
    // therefore stops the static setup instead of being returned as null.
    try {
      return Class.forName(className);
    }
    catch (final ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * This interface defines the Commands available
   * for this type of element.
   *
   */
  public interface Commands extends FirmwareUpdateInterface.Commands,
      ModuleElem.Commands, QbusInterface.Commands
  {
    // ---------= command: rqResetModule ----------

    public final static Command RQRESETMODULE = Command.RQRESETMODULE;
  }
}
