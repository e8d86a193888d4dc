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

import java.util.List;
import java.util.Map;

public class DeviceP2UnlinkedFDCW221Elem extends DeviceP2UnlinkedElem implements
    FixPointP2Interface, ExternalAiInterface, SintesoVersionInterface,
    MaxCurrentCapabilityInterface {

  // properties counts
  private static final int INT_PROPERTIES_COUNT = 20;
  /**
   * Each count sizes an array in initArrays and must exceed the highest relative index used by
   * this class or any super element, or the accessors throw ArrayIndexOutOfBoundsException.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;
  private static final int BOOLEAN_PROPERTIES_COUNT = 8;
  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  /**
   * Twelve child groups: indices 0 to 9 come from the super elements and 10 and 11 are externalAi
   * and wireless below.
   */
  private static final int CHILD_GROUPS_COUNT = 12;
  private static final int REFERENCES_COUNT = 1;

  // relative property indices
  // boolean properties
  protected static final int BOOLEAN_externalAiOnDetectorOrWalkTest = 4;
  protected static final int BOOLEAN_fd20mp1_sp1 = 5;
  protected static final int BOOLEAN_fd20mp2_0 = 6;
  protected static final int BOOLEAN_is1500mASupported = 7;
  // object properties
  protected static final int OBJECT_externalAiDirectActivation = 13;
  // child group indices
  protected static final int childGroup_externalAi = 10;
  /**
   * Child group indices follow the inherited groups, matching the order in which
   * createElementTypeDescription appends childGroupList after fatherChildGroups.
   */
  protected static final int childGroup_wireless = 11;

  // superElements array
  private static final String[] superElements = {
      "DeviceP2UnlinkedFDCW221Elem",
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
      "DeviceP2UnlinkedElem",
      "EposElement",
      "ExchangeDateInterface",
      "ExternalAiBaseInterface",
      "ExternalAiInterface",
      "FC20Element",
      "FixPointP2Interface",
      "MaxCurrentCapabilityInterface",
      "PairedDeviceInterface",
      "PhysicalElemInterface",
      "QbusInterface",
      "ReferenceableInterface",
      "SintesoVersionInterface", };

  // element type description
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * This constructor creates a DeviceP2UnlinkedFDCW221Elem object.
   * 
   * @param dsElementInitializerObject reference to the elemen initializer
   */
  protected DeviceP2UnlinkedFDCW221Elem(
      DsElementInitializerObject dsElementInitializerObject) {
    // calling corresponding constructor of the super element
    super(dsElementInitializerObject);

    // if description for this type does not be created so far
    if (DeviceP2UnlinkedFDCW221Elem.elementTypeDescription == null) {
      // create special element type description for this type
      createElementTypeDescription();
    }
  }

  /**
   * The constructor, that creates the object from the given map
   * 
   * @param propertiesAndReferences propertiesAndReferences in the form of a map
   * @throws QuickletException if there is some inconsistency.
   */
  public DeviceP2UnlinkedFDCW221Elem(Map propertiesAndReferences)
      throws QuickletException {
    // calling this(DsElementInitializerObject)
    this(AbstractDsElement.dsElementInitializerObject);

    // initialize datastructures
    this.initArrays();

    // setting given properties and references
    this.setFields(propertiesAndReferences);
  }

  /**
   * The constructor, that creates the object from the incoming
   * <code>DecodeData</code> object (wrapping a ByteBuffer of this object)
   * 
   * @param buffer incoming DecodeData object
   * @throws QuickletException whenever something goes wrong
   */
  public DeviceP2UnlinkedFDCW221Elem(DecodeData buffer) throws QuickletException {
    // calling this(DsElementInitializerObject)
    this(AbstractDsElement.dsElementInitializerObject);

    // initialize datastructures
    this.initArrays();

    // actually decode this object
    decode(buffer);

  }

  /**
   * The default constructor.
   * 
   * @throws QuickletException whenever something exceptional happens
   */
  public DeviceP2UnlinkedFDCW221Elem() throws QuickletException {
    // calling this(DsElementInitializerObject)
    this(AbstractDsElement.dsElementInitializerObject);

    // initialize datastructures
    this.initArrays();

  }

  /**
   * Method that computes the element type description of this type
   */
  private static void createElementTypeDescription() {
    // property indices of properties that overwrite properties of super
    // element
    int[] overwrittenPropertyIndexList = new int[] { 4, };

    // array for all new properties
    PropertyDescription[] propertyList = new PropertyDescription[6];

    // array for all new references
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    // array for all new child groups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];

    // Any RuntimeException while building the property descriptions is logged and rethrown, so a
    // failed type description is never cached and the next constructor call tries again.
    try {
      // computation of all new properties
      propertyList[0] =
          AbstractDsElement.elementServices
              .createPropertyDescription("externalAiDirectActivation",
                  ElementPropertyType.ENUM, FeatureCategory.CONFIG, false,
                  false, 1, 1, false, OBJECT_externalAiDirectActivation, 41,
                  channelDirectActivationEnumClass == null ? (channelDirectActivationEnumClass =
                      classForName("com.siemens.fsp.f20.mdgen.ChannelDirectActivationEnum"))
                      : channelDirectActivationEnumClass,
                  AbstractDsElement.elementServices.getFeatureCodecEnum(),
                  ChannelDirectActivationEnum.NO_ACTIVATION);
      // The boolean default passed here is null; the real default true comes from
      // initDerivedPropertiesArrays.
      propertyList[1] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "externalAiOnDetectorOrWalkTest", ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG, false, true, 1, 1, false,
              BOOLEAN_externalAiOnDetectorOrWalkTest, 42,
              boolean.class,
              AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      propertyList[2] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "fd20mp1_sp1", ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG, false, true, 1, 1, false,
              BOOLEAN_fd20mp1_sp1, 43,
              boolean.class,
              AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      propertyList[3] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "fd20mp2_0", ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG,
              false, true, 1, 1, false, BOOLEAN_fd20mp2_0, 44,
              boolean.class,
              AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      // hwType replaces an inherited property: overwrittenPropertyIndexList holds 4, so the merged
      // list keeps one entry for it rather than two, and its relative int index 7 is where
      // initDerivedPropertiesArrays puts the default 181.
      propertyList[4] =
          AbstractDsElement.elementServices.createPropertyDescription("hwType",
              ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
              false, 7, 45, int.class,
              AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[5] =
          AbstractDsElement.elementServices.createPropertyDescription(
              "is1500mASupported", ElementPropertyType.BOOLEAN,
              FeatureCategory.CONFIG, false, true, 1, 1, false,
              BOOLEAN_is1500mASupported, 46,
              boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(),
              null);
    }
    catch (RuntimeException err) {
      String errorMessage =
          AbstractDsElement.getErrorMessage(
              AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
              new String[] { "DeviceP2UnlinkedFDCW221Elem" }, err);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2UnlinkedFDCW221Elem", "static()",
          errorMessage.toString());
      throw new RuntimeException(errorMessage);
    }

    // computation of all new child groups
    childGroupList[0] =
        AbstractDsElement.elementServices.createChildGroupDescription(
            "externalAi", FeatureCategory.CONFIG, "ChannelPhysOutputExternalAiP2Elem",
            true, 0, 1, true, 10, 58,
            dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The wireless group allows exactly one child (minimum and maximum 1), which is why
    // getWireless reads it with getSingle.
    childGroupList[1] =
        AbstractDsElement.elementServices.createChildGroupDescription(
            "wireless", FeatureCategory.CONFIG, "ChannelWirelessElem", true, 1, 1,
            false, 11, 59,
            dsElementClass == null
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // array for all new commands
    CommandInfo[] commandInfos =
        new CommandInfo[] {
            CommandPoolImpl.rqDisableRawDataLogging,
            CommandPoolImpl.rqEnableRawDataSet1Logging,
            CommandPoolImpl.rqEnableRawDataSet2Logging,
            CommandPoolImpl.rqEnableRawDataSet3Logging,
            CommandPoolImpl.rqRemoveDevice,
            CommandPoolImpl.rqSetCustomerText, };

    // get inherited properties from super
    PropertyDescription[] fatherProperties =
        DeviceP2UnlinkedElem.elementTypeDescription().getPropertyList();

    // generate new list, consisting of old and new properties, in the form
    // of a PropertyDescription[] vector
    List newPropertys =
        AbstractDsElement.copyFeatureList(fatherProperties, propertyList,
            overwrittenPropertyIndexList, fatherProperties.length
                + propertyList.length - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList =
        ((PropertyDescription[]) newPropertys
            .toArray(new PropertyDescription[fatherProperties.length
                + propertyList.length - overwrittenPropertyIndexList.length]));

    // get inherited references from super
    ReferenceDescription[] fatherReferences =
        DeviceP2UnlinkedElem.elementTypeDescription().getReferenceList();

    // generate new reference vector, consisting of old and new
    // references, in the form of a ReferenceDescription[] array
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    // Inherited references come first and new ones are appended, keeping inherited reference
    // indices unchanged in this type.
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    // get inherited child groups from super
    ChildGroupDescription[] fatherChildGroups =
        DeviceP2UnlinkedElem.elementTypeDescription().getChildGroupList();

    // generate new child group vector, consisting of old and new child
    // groups,
    // in the form of a ChildGroupDescription[] array
    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    // Inherited child groups come first so that the new groups land at indices 10 and 11, matching
    // childGroup_externalAi and childGroup_wireless.
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // The type description is built once and cached in a static field; the last argument, 66, and
    // the per-property indices 41 to 46 and child group indices 58 and 59 are positional numbers
    // shared with the codec, so reordering or renumbering them changes how stored and decoded data
    // is matched to features.
    DeviceP2UnlinkedFDCW221Elem.elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.DEVICE_P2_EN, "DeviceP2UnlinkedFDCW221Elem", false,
            66);
  }

  /**
   * local method to init the arrays of the feature Array
   */
  private void initArrays() {
    // creating all the primitive property arrays
    super.featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    super.featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    super.featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    super.featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

    // creating the object property array
    super.featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // creating the child groups list
    super.featureArray.childGroupList = super.createList(CHILD_GROUPS_COUNT);

    // creating the reference list
    super.featureArray.referenceList = super.createList(REFERENCES_COUNT);

    // Called after all feature arrays exist, because the derived initializers write default values
    // into them; calling it earlier would hit null arrays.
    initDerivedPropertiesArrays();

  }

  /**
   * Method to init the arrays of the derived class
   */
  protected void initDerivedPropertiesArrays() {
    // The super call runs first so that inherited defaults are set before this class sets its own;
    // where a slot is shared, the value written here wins.
    super.initDerivedPropertiesArrays();
    // booleanProperties
    this.featureArray.booleanProperties[BOOLEAN_externalAiOnDetectorOrWalkTest] = true;
    this.featureArray.booleanProperties[BOOLEAN_fd20mp1_sp1] = false;
    this.featureArray.booleanProperties[BOOLEAN_fd20mp2_0] = false;
    this.featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;
    // intProperty hwType
    this.featureArray.intProperties[7] = 181;
  }

  /**
   * {@inheritDoc}
   */
  public ElementTypeDescription getElementTypeDescription() {
    // This returns null if called before any constructor or elementTypeDescription() has built the
    // description.
    return DeviceP2UnlinkedFDCW221Elem.elementTypeDescription;
  }

  /**
   * {@inheritDoc}
   */
  public static ElementTypeDescription elementTypeDescription() {
    // if description for this type does (not) exist so far
    if (DeviceP2UnlinkedFDCW221Elem.elementTypeDescription == null) {
      // create element type description for this type
      DeviceP2UnlinkedFDCW221Elem.createElementTypeDescription();
    }

    // return element type description for this type
    return DeviceP2UnlinkedFDCW221Elem.elementTypeDescription;
  }

  /**
   * {@inheritDoc}
   */
  public String[] getSuperElements() {
    // generate array to return
    String[] arrayToReturn = new String[superElements.length];

    // copy all elements of internal array
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    // return the result
    return arrayToReturn;
  }

  /**
   * Get the current value of property externalAiDirectActivation.
   * 
   * @return the direct activation of the outputs for the external-AI-Device
   */
  public ChannelDirectActivationEnum getExternalAiDirectActivation() {
    // return the corresponding feature
    return (ChannelDirectActivationEnum) this.featureArray.objectProperties[this.OBJECT_externalAiDirectActivation];
  }

  /**
   * Get the current value of property externalAiOnDetectorOrWalkTest.
   * 
   * @return value of property externalAiOnDetectorOrWalkTest
   */
  public boolean getExternalAiOnDetectorOrWalkTest() {
    // return the corresponding feature
    return this.featureArray.booleanProperties[this.BOOLEAN_externalAiOnDetectorOrWalkTest];
  }

  public boolean getFd20mp1_sp1() {
    // return the corresponding feature
    return this.featureArray.booleanProperties[this.BOOLEAN_fd20mp1_sp1];
  }

  public boolean getFd20mp2_0() {
    // return the corresponding feature
    return this.featureArray.booleanProperties[this.BOOLEAN_fd20mp2_0];
  }

  public boolean getIs1500mASupported() {
    // return the corresponding feature
    return this.featureArray.booleanProperties[this.BOOLEAN_is1500mASupported];
  }

  /**
   * Sets new value of property externalAiOnDetectorOrWalkTest.
   * 
   * @param value the new value
   * 
   * @return false if the new value could not be stored persistently
   */
  public final boolean setExternalAiOnDetectorOrWalkTest(boolean value) {
    // The lock covers the compare, store, persist and notify sequence so that two concurrent
    // setters cannot interleave between the comparison and the write.
    synchronized (this) {
      // first check if expected value is different from current value
      if (value != this.featureArray.booleanProperties[this.BOOLEAN_externalAiOnDetectorOrWalkTest]) {
        // store new value now
        this.featureArray.booleanProperties[this.BOOLEAN_externalAiOnDetectorOrWalkTest] =
            value;

        // and now store the new value persistently
        if (!this.storePersistentValue(
            this.getElementTypeDescription().getPropertyList()[42], 42)) {
          return false;
        }

        this.notifyElementWatches();

      }
      // Also true when the value was already equal; in that case nothing is persisted and watches
      // are not notified.
      return true;
    }
  }

  public final boolean setFd20mp1_sp1(boolean value) {
    synchronized (this) {
      // first check if expected value is different from current value
      if (value != this.featureArray.booleanProperties[this.BOOLEAN_fd20mp1_sp1]) {
        // store new value now
        this.featureArray.booleanProperties[this.BOOLEAN_fd20mp1_sp1] = value;

        // and now store the new value persistently
        if (!this.storePersistentValue(
            this.getElementTypeDescription().getPropertyList()[43], 43)) {
          return false;
        }

        this.notifyElementWatches();

      }
      return true;
    }
  }

  public final boolean setFd20mp2_0(boolean value) {
    synchronized (this) {
      // first check if expected value is different from current value
      if (value != this.featureArray.booleanProperties[this.BOOLEAN_fd20mp2_0]) {
        // store new value now
        this.featureArray.booleanProperties[this.BOOLEAN_fd20mp2_0] = value;

        // and now store the new value persistently
        if (!this.storePersistentValue(
            this.getElementTypeDescription().getPropertyList()[44], 44)) {
          return false;
        }

        this.notifyElementWatches();

      }
      return true;
    }
  }

  public final boolean setIs1500mASupported(boolean value) {
    synchronized (this) {
      // first check if expected value is different from current value
      if (value != this.featureArray.booleanProperties[this.BOOLEAN_is1500mASupported]) {
        // store new value now
        this.featureArray.booleanProperties[this.BOOLEAN_is1500mASupported] = value;

        // and now store the new value persistently
        if (!this.storePersistentValue(
            this.getElementTypeDescription().getPropertyList()[45], 45)) {
          return false;
        }

        this.notifyElementWatches();

      }
      return true;
    }
  }

  /**
   * returns the external AI(s) on this device
   * 
   * @return Array of externalAi.
   */
  public ChannelPhysOutputExternalAiP2Elem[] getExternalAi() {
    // The empty typed array only fixes the runtime element type of the result.
    return (ChannelPhysOutputExternalAiP2Elem[]) this.featureArray.childGroupList
        .toArray(new ChannelPhysOutputExternalAiP2Elem[0], childGroup_externalAi);
  }

  /**
   * Get the current wireless element containing the wireless information of the
   * device.
   * 
   * @return the wireless channel element
   */
  public ChannelWirelessElem getWireless() {
    // Returns whatever getSingle gives for the single-child wireless group.
    return (ChannelWirelessElem) this.featureArray.childGroupList
        .getSingle(childGroup_wireless);
  }

  /**
   * Add an external AI to this device.
   * 
   * @param child the external AI to add
   * 
   * @return result of adding the child to the externalAi child group
   */
  public int addToExternalAi(ChannelPhysOutputExternalAiP2Elem child)
      throws ClassCastException,
      IllegalArgumentException,
      NotInConfigurationModeException {
    // The group description is taken from the static type description, so the child is checked
    // against the rules of the externalAi group, at most one element of that type.
    return this.addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
  }

  /**
   * Remove an external AI from this device.
   * 
   * @param child the external AI to remove
   * 
   * @return result of removing the child from the externalAi child group
   */
  public int removeFromExternalAi(ChannelPhysOutputExternalAiP2Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return this.removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_externalAi));
  }

  public int addToWireless(ChannelWirelessElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return this.addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_wireless));
  }

  public int removeFromWireless(ChannelWirelessElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return this.removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_wireless));
  }
  /**
   * These fields cache Class objects lazily; the unsynchronized check-then-assign may load the
   * class twice, which yields the same Class object.
   */
  static Class channelDirectActivationEnumClass;
  static Class dsElementClass;

  /**
   * A missing class becomes NoClassDefFoundError, an Error, so it is not caught by the
   * RuntimeException handler in createElementTypeDescription.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Collects the command constants of the super element and all implemented interfaces under one
   * type.
   */
  public static interface Commands extends DeviceP2UnlinkedElem.Commands, ExternalAiInterface.Commands, FixPointP2Interface.Commands, MaxCurrentCapabilityInterface.Commands, SintesoVersionInterface.Commands {
  }
}
