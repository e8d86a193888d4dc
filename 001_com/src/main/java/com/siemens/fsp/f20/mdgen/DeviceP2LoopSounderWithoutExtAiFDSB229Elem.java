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

public class DeviceP2LoopSounderWithoutExtAiFDSB229Elem
  extends DeviceP2LoopSounderWithoutExtAiElem
  implements MaxCurrentCapabilityInterface {
  private static final int INT_PROPERTIES_COUNT = 20;

  private static final int LONG_PROPERTIES_COUNT = 5;

  private static final int BOOLEAN_PROPERTIES_COUNT = 7;

  protected static final int BOOLEAN_is1500mASupported = 6;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 13;

  private static final int CHILD_GROUPS_COUNT = 5;

  /**
   * Index of the ChildGroup <code>sounder</code> in the array of child groups.
   */
  protected static final int childGroup_sounder = 4;

  private static final int REFERENCES_COUNT = 1;

  /**
   * The name of this element followed by the names of all its super elements and interfaces
   * in alphabetical order.
   */
  private static final String superElements[] = {
    "DeviceP2LoopSounderWithoutExtAiFDSB229Elem",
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
    "DeviceP2LoopSounderElem",
    "DeviceP2LoopSounderWithoutExtAiElem",
    "EposElement",
    "ExchangeDateInterface",
    "FC20Element",
    "MaxCurrentCapabilityInterface",
    "PairedDeviceInterface",
    "PhysicalElemInterface",
    "QbusInterface",
    "ReferenceableInterface",
    "SintesoVersionInterface",
  };

  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Creates the element from the given initializer object and builds the
   * ElementTypeDescription if it does not exist yet.
   */
  protected DeviceP2LoopSounderWithoutExtAiFDSB229Elem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // The shared static description is built once on first construction and reused by every
    // instance; the null check is not synchronized.
    if (elementTypeDescription == null)
      createElementTypeDescription();

  }

  /**
   * Creates a new DsElement and initializes all its properties with values given by
   * "propertiesAndReferences".
   *
   * @param propertiesAndReferences map of property or reference names to their values
   * @throws QuickletException unable to initialize instance
   */
  public DeviceP2LoopSounderWithoutExtAiFDSB229Elem(Map propertiesAndReferences) throws QuickletException {
    // Delegates with the inherited initializer object so the description exists before the feature
    // arrays are sized and filled.
    this(dsElementInitializerObject); // calls createElementTypeDescription if necessary

    initArrays();

    // Arrays must be allocated before setFields, which writes into them.
    setFields(propertiesAndReferences);
  }

  public DeviceP2LoopSounderWithoutExtAiFDSB229Elem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject); // calls createElementTypeDescription if necessary

    initArrays();

    // Arrays must be allocated before decode fills them from the buffer.
    decode(buffer);
  }

  /**
   * Creates a new DsElement
   */
  public DeviceP2LoopSounderWithoutExtAiFDSB229Elem() throws QuickletException {
    this(dsElementInitializerObject); // calls createElementTypeDescription if necessary

    initArrays();
  }

  /**
   * Creates the ElementTypeDescription for this class by merging the own features
   * with those of the father element.
   */
  private static void createElementTypeDescription() {

    /* properties of this element */
    PropertyDescription[] propertyList;
    /* references of this element */
    ReferenceDescription[] referenceList;
    /* child groups of this element */
    ChildGroupDescription[] childGroupList;
    /* commands of this element */
    CommandInfo[] commandList;

    // Father property indices 0 and 1 are replaced by the own hwSubType and hwType descriptions
    // instead of being appended, so the merged list has father length + 3 - 2 entries.
    int[] overwrittenPropertyIndexList = new int[] {0, 1};

    /* ========================================
     * properties of this ds-element
     */
    propertyList = new PropertyDescription[3];

    try {
      /*  hwSubType property description */
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwSubType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,        // deprecated: hidden
        true,         // persistent
        1, // constraintsReadLevel:           USER
        1,  //constraintsWriteLevel:          USER
        false,        // deprecated: initialReferenceSet
        16,           // array position
        43,           // internal array position
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null          // setterConstraints
      );

      /*  hwType property description */
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
        "hwType",
        ElementPropertyType.INT,
        FeatureCategory.CONFIG,
        false,        // deprecated: hidden
        true,         // persistent
        1, // constraintsReadLevel:           USER
        1,  //constraintsWriteLevel:          USER
        false,        // deprecated: initialReferenceSet
        7,           // array position
        44,           // internal array position
        int.class,
        AbstractDsElement.elementServices.getFeatureCodecInt(),
        null          // setterConstraints
      );

      /*  is1500mASupported property description */
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
        "is1500mASupported",
        ElementPropertyType.BOOLEAN,
        FeatureCategory.CONFIG,
        false,        // deprecated: hidden
        true,         // persistent
        1, // constraintsReadLevel:           USER
        1,  //constraintsWriteLevel:          USER
        false,        // deprecated: initialReferenceSet
        6,           // array position
        45,           // internal array position
        boolean.class,
        AbstractDsElement.elementServices.getFeatureCodecBoolean(),
        null          // setterConstraints
      );


    } catch (RuntimeException e) {
      // Any runtime failure while building the descriptions is logged and rethrown with the
      // message only, so the cause is not chained.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] {"DeviceP2LoopSounderWithoutExtAiFDSB229Elem"}, e);
      AbstractDsElement.log.logp(Level.ERROR, "DeviceP2LoopSounderWithoutExtAiFDSB229Elem", "static()", msg);
      throw new RuntimeException(msg);
    }

    /* ========================================
     * references of this ds-element
     */
    referenceList = new ReferenceDescription[0];

    /* ========================================
     * ChildGroups of this ds-element
     */
    childGroupList = new ChildGroupDescription[1]; // 1 Elements
    // A single-child group: minimum and maximum are both 1.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
      "sounder",
      FeatureCategory.CONFIG,
      "ChannelPhysSounderP2LoopBeaconConfigurableElem",
      true,   // deprecated: generateFeatureCollection
      1,
      1,
      false,           // deprecated: initialReferenceSet
      4,  // array position
      51,  // internal array position
      (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup()
    );


    /* ========================================
     * Commands for this ds-element
     */
    // 6 Commands
    commandList = new CommandInfo[] {
      CommandPoolImpl.rqDisableRawDataLogging,
      CommandPoolImpl.rqEnableRawDataSet1Logging,
      CommandPoolImpl.rqEnableRawDataSet2Logging,
      CommandPoolImpl.rqEnableRawDataSet3Logging,
      CommandPoolImpl.rqRemoveDevice,
      CommandPoolImpl.rqSetCustomerText,
    };

    // merge the father's features with the own ones
    PropertyDescription[] fatherProperties = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getPropertyList();
    // Size example: with a father list of N properties the merged list holds N + 1 entries, one
    // new boolean plus two overwritten ints.
    List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, (fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length));
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[(fatherProperties.length + propertyList.length) - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getReferenceList();
    // References keep the father's order and the own ones follow; this element adds none, so the
    // list equals the father's.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = DeviceP2LoopSounderWithoutExtAiElem.elementTypeDescription().getChildGroupList();
    // The own sounder group is appended after the father's groups, so its merged index is the
    // father's group count; childGroup_sounder 4 and the array position 4 assume the father has
    // exactly four groups.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    /* elementTypeInfo */
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandList,
      Discipline.FIRE,
      ElementCategory.DEVICE_P2_EN,
      "DeviceP2LoopSounderWithoutExtAiFDSB229Elem",  // class name of element
      false,                    // deprecated: generateFeatureCollection
      0x3A
    );

  } // createElementTypeDescription()

  /**
   * Sizes here must cover every array position used by this element and its father: int index 16
   * needs at least 17 ints, boolean index 6 needs 7 booleans, child group 4 needs 5 groups.
   */
  private void initArrays() {

    // instantiation of featureArrays with correct sizes
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // usage of optimized ChildGroupList
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // usage of optimized referenceList
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // continue initialization with derived class' implementation of this method
    initDerivedPropertiesArrays();

  }

  /**
   * Initialization of arrays for every feature, which must not start with the
   * default value.
   */
  protected void initDerivedPropertiesArrays() {

    // The father's defaults run first so the values set below override any it writes to the same
    // slots.
    super.initDerivedPropertiesArrays();

    // init the features is1500mASupported
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;

    // init the features hwSubType
    featureArray.intProperties[16] = 3;

    // init the features hwType
    featureArray.intProperties[7] = 117;


  }

  /**
   * Returns the static description directly, without building it; an instance always exists after
   * its constructor has built it.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Getter for ElementTypeDescription
   *
   * @return elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Static access path that builds the description on demand, so it works before any instance
    // exists.
    if (elementTypeDescription == null)
      createElementTypeDescription();

    return elementTypeDescription;
  }

  /**
   * Returns a copy of the names of this element and all its super elements and interfaces.
   *
   * @return a list with the class names of all superElements
   */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Whether the device supports a maximum current of 1500 mA.
   */
  public boolean getIs1500mASupported() {
    return featureArray.booleanProperties[BOOLEAN_is1500mASupported];
  }

  /**
   * Sets whether the device supports a maximum current of 1500 mA.
   */
  public final boolean setIs1500mASupported(boolean value) {
    synchronized (this) {
      // The store and the watch notification run only on a real change, so setting the current
      // value again returns true without touching storage or watchers.
      if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
        // store persistent value if changed
        if (!storePersistentValue(
          getElementTypeDescription().getPropertyList()[BOOLEAN_is1500mASupported + 37], BOOLEAN_is1500mASupported + 37)) {
          // When storing fails the in-memory flag already holds the new value and watchers are not
          // notified.
          return false;
        } // if store value
        notifyElementWatches();
      } // if value changed
    } // synchronized

    return true;
  }

  public ChannelPhysSounderP2LoopBeaconConfigurableElem getSounder() {
    // Returns the single child of the sounder group, cast to the channel type.
    return (ChannelPhysSounderP2LoopBeaconConfigurableElem) featureArray.childGroupList.getSingle(childGroup_sounder);
  }

  public int addToSounder(ChannelPhysSounderP2LoopBeaconConfigurableElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Adding or removing goes through the base class with the group description, which checks the
    // configuration mode and the child type.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounder));
  }

  public int removeFromSounder(ChannelPhysSounderP2LoopBeaconConfigurableElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_sounder));
  }

  public interface Commands
    extends DeviceP2LoopSounderWithoutExtAiElem.Commands, MaxCurrentCapabilityInterface.Commands {
  }

  static Class dsElementClass;

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (java.lang.ClassNotFoundException ex) {
      // A missing class is turned into an Error, since the description cannot be built without it.
      throw new java.lang.NoClassDefFoundError (ex.getMessage());
    }
  }

}
