/*
 * Describes a voice-switch function element that adds one enum property, switchFunction, and one
 * child group, stationInControl, whose children are VoiceSwitchAccessControlReferenceElem
 * instances. A single static ElementTypeDescription is built on first need, from the parent
 * VoiceSwitchFunctionElem description followed by this class's own entries. Each public
 * constructor first runs the protected one, which builds that description if it is still missing.
 * It then sizes the inherited featureArray with initArrays and only afterwards fills it from a map
 * or a decode buffer. The accessors read fixed slots of featureArray by the index constants
 * declared here.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

import java.util.Map;

public class VoiceSwitchAccessControlElem extends VoiceSwitchFunctionElem {

  /**
   * These counts set the array sizes in initArrays; OBJECT_switchFunction = 6 is the last of the 7
   * object slots, and the same index is given to the property description, so the two must agree.
   */
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  protected static final int OBJECT_switchFunction = 6;

  /**
   * Three child-group slots are created, and stationInControl uses the last one, index 2; that
   * index goes into both createChildGroupDescription and the toArray and description lookups
   * below.
   */
  private static final int CHILD_GROUPS_COUNT = 3;
  protected static final int childGroup_stationInControl = 2;

  /**
   * Type names this element answers to, itself first; getSuperElements hands out only copies of
   * this shared array.
   */
  private static final String[] superElements = { "VoiceSwitchAccessControlElem",
    "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement",
    "FC20Element", "ReferenceableInterface", "VoiceSwitchFunctionElem" };

  /**
   * Shared by every instance and left null until the first constructor call or the first call to
   * elementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;

  public interface Commands extends VoiceSwitchFunctionElem.Commands {
  }

  protected VoiceSwitchAccessControlElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Builds the shared description once, before any subclass-specific setup, so
    // getElementTypeDescription never returns null on a constructed object.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public VoiceSwitchAccessControlElem(Map propertiesAndReferences)
      throws QuickletException {
    // initArrays must run before setFields, because setFields writes into the arrays it allocates.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public VoiceSwitchAccessControlElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public VoiceSwitchAccessControlElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the type description by appending this class's property and child group to the parent's
   * lists, then wrapping them with the command list, discipline and category.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    // If the enum property description throws, the failure is logged at ERROR under this class
    // name and rethrown with the formatted message, leaving the static description null.
    try {
      propertyList[0] = AbstractDsElement.elementServices
          .createPropertyDescription("switchFunction", ElementPropertyType.ENUM,
          FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_switchFunction, 9,
          VoiceSwitchFunctionEnum.class, AbstractDsElement.elementServices
          .getFeatureCodecEnum(), VoiceSwitchFunctionEnum.ACCESS_REQUEST);
    } catch (RuntimeException e) {
      String[] parameter = new String[1];
      parameter[0] = "VoiceSwitchAccessControlElem";
      String msg = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, parameter, e);
      AbstractDsElement.log.logp(Level.ERROR, "VoiceSwitchAccessControlElem", "static()",
          msg.toString());
      throw new RuntimeException(msg);
    }

    // Declares the stationInControl group as holding VoiceSwitchAccessControlReferenceElem
    // children at index childGroup_stationInControl.
    childGroupList[0] = AbstractDsElement.elementServices
        .createChildGroupDescription("stationInControl", FeatureCategory.CONFIG,
        "VoiceSwitchAccessControlReferenceElem", true, 0, 1, true, childGroup_stationInControl, 12,
        DsElement.class, AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };

    // now append elementproperties, references and childgroups from fatherElement
    PropertyDescription[] fatherProperties = VoiceSwitchFunctionElem
        .elementTypeDescription().getPropertyList();
    // Parent entries come first and own entries follow; for example, a parent list of length 4
    // gives a list of 5, with switchFunction at index 4.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);

    ReferenceDescription[] fatherReferences = VoiceSwitchFunctionElem
        .elementTypeDescription().getReferenceList();
    // The own reference list is empty here, so this yields a plain copy of the parent's
    // references.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
        referenceList.length);

    ChildGroupDescription[] fatherChildGroups = VoiceSwitchFunctionElem
        .elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
        childGroupList.length);
    // end append

    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
        commandInfos, Discipline.FIRE, ElementCategory.VOICE_SWITCH_FUNCTION,
        "VoiceSwitchAccessControlElem", false, 14);
  }

  /**
   * Allocates fresh per-instance storage sized by the constants above; if it is called again,
   * everything set before is discarded.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Lazily builds the description; addToStationInControl and removeFromStationInControl use it to
   * find the group description.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * A copy is returned so callers cannot change the shared superElements array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public VoiceSwitchFunctionEnum getSwitchFunction() {
    // The cast requires that slot 6 holds a VoiceSwitchFunctionEnum or null.
    return (VoiceSwitchFunctionEnum)featureArray.objectProperties[OBJECT_switchFunction];
  }

  public VoiceSwitchAccessControlReferenceElem[] getStationInControl() {
    // The typed empty array tells toArray which element type to return for the children in group
    // 2.
    return (VoiceSwitchAccessControlReferenceElem[])featureArray.childGroupList
        .toArray(new VoiceSwitchAccessControlReferenceElem[0], childGroup_stationInControl);
  }

  public int addToStationInControl(VoiceSwitchAccessControlReferenceElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Hands the child and the stationInControl group description to addChild, which returns its
    // int result and may throw the declared exceptions.
    return addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_stationInControl));
  }

  public int removeFromStationInControl(VoiceSwitchAccessControlReferenceElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_stationInControl));
  }

}
