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

import java.util.Map;

public abstract class ModuleCPUElem extends ModuleElem implements
    QbusInterface, FirmwareUpdateInterface {
  //////////////////////////////////////////////////////////////////
  //      Property indices
  //////////////////////////////////////////////////////////////////
  /** number of int properties of this elem */
  private final static int INT_PROPERTIES_COUNT = 15;
  /** index of property fwAddress of type int */
  protected final static int INT_fwAddress = 10;
  /** index of property hwAddress of type int */
  protected final static int INT_hwAddress = 11;
  /** index of property hwCategory of type int */
  protected final static int INT_hwCategory = 12;
  /** index of property hwType of type int */
  protected final static int INT_hwType = 13;
  /** index of property hwVersion of type int */
  protected final static int INT_hwVersion = 14;

  /** number of long properties of this elem */
  private final static int LONG_PROPERTIES_COUNT = 4;

  /** number of boolean properties of this elem */
  private final static int BOOLEAN_PROPERTIES_COUNT = 3;

  /** number of object properties of this elem */
  private final static int OBJECT_PROPERTIES_COUNT = 14;

  /** index of property fwVersion of type Version */
  protected final static int OBJECT_fwVersion = 11;

  /** index of property hwName of type String */
  protected final static int OBJECT_hwName = 12;

  /** index of property proxy of type Object */
  protected final static int OBJECT_proxy = 13;


  /**
   * Indices 0 to 5 belong to the parent groups; the two own groups take indices 6 and 7.
   */
  private final static int CHILD_GROUPS_COUNT = 8;

  /** index of child incidentIncompatibleFirmware */
  protected final static int childGroup_incidentIncompatibleFirmware = 6;
  /** index of child safeDLink */
  protected final static int childGroup_safeDLink = 7;

  //////////////////////////////////////////////////////////////////
  //      Element fields
  //////////////////////////////////////////////////////////////////

  /** Attached interfaces of this elem. */
  private final static String[] superElements = { "ModuleCPUElem",
      "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
      "EposElement", "FC20Element", "FirmwareUpdateInterface",
      "FirmwareVersionInterface", "ModuleElem", "ModuleInterface", "PhysicalElemInterface",
      "QbusInterface", "ReferenceableInterface"};

  //////////////////////////////////////////////////////////////////
  //      Element functions and services
  //////////////////////////////////////////////////////////////////
  /** initialze the array for all properties of this type and its super types */
  private void initArrays() {
    //init int properties array
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    //init long properties array
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    //init boolean properties array
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    //init object properties array
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    //init childGroupList
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // The virtual call lets the most derived class fill in its defaults after every array exists;
    // each override must call super first so parent defaults are set too.
    initDerivedPropertiesArrays();
  }

  /** overwritten method to get properties from derived classes */
  protected void initDerivedPropertiesArrays() {
    // Parent defaults are set first, then this type's own int slots; the explicit zero writes only
    // restate the array default.
    super.initDerivedPropertiesArrays();
    //initialization of all int properties
    featureArray.intProperties[INT_fwAddress] = 0;
    featureArray.intProperties[INT_hwAddress] = 0;
    featureArray.intProperties[INT_hwCategory] = 0;
    featureArray.intProperties[INT_hwType] = 0;
    featureArray.intProperties[INT_hwVersion] = 0;
    // initialization of properties for boolean, long, object arrays
    // not needed because default value in array initialization is
    // false, 0, null
  }

  ////////////////////////////////////////////////////////////////////
  //                      ELEMENT TYPES
  ////////////////////////////////////////////////////////////////////
  /** element type description */
  private static ElementTypeDescription elementTypeDescription = null;

  /** create an element with the given initializer object */
  protected ModuleCPUElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // build the static element type description on first use
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * create an element of type ModuleCPUElem.
   * @param propertiesAndReferences properties and references to set
   * @exception QuickletException Exception
   */
  public ModuleCPUElem(Map propertiesAndReferences)
      throws QuickletException {
    // dsElementInitializerObject here is an inherited static field, since an instance field cannot
    // be passed to this(); it is used by all three public constructors.
    this(dsElementInitializerObject);
    // Arrays must be allocated after the super constructor chain and before fields are set or
    // decoded, since setFields and decode write into them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * create an element of type ModuleCPUElem.
   * @param buffer coded data to decode
   * @exception QuickletException Exception
   */
  public ModuleCPUElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * create empty element of type ModuleCPUElem.
   * @exception QuickletException Exception
   */
  public ModuleCPUElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Initialize the static element type description.
   */
  private static void createElementTypeDescription() {
    // Seven own properties, matching the five int indices and the two non-proxy object indices;
    // proxy is kept in the object array but never described, so it is not encoded or stored.
    PropertyDescription[] ownPropertyList = new PropertyDescription[7];
    ReferenceDescription[] ownReferenceList = new ReferenceDescription[0];
    ChildGroupDescription[] ownChildGroupList = new ChildGroupDescription[2];
    CommandInfo[] ownCommandList = null;
    try {
      ownPropertyList[0] = elementServices.createPropertyDescription("fwAddress",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          INT_fwAddress,
          27,
          int.class,
          elementServices.getFeatureCodecInt(),
          null);
      // The Version class is looked up once and cached in versionClass; the default value is
      // version 0.0.0.
      ownPropertyList[1] = elementServices.createPropertyDescription("fwVersion",
          ElementPropertyType.VERSION,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          OBJECT_fwVersion,
          28,
          versionClass == null ? versionClass = classForName("com.siemens.fsp.epos.tl.Version") : versionClass,
          elementServices.getFeatureCodecVersion(),
          TypeLibrary.createVersion("0.0.0"));

      ownPropertyList[2] = elementServices.createPropertyDescription("hwAddress",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          INT_hwAddress,
          29,
          int.class,
          elementServices.getFeatureCodecInt(),
          null);
      ownPropertyList[3] = elementServices.createPropertyDescription("hwCategory",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          INT_hwCategory,
          30,
          int.class,
          elementServices.getFeatureCodecInt(),
          null);
      // hwName defaults to the empty string in its description, while the array slot itself starts
      // as null until set or decoded.
      ownPropertyList[4] = elementServices.createPropertyDescription("hwName",
          ElementPropertyType.STRING,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          OBJECT_hwName,
          31,
          stringClass == null ? stringClass = classForName("java.lang.String") : stringClass,
          elementServices.getFeatureCodecString(),
          "");
      ownPropertyList[5] = elementServices.createPropertyDescription("hwType",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          INT_hwType,
          32,
          int.class,
          elementServices.getFeatureCodecInt(),
          null);
      ownPropertyList[6] = elementServices.createPropertyDescription("hwVersion",
          ElementPropertyType.INT,
          FeatureCategory.CONFIG,
          false,
          true,
          1,
          1,
          false,
          INT_hwVersion,
          33,
          int.class,
          elementServices.getFeatureCodecInt(),
          null);
    } catch (RuntimeException e) {
      // Any failure while building the property descriptions is logged and rethrown unchecked, so
      // the first constructor call fails and the description stays null, making the next call try
      // again.
      String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
            new String[] { "ModuleCPUElem"}, e);
      log.logp(Level.ERROR, "ModuleCPUElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // Exactly one child is expected in this group (minimum and maximum both 1), so
    // getIncidentIncompatibleFirmware returns it through getSingle.
    ownChildGroupList[0] = elementServices.createChildGroupDescription("incidentIncompatibleFirmware",
          FeatureCategory.CONFIG,
          "IncidentFaultFirmwareIncompatibleElem",
          true,
          1,
          1,
          false,
          childGroup_incidentIncompatibleFirmware,
          40,
          dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
          elementServices.getFeatureCodecChildGroup());
    // From zero to two safeDLink children are allowed, so getSafeDLink may return an empty array.
    ownChildGroupList[1] = elementServices.createChildGroupDescription("safeDLink",
          FeatureCategory.CONFIG,
          "SubmoduleSafeDLinkElem",
          true,
          0,
          2,
          true,
          childGroup_safeDLink,
          41,
          dsElementClass == null ? dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement") : dsElementClass,
          elementServices.getFeatureCodecChildGroup());

    // Only these five commands are passed to the type description; the parent's command list is
    // not merged in as properties, references and child groups are.
    ownCommandList = new CommandInfo[5];
          ownCommandList[0] = CommandPoolImpl.rqReportHwVersion;
          ownCommandList[1] = CommandPoolImpl.rqReportSwVersion;
          ownCommandList[2] = CommandPoolImpl.rqResetModule;
          ownCommandList[3] = CommandPoolImpl.rqSetCustomerText;
          ownCommandList[4] = CommandPoolImpl.rqUpdateIncompatibleFirmware;

    // own property, references, and childgroups have to be added to elem type description of super elem
    PropertyDescription[] fatherPropertyList = ModuleElem.elementTypeDescription().getPropertyList();
    // The combined list puts the parent's descriptions first and this type's own after them, so
    // the list index of each own property is the parent count plus its position here; the setters
    // hard-code those positions (27 to 33), so reordering ownPropertyList or changing the parent
    // list would make them store the wrong description.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherPropertyList.length + ownPropertyList.length];
    System.arraycopy(fatherPropertyList, 0, newPropertyList, 0, fatherPropertyList.length);
    System.arraycopy(ownPropertyList, 0, newPropertyList, fatherPropertyList.length, ownPropertyList.length);
    ReferenceDescription[] fatherReferenceList = ModuleElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferenceList.length + ownReferenceList.length];
    System.arraycopy(fatherReferenceList, 0, newReferenceList, 0, fatherReferenceList.length);
    System.arraycopy(ownReferenceList, 0, newReferenceList, fatherReferenceList.length, ownReferenceList.length);
    ChildGroupDescription[] fatherChildGroupList = ModuleElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroupList.length + ownChildGroupList.length];
    System.arraycopy(fatherChildGroupList, 0, newChildGroupList, 0, fatherChildGroupList.length);
    System.arraycopy(ownChildGroupList, 0, newChildGroupList, fatherChildGroupList.length, ownChildGroupList.length);
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
          newReferenceList,
          newChildGroupList,
          ownCommandList,
          Discipline.FIRE,
          ElementCategory.MODULE,
          "ModuleCPUElem",
          false,
          44);
  }

  /**
   * get the ElementTypeDescription of this element.
   * @return the ElementTypeDescription of this element
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Get the ElementTypeDescription of this element.
   * @return the ElementTypeDescription of this element
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Built lazily so that static callers such as addToSafeDLink can get the description even
    // before any instance is created.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * get an array of name of the interfaces attached to this element.
   * @return an array of interface names to which this element conforms
   */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /** get the property fwAddress of type int
      @return the value of the property fwAddress
      @see #setFwAddress
    */
  public int getFwAddress() {
    return featureArray.intProperties[INT_fwAddress];
  }

  /** get the property fwVersion of type Version
      @return the value of the property fwVersion
      @see #setFwVersion
    */
  public Version getFwVersion() {
    return (Version) featureArray.objectProperties[OBJECT_fwVersion];
  }

  /** get the property hwAddress of type int
      @return the value of the property hwAddress
      @see #setHwAddress
    */
  public int getHwAddress() {
    return featureArray.intProperties[INT_hwAddress];
  }

  /** get the property hwCategory of type int
      @return the value of the property hwCategory
      @see #setHwCategory
    */
  public int getHwCategory() {
    return featureArray.intProperties[INT_hwCategory];
  }

  /** get the property hwName of type String
      @return the value of the property hwName
      @see #setHwName
    */
  public String getHwName() {
    return (String) featureArray.objectProperties[OBJECT_hwName];
  }

  /** get the property hwType of type int
      @return the value of the property hwType
      @see #setHwType
    */
  public int getHwType() {
    return featureArray.intProperties[INT_hwType];
  }

  /** get the property hwVersion of type int
      @return the value of the property hwVersion
      @see #setHwVersion
    */
  public int getHwVersion() {
    return featureArray.intProperties[INT_hwVersion];
  }

  /** get the property proxy of type Object
      @return the value of the property proxy
      @see #setProxy
    */
  public Object getProxy() {
    return featureArray.objectProperties[OBJECT_proxy];
  }

  // the store methods; the persistent store uses the index in the full property list
  /** set the property fwAddress of type int
    @see #getFwAddress
    @param value new property value
    @return true if succeed else false
    */
  public final boolean setFwAddress(int value) {
    synchronized (this) {
      // The new value is written before it is persisted, so when storePersistentValue fails the
      // method returns false with the field already changed and no watch notified.
      if (value != featureArray.intProperties[INT_fwAddress]) {
        featureArray.intProperties[INT_fwAddress] = value;
        // 27 is the position of fwAddress in the combined property list (the parent's descriptions
        // first, then the own ones in order), not INT_fwAddress; the same list index is passed to
        // the store, so both must stay in step with the description built in
        // createElementTypeDescription.
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[27],
            27)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /** set the property fwVersion of type Version
    @see #getFwVersion
    @param value new property value
    @return true if succeed else false
    */
  public final boolean setFwVersion(Version value) {
    synchronized (this) {
      // A null value throws NullPointerException here, before anything is stored; the current
      // value may be null, which equals treats as unequal.
      if (!value.equals(featureArray.objectProperties[OBJECT_fwVersion])) {
        featureArray.objectProperties[OBJECT_fwVersion] = value;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[28],
            28)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /** set the property hwAddress of type int
    @see #getHwAddress
    @param value new property value
    @return true if succeed else false
    */
  public final boolean setHwAddress(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwAddress]) {
        featureArray.intProperties[INT_hwAddress] = value;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[29],
            29)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /** set the property hwCategory of type int
    @see #getHwCategory
    @param value new property value
    @return true if succeed else false
    */
  public final boolean setHwCategory(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwCategory]) {
        featureArray.intProperties[INT_hwCategory] = value;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[30],
            30)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /** set the property hwName of type String
    @see #getHwName
    @param value new property value
    @return true if succeed else false
    */
  public final boolean setHwName(String value) {
    synchronized (this) {
      // A null value throws NullPointerException here; setting the same text again neither stores
      // nor notifies.
      if (!value.equals(featureArray.objectProperties[OBJECT_hwName])) {
        featureArray.objectProperties[OBJECT_hwName] = value;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[31],
            31)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /** set the property hwType of type int
    @see #getHwType
    @param value new property value
    @return true if succeed else false
    */
  public final boolean setHwType(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwType]) {
        featureArray.intProperties[INT_hwType] = value;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[32],
            32)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /** set the property hwVersion of type int
    @see #getHwVersion
    @param value new property value
    @return true if succeed else false
    */
  public final boolean setHwVersion(int value) {
    synchronized (this) {
      if (value != featureArray.intProperties[INT_hwVersion]) {
        featureArray.intProperties[INT_hwVersion] = value;
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[33],
            33)) {
          return false;
        }
        notifyElementWatches();
      }
      return true;
    }
  }

  /** set the property proxy of type Object
    @see #getProxy
    @param value new property value
    @return true if succeed else false
    */
  public final boolean setProxy(Object value) {
    synchronized (this) {
      // Compared by identity, not equals, so an equal but different object is still written and
      // watches are notified; proxy has no property description, so nothing is persisted and the
      // result is always true.
      if (value != featureArray.objectProperties[OBJECT_proxy]) {
        featureArray.objectProperties[OBJECT_proxy] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // child group access methods
  /** get single child of child group incidentIncompatibleFirmware.
    * @return the child of child group
    */
  public IncidentFaultFirmwareIncompatibleElem getIncidentIncompatibleFirmware() {
    return (IncidentFaultFirmwareIncompatibleElem)
        featureArray.childGroupList.getSingle(childGroup_incidentIncompatibleFirmware);
  }

  /** get all children of child group safeDLink.
    * @return a copy of an array containing the children of the child group
    */
  public SubmoduleSafeDLinkElem[] getSafeDLink() {
    // Returns a new array holding the children of the group, so changes to it do not alter the
    // group.
    return (SubmoduleSafeDLinkElem[])
        featureArray.childGroupList.toArray(new SubmoduleSafeDLinkElem[0], childGroup_safeDLink);
  }

  // add to child group access methods
  /** add an element to the group incidentIncompatibleFirmware.
    * @param child the element to add
    * @return index the index where the element was inserted
    * @throws ClassCastException if the element being added is of wrong class
    * @throws IllegalArgumentException if the configuration does not validate
    * @throws NotInConfigurationModeException if the element is not in configuration state
    */
  public int addToIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    // Goes through the static description, which is the same object as the instance one once any
    // element exists.
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
  }

  /** Remove an element from the group incidentIncompatibleFirmware.
    * @param child the element to remove
    * @return index the old index of the child that has been removed
    * @throws ClassCastException if the element being removed is of wrong class
    * @throws IllegalArgumentException if the configuration does not validate
    * @throws NotInConfigurationModeException if the element is not in configuration state
    */
  public int removeFromIncidentIncompatibleFirmware(IncidentFaultFirmwareIncompatibleElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_incidentIncompatibleFirmware));
  }

  /** add an element to the group safeDLink.
    * @param child the element to add
    * @return index the index where the element was inserted
    * @throws ClassCastException if the element being added is of wrong class
    * @throws IllegalArgumentException if the configuration does not validate
    * @throws NotInConfigurationModeException if the element is not in configuration state
    */
  public int addToSafeDLink(SubmoduleSafeDLinkElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_safeDLink));
  }

  /** Remove an element from the group safeDLink.
    * @param child the element to remove
    * @return index the old index of the child that has been removed
    * @throws ClassCastException if the element being removed is of wrong class
    * @throws IllegalArgumentException if the configuration does not validate
    * @throws NotInConfigurationModeException if the element is not in configuration state
    */
  public int removeFromSafeDLink(SubmoduleSafeDLinkElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_safeDLink));
  }

	/**
	 * Lazily filled caches of the class objects used in the descriptions; they stay null until the
	 * description is first built.
	 */
	static Class versionClass;// class for property
	static Class stringClass;// class for property
  static Class dsElementClass; // class for child elements


  /**
   * Collects the command constants of all implemented interfaces and the parent, and adds the
   * module reset command.
   */
  public interface Commands extends FirmwareUpdateInterface.Commands, ModuleElem.Commands, QbusInterface.Commands {

    Command RQRESETMODULE = Command.RQRESETMODULE;
  }

  /**
   * A missing class is turned into NoClassDefFoundError, an Error, so callers need not declare or
   * catch ClassNotFoundException.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
