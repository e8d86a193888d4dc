/*
 * Describes a voice-switch function element that adds one enum property, switchFunction, and one
 * reference, assignedVoicePriority, to a GlobalVoicePriorityElem. It declares no child groups of
 * its own. It also implements VoicePriorityReferenceInterface, and its Commands interface extends
 * both that interface's Commands and the parent's. As in the sibling element classes, a static
 * ElementTypeDescription is built lazily, with parent entries first and own entries after.
 * Constructors chain to the protected one so that description exists before initArrays sizes
 * featureArray, and only then is the array filled from a map or a buffer.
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
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;
import com.siemens.fsp.quickstep.logging.Level;

import java.util.Map;

public class VoiceSwitchActivateDeactivateElem extends VoiceSwitchFunctionElem
    implements VoicePriorityReferenceInterface {

  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  /**
   * OBJECT_switchFunction = 6 is the last of the 7 object slots and is also the feature index
   * given to the property description.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  protected static final int OBJECT_switchFunction = 6;

  /**
   * initArrays creates two child-group slots, although this class adds no child-group description
   * of its own.
   */
  private static final int CHILD_GROUPS_COUNT = 2;

  private static final int REFERENCES_COUNT = 1;
  /**
   * Index 0 is both the reference slot read by getAssignedVoicePriority and the feature index in
   * its description.
   */
  protected static final int reference_assignedVoicePriority = 0;

  /**
   * Includes VoicePriorityReferenceInterface because this class implements it; getSuperElements
   * returns copies only.
   */
  private static final String[] superElements = { "VoiceSwitchActivateDeactivateElem",
    "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement",
    "FC20Element", "ReferenceableInterface", "VoicePriorityReferenceInterface",
    "VoiceSwitchFunctionElem" };

  private static ElementTypeDescription elementTypeDescription = null;

  public interface Commands extends VoicePriorityReferenceInterface.Commands,
      VoiceSwitchFunctionElem.Commands {
  }

  protected VoiceSwitchActivateDeactivateElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Ensures the shared description exists before any public constructor calls initArrays.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public VoiceSwitchActivateDeactivateElem(Map propertiesAndReferences)
      throws QuickletException {
    // initArrays must run before setFields, because setFields stores into the arrays it allocates.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public VoiceSwitchActivateDeactivateElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public VoiceSwitchActivateDeactivateElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Merges this class's switchFunction property and assignedVoicePriority reference into
   * VoiceSwitchFunctionElem's lists, then builds the description.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[1];
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // If the enum property description throws, the error is logged at ERROR under this class name
    // and rethrown, and the static description stays null.
    try {
      // Same property shape as in VoiceSwitchAccessControlElem, but VoiceSwitchFunctionEnum.ALL is
      // passed where that class passes ACCESS_REQUEST.
      propertyList[0] = AbstractDsElement.elementServices
          .createPropertyDescription("switchFunction", ElementPropertyType.ENUM,
          FeatureCategory.CONFIG, false, false, 1, 1, false, OBJECT_switchFunction, 9,
          VoiceSwitchFunctionEnum.class, AbstractDsElement.elementServices
          .getFeatureCodecEnum(), VoiceSwitchFunctionEnum.ALL);
    } catch (RuntimeException e) {
      String[] parameter = new String[1];
      parameter[0] = "VoiceSwitchActivateDeactivateElem";
      String msg = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, parameter, e);
      AbstractDsElement.log.logp(Level.ERROR, "VoiceSwitchActivateDeactivateElem", "static()",
          msg.toString());
      throw new RuntimeException(msg);
    }

    // Describes the reference to a GlobalVoicePriorityElem, placed at index
    // reference_assignedVoicePriority in the local list.
    referenceList[reference_assignedVoicePriority] = AbstractDsElement.elementServices
        .createReferenceDescription("assignedVoicePriority", FeatureCategory.CONFIG,
        "GlobalVoicePriorityElem", false, false, false, "SiteElem", "referredVoicePriority",
        true, false, 0, 1, true, reference_assignedVoicePriority, 10,
        AbstractDsElement.elementServices.getFeatureCodecReference());

    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };

    // now append elementproperties, references and childgroups from fatherElement
    PropertyDescription[] fatherProperties = VoiceSwitchFunctionElem
        .elementTypeDescription().getPropertyList();
    // Parent properties first, then switchFunction; for example, a parent list of 4 gives 5
    // entries, with switchFunction at index 4.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);

    ReferenceDescription[] fatherReferences = VoiceSwitchFunctionElem
        .elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
        referenceList.length);

    ChildGroupDescription[] fatherChildGroups = VoiceSwitchFunctionElem
        .elementTypeDescription().getChildGroupList();
    // childGroupList is empty here, so this is just a copy of the parent's child groups.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
        childGroupList.length);
    // end append

    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
        commandInfos, Discipline.FIRE, ElementCategory.VOICE_SWITCH_FUNCTION,
        "VoiceSwitchActivateDeactivateElem", false, 14);
  }

  /**
   * Allocates fresh per-instance arrays, including a one-slot reference list.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description on first static access, even when no instance exists yet.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public VoiceSwitchFunctionEnum getSwitchFunction() {
    // The cast requires that slot 6 holds a VoiceSwitchFunctionEnum or null.
    return (VoiceSwitchFunctionEnum)featureArray.objectProperties[OBJECT_switchFunction];
  }

  public EposObjectId[] getAssignedVoicePriority() {
    // Reads reference slot 0 with toArray, so callers get an EposObjectId array rather than the
    // single value that getSingle returns in VoiceSwitchAccessControlReferenceElem.
    return (EposObjectId[])featureArray.referenceList.toArray(
        new EposObjectId[0], reference_assignedVoicePriority);
  }

}
