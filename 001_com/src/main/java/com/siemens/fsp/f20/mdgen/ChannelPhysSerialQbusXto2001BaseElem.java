/*
 * Abstract base for the Xto2001 Q-bus channel variants. It extends the parent channel's type
 * metadata by re-describing address, hwCategory and hwType, and by adding the string property
 * serialNumberExtinguishing and the child group incidentMissingModule. The merged
 * ElementTypeDescription is built lazily, once, into a static field shared by all instances, and
 * subclasses build their own descriptions on top of it. Constructors always run in the same order:
 * description, then initArrays with derived defaults, then map values or decoded data. Typed
 * accessors read and write the new property and child group through featureArray object slot 13
 * and child group slot 3.
 */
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

public abstract class ChannelPhysSerialQbusXto2001BaseElem extends ChannelPhysSerialQbusElem {

  private static final int INT_PROPERTIES_COUNT = 15;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  /**
   * Object slot for serialNumberExtinguishing; it matches the 13 passed to that property's
   * description and must stay below OBJECT_PROPERTIES_COUNT (14).
   */
  protected static final int OBJECT_serialNumberExtinguishing = 13;
  private static final int CHILD_GROUPS_COUNT = 4;
  /**
   * Child group slot for incidentMissingModule, the last of the CHILD_GROUPS_COUNT (4) slots; it
   * matches the 3 in that group's description.
   */
  protected static final int childGroup_incidentMissingModule = 3;
  private static final int REFERENCES_COUNT = 1;
  private static final java.lang.String[] superElements = {
      "ChannelPhysSerialQbusXto2001BaseElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ChannelPhysSerialElem","ChannelPhysSerialQbusElem","ChannelPhysSerialUfpOrQbusElem","ConfigurationAppendixableInterface","EposElement","FC20Element","FirmwareUpdateInterface","FirmwareVersionInterface","PhysicalInterface","QbusInterface","ReferenceableInterface"
      };

  /**
   * Null until first built and shared by all instances; subclasses keep separate fields and read
   * this one through elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected ChannelPhysSerialQbusXto2001BaseElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // Builds the shared description on first construction; subclass constructors reach this
    // through their super call.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public ChannelPhysSerialQbusXto2001BaseElem(Map propertiesAndReferences)
      throws QuickletException {
    // Order matters: the description exists first, the arrays are sized next, and only then does
    // setFields write values into them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public ChannelPhysSerialQbusXto2001BaseElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public ChannelPhysSerialQbusXto2001BaseElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription() {
    // Three of the four own properties count as replacing parent entries, so the merged list grows
    // by one: N + 4 − 3 = N + 1.
    int[] overwrittenPropertyIndexList = {0, 1, 2};
    PropertyDescription[] propertyList = new PropertyDescription[4];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    try {
      // Int slot 0, which initDerivedPropertiesArrays defaults to 1; likewise hwCategory uses slot
      // 6 (default 80) and hwType uses slot 7 (default 181).
      propertyList[0] =
          elementServices.createPropertyDescription(
              "address", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
              0, 33, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[1] =
          elementServices.createPropertyDescription(
              "hwCategory", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1,
              false, 6, 34, int.class, elementServices.getFeatureCodecInt(), null);
      propertyList[2] =
          elementServices.createPropertyDescription(
              "hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
              7, 35, int.class, elementServices.getFeatureCodecInt(), null);
      // Kept as an object in slot 13; its type class is resolved once through classForName and
      // cached in stringClass.
      propertyList[3] =
          elementServices.createPropertyDescription(
              "serialNumberExtinguishing", ElementPropertyType.STRING, FeatureCategory.CONFIG,
              false, true, 1, 1, false, 13, 36,
              (stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass),
              elementServices.getFeatureCodecString(), "0");
    } catch (RuntimeException ex) {
      // Any RuntimeException from building the four property descriptions is logged at ERROR and
      // rethrown; the static field stays null, so a later access tries again.
      String msg =
          getErrorMessage(
              ERR_MSG_ELEM_STATIC_PROPERTYINIT,
              new String[] {"ChannelPhysSerialQbusXto2001BaseElem"},
              ex);
      log.logp(Level.ERROR, "ChannelPhysSerialQbusXto2001BaseElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }
    // Outside the try block, so a failure here propagates without the ERROR log; the element type
    // is typed through the dsElementClass cache.
    childGroupList[0] =
        elementServices.createChildGroupDescription(
            "incidentMissingModule", FeatureCategory.CONFIG,
            "IncidentFaultSystemModuleMissingElem", true, 1, 1, false, 3, 41,
            (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass),
            elementServices.getFeatureCodecChildGroup());

    CommandInfo[] commandInfos =
        new CommandInfo[] {
          CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware
        };

    // Reading the parent's description builds it if needed, so the parent's lists exist before
    // merging.
    PropertyDescription[] fatherProperties =
        ChannelPhysSerialQbusElem.elementTypeDescription().getPropertyList();
    List newPropertys =
        copyFeatureList(
            fatherProperties,
            propertyList,
            overwrittenPropertyIndexList,
            fatherProperties.length
                + propertyList.length
                - overwrittenPropertyIndexList.length);
    PropertyDescription[] newPropertyList =
        (PropertyDescription[])
            newPropertys.toArray(
                new PropertyDescription
                    [fatherProperties.length
                        + propertyList.length
                        - overwrittenPropertyIndexList.length]);

    ReferenceDescription[] fatherReferences =
        ChannelPhysSerialQbusElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(
        referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // The new group is appended after the parent's groups, which keep their positions;
    // childGroup_incidentMissingModule (3) relies on that placement.
    ChildGroupDescription[] fatherChildGroups =
        ChannelPhysSerialQbusElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(
        childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigned last, so the field becomes non-null only once all merged lists are ready.
    elementTypeDescription =
        elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CHANNEL_PHYS,
            "ChannelPhysSerialQbusXto2001BaseElem",
            false,
            45);
  }

  /**
   * Replaces the feature arrays with ones sized for this type, then fills derived defaults; this
   * must run before setFields or decode.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * The parent's defaults run first, so the three values below override whatever the parent wrote
   * to slots 0, 6 and 7.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();

    // for property address
    featureArray.intProperties[0] = 1;

    // for property hwCategory
    featureArray.intProperties[6] = 80;
    // for property hwType
    featureArray.intProperties[7] = 181;
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a copy so callers cannot change the shared static array.
   */
  public String[] getSuperElements() {
    java.lang.String[] arrayToReturn = new java.lang.String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * getter for property serialNumberExtinguishing
   *
   * @return String
   */
  public java.lang.String getSerialNumberExtinguishing() {
    // Reads the slot directly, without the lock that the setter takes.
    return (java.lang.String) featureArray.objectProperties[OBJECT_serialNumberExtinguishing];
  }

  /**
   * setter for property serialNumberExtinguishing
   *
   * @param value String
   */
  public final boolean setSerialNumberExtinguishing(java.lang.String value) {
    // Locking on the element makes the compare, write and store one step for concurrent setters; a
    // null value throws NullPointerException from equals.
    synchronized (this) {
      // An equal value returns true at once, with no store and no notification.
      if (!value.equals(featureArray.objectProperties[OBJECT_serialNumberExtinguishing])) {
        featureArray.objectProperties[OBJECT_serialNumberExtinguishing] = value;
        // Persists through the property description at list position 33; if the store reports
        // false, the method returns false with the new value already in the slot and no watch
        // notified.
        if (!storePersistentValue(getElementTypeDescription().getPropertyList()[33], 33)) {
          return false;
        }
        // Watches are notified only after a changed value has been stored successfully.
        notifyElementWatches();
      }
      return true;
    }
  }

  public IncidentFaultSystemModuleMissingElem getIncidentMissingModule() {
    // Casts the single child held in group slot 3; a child of another type there raises
    // ClassCastException.
    return ((IncidentFaultSystemModuleMissingElem)
        featureArray.childGroupList.getSingle(childGroup_incidentMissingModule));
  }

  public int addToIncidentMissingModule(IncidentFaultSystemModuleMissingElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Looks up the group description at index 3 from the static description and lets addChild do
    // the work, returning its int result unchanged.
    return addChild(
        child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMissingModule));
  }

  public int removeFromIncidentMissingModule(IncidentFaultSystemModuleMissingElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Mirrors the add path, with removeChild working on the same group description.
    return removeChild(
        child, elementTypeDescription().getChildGroupDescription(childGroup_incidentMissingModule));
  }
  /**
   * Class objects cached on first use by the description builders; null until then.
   */
  static Class stringClass;
  static Class dsElementClass;

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, so the description
   * builders need no extra catch.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Adds nothing to the parent's command interface.
   */
  public static interface Commands extends ChannelPhysSerialQbusElem.Commands {}
}
