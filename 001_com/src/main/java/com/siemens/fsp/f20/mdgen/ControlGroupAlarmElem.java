/*
 * Describes a fire-discipline group-alarm element type and gives typed access to its 23 control
 * child groups, which sit on top of those inherited from ControlGroupElem. A static
 * ElementTypeDescription is built lazily by createElementTypeDescription. It appends this type's
 * child-group descriptions, and a set of five commands, to the property, reference and child-group
 * lists taken from ControlGroupElem's description. Each instance sizes its featureArray in
 * initArrays. Depending on the constructor, the instance is then filled from a map, decoded from a
 * buffer, or left unfilled. Getters read a child-group slot by a fixed index, and each add/remove
 * pair hands a child plus the matching description to the inherited addChild or removeChild.
 */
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Adds no properties or references of its own. Everything it declares beyond the inherited
 * description is child groups and commands.
 */
public class ControlGroupAlarmElem extends ControlGroupElem {
  /**
   * Per-instance feature array sizes. initArrays allocates 10 int, 4 long, 3 boolean and 10 object
   * slots and a 25-slot child-group list, using the same counts written as literals, so a change
   * here must be matched there.
   */
  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  private static final int CHILD_GROUPS_COUNT = 25;

  /**
   * Slot index of each child group, used both for the instance child-group list and for
   * description lookups. The values run 2 through 24 in the same order as childGroupList[0..22],
   * and each equals the eighth argument of its createChildGroupDescription call. For example,
   * controlRt1 is childGroupList[2] and gets index 4. Slots below 2 belong to the inherited
   * groups, which the combined description list places first.
   */
  protected static final int childGroup_controlDact = 2;
  protected static final int childGroup_controlNac = 3;
  protected static final int childGroup_controlRt1 = 4;
  /**
   * Order follows the names as strings, not as numbers. So controlRt10 through controlRt16 take
   * indices 5 to 11 and come before controlRt2 at 12.
   */
  protected static final int childGroup_controlRt10 = 5;
  protected static final int childGroup_controlRt11 = 6;
  protected static final int childGroup_controlRt12 = 7;
  protected static final int childGroup_controlRt13 = 8;
  protected static final int childGroup_controlRt14 = 9;
  protected static final int childGroup_controlRt15 = 10;
  protected static final int childGroup_controlRt16 = 11;
  protected static final int childGroup_controlRt2 = 12;
  protected static final int childGroup_controlRt3 = 13;
  protected static final int childGroup_controlRt4 = 14;
  protected static final int childGroup_controlRt5 = 15;
  protected static final int childGroup_controlRt6 = 16;
  protected static final int childGroup_controlRt7 = 17;
  protected static final int childGroup_controlRt8 = 18;
  protected static final int childGroup_controlRt9 = 19;
  protected static final int childGroup_controlRtDevice = 20;
  protected static final int childGroup_controlRtFault = 21;
  protected static final int childGroup_controlRtFire = 22;
  protected static final int childGroup_controlSounderExternal = 23;
  protected static final int childGroup_controlSounderInternal = 24;

  /**
   * Type names this element answers to: its own name first, then the inherited types and
   * interfaces in alphabetical order. The array is private and only read by getSuperElements,
   * which hands out copies, so callers never modify it.
   */
  private static final String[] superElements = { "ControlGroupAlarmElem",
      "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface",
      "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface",
      "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface",
      "ControlGroupElem", "ControlGroupInterface", "EposElement", "FC20Element",
      "ReferenceableInterface", };

  /**
   * Shared by all instances and null until first needed. It is then built either by the protected
   * constructor or by the static elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every public constructor routes through here with the shared
   * AbstractDsElement.dsElementInitializerObject. This guarantees the type description exists
   * before initArrays and any loading of field values run.
   */
  protected ControlGroupAlarmElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Builds an element from a map of property and reference values. initArrays must run before
   * setFields, so that the feature arrays exist at this type's sizes when values are written into
   * them.
   */
  public ControlGroupAlarmElem(Map propertiesAndReferences)
      throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Follows the same sequence as the map constructor, but the values come from decoding the
   * buffer. A QuickletException raised while decoding leaves the constructor, and no element is
   * returned.
   */
  public ControlGroupAlarmElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Leaves the element with freshly allocated feature arrays, ready for values to be set later.
   */
  public ControlGroupAlarmElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the static description by appending this type's own entries after copies of
   * ControlGroupElem's lists, so inherited entries keep their positions and the new child groups
   * follow them. It asks ControlGroupElem.elementTypeDescription() once per list and only reads
   * the arrays it returns.
   */
  private static void createElementTypeDescription() {
    // Both of these lists are empty. The combined property and reference lists therefore end up as
    // copies of the inherited ones with nothing appended.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Holds 23 entries, one per childGroup_ constant. Entry k is described with index k + 2; for
    // example, childGroupList[22] (controlSounderInternal) gets 24.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[23];

    // Each entry passes the group name, the CONFIG feature category, the child element type name,
    // then a run of flags and numbers, and finally the DsElement class and the shared child-group
    // codec. The DsElement class is loaded through classForName only while dsElementClass is still
    // null, which makes this first entry do the load; every later entry reuses the cached class.
    childGroupList[0] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlDact", FeatureCategory.CONFIG,
            "ControlDactElem", true, 0, 1, true, 2, 28, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // controlNac is the only group whose sixth argument is 4 rather than 1. Every other argument
    // follows the same pattern as its neighbours: the eighth is its slot index (3 here) and the
    // ninth is that index plus 26 (29 here).
    childGroupList[1] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlNac", FeatureCategory.CONFIG,
            "ControlNacElem", true, 0, 4, true, 3, 29, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[2] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt1", FeatureCategory.CONFIG,
            "ControlRt1Elem", true, 0, 1, true, 4, 30, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[3] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt10", FeatureCategory.CONFIG,
            "ControlRt10Elem", true, 0, 1, true, 5, 31, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[4] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt11", FeatureCategory.CONFIG,
            "ControlRt11Elem", true, 0, 1, true, 6, 32, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[5] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt12", FeatureCategory.CONFIG,
            "ControlRt12Elem", true, 0, 1, true, 7, 33, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[6] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt13", FeatureCategory.CONFIG,
            "ControlRt13Elem", true, 0, 1, true, 8, 34, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[7] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt14", FeatureCategory.CONFIG,
            "ControlRt14Elem", true, 0, 1, true, 9, 35, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[8] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt15", FeatureCategory.CONFIG,
            "ControlRt15Elem", true, 0, 1, true, 10, 36,
            (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[9] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt16", FeatureCategory.CONFIG,
            "ControlRt16Elem", true, 0, 1, true, 11, 37,
            (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // controlRt2 comes after controlRt16, matching the string order of the constants. Its eighth
    // and ninth arguments are therefore 12 and 38, not 3 and 29.
    childGroupList[10] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt2", FeatureCategory.CONFIG,
            "ControlRt2Elem", true, 0, 1, true, 12, 38, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[11] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt3", FeatureCategory.CONFIG,
            "ControlRt3Elem", true, 0, 1, true, 13, 39, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[12] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt4", FeatureCategory.CONFIG,
            "ControlRt4Elem", true, 0, 1, true, 14, 40, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[13] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt5", FeatureCategory.CONFIG,
            "ControlRt5Elem", true, 0, 1, true, 15, 41, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[14] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt6", FeatureCategory.CONFIG,
            "ControlRt6Elem", true, 0, 1, true, 16, 42, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[15] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt7", FeatureCategory.CONFIG,
            "ControlRt7Elem", true, 0, 1, true, 17, 43, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[16] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt8", FeatureCategory.CONFIG,
            "ControlRt8Elem", true, 0, 1, true, 18, 44, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[17] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRt9", FeatureCategory.CONFIG,
            "ControlRt9Elem", true, 0, 1, true, 19, 45, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The device, fault and fire groups take indices 20 to 22, with ninth arguments 46 to 48.
    childGroupList[18] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRtDevice", FeatureCategory.CONFIG,
            "ControlRtDeviceElem", true, 0, 1, true, 20, 46,
            (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[19] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRtFault", FeatureCategory.CONFIG,
            "ControlRtFaultElem", true, 0, 1, true, 21, 47,
            (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[20] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlRtFire", FeatureCategory.CONFIG,
            "ControlRtFireElem", true, 0, 1, true, 22, 48,
            (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The two sounder groups close the list at indices 23 and 24, which fills the 25-slot
    // child-group list that initArrays allocates.
    childGroupList[21] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlSounderExternal",
            FeatureCategory.CONFIG, "ControlSounderExternalElem", true, 0, 1,
            true, 23, 49, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[22] = AbstractDsElement.elementServices
        .createChildGroupDescription("controlSounderInternal",
            FeatureCategory.CONFIG, "ControlSounderInternalElem", true, 0, 1,
            true, 24, 50, (dsElementClass == null)
                ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
                : dsElementClass,
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // Commands accepted by this element type, passed into the description together with the lists.
    // The Commands interface at the end of the class holds constants named after four of these.
    CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqPmiRtOff, CommandPoolImpl.rqPmiRtOn,
        CommandPoolImpl.rqSetCustomerText, CommandPoolImpl.rqSounderOff,
        CommandPoolImpl.rqSounderOn, };

    // Inherited properties go first in the combined list. Since propertyList is empty,
    // newPropertyList has exactly fatherProperties.length entries, in the same order.
    PropertyDescription[] fatherProperties = ControlGroupElem.elementTypeDescription()
        .getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
        fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);

    // References are concatenated the same way, and again nothing is appended, so inherited
    // reference positions are unchanged.
    ReferenceDescription[] fatherReferences = ControlGroupElem.elementTypeDescription()
        .getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    // Here the append matters. If ControlGroupElem supplies n child groups, the combined list has
    // n + 23 entries and this type's groups sit at positions n to n + 22. The childGroup_
    // constants and the getters assume positions 2 to 24, which holds when n is 2, the 25 slots of
    // initArrays minus the 23 groups added here.
    ChildGroupDescription[] fatherChildGroups = ControlGroupElem.elementTypeDescription()
        .getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // Registers the combined lists and the five commands under the FIRE discipline and the
    // GROUP_ALARM category, with this type's name. The result is stored in the shared field, so
    // later calls to elementTypeDescription() return it without rebuilding.
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.GROUP_ALARM, "ControlGroupAlarmElem", false, 52);
  }

  /**
   * Replaces the feature arrays with ones sized for this type, then has
   * initDerivedPropertiesArrays set up the derived arrays. It must run before any value is set or
   * decoded.
   */
  private void initArrays() {
    featureArray.intProperties = new int[10];
    featureArray.longProperties = new long[4];
    featureArray.booleanProperties = new boolean[3];
    featureArray.objectProperties = new Object[10];
    // Allocates 25 child-group slots, so the highest index used by a getter or childGroup_
    // constant, 24, still fits.
    featureArray.childGroupList = createList(25);
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the shared description. It is never null on an instance, because the protected
   * constructor builds it before any instance finishes construction.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static entry point that works without an instance and builds the description on the first
   * call. The add and remove methods look up their group descriptions through here rather than
   * reading the field directly.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a fresh copy on every call, so changes made to the returned array do not reach the
   * shared superElements list.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Reads slot 2 (childGroup_controlDact) of the instance child-group list. It passes an empty
   * ControlDactElem array to toArray alongside the slot index and casts the result to
   * ControlDactElem[].
   */
  public ControlDactElem[] getControlDact() {
    return (ControlDactElem[]) featureArray.childGroupList
        .toArray(new ControlDactElem[0], 2);
  }

  /**
   * Slot 3 holds controlNac, the group whose description differs in its sixth argument.
   */
  public ControlNacElem[] getControlNac() {
    return (ControlNacElem[]) featureArray.childGroupList
        .toArray(new ControlNacElem[0], 3);
  }

  /**
   * The getters pass literal slot numbers rather than the childGroup_ constants, so the two must
   * stay equal. controlRt1 is 4 in both places.
   */
  public ControlRt1Elem[] getControlRt1() {
    return (ControlRt1Elem[]) featureArray.childGroupList
        .toArray(new ControlRt1Elem[0], 4);
  }

  /**
   * controlRt10 is slot 5, directly after controlRt1, following the string order of the group
   * names.
   */
  public ControlRt10Elem[] getControlRt10() {
    return (ControlRt10Elem[]) featureArray.childGroupList
        .toArray(new ControlRt10Elem[0], 5);
  }

  public ControlRt11Elem[] getControlRt11() {
    return (ControlRt11Elem[]) featureArray.childGroupList
        .toArray(new ControlRt11Elem[0], 6);
  }

  public ControlRt12Elem[] getControlRt12() {
    return (ControlRt12Elem[]) featureArray.childGroupList
        .toArray(new ControlRt12Elem[0], 7);
  }

  public ControlRt13Elem[] getControlRt13() {
    return (ControlRt13Elem[]) featureArray.childGroupList
        .toArray(new ControlRt13Elem[0], 8);
  }

  public ControlRt14Elem[] getControlRt14() {
    return (ControlRt14Elem[]) featureArray.childGroupList
        .toArray(new ControlRt14Elem[0], 9);
  }

  public ControlRt15Elem[] getControlRt15() {
    return (ControlRt15Elem[]) featureArray.childGroupList
        .toArray(new ControlRt15Elem[0], 10);
  }

  public ControlRt16Elem[] getControlRt16() {
    return (ControlRt16Elem[]) featureArray.childGroupList
        .toArray(new ControlRt16Elem[0], 11);
  }

  /**
   * controlRt2 reads slot 12, after the whole controlRt10 to controlRt16 run at slots 5 to 11.
   */
  public ControlRt2Elem[] getControlRt2() {
    return (ControlRt2Elem[]) featureArray.childGroupList
        .toArray(new ControlRt2Elem[0], 12);
  }

  public ControlRt3Elem[] getControlRt3() {
    return (ControlRt3Elem[]) featureArray.childGroupList
        .toArray(new ControlRt3Elem[0], 13);
  }

  public ControlRt4Elem[] getControlRt4() {
    return (ControlRt4Elem[]) featureArray.childGroupList
        .toArray(new ControlRt4Elem[0], 14);
  }

  public ControlRt5Elem[] getControlRt5() {
    return (ControlRt5Elem[]) featureArray.childGroupList
        .toArray(new ControlRt5Elem[0], 15);
  }

  public ControlRt6Elem[] getControlRt6() {
    return (ControlRt6Elem[]) featureArray.childGroupList
        .toArray(new ControlRt6Elem[0], 16);
  }

  public ControlRt7Elem[] getControlRt7() {
    return (ControlRt7Elem[]) featureArray.childGroupList
        .toArray(new ControlRt7Elem[0], 17);
  }

  public ControlRt8Elem[] getControlRt8() {
    return (ControlRt8Elem[]) featureArray.childGroupList
        .toArray(new ControlRt8Elem[0], 18);
  }

  public ControlRt9Elem[] getControlRt9() {
    return (ControlRt9Elem[]) featureArray.childGroupList
        .toArray(new ControlRt9Elem[0], 19);
  }

  /**
   * The device, fault and fire getters read slots 20, 21 and 22, matching their childGroup_
   * constants.
   */
  public ControlRtDeviceElem[] getControlRtDevice() {
    return (ControlRtDeviceElem[]) featureArray.childGroupList
        .toArray(new ControlRtDeviceElem[0], 20);
  }

  public ControlRtFaultElem[] getControlRtFault() {
    return (ControlRtFaultElem[]) featureArray.childGroupList
        .toArray(new ControlRtFaultElem[0], 21);
  }

  public ControlRtFireElem[] getControlRtFire() {
    return (ControlRtFireElem[]) featureArray.childGroupList
        .toArray(new ControlRtFireElem[0], 22);
  }

  /**
   * The sounder getters read the last two slots, 23 and 24.
   */
  public ControlSounderExternalElem[] getControlSounderExternal() {
    return (ControlSounderExternalElem[]) featureArray.childGroupList
        .toArray(new ControlSounderExternalElem[0], 23);
  }

  public ControlSounderInternalElem[] getControlSounderInternal() {
    return (ControlSounderInternalElem[]) featureArray.childGroupList
        .toArray(new ControlSounderInternalElem[0], 24);
  }

  /**
   * Adds the child to the controlDact group. It passes the child together with the group
   * description fetched at childGroup_controlDact from the shared description. The int result and
   * the declared ClassCastException, IllegalArgumentException and NotInConfigurationModeException
   * come from the calls it delegates to; this method adds no checks of its own.
   */
  public int addToControlDact(ControlDactElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlDact));
  }

  /**
   * Mirror of addToControlDact: same description lookup, handed to the inherited removeChild,
   * whose int result is returned unchanged.
   */
  public int removeFromControlDact(ControlDactElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlDact));
  }

  /**
   * Uses index 3. The ControlNacElem parameter type means callers cannot pass another element type
   * without a cast.
   */
  public int addToControlNac(ControlNacElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlNac));
  }

  public int removeFromControlNac(ControlNacElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlNac));
  }

  /**
   * Same delegation as the controlDact pair, at index 4.
   */
  public int addToControlRt1(ControlRt1Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlRt1));
  }

  public int removeFromControlRt1(ControlRt1Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt1));
  }

  /**
   * The add/remove pairs use the childGroup_ constants, while the getters use literals; for
   * controlRt10 both give 5. Changing one without the other would make a getter read a different
   * group from the one its add method fills.
   */
  public int addToControlRt10(ControlRt10Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlRt10));
  }

  public int removeFromControlRt10(ControlRt10Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt10));
  }

  public int addToControlRt11(ControlRt11Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlRt11));
  }

  public int removeFromControlRt11(ControlRt11Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt11));
  }

  public int addToControlRt12(ControlRt12Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlRt12));
  }

  public int removeFromControlRt12(ControlRt12Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt12));
  }

  public int addToControlRt13(ControlRt13Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlRt13));
  }

  public int removeFromControlRt13(ControlRt13Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt13));
  }

  public int addToControlRt14(ControlRt14Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_controlRt14));
  }

  public int removeFromControlRt14(ControlRt14Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt14));
  }

  /**
   * The controlRt15 and controlRt16 pairs use indices 10 and 11, still ahead of controlRt2 at 12.
   */
  public int addToControlRt15(ControlRt15Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt15));
  }

  public int removeFromControlRt15(ControlRt15Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt15));
  }

  public int addToControlRt16(ControlRt16Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt16));
  }

  public int removeFromControlRt16(ControlRt16Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt16));
  }

  /**
   * controlRt2 through controlRt9 use indices 12 to 19, in numeric order this time because each is
   * a single digit.
   */
  public int addToControlRt2(ControlRt2Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt2));
  }

  public int removeFromControlRt2(ControlRt2Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt2));
  }

  public int addToControlRt3(ControlRt3Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt3));
  }

  public int removeFromControlRt3(ControlRt3Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt3));
  }

  public int addToControlRt4(ControlRt4Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt4));
  }

  public int removeFromControlRt4(ControlRt4Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt4));
  }

  public int addToControlRt5(ControlRt5Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt5));
  }

  public int removeFromControlRt5(ControlRt5Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt5));
  }

  public int addToControlRt6(ControlRt6Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt6));
  }

  public int removeFromControlRt6(ControlRt6Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt6));
  }

  public int addToControlRt7(ControlRt7Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt7));
  }

  public int removeFromControlRt7(ControlRt7Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt7));
  }

  public int addToControlRt8(ControlRt8Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt8));
  }

  public int removeFromControlRt8(ControlRt8Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt8));
  }

  public int addToControlRt9(ControlRt9Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt9));
  }

  public int removeFromControlRt9(ControlRt9Elem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRt9));
  }

  /**
   * The device, fault and fire pairs follow the same delegation, at indices 20, 21 and 22.
   */
  public int addToControlRtDevice(ControlRtDeviceElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRtDevice));
  }

  public int removeFromControlRtDevice(ControlRtDeviceElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRtDevice));
  }

  public int addToControlRtFault(ControlRtFaultElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRtFault));
  }

  public int removeFromControlRtFault(ControlRtFaultElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRtFault));
  }

  public int addToControlRtFire(ControlRtFireElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRtFire));
  }

  public int removeFromControlRtFire(ControlRtFireElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlRtFire));
  }

  /**
   * The sounder pairs look up indices 23 and 24, the last entries of the combined child-group
   * description list.
   */
  public int addToControlSounderExternal(ControlSounderExternalElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlSounderExternal));
  }

  public int removeFromControlSounderExternal(ControlSounderExternalElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlSounderExternal));
  }

  public int addToControlSounderInternal(ControlSounderInternalElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlSounderInternal));
  }

  /**
   * Removes through the last child-group description, at index 24.
   */
  public int removeFromControlSounderInternal(ControlSounderInternalElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_controlSounderInternal));
  }

  /**
   * Cached DsElement class shared by every child-group description. It is filled on first use
   * inside createElementTypeDescription and reused for the remaining entries and for any later
   * build.
   */
  static Class dsElementClass;

  // Loads a class by name; a missing class is rethrown as NoClassDefFoundError.
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Extends the inherited command constants with four more, each an alias for the Command value of
   * the same name.
   */
  public static interface Commands extends ControlGroupElem.Commands {
    public static final Command RQPMIRTOFF = Command.RQPMIRTOFF;
    public static final Command RQPMIRTON = Command.RQPMIRTON;
    public static final Command RQSOUNDEROFF = Command.RQSOUNDEROFF;
    public static final Command RQSOUNDERON = Command.RQSOUNDERON;
  }

}
