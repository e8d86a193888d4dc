package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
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
 * Element type for an FDP2 collective line channel; extends the collective channel with line alarm
 * delay, line type and the internal AI activation flag, and fixes its own hardware address,
 * category and type values.
 */
public class ChannelPhysCollectiveFDP2Elem extends ChannelPhysCollectiveElem
implements InternalAiActivationInterface {
  //---------------------------------------------------------------------
  //       feature counts
  //---------------------------------------------------------------------
  // count of all properties with value of type int
  // consider Long, Float and Double as int
  private static final int INT_PROPERTIES_COUNT = 13;
  // count of all properties with value of type long
  private static final int LONG_PROPERTIES_COUNT = 4;
  // count of all properties with value of type boolean
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;
  // index for BOOLEAN Properties
  protected static final int BOOLEAN_isInternalAiActivationEnabled = 4;
  // count of all properties with value of type byte
  private static final int BYTE_PROPERTIES_COUNT = 1;
  // count of all properties with other values (e.g. enum)
  private static final int OBJECT_PROPERTIES_COUNT = 13;

  // index for ENUM Properties
  protected static final int OBJECT_collectiveLineAlarmDelay = 11;
  /**
   * Object slots 11 and 12 sit after the inherited object properties, so OBJECT_PROPERTIES_COUNT
   * must stay at least 13.
   */
  protected static final int OBJECT_collectiveLineType = 12;
  // count of all dependent child elements
  private static final int CHILD_GROUPS_COUNT = 2;
  // count of all references
  private static final int REFERENCES_COUNT = 1;
  // definition of super-elements
  private static final String[] superElements = {
      // list of super elements with current element (first element in list) at
      // list index 0
      "ChannelPhysCollectiveFDP2Elem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
      "ChannelPhysCollectiveElem", "ChannelPhysElem", "ChannelPhysWithProxyElem", "ConfigurationAppendixableInterface",
      "CustomerTextDerivableInterface", "EposElement", "FC20Element", "InternalAiActivationInterface",
      "PhysicalElemInterface", "QbusInterface", "ReferencablePhysicalChannelInterface", "ReferenceableInterface" };

  // kind of reflective Feature Store
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Enum class handles are resolved once by name while the description is built and kept for later
   * builds.
   */
  static Class collectiveLineAlarmDelayEnumClass;
  static Class collectiveLineTypeEnumClass;

  /**
   * quicklet internal constructor
   *
   * @param dsElementInitializerObject
   */
  protected ChannelPhysCollectiveFDP2Elem(final DsElementInitializerObject dsElementInitializerObject) {
    // The superclass constructor runs first and may build the parent's static description before
    // this class checks its own.
    super(dsElementInitializerObject);
    // The static description is built lazily on first construction, so every later instance shares
    // one description.
    if (ChannelPhysCollectiveFDP2Elem.elementTypeDescription == null) { // because this static init could be initialized
                                                                        // by baseclass!
      ChannelPhysCollectiveFDP2Elem.createElementTypeDescription();
    }
  }

  /**
   * create a new data structure {@link ChannelPhysCollectiveFDP2Elem} and set its fields
   * 
   * @param propertiesAndReferences - list with key=featureName and value=object that represents the properties and
   *          references of the element
   */
  public ChannelPhysCollectiveFDP2Elem(final Map propertiesAndReferences) throws QuickletException {
    // featureArray must be sized by initArrays before setFields writes into it, so the order of
    // these calls matters.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * create a new instance in a newly initialized data structure and return if an error occurs
   *
   * @param buffer with binary data
   */
  public ChannelPhysCollectiveFDP2Elem(final DecodeData buffer) throws QuickletException {
    // Arrays are allocated and defaulted before decoding, so decode overwrites defaults instead of
    // writing into missing arrays.
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    this.decode(buffer);
  }

  /**
   * create a new instance in a newly initialized data structure
   */
  public ChannelPhysCollectiveFDP2Elem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
  }

  /**
   * create / initialize an ElementTypeDescription of current element, providing additionally the descriptions of all
   * properties: propertyIndexNumber, read and write access, composition level, internal variable
   */
  private static void createElementTypeDescription() {
    // These are positions in the parent property list that the local hwAddress, hwCategory and
    // hwType entries replace rather than add to.
    final int[] overwrittenPropertyIndexList = { 2, 3, 4 };
    // Six local entries: two new enums, three hardware overrides and one boolean.
    PropertyDescription[] propertyList = new PropertyDescription[6];
    final ReferenceDescription[] referenceList = {};
    final ChildGroupDescription[] childGroupList = {};

    // Any failure while building descriptions is logged and rethrown, so the class cannot be used
    // with a partial description.
    try {
      // Property number 31 here must match the index used by setCollectiveLineAlarmDelay when it
      // stores the value.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("collectiveLineAlarmDelay",
          ElementPropertyType.ENUM, FeatureCategory.CONFIG, false, // is protected
          true, // is persistent
          1, // secLevelRead
          1, // secLevelWrite
          false, // is derived
          11, // index for this object type
          31, // property number
          (ChannelPhysCollectiveFDP2Elem.collectiveLineAlarmDelayEnumClass == null ? ChannelPhysCollectiveFDP2Elem.collectiveLineAlarmDelayEnumClass =
              ChannelPhysCollectiveFDP2Elem
                  .classForName("com.siemens.fsp.f20.mdgen.CollectiveLineAlarmDelayEnum")
              : ChannelPhysCollectiveFDP2Elem.collectiveLineAlarmDelayEnumClass), AbstractDsElement.elementServices
              .getFeatureCodecEnum(), CollectiveLineAlarmDelayEnum.CL_ALARM_FAULT_DELAY_0);
      // Property number 32 must match the index used by setCollectiveLineType when it stores the
      // value.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("collectiveLineType", ElementPropertyType.ENUM,
          FeatureCategory.CONFIG, false, // is protected
          true, // is persistent
          1, // secLevelRead
          1, // secLevelWrite
          false, // is derived
          12, // index for this object type
          32, // property number
          (ChannelPhysCollectiveFDP2Elem.collectiveLineTypeEnumClass == null ? ChannelPhysCollectiveFDP2Elem.collectiveLineTypeEnumClass =
              ChannelPhysCollectiveFDP2Elem.classForName("com.siemens.fsp.f20.mdgen.CollectiveLineTypeEnum")
              : ChannelPhysCollectiveFDP2Elem.collectiveLineTypeEnumClass), AbstractDsElement.elementServices
              .getFeatureCodecEnum(), CollectiveLineTypeEnum.SIEMENS_TS820V);
      // hwAddress, hwCategory and hwType keep int slots 10, 11 and 12, the same slots
      // initDerivedPropertiesArrays fills.
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("hwAddress", ElementPropertyType.INT,
          FeatureCategory.CONFIG, false, // is protected
          true, // is persistent
          1, // secLevelRead
          1, // secLevelWrite
          false, // is derived
          10, // index for this object type
          33, // property number
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription("hwCategory", ElementPropertyType.INT,
          FeatureCategory.CONFIG, false, // is protected
          true, // is persistent
          1, // secLevelRead
          1, // secLevelWrite
          false, // is derived
          11, // index for this object type
          34, // property number
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription("hwType", ElementPropertyType.INT,
          FeatureCategory.CONFIG, false, // is protected
          true, // is persistent
          1, // secLevelRead
          1, // secLevelWrite
          false, // is derived
          12, // index for this object type
          35, // property number
          int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      // Not persistent, unlike the other local properties, so its value is not kept by
      // storePersistentValue.
      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription("isInternalAiActivationEnabled", ElementPropertyType.BOOLEAN,
          FeatureCategory.CONFIG, false, // is protected
          false, // is persistent
          1, // secLevelRead
          1, // secLevelWrite
          false, // is derived
          4, // index for this object type
          36, // property number
          boolean.class, AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
    } catch (final RuntimeException e) {
      final String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ChannelPhysCollectiveFDP2Elem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "ChannelPhysCollectiveFDP2Elem", "static()", msg.toString());
      // /CLOVER:OFF
      throw new RuntimeException(msg);
      // /CLOVER:ON
    }

    // Only the customer text command is offered for this element type.
    final CommandInfo[] commandInfos = { com.siemens.fsp.f20.mdgen.CommandPoolImpl.rqSetCustomerText };

    // Add feature descriptions of former classes
    // first create the property list
    final PropertyDescription[] fatherProperties = ChannelPhysCollectiveElem.elementTypeDescription().getPropertyList();
    // Merged length is parent plus local minus overrides; for example a parent of 31 entries gives
    // 31 + 6 - 3 = 34.
    final List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties, propertyList, overwrittenPropertyIndexList, fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length);

    // The array is sized with the same count as the merge so toArray fills it exactly.
    propertyList = (PropertyDescription[]) newPropertys.toArray(new PropertyDescription[fatherProperties.length + propertyList.length - overwrittenPropertyIndexList.length]);

    // create the reference list
    final ReferenceDescription[] fatherReferences = ChannelPhysCollectiveElem.elementTypeDescription().getReferenceList();

    // This type adds no references, so the result equals the parent's list.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // now the child group list
    final ChildGroupDescription[] fatherChildGroups = ChannelPhysCollectiveElem.elementTypeDescription().getChildGroupList();
    // This type adds no child groups, so the result equals the parent's list.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // create the description of element type
    ChannelPhysCollectiveFDP2Elem.elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(propertyList, newReferenceList, newChildGroupList, commandInfos,
        Discipline.FIRE, ElementCategory.CHANNEL_PHYS, "ChannelPhysCollectiveFDP2Elem", false, 42);
  }

  /**
   * initialize primary the elements of the classes featureArray including primary references but not derived data of
   * inherited classes
   */
  private void initArrays() {
    // Arrays are sized for the whole hierarchy, since subclass and inherited features share one
    // featureArray.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // Derived values are filled only after every array exists, because the override writes into
    // int and boolean slots.
    this.initDerivedPropertiesArrays();
  }

  /**
   * initialize all properties and derived data including derived data of inherited elements
   */
  @Override
  protected void initDerivedPropertiesArrays() {
    // Parent defaults are set first so these assignments override the inherited hardware values.
    super.initDerivedPropertiesArrays();
    // ---------------------------------------------------------------
    // ChannelPhysCollectiveFDP2Elem group
    // ---------------------------------------------------------------
    featureArray.booleanProperties[BOOLEAN_isInternalAiActivationEnabled] = false;
    // hwAddress, hwCategory and hwType of this element
    featureArray.intProperties[10] = 37;

    // hwCategory and hwType sit in the two slots after hwAddress.
    featureArray.intProperties[10 + 1] = 30;
    featureArray.intProperties[10 + 2] = 432;
  }

  @Override
  public ElementTypeDescription getElementTypeDescription() {
    return ChannelPhysCollectiveFDP2Elem.elementTypeDescription;
  }

  /**
   * Lets other classes merge this description without an instance; builds it on first use.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (ChannelPhysCollectiveFDP2Elem.elementTypeDescription == null) {
      ChannelPhysCollectiveFDP2Elem.createElementTypeDescription();
    }
    return ChannelPhysCollectiveFDP2Elem.elementTypeDescription;
  }

  @Override
  public String[] getSuperElements() {
    final String[] arrayToReturn = new String[ChannelPhysCollectiveFDP2Elem.superElements.length];
    System.arraycopy(ChannelPhysCollectiveFDP2Elem.superElements, 0, arrayToReturn, 0, ChannelPhysCollectiveFDP2Elem.superElements.length);
    // The caller receives a copy so it cannot alter the shared static list.
    return arrayToReturn; // create an new instance, because data are in array
  }

  /**
   * get the mandatory value of {@link ChannelPhysCollectiveFDP2Elem} property <collectiveLineAlarmDelay>
   *
   * @return value of property
   */
  public CollectiveLineAlarmDelayEnum getCollectiveLineAlarmDelay() {
    // The cast assumes the slot holds this enum type; an unset slot returns null.
    return (CollectiveLineAlarmDelayEnum) featureArray.objectProperties[OBJECT_collectiveLineAlarmDelay];
  }

  /**
   * get the mandatory value of {@link ChannelPhysCollectiveFDP2Elem} property <collectiveLineType>
   *
   * @return value of property
   */
  public CollectiveLineTypeEnum getCollectiveLineType() {
    return (CollectiveLineTypeEnum) featureArray.objectProperties[OBJECT_collectiveLineType];
  }

  /**
   * get the mandatory value of {@link ChannelPhysCollectiveFDP2Elem} property <isInternalAiActivationEnabled>
   *
   * @return value of property
   */
  public boolean getIsInternalAiActivationEnabled() {
    return featureArray.booleanProperties[BOOLEAN_isInternalAiActivationEnabled];
  }

  /**
   * Modifies property of {@link ChannelPhysCollectiveFDP2Elem}
   *
   * @param value of property to set
   * @return true, if operation has been executed successfully
   */
  public final boolean setCollectiveLineAlarmDelay(final CollectiveLineAlarmDelayEnum value) {
    // Locking this keeps the compare, store and notify steps from interleaving with another setter
    // on the same element.
    synchronized (this) {
      // value must not be null, because equals is called on it.
      if (!value.equals(featureArray.objectProperties[OBJECT_collectiveLineAlarmDelay])) {
        // The new value is already in memory if storing fails and false is returned; it is not
        // rolled back.
        featureArray.objectProperties[OBJECT_collectiveLineAlarmDelay] = value;
        // Index 31 is both the property-list position and the property number; both must move if
        // the merged list changes.
        if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[31], 31)) { // store persistently
          return false;
        }
        // Watches are told only after a successful store.
        this.notifyElementWatches();
        return true;
      } else {
        // An unchanged value is reported as success without storing or notifying.
        return true; // assigned with same value
      }
    }
  }

  /**
   * Modifies property of {@link ChannelPhysCollectiveFDP2Elem}
   *
   * @param value of property to set
   * @return true, if operation has been executed successfully
   */
  public final boolean setCollectiveLineType(final CollectiveLineTypeEnum value) {
    synchronized (this) {
      // value must not be null, because equals is called on it.
      if (!value.equals(featureArray.objectProperties[OBJECT_collectiveLineType])) {
        featureArray.objectProperties[OBJECT_collectiveLineType] = value;
        // Index 32 must stay equal to collectiveLineType's property number and position in the
        // merged list.
        if (!this.storePersistentValue(this.getElementTypeDescription().getPropertyList()[32], 32)) { // store persistently
          return false;
        }
        this.notifyElementWatches();
        return true;
      } else {
        return true; // assigned with same value
      }
    }
  }

  /**
   * Turns a checked lookup failure into an error, so description building does not need to declare
   * it.
   */
  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    } catch (final ClassNotFoundException e) {
      // a missing enum class is reported as a missing class definition
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Interface for defining the Command Bits for a service request to a schedulable element
   */
  public interface Commands extends ChannelPhysCollectiveElem.Commands, InternalAiActivationInterface.Commands {
  }

}
