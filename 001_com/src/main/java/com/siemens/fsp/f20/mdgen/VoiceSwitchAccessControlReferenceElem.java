/*
 * Describes an element type that has no properties or child groups of its own and one
 * single-valued reference, assignedStationInControl, to an element typed as
 * RequestGrantDenyCapableTerminalInterface. VoiceSwitchAccessControlElem names this type for its
 * stationInControl children. The static ElementTypeDescription is built lazily from FC20Element's
 * description, with the one reference appended after the parent's. Constructors chain to the
 * protected one so the description exists first, then allocate featureArray with initArrays, and
 * only then fill it from a map or a decode buffer.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class VoiceSwitchAccessControlReferenceElem extends FC20Element {

  /**
   * These counts set the feature array sizes; REFERENCES_COUNT 1 allows exactly the one reference
   * slot, index 0.
   */
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 6;

  private static final int CHILD_GROUPS_COUNT = 2;

  private static final int REFERENCES_COUNT = 1;
  /**
   * Index 0 serves three roles: the slot in the local referenceList, the feature index passed to
   * createReferenceDescription, and the slot that getSingle reads.
   */
  protected static final int reference_assignedStationInControl = 0;

  private static final String[] superElements = { "VoiceSwitchAccessControlReferenceElem",
    "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement",
    "FC20Element", "ReferenceableInterface" };

  /**
   * Null until the first constructor call or the first call to elementTypeDescription(), then
   * shared by all instances.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  public interface Commands extends FC20Element.Commands {
  }

  protected VoiceSwitchAccessControlReferenceElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public VoiceSwitchAccessControlReferenceElem(Map propertiesAndReferences)
      throws QuickletException {
    // Runs the protected constructor first so the type description exists; initArrays must precede
    // setFields, which writes into those arrays.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public VoiceSwitchAccessControlReferenceElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public VoiceSwitchAccessControlReferenceElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds this type's description, which adds only the reference to FC20Element's lists.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // Creates the assignedStationInControl reference to a RequestGrantDenyCapableTerminalInterface
    // target, stored at index 0.
    referenceList[reference_assignedStationInControl] = AbstractDsElement.elementServices
        .createReferenceDescription("assignedStationInControl", FeatureCategory.CONFIG,
        "RequestGrantDenyCapableTerminalInterface", false, false, false, "SiteElem",
        "referredVoiceSwitch", true, false, 1, 1, false,
        reference_assignedStationInControl, 9, AbstractDsElement.elementServices
            .getFeatureCodecReference());

    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText, };

    // now append elementproperties, references and childgroups from fatherElement
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription()
        .getPropertyList();
    // propertyList and childGroupList are empty, so the merged property and child-group lists are
    // copies of the parent's; only the reference list grows, by one.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);

    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription()
        .getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
        referenceList.length);

    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription()
        .getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
        childGroupList.length);
    // end append

    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList, newChildGroupList,
        commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
        "VoiceSwitchAccessControlReferenceElem", false, 13);
  }

  /**
   * Unlike VoiceSwitchAccessControlElem, this also allocates a reference list, which
   * getAssignedStationInControl reads.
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
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements() {
    // A copy is returned so the shared superElements array cannot be altered through it.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  public EposObjectId getAssignedStationInControl() {
    // getSingle returns the single value in reference slot 0, cast to EposObjectId.
    return (EposObjectId)featureArray.referenceList
        .getSingle(reference_assignedStationInControl);
  }

}
