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

/**
 * DS Feature for F20 Field Device Communication Input Output Family - Element
 */
public class DeviceP2InputOutputFDCIO222FDV241Elem extends DeviceP2InputOutputElem
    implements MaxCurrentCapabilityInterface {


  /**
   * Sizes of the feature arrays that initArrays allocates. Every property index used in this class
   * must stay below its count: hwType at 7 and hwSubType at 16 fit within 20 ints.
   */
  private static final int INT_PROPERTIES_COUNT = 20;

  private static final int LONG_PROPERTIES_COUNT = 5;

  /**
   * is1500mASupported is stored at boolean index 6, so this count must stay at least 7.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 7;

  /**
   * Identifier for Boolean Property
   * <ul>
   * 
   * <li>name: is1500mASupported</li>
   * <li>visibility: CONFIG</li>
   * </ul>
   */
  protected final static int BOOLEAN_is1500mASupported = 6;

  private static final int BYTE_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 13;

  /**
   * The inputs and outputs groups use slots 4 and 5, so this count must stay at least 6.
   */
  private static final int CHILD_GROUPS_COUNT = 6;

  /**
   * Identifier for ChildGroup
   * <ul>
   * 
   * <li>name: inputs</li>
   * <li>minimumInstances: 4</li>
   * <li>maximumInstances: 4</li>
   * <li>elementType: ChannelPhysInputP2FdvElem</li>
   * </ul>
   */
  protected final static int childGroup_inputs = 4;

  /**
   * Identifier for ChildGroup
   * <ul>
   * 
   * <li>name: outputs</li>
   * <li>minimumInstances: 4</li>
   * <li>maximumInstances: 4</li>
   * <li>elementType: ChannelPhysOutputP2FdvElem</li>
   * </ul>
   */
  protected final static int childGroup_outputs = 5;

  private static final int REFERENCES_COUNT = 1;

  /**
   * The first entry is this type itself, followed by the super element names in alphabetical
   * order.
   */
  private static final String[] superElements = {
      "DeviceP2InputOutputFDCIO222FDV241Elem", "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface", "CustomerTextDerivableInterface",
      "DeviceElem", "DeviceInterface", "DeviceP2Elem",
      "DeviceP2InputOutputElem", "EposElement", "ExchangeDateInterface",
      "FC20Element", "FixPointP2Interface", "MaxCurrentCapabilityInterface",
      "PairedDeviceInterface", "PhysicalElemInterface", "QbusInterface",
      "ReferenceableInterface", "SintesoVersionInterface"
  };

  /**
   * Shared by all instances and built lazily on first use, either by the constructor or by
   * elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // cached class object of DsElement, loaded on first use
  static Class dsElementClass;

  /**
   * Every public constructor passes through here, so the type description exists before any
   * instance method reads it.
   */
  protected DeviceP2InputOutputFDCIO222FDV241Elem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Creates the element from a map of property and reference values.
   * 
   * @param propertiesAndReferences
   *        The property and reference map
   * @throws QuickletException
   *         received in setFields()
   */

  public DeviceP2InputOutputFDCIO222FDV241Elem(Map propertiesAndReferences)
      throws QuickletException {
    // The feature arrays must be allocated and given their defaults before setFields writes the
    // map values into them. Otherwise, map values would land in unallocated arrays or be
    // overwritten by the defaults.
    this(dsElementInitializerObject);
    initArrays();
    // set values from the map
    this.setFields(propertiesAndReferences);
  }

  /**
   * Creates the element from encoded data.
   * 
   * @param buffer
   *        The DecodeData Object
   * @throws QuickletException
   *         received from decode
   */
  public DeviceP2InputOutputFDCIO222FDV241Elem(DecodeData buffer)
      throws QuickletException {
    // Defaults are applied first, so decoded values overwrite them and any feature missing from
    // the buffer keeps its default.
    this(dsElementInitializerObject);
    initArrays();
    // set values from DecodeData
    this.decode(buffer);
  }

  /**
   * Creates the element with default values.
   * 
   * @throws QuickletException
   *         declared for consistency with the other constructors
   */
  public DeviceP2InputOutputFDCIO222FDV241Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  // builds the type description by merging own features with the parent's
  private static void createElementTypeDescription() {

    // Positions in the parent's property list that this type's own descriptions replace. Here they
    // are the parent's hwSubType and hwType.
    int overwrittenPropertyIndexList[] = {
                        0, 1
    };

    // Three descriptions: two redefined inherited properties and one new property.
    PropertyDescription[] propertyList = new PropertyDescription[3];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    // property definition
    try {
      // The 16 matches the intProperties slot that initDerivedPropertiesArrays fills with the
      // hwSubType default.
      propertyList[0] = elementServices.createPropertyDescription("hwSubType",
          ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
          false, 16, 43, int.class, elementServices.getFeatureCodecInt(), null);
      // The 7 matches the intProperties slot that initDerivedPropertiesArrays fills with the
      // hwType default.
      propertyList[1] = elementServices.createPropertyDescription("hwType",
          ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
          false, 7, 44, int.class, elementServices.getFeatureCodecInt(), null);
      // The 6 matches BOOLEAN_is1500mASupported.
      propertyList[2] =
          elementServices.createPropertyDescription("is1500mASupported",
              ElementPropertyType.BOOLEAN, FeatureCategory.CONFIG, false, true,
              1, 1, false, 6, 45, boolean.class,
              elementServices.getFeatureCodecBoolean(), null);
    } catch (RuntimeException ex) {
      // A failure in any description aborts the whole build. It is logged and rethrown, so
      // elementTypeDescription stays null and the build is tried again on the next request.
      String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {
              "DeviceP2InputOutputFDCIO222FDV241Elem"
          }, ex);
      log.logp(Level.ERROR, "DeviceP2InputOutputFDCIO222FDV241Elem", "static()",
          msg.toString());
      throw new RuntimeException(msg);
    }

    // children definition
    childGroupList[0] = elementServices.createChildGroupDescription("inputs",
        FeatureCategory.CONFIG, "ChannelPhysInputP2FdvElem", true, 4, 4, true,
        4, 51,
        (dsElementClass = (dsElementClass == null
            ? classForName("com.siemens.fsp.epos.ds." + "DsElement")
            : dsElementClass)),
        elementServices.getFeatureCodecChildGroup());

    // The group slots 4 and 5 passed here must match childGroup_inputs and childGroup_outputs.
    // Both groups need exactly 4 children.
    childGroupList[1] = elementServices.createChildGroupDescription("outputs",
        FeatureCategory.CONFIG, "ChannelPhysOutputP2FdvElem", true, 4, 4, true,
        5, 52,
        (dsElementClass = (dsElementClass == null
            ? classForName("com.siemens.fsp.epos.ds." + "DsElement")
            : dsElementClass)),
        elementServices.getFeatureCodecChildGroup());

    // command definition
    CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqDisableRawDataLogging,
        CommandPoolImpl.rqEnableRawDataSet1Logging,
        CommandPoolImpl.rqEnableRawDataSet2Logging,
        CommandPoolImpl.rqEnableRawDataSet3Logging,
        CommandPoolImpl.rqRemoveDevice, CommandPoolImpl.rqSetCustomerText
    };

    // merge properties, listed father properties are overwritten
    PropertyDescription[] fatherProperties =
        DeviceP2InputOutputElem.elementTypeDescription().getPropertyList();
    // Merged size is the parent count plus 3 own descriptions minus 2 overwritten ones. For
    // example, 40 parent properties would give 41 entries.
    List newPropertys = copyFeatureList(fatherProperties, propertyList,
        overwrittenPropertyIndexList,
        fatherProperties.length + propertyList.length
            - overwrittenPropertyIndexList.length);
    // The target array is sized with the same formula, so toArray fills it exactly.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);

    // merge references
    ReferenceDescription[] fatherReferences =
        DeviceP2InputOutputElem.elementTypeDescription().getReferenceList();
    // This type adds no references, so the merged list is a copy of the parent's list.
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length
            + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);
    // merge childgroups
    ChildGroupDescription[] fatherChildGroups =
        DeviceP2InputOutputElem.elementTypeDescription().getChildGroupList();
    // Parent groups come first, then inputs and outputs are appended after them.
    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length
            + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // create Description
    elementTypeDescription =
        elementServices.createElementTypeDescription(newPropertyList,
            newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.DEVICE_P2_EN,
            "DeviceP2InputOutputFDCIO222FDV241Elem", false, 59);
  }

  // allocates the feature arrays and applies the derived defaults
  private void initArrays() {
    // A fresh set of arrays for each instance. All values start at the Java defaults of 0, false
    // or null until the derived defaults are applied.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];

    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];

    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    featureArray.referenceList = createList(REFERENCES_COUNT);

    initDerivedPropertiesArrays();
  }

  /**
   * The parent's defaults are set first, so the assignments below overwrite them for this device
   * type.
   */
  @Override protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
    // own default value
    featureArray.booleanProperties[BOOLEAN_is1500mASupported] = true;

    /*
     * inherited Properties with different defaults
     */

    // hwSubType
    featureArray.intProperties[16] = 2;

    // hwType
    featureArray.intProperties[7] = 49;
  }

  /**
   * Get the major dsElement type description of this fire safety element.
   * 
   * @return The element type description.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Gets the element type description, creating it on first use.
   * 
   * @return The element type description.
  */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Gets a copy of the names of this element type and all its super elements.
   * 
   * @return The list of super elements.
   */
  public String[] getSuperElements() {
    // A copy is returned, so callers cannot alter the shared static array.
    String arrayToReturn[] = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return (arrayToReturn);
  }

  // property access methods
  /**
   * Gets the property is1500mASupported
   * 
   * @return The boolean property.
   */
  public boolean getIs1500mASupported() {
    return (featureArray.booleanProperties[BOOLEAN_is1500mASupported]);

  }

  /**
   * Set the property is1500mASupported
   * 
   * @param value
   *        The boolean property.
   * @return true if the value is unchanged or was stored successfully
   */
  public final boolean setIs1500mASupported(boolean value) {
    // The compare, write and store steps run under the instance lock, so concurrent setters cannot
    // interleave.
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_is1500mASupported]) {
        // The array is updated before storing. If the store fails and false is returned, the new
        // value is already in memory.
        featureArray.booleanProperties[BOOLEAN_is1500mASupported] = value;
        // store
        if (!storePersistentValue(
            getElementTypeDescription().getPropertyList()[43],
            43)) {
          // Watchers are notified only after a successful store.
          return false;
        }

        // watches
        notifyElementWatches();
        return true;

      } else {
        // An unchanged value skips the store and the notification.
        return true;
      }
    }
  }

  // child group access methods

  /**
   * Gets the entire created child list of the child group "inputs".
   * 
   * @return An array holding all children of that type or an empty array.
   */
  public ChannelPhysInputP2FdvElem[] getInputs() {
    // The cast works because toArray is given an array of the child type.
    return (ChannelPhysInputP2FdvElem[]) featureArray.childGroupList
        .toArray(new ChannelPhysInputP2FdvElem[0], childGroup_inputs);
  }

  /**
   * Gets the entire created child list of the child group "outputs".
   * 
   * @return An array holding all children of that type or an empty array.
   */
  public ChannelPhysOutputP2FdvElem[] getOutputs() {
    return (ChannelPhysOutputP2FdvElem[]) featureArray.childGroupList
        .toArray(new ChannelPhysOutputP2FdvElem[0], childGroup_outputs);
  }

  // CHILD GROUP - Section

  /**
   * Adds the given parameter reference into the child group "inputs".
   * 
   * @param child
   *        the reference to add.
   * @return The result of the add operation.
   *
   * @throws IllegalArgumentException
   *         In case of false type, or the connected cardinality.
   * @throws NotInConfigurationModeException
   *         If the firmware is not in proper configuration mode.
   */

  public int addToInputs(ChannelPhysInputP2FdvElem child)
      throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    // Goes through elementTypeDescription() so the description is created if it is still missing.
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_inputs));
  }

  /**
   * Removes the given parameter reference from the child group "inputs".
   * 
   * @param child
   *        the reference to remove.
   * @return The result of the remove operation.
   *
   * @throws IllegalArgumentException
   *         In case of false type, or the connected cardinality.
   * @throws NotInConfigurationModeException
   *         If the firmware is not in proper configuration mode.
   */

  public int removeFromInputs(ChannelPhysInputP2FdvElem child)
      throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_inputs));
  }

  /**
   * Adds the given parameter reference into the child group "outputs".
   * 
   * @param child
   *        the reference to add.
   * @return The result of the add operation.
   *
   * @throws IllegalArgumentException
   *         In case of false type, or the connected cardinality.
   * @throws NotInConfigurationModeException
   *         If the firmware is not in proper configuration mode.
   */

  public int addToOutputs(ChannelPhysOutputP2FdvElem child)
      throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_outputs));
  }

  /**
   * Removes the given parameter reference from the child group "outputs".
   * 
   * @param child
   *        the reference to remove.
   * @return The result of the remove operation.
   *
   * @throws IllegalArgumentException
   *         In case of false type, or the connected cardinality.
   * @throws NotInConfigurationModeException
   *         If the firmware is not in proper configuration mode.
   */

  public int removeFromOutputs(ChannelPhysOutputP2FdvElem child)
      throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_outputs));
  }

  /**
   * All commands of this element including those of its super elements.
   */
  public interface Commands extends DeviceP2InputOutputElem.Commands,
      MaxCurrentCapabilityInterface.Commands {
    // No commands defined explicitly for this element.
  }

  /**
   * Turns the checked ClassNotFoundException into an Error, so it can be thrown from the static
   * description build without declaring it.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
