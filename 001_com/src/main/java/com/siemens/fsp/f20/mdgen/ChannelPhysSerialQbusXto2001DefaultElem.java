/*
 * Concrete Xto2001 Q-bus channel type. It takes the base class's properties and child groups
 * unchanged and re-describes one reference as logicalConfig, targeting ConfigComElem, so the
 * reference count stays the same. Its merged ElementTypeDescription is built lazily, once, into
 * its own static field after the base description, and every instance shares it. Constructors
 * build the description, size the feature arrays and fill defaults, then apply a map or a decoded
 * buffer. The defaults come from the inherited initDerivedPropertiesArrays, so address, hwCategory
 * and hwType start at 1, 80 and 181.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ChannelPhysSerialQbusXto2001DefaultElem extends ChannelPhysSerialQbusXto2001BaseElem {

  /**
   * Same sizes as the base class; the inherited slot constants 13 and 3 index into the arrays
   * allocated with these counts.
   */
  private static final int INT_PROPERTIES_COUNT = 15;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  private static final int CHILD_GROUPS_COUNT = 4;
  private static final int REFERENCES_COUNT = 1;
  /**
   * Lists the base class as well as its ancestors, with this type's own name first.
   */
  private static final java.lang.String[] superElements = {
      "ChannelPhysSerialQbusXto2001DefaultElem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ChannelPhysSerialElem","ChannelPhysSerialQbusElem","ChannelPhysSerialQbusXto2001BaseElem","ChannelPhysSerialUfpOrQbusElem","ConfigurationAppendixableInterface","EposElement","FC20Element","FirmwareUpdateInterface","FirmwareVersionInterface","PhysicalInterface","QbusInterface","ReferenceableInterface"
      };

  /**
   * This class's own shared description, kept apart from the base class's field.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected ChannelPhysSerialQbusXto2001DefaultElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // The super call has already ensured the base description, so this build can merge on top of
    // it.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public ChannelPhysSerialQbusXto2001DefaultElem(Map propertiesAndReferences)
      throws QuickletException {
    // Order matters: the description exists first, the arrays are sized next, and only then does
    // setFields write values into them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public ChannelPhysSerialQbusXto2001DefaultElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public ChannelPhysSerialQbusXto2001DefaultElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription() {
    // One own reference counts as replacing a parent entry, so the merged reference list keeps the
    // parent's length: M + 1 − 1 = M.
    int[] overwrittenReferenceIndexList = {0};
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // Built outside any try block, so a failure here propagates without being logged.
    referenceList[0] =
        elementServices.createReferenceDescription(
            "logicalConfig", FeatureCategory.CONFIG, "ConfigComElem", false, false, false,
            "PanelElem", "physicalElement", false, true, 0, 1, true, 0, 35,
            elementServices.getFeatureCodecReference());

    CommandInfo[] commandInfos =
        new CommandInfo[] {
          CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware
        };

    // Reading the base description, building it if needed, brings in serialNumberExtinguishing;
    // with no own properties, the merged list is a plain copy.
    PropertyDescription[] fatherProperties =
        ChannelPhysSerialQbusXto2001BaseElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList =
        new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences =
        ChannelPhysSerialQbusXto2001BaseElem.elementTypeDescription().getReferenceList();
    // The new array is sized by the same arithmetic as in the line above, so toArray fills it
    // exactly when copyFeatureList returns that many entries.
    List newReferences =
        copyFeatureList(
            fatherReferences,
            referenceList,
            overwrittenReferenceIndexList,
            fatherReferences.length
                + referenceList.length
                - overwrittenReferenceIndexList.length);
    ReferenceDescription[] newReferenceList =
        (ReferenceDescription[])
            newReferences.toArray(
                new ReferenceDescription
                    [fatherReferences.length
                        + referenceList.length
                        - overwrittenReferenceIndexList.length]);

    // No own child groups, so the list is a copy of the base's and incidentMissingModule keeps
    // slot 3.
    ChildGroupDescription[] fatherChildGroups =
        ChannelPhysSerialQbusXto2001BaseElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(
        childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigned last, so the field becomes non-null only once all merged lists are complete.
    elementTypeDescription =
        elementServices.createElementTypeDescription(
            newPropertyList,
            newReferenceList,
            newChildGroupList,
            commandInfos,
            Discipline.FIRE,
            ElementCategory.CHANNEL_PHYS,
            "ChannelPhysSerialQbusXto2001DefaultElem",
            false,
            46);
  }

  /**
   * No initDerivedPropertiesArrays override exists here, so the call runs the base version and
   * sets its defaults on these new arrays.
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
   * Adds nothing to the base class's command interface.
   */
  public static interface Commands extends ChannelPhysSerialQbusXto2001BaseElem.Commands {}
}
