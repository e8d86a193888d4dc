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
 * Element type with its own typed property slots, two child groups and one reference, layered on
 * top of CauseElem. Every index constant below is a slot in one of the featureArray arrays, and it
 * must match the slot argument given for that feature in createElementTypeDescription.
 */
public class CauseControlExtinguishingSectorElem
  extends CauseElem
  implements BACnetLifeSafetyPointInterface, BACnetStructuredViewInterface,
  CustomerTextDerivableInterface
{

  /**
   * The int slots used here run from 3 to 10, so the array needs 11 entries. This class never
   * assigns slots 0 to 2; only super.initDerivedPropertiesArrays can fill them.
   */
  private static final int INT_PROPERTIES_COUNT = 11;

  protected static final int INT_eventState = 3;

  protected static final int INT_maintenanceRequired = 4;

  protected static final int INT_modeValue = 5;

  protected static final int INT_operationExpected = 6;

  protected static final int INT_presentValue = 7;

  protected static final int INT_reliability = 8;

  protected static final int INT_silenced = 9;

  protected static final int INT_trackingValue = 10;

  /**
   * The long slots used here are 1 to 3, so the array needs 4 entries. Slot 0 is not assigned in
   * this class.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;

  protected static final int LONG_eventTimeStamp1ToOffNormal = 1;

  protected static final int LONG_eventTimeStamp2ToFault = 2;

  protected static final int LONG_eventTimeStamp3ToNormal = 3;

  /**
   * All three boolean slots, 0 to 2, belong to properties declared in this class.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;

  protected static final int BOOLEAN_deriveCustomertext = 0;

  protected static final int BOOLEAN_statusFlag1InAlarm = 1;

  protected static final int BOOLEAN_statusFlag2Fault = 2;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  protected static final int BYTE_derivationLevel = 0;

  /**
   * The object slots used here are 6 to 9, giving 10 entries. Slots 0 to 5 are not assigned in
   * this class.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 10;

  protected static final int OBJECT_ackedTransition1ToOffNormal = 6;

  protected static final int OBJECT_ackedTransition2ToFault = 7;

  protected static final int OBJECT_ackedTransition3ToNormal = 8;

  protected static final int OBJECT_bacnetObjectName = 9;

  /**
   * Own child groups sit at indices 2 and 3 because createElementTypeDescription appends them
   * after the parent's groups. The count of 4 and these indices hold only while the parent list
   * has exactly two entries.
   */
  private static final int CHILD_GROUPS_COUNT = 4;

  protected static final int childGroup_incidentActive = 2;

  protected static final int childGroup_incidentFault = 3;

  /**
   * Only one reference slot is used. The own reference replaces the parent's reference at index 0
   * and is not added beside it.
   */
  private static final int REFERENCES_COUNT = 1;

  /**
   * This is the list of type names handed out by getSuperElements. It begins with this class
   * itself.
   */
  private static final String[] superElements = {
    "CauseControlExtinguishingSectorElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyPointInterface",
    "BACnetStructuredViewInterface",
    "CauseElem",
    "ConfigurationAppendixableInterface",
    "CustomerTextDerivableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
  };

  /**
   * Built lazily by the first constructor call or the first elementTypeDescription() call, then
   * shared by every instance.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // class objects cached for the feature descriptions
  static Class ackedTransitionEnumClass;
  static Class stringClass;
  static Class dsElementClass;

  /**
   * Constructs the element base and makes sure the element type description exists.
   *
   * @param dsElementInitializerObject The initializer object
   */
  protected CauseControlExtinguishingSectorElem(final DsElementInitializerObject
    dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // The description must exist before any child-group add or remove reads it. Building it here
    // saves each caller from checking first.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Constructs an CauseControlExtinguishingSectorElem from the given map.
   *
   * @param propertiesAndReferences the map of property and reference values
   *
   * @throws QuickletException quicklet exception
   */
  public CauseControlExtinguishingSectorElem(final Map propertiesAndReferences)
    throws
      QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // initArrays must run before setFields, because setFields writes into the arrays that
    // initArrays allocates.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructs a CauseControlExtinguishingSectorElem with data from the given DecodeBuffer.
   *
   * @param buffer the DecodeBuffer containing the data
   *
   * @throws QuickletException quicklet exception
   */
  public CauseControlExtinguishingSectorElem(final DecodeData buffer)
                                      throws
                                        QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must exist before decode fills them from the buffer.
    initArrays();
    decode(buffer);
  }

  /**
   * Constructs a CauseControlExtinguishingSectorElem with default values.
   *
   * @throws QuickletException quicklet exception
   */
  public CauseControlExtinguishingSectorElem()
    throws
      QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
  }

  /**
   * Builds the parent's features plus this class's own. The final property list is the parent
   * properties followed by the 19 declared here. For references, this class's "generalSource"
   * overrides parent index 0. The child-group list is the parent groups followed by the two groups
   * declared here.
   */
  private static void createElementTypeDescription()
  {

    // Parent reference indices that the own reference list replaces. It is subtracted from the
    // combined size below.
    final int[] overwrittenReferenceIndexList = {0};

    // There are 19 own properties, listed in alphabetical order. In each entry the slot argument,
    // the fifth from last, is the index into the typed array for that property's type.
    final PropertyDescription[] propertyList = new PropertyDescription[19];
    final ReferenceDescription[] referenceList = new ReferenceDescription[1];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    // Only property creation is guarded. A RuntimeException here is logged and rethrown with the
    // class name in the message, so class setup fails loudly.
    try {
      // The ternary loads and caches the enum class on the first of the three ackedTransition
      // entries. The later entries reuse the cached value.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
          "ackedTransition1ToOffNormal",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          6,
          9,
          ackedTransitionEnumClass == null
            ? (ackedTransitionEnumClass =
              classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
            : ackedTransitionEnumClass,
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          BACnetAckedTransitionEnum.ACKED);

      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
          "ackedTransition2ToFault",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          7,
          10,
          ackedTransitionEnumClass == null
            ? (ackedTransitionEnumClass =
              classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
            : ackedTransitionEnumClass,
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          BACnetAckedTransitionEnum.ACKED);

      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription(
          "ackedTransition3ToNormal",
          ElementPropertyType.ENUM,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          8,
          11,
          ackedTransitionEnumClass == null
            ? (ackedTransitionEnumClass =
              classForName("com.siemens.fsp.f20.mdgen.BACnetAckedTransitionEnum"))
            : ackedTransitionEnumClass,
          AbstractDsElement.elementServices.getFeatureCodecEnum(),
          BACnetAckedTransitionEnum.ACKED);

      // The only string-typed own property is stored in object slot 9, which is
      // OBJECT_bacnetObjectName.
      propertyList[3] = AbstractDsElement.elementServices.createPropertyDescription(
          "bacnetObjectName",
          ElementPropertyType.STRING,
          FeatureCategory.CONFIG,
          false,
          false,
          1, 1,
          false,
          9,
          12,
          stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass,
          AbstractDsElement.elementServices.getFeatureCodecString(),
          "");

      // The slot argument here is 0, meaning byteProperties[0]. Slot numbers count separately for
      // each value type, so a 0 here does not clash with the boolean slot 0 below.
      propertyList[4] = AbstractDsElement.elementServices.createPropertyDescription(
          "derivationLevel",
          ElementPropertyType.BYTE,
          FeatureCategory.CONFIG,
          false,
          false,
          1, 1,
          false,
          0,
          13,
          Byte.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecByte(),
          null);

      propertyList[5] = AbstractDsElement.elementServices.createPropertyDescription(
          "deriveCustomertext",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.CONFIG,
          false,
          false,
          1, 1,
          false,
          0,
          14,
          Boolean.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);

      propertyList[6] = AbstractDsElement.elementServices.createPropertyDescription(
          "eventState",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          3,
          15,
          Integer.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      propertyList[7] = AbstractDsElement.elementServices.createPropertyDescription(
          "eventTimeStamp1ToOffNormal",
          ElementPropertyType.DATETIME,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          1,
          16,
          Long.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecDateTime(),
          null);

      propertyList[8] = AbstractDsElement.elementServices.createPropertyDescription(
          "eventTimeStamp2ToFault",
          ElementPropertyType.DATETIME,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          2,
          17,
          Long.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecDateTime(),
          null);

      propertyList[9] = AbstractDsElement.elementServices.createPropertyDescription(
          "eventTimeStamp3ToNormal",
          ElementPropertyType.DATETIME,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          3,
          18,
          Long.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecDateTime(),
          null);

      propertyList[10] = AbstractDsElement.elementServices.createPropertyDescription(
          "maintenanceRequired",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          4,
          19,
          Integer.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      propertyList[11] = AbstractDsElement.elementServices.createPropertyDescription(
          "modeValue",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          5,
          20,
          Integer.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      propertyList[12] = AbstractDsElement.elementServices.createPropertyDescription(
          "operationExpected",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          6,
          21,
          Integer.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      propertyList[13] = AbstractDsElement.elementServices.createPropertyDescription(
          "presentValue",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          7,
          22,
          Integer.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      propertyList[14] = AbstractDsElement.elementServices.createPropertyDescription(
          "reliability",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          8,
          23,
          Integer.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      propertyList[15] = AbstractDsElement.elementServices.createPropertyDescription(
          "silenced",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          9,
          24,
          Integer.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

      propertyList[16] = AbstractDsElement.elementServices.createPropertyDescription(
          "statusFlag1InAlarm",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          1,
          25,
          Boolean.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);

      propertyList[17] = AbstractDsElement.elementServices.createPropertyDescription(
          "statusFlag2Fault",
          ElementPropertyType.BOOLEAN,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          2,
          26,
          Boolean.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
          null);

      propertyList[18] = AbstractDsElement.elementServices.createPropertyDescription(
          "trackingValue",
          ElementPropertyType.INT,
          FeatureCategory.PROCESS,
          false,
          true,
          1, 1,
          false,
          10,
          27,
          Integer.TYPE,
          AbstractDsElement.elementServices.getFeatureCodecInt(),
          null);

    } catch (final RuntimeException e) {
      final String msg = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[]{"CauseControlExtinguishingSectorElem"},
          e);
      AbstractDsElement.log.logp(
        Level.ERROR,
        "CauseControlExtinguishingSectorElem",
        "static()",
        msg.toString());
      // The type description stays null after a failure, so the next constructor call will try to
      // build it again.
      throw new RuntimeException(msg);
    }

    // "generalSource" points to a SiteElem whose "generalCauses" feature holds the back side. It
    // takes the place of parent reference index 0, as listed in overwrittenReferenceIndexList.
    referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription(
        "generalSource",
        FeatureCategory.CONFIG,
        "ReferenceableInterface",
        true,
        true,
        false,
        "SiteElem",
        "generalCauses",
        true,
        false,
        1, 1,
        false,
        0,
        29,
        AbstractDsElement.elementServices.getFeatureCodecReference());

    // The slot arguments 2 and 3 must equal childGroup_incidentActive and
    // childGroup_incidentFault, because getSingle, addChild and removeChild look groups up by
    // those constants.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentActive",
        FeatureCategory.CONFIG,
        "IncidentActiveElem",
        true,
        1, 1,
        false,
        2,
        32,
        dsElementClass == null
          ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
        "incidentFault",
        FeatureCategory.CONFIG,
        "IncidentFaultElem",
        true,
        1, 1,
        false,
        3,
        33,
        dsElementClass == null
          ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass,
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    final CommandInfo[] commandInfos = {
      CommandPoolImpl.rqSetCustomerText
    };

    // combine
    final PropertyDescription[] fatherProperties =
      CauseElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList;
    newPropertyList = new PropertyDescription[fatherProperties.length +
        propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
      fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
      propertyList.length);

    final ReferenceDescription[] fatherReferences =
      CauseElem.elementTypeDescription().getReferenceList();

    // The combined size is the parent count plus the own count minus the overridden count. For
    // example, with 3 parent references and 1 own reference replacing index 0, the result is 3 + 1
    // - 1 = 3.
    final List newReferences =
      AbstractDsElement.copyFeatureList(
        fatherReferences,
        referenceList,
        overwrittenReferenceIndexList,
        fatherReferences.length + referenceList.length
          - overwrittenReferenceIndexList.length);

    // The array is presized to the same length computed for copyFeatureList, so toArray fills it
    // rather than allocating a new one.
    final ReferenceDescription[] newReferenceList =
      (ReferenceDescription[]) newReferences.toArray(new
        ReferenceDescription[fatherReferences.length + referenceList.length -
        overwrittenReferenceIndexList.length]);

    final ChildGroupDescription[] fatherChildGroups =
      CauseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList;
    // Child groups are only appended; none are overridden. With two parent groups, the own groups
    // land at indices 2 and 3.
    newChildGroupList = new ChildGroupDescription[fatherChildGroups.length +
        childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
      fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
      fatherChildGroups.length, childGroupList.length);

    // All instances share this one description. It is published only after every list has been
    // assembled.
    elementTypeDescription =
      AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.CAUSE_EXTINGUISHING,
        "CauseControlExtinguishingSectorElem",
        false,
        35);
  }

  /**
   * Initializes the arrays for the properties.
   */
  private void initArrays()
  {
    // The sizes come from the counts above, so every slot index constant stays in range. Adding a
    // property means raising the matching count.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // The child-group list is sized for the parent's groups plus this class's two groups.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // Allocation must happen first, because the defaults below are written into the new arrays.
    initDerivedPropertiesArrays();
  }

  /**
   * Sets the default values of this element's properties.
   */
  protected void initDerivedPropertiesArrays()
  {
    // The parent fills its own slots first. This class then writes only the slots it declares.
    super.initDerivedPropertiesArrays();

    // The three ackedTransition properties start as ACKED, which matches the default given in
    // their feature descriptions.
    featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] =
      BACnetAckedTransitionEnum.ACKED;

    featureArray.objectProperties[OBJECT_ackedTransition2ToFault] =
      BACnetAckedTransitionEnum.ACKED;

    featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] =
      BACnetAckedTransitionEnum.ACKED;

    featureArray.byteProperties[BYTE_derivationLevel] = (byte)0;
    featureArray.booleanProperties[BOOLEAN_deriveCustomertext] = false;

    featureArray.intProperties[INT_eventState] = 0;
    featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = (long)0;
    featureArray.longProperties[LONG_eventTimeStamp2ToFault] = (long)0;
    featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = (long)0;
    featureArray.intProperties[INT_maintenanceRequired] = 0;
    // modeValue starts at 1 and silenced starts at 3. All other int and long properties start at
    // 0.
    featureArray.intProperties[INT_modeValue] = 1;
    featureArray.intProperties[INT_operationExpected] = 0;
    featureArray.intProperties[INT_presentValue] = 0;
    featureArray.intProperties[INT_reliability] = 0;
    featureArray.intProperties[INT_silenced] = 3;
    featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = false;
    featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = false;
    featureArray.intProperties[INT_trackingValue] = 0;
  }

  /**
   * Returns the ElementTypeDescription of this element.
   *
   * @return the ElementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // This can be null only if no constructor has run. Any constructed instance has already built
    // it.
    return elementTypeDescription;
  }

  /**
   * Returns the ElementTypeDescription of this element.
   * This method is a convenience method that can be called
   * also without initializing any specific element.
   *
   * @return the ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // This lets callers, including the child-group methods, get the description without holding an
    // instance.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns an array of all the superelements of this element.
   *
   * @return the array storing the superelements
   */
  public String[] getSuperElements()
  {
    // Callers get a copy, so they cannot change the shared static array.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  // *********************************************************************
  // Methods for property ackedTransition1ToOffNormal                     *
  // *********************************************************************

  /**
   * Returns the value of property "ackedTransition1ToOffNormal".
   *
   * @return ackedTransition1ToOffNormal value
   */
  public BACnetAckedTransitionEnum getAckedTransition1ToOffNormal()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal];
  }

  /**
   * Sets the value of property "ackedTransition1ToOffNormal".
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setAckedTransition1ToOffNormal(final BACnetAckedTransitionEnum value)
  {
    // The compare and the write happen under the instance lock, so two setters cannot interleave
    // between them. Watches are notified only when the stored value actually changes.
    synchronized (this) {

      // A null value throws NullPointerException before anything is written. Setting the stored
      // value again leaves the element unchanged and sends no notification.
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal])) {
        featureArray.objectProperties[OBJECT_ackedTransition1ToOffNormal] = value;
        notifyElementWatches();
      }
      // The result is always true.
      return true;
    }
  }

  // *********************************************************************
  // Methods for property ackedTransition2ToFault                         *
  // *********************************************************************

  /**
   * Returns the value of property "ackedTransition2ToFault".
   *
   * @return ackedTransition2ToFault value
   */
  public BACnetAckedTransitionEnum getAckedTransition2ToFault()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition2ToFault];
  }

  /**
   * Sets the value of property "ackedTransition2ToFault".
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setAckedTransition2ToFault(final BACnetAckedTransitionEnum value)
  {
    synchronized (this) {

      // Same rules as setAckedTransition1ToOffNormal: a null value throws, and watches are
      // notified only on change.
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition2ToFault])) {
        featureArray.objectProperties[OBJECT_ackedTransition2ToFault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property ackedTransition3ToNormal                        *
  // *********************************************************************

  /**
   * Returns the value of property "ackedTransition3ToNormal".
   *
   * @return ackedTransition3ToNormal value
   */
  public BACnetAckedTransitionEnum getAckedTransition3ToNormal()
  {
    return (BACnetAckedTransitionEnum) featureArray.objectProperties[OBJECT_ackedTransition3ToNormal];
  }

  /**
   * Sets the value of property "ackedTransition3ToNormal".
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setAckedTransition3ToNormal(final BACnetAckedTransitionEnum value)
  {
    synchronized (this) {

      // Same rules as setAckedTransition1ToOffNormal: a null value throws, and watches are
      // notified only on change.
      if (!value.equals(featureArray.objectProperties[OBJECT_ackedTransition3ToNormal])) {
        featureArray.objectProperties[OBJECT_ackedTransition3ToNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property bacnetObjectName                                *
  // *********************************************************************

  /**
   * Returns the value of property "bacnetObjectName".
   *
   * @return bacnetObjectName value
   */
  public String getBacnetObjectName()
  {
    // No setter for this value exists in this class. It is filled through the constructors, by
    // setFields or decode.
    return (String) featureArray.objectProperties[OBJECT_bacnetObjectName];
  }

  // *********************************************************************
  // Methods for property derivationLevel                                 *
  // *********************************************************************

  /**
   * Returns the value of property "derivationLevel".
   * Default value: 0
   *
   * @return derivationLevel value
   */
  public byte getDerivationLevel()
  {
    return featureArray.byteProperties[BYTE_derivationLevel];
  }

  // *********************************************************************
  // Methods for property deriveCustomertext                              *
  // *********************************************************************

  /**
   * Returns the value of property "deriveCustomertext".
   *
   * @return deriveCustomertext value
   */
  public boolean getDeriveCustomertext()
  {
    return featureArray.booleanProperties[BOOLEAN_deriveCustomertext];
  }

  // *********************************************************************
  // Methods for property eventState                                      *
  // *********************************************************************

  /**
   * Returns the value of property "eventState".
   * Default value: 0
   *
   * @return eventState value
   */
  public int getEventState()
  {
    return featureArray.intProperties[INT_eventState];
  }

  /**
   * Sets the value of property "eventState".
   * Default value: 0
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setEventState(final int value)
  {
    synchronized (this) {

      // An unchanged value triggers no watch notification. The method returns true either way.
      if (value != featureArray.intProperties[INT_eventState]) {
        featureArray.intProperties[INT_eventState] = value;
       notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property eventTimeStamp1ToOffNormal                      *
  // *********************************************************************

  /**
   * Returns the value of property "eventTimeStamp1ToOffNormal".
   * Default value: 0
   *
   * @return eventTimeStamp1ToOffNormal value
   */
  public long getEventTimeStamp1ToOffNormal()
  {
    return featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal];
  }

  /**
   * Sets the value of property "eventTimeStamp1ToOffNormal".
   * Default value: 0
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setEventTimeStamp1ToOffNormal(final long value)
  {
    synchronized (this) {

      // The value is stored as a long. Only a changed value notifies watches.
      if (value != featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp1ToOffNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property eventTimeStamp2ToFault                          *
  // *********************************************************************

  /**
   * Returns the value of property "eventTimeStamp2ToFault".
   * Default value: 0
   *
   * @return eventTimeStamp2ToFault value
   */
  public long getEventTimeStamp2ToFault()
  {
    return featureArray.longProperties[LONG_eventTimeStamp2ToFault];
  }

  /**
   * Sets the value of property "eventTimeStamp2ToFault".
   * Default value: 0
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setEventTimeStamp2ToFault(final long value)
  {
    synchronized (this) {

      if (value != featureArray.longProperties[LONG_eventTimeStamp2ToFault]) {
        featureArray.longProperties[LONG_eventTimeStamp2ToFault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property eventTimeStamp3ToNormal                         *
  // *********************************************************************

  /**
   * Returns the value of property "eventTimeStamp3ToNormal".
   * Default value: 0
   *
   * @return eventTimeStamp3ToNormal value
   */
  public long getEventTimeStamp3ToNormal()
  {
    return featureArray.longProperties[LONG_eventTimeStamp3ToNormal];
  }

  /**
   * Sets the value of property "eventTimeStamp3ToNormal".
   * Default value: 0
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setEventTimeStamp3ToNormal(final long value)
  {
    synchronized (this) {

      if (value != featureArray.longProperties[LONG_eventTimeStamp3ToNormal]) {
        featureArray.longProperties[LONG_eventTimeStamp3ToNormal] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property maintenanceRequired                             *
  // *********************************************************************

  /**
   * Returns the value of property "maintenanceRequired".
   * Default value: 0
   *
   * @return maintenanceRequired value
   */
  public int getMaintenanceRequired()
  {
    return featureArray.intProperties[INT_maintenanceRequired];
  }

  /**
   * Sets the value of property "maintenanceRequired".
   * Default value: 0
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setMaintenanceRequired(final int value)
  {
    synchronized (this) {

      if (value != featureArray.intProperties[INT_maintenanceRequired]) {
        featureArray.intProperties[INT_maintenanceRequired] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property modeValue                                       *
  // *********************************************************************

  /**
   * Returns the value of property "modeValue".
   * Default value: 1
   *
   * @return modeValue value
   */
  public int getModeValue()
  {
    return featureArray.intProperties[INT_modeValue];
  }

  /**
   * Sets the value of property "modeValue".
   * Default value: 1
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setModeValue(final int value)
  {
    synchronized (this) {

      if (value != featureArray.intProperties[INT_modeValue]) {
        featureArray.intProperties[INT_modeValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property operationExpected                               *
  // *********************************************************************

  /**
   * Returns the value of property "operationExpected".
   * Default value: 0
   *
   * @return operationExpected value
   */
  public int getOperationExpected()
  {
    return featureArray.intProperties[INT_operationExpected];
  }

  /**
   * Sets the value of property "operationExpected".
   * Default value: 0
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setOperationExpected(final int value)
  {
    synchronized (this) {

      if (value != featureArray.intProperties[INT_operationExpected]) {
        featureArray.intProperties[INT_operationExpected] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property presentValue                                    *
  // *********************************************************************

  /**
   * Returns the value of property "presentValue".
   * Default value: 0
   *
   * @return presentValue value
   */
  public int getPresentValue()
  {
    return featureArray.intProperties[INT_presentValue];
  }

  /**
   * Sets the value of property "presentValue".
   * Default value: 0
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setPresentValue(final int value)
  {
    synchronized (this) {

      if (value != featureArray.intProperties[INT_presentValue]) {
        featureArray.intProperties[INT_presentValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property reliability                                     *
  // *********************************************************************

  /**
   * Returns the value of property "reliability".
   * Default value: 0
   *
   * @return reliability value
   */
  public int getReliability()
  {
    return featureArray.intProperties[INT_reliability];
  }

  /**
   * Sets the value of property "reliability".
   * Default value: 0
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setReliability(final int value)
  {
    synchronized (this) {

      if (value != featureArray.intProperties[INT_reliability]) {
        featureArray.intProperties[INT_reliability] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property silenced                                        *
  // *********************************************************************

  /**
   * Returns the value of property "silenced".
   * Default value: 3
   *
   * @return silenced value
   */
  public int getSilenced()
  {
    return featureArray.intProperties[INT_silenced];
  }

  /**
   * Sets the value of property "silenced".
   * Default value: 3
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setSilenced(final int value)
  {
    synchronized (this) {

      if (value != featureArray.intProperties[INT_silenced]) {
        featureArray.intProperties[INT_silenced] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property statusFlag1InAlarm                              *
  // *********************************************************************

  /**
   * Returns the value of property "statusFlag1InAlarm".
   *
   * @return statusFlag1InAlarm value
   */
  public boolean getStatusFlag1InAlarm()
  {
    return featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm];
  }

  /**
   * Sets the value of property "statusFlag1InAlarm".
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setStatusFlag1InAlarm(final boolean value)
  {
    synchronized (this) {
      // An unchanged flag triggers no watch notification.
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag1InAlarm] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property statusFlag2Fault                                *
  // *********************************************************************

  /**
   * Returns the value of property "statusFlag2Fault".
   *
   * @return statusFlag2Fault value
   */
  public boolean getStatusFlag2Fault()
  {
    return featureArray.booleanProperties[BOOLEAN_statusFlag2Fault];
  }

  /**
   * Sets the value of property "statusFlag2Fault".
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setStatusFlag2Fault(final boolean value)
  {
    synchronized (this) {
      if (value != featureArray.booleanProperties[BOOLEAN_statusFlag2Fault]) {
        featureArray.booleanProperties[BOOLEAN_statusFlag2Fault] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for property trackingValue                                   *
  // *********************************************************************

  /**
   * Returns the value of property "trackingValue".
   * Default value: 0
   *
   * @return trackingValue value
   */
  public int getTrackingValue()
  {
    return featureArray.intProperties[INT_trackingValue];
  }

  /**
   * Sets the value of property "trackingValue".
   * Default value: 0
   *
   * @param value value to be set
   *
   * @return true if it didn't throw an exception
   */
  public final boolean setTrackingValue(final int value)
  {
    synchronized (this) {

      if (value != featureArray.intProperties[INT_trackingValue]) {
        featureArray.intProperties[INT_trackingValue] = value;
        notifyElementWatches();
      }
      return true;
    }
  }

  // *********************************************************************
  // Methods for child group incidentActive                               *
  // *********************************************************************

  /**
   * Returns the child of child group "incidentActive".
   *
   * @return the child
   */
  public IncidentActiveElem getIncidentActive()
  {
    // The cast assumes the group holds only IncidentActiveElem children, as its description
    // declares.
    return (IncidentActiveElem)
      featureArray.childGroupList.getSingle(childGroup_incidentActive);
  }

  // *********************************************************************
  // Methods for child group incidentFault                                *
  // *********************************************************************

  /**
   * Returns the child of child group "incidentFault".
   *
   * @return the child
   */
  public IncidentFaultElem getIncidentFault()
  {
    // The cast assumes the group holds only IncidentFaultElem children, as its description
    // declares.
    return (IncidentFaultElem)
      featureArray.childGroupList.getSingle(childGroup_incidentFault);
  }

  // *********************************************************************
  // Methods for Childgroup incidentActive                                *
  // *********************************************************************

  /**
   * Adds an IncidentActiveElem to the child group incidentActive.
   *
   * @param child the child to be appended
   *
   * @return the index in the group
   *
   * @throws ClassCastException evtl. thrown
   * @throws IllegalArgumentException evtl. thrown
   * @throws NotInConfigurationModeException evtl. thrown
   */
  public int addToIncidentActive(final IncidentActiveElem child)
    throws
      ClassCastException,
      IllegalArgumentException,
      NotInConfigurationModeException
  {
    // The static elementTypeDescription() makes sure the description exists before the group is
    // looked up by its index.
    return addChild(
        child,
        elementTypeDescription().getChildGroupDescription(
          childGroup_incidentActive));
  }

  /**
   * Removes an IncidentActiveElem from the child group incidentActive.
   *
   * @param child the child to be removed
   *
   * @return the group index the specified child was removed from
   *
   * @throws ClassCastException evtl. thrown
   * @throws IllegalArgumentException evtl. thrown
   * @throws NotInConfigurationModeException evtl. thrown
   */
  public int removeFromIncidentActive(final IncidentActiveElem child)
    throws
      ClassCastException,
      IllegalArgumentException,
      NotInConfigurationModeException
  {
    // The group is looked up by childGroup_incidentActive, so that constant must stay in line with
    // the combined child-group order.
    return removeChild(
        child,
        elementTypeDescription().getChildGroupDescription(
          childGroup_incidentActive));
  }

  // *********************************************************************
  // Methods for Childgroup incidentFault                                 *
  // *********************************************************************

  /**
   * Adds an IncidentFaultElem to the child group incidentFault.
   *
   * @param child the child to be appended
   *
   * @return the index in the group
   *
   * @throws ClassCastException evtl. thrown
   * @throws IllegalArgumentException evtl. thrown
   * @throws NotInConfigurationModeException evtl. thrown
   */
  public int addToIncidentFault(final IncidentFaultElem child)
    throws
      ClassCastException,
      IllegalArgumentException,
      NotInConfigurationModeException
  {
    // The group is looked up by childGroup_incidentFault, which must match its position in the
    // combined child-group list.
    return addChild(
        child,
        elementTypeDescription().getChildGroupDescription(
          childGroup_incidentFault));
  }

  /**
   * Removes an IncidentFaultElem from the child group incidentFault.
   *
   * @param child the child to be removed
   *
   * @return the group index the specified child was removed from
   *
   * @throws ClassCastException evtl. thrown
   * @throws IllegalArgumentException evtl. thrown
   * @throws NotInConfigurationModeException evtl. thrown
   */
  public int removeFromIncidentFault(final IncidentFaultElem child)
    throws
      ClassCastException,
      IllegalArgumentException,
      NotInConfigurationModeException
  {
    return removeChild(
        child,
        elementTypeDescription().getChildGroupDescription(
          childGroup_incidentFault));
  }

  /**
  * Commands of this element, combined from its base class and interfaces.
  */
  public interface Commands
    extends
      BACnetLifeSafetyPointInterface.Commands,
      BACnetStructuredViewInterface.Commands,
      CauseElem.Commands,
      CustomerTextDerivableInterface.Commands
  {
    // empty interface
  }

  /**
   * Loads the class with the given name.
   *
   * @param className name of the class to be loaded
   *
   * @return the class found
   */
  static Class classForName(final String className)
  {
    try {
      // A missing class is treated as a broken deployment. The checked exception is turned into an
      // Error so the static setup need not declare it.
      return Class.forName(className);
    } catch (final ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

}
