/*
 * Describes a Q-bus serial physical channel element for the FIRE discipline. Its type metadata
 * matches ChannelPhysSerialQbusElem's except for a re-described hwType property, which defaults to
 * 175. The merged ElementTypeDescription is built lazily by createElementTypeDescription into a
 * static field that every instance shares. Each public constructor runs in a fixed order: the
 * protected constructor first makes sure that description exists, then initArrays sizes the
 * per-instance feature arrays and fills the derived defaults, and only then are values applied
 * from a map or decoded from a buffer.
 */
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

public class ChannelPhysSerialQbusFt2019Elem extends ChannelPhysSerialQbusElem {

  /**
   * Per-instance array sizes used by initArrays; every slot used below, such as hwType at int slot
   * 7, must stay under the matching count.
   */
  private static final int INT_PROPERTIES_COUNT = 15;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 13;
  private static final int CHILD_GROUPS_COUNT = 3;
  private static final int REFERENCES_COUNT = 1;
  /**
   * Type names this element answers to, with its own name first; getSuperElements only ever hands
   * out copies of this array.
   */
  private static final java.lang.String[] superElements = {
      "ChannelPhysSerialQbusFt2019Elem","ApplicationObjectInterface","BACnetIntrinsicReportingInterface","BACnetLifeSafetyInterface","BACnetLifeSafetyZoneInterface","BACnetStructuredViewInterface","ChannelPhysSerialElem","ChannelPhysSerialQbusElem","ChannelPhysSerialUfpOrQbusElem","ConfigurationAppendixableInterface","EposElement","FC20Element","FirmwareUpdateInterface","FirmwareVersionInterface","PhysicalInterface","QbusInterface","ReferenceableInterface"
      };

  /**
   * Null until first built, then shared by all instances; each class in this chain keeps its own
   * private field, so the parent's description stays separate.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected ChannelPhysSerialQbusFt2019Elem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    // Builds the shared description on the first construction, so getElementTypeDescription does
    // not return null afterwards.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public ChannelPhysSerialQbusFt2019Elem(Map propertiesAndReferences) throws QuickletException {
    // Delegation runs the parent constructors and the lazy build before this class's arrays exist;
    // setFields comes last because it writes into the arrays that initArrays allocates.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public ChannelPhysSerialQbusFt2019Elem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public ChannelPhysSerialQbusFt2019Elem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription() {
    // One own description counts as replacing a parent entry, so the merged list keeps the
    // parent's length: N parent properties + 1 own − 1 overwritten = N.
    int[] overwrittenPropertyIndexList = {0};
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    try {
      // The 7 matches intProperties[7], the slot that initDerivedPropertiesArrays sets to 175.
      propertyList[0] =
          elementServices.createPropertyDescription(
              "hwType", ElementPropertyType.INT, FeatureCategory.CONFIG, false, true, 1, 1, false,
              7, 33, int.class, elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException ex) {
      String msg =
          getErrorMessage(
              ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] {"ChannelPhysSerialQbusFt2019Elem"},
              ex);
      // The error is logged and rethrown carrying only the message text; the static field stays
      // null, so the next construction or static access builds it again.
      log.logp(Level.ERROR, "ChannelPhysSerialQbusFt2019Elem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    CommandInfo[] commandInfos =
        new CommandInfo[] {
          CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqUpdateIncompatibleFirmware
        };

    // Reading the parent's static description builds it if needed, so the parent's lists exist
    // before merging.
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

    // References and child groups are appended after the parent's; both own lists are empty here,
    // so the results are copies of the parent's lists.
    ReferenceDescription[] fatherReferences =
        ChannelPhysSerialQbusElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(
        referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
        ChannelPhysSerialQbusElem.elementTypeDescription().getChildGroupList();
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
            "ChannelPhysSerialQbusFt2019Elem",
            false,
            41);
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
   * The parent's defaults run first, so the hwType value set here overrides whatever the parent
   * wrote to slot 7.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();

    // for property hwType
    featureArray.intProperties[7] = 175;
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static access that builds the description on demand; subclasses call this when merging their
   * own lists.
   */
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
   * Adds nothing to the parent's command interface.
   */
  public static interface Commands extends ChannelPhysSerialQbusElem.Commands {}
}
