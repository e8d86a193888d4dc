/*
 * Defines the abstract fire-discipline cause group type. Its property, reference and child-group
 * lists are copies of the parent CauseGroupElem lists, and it supplies its own command list, name,
 * category and flags. The static type description is built lazily, on the first construction or
 * the first call to elementTypeDescription(), and every instance then shares it. Each public
 * constructor chains to the protected one, sizes the per-instance feature arrays, and only then
 * fills them from a map or a decoded buffer, or leaves them at their defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public abstract class CauseGroupProtectionElem extends CauseGroupElem {

  /**
   * Slot counts for the feature arrays that initArrays allocates for each instance; any index used
   * on those arrays must stay below the matching count.
   */
  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * Type names reported by getSuperElements, starting with this type's own name; callers only ever
   * receive copies, so they cannot change this array.
   */
  private static final String[] superElements = {
    "CauseGroupProtectionElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "CauseGroupElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
  };

  /**
   * Null until the protected constructor or elementTypeDescription() first builds it, then reused
   * for every later instance.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // inner interfaces
  public interface Commands extends CauseGroupElem.Commands {
  }

  /**
   * Every public constructor passes through here, so the description exists before any instance
   * finishes construction.
   */
  protected CauseGroupProtectionElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  public CauseGroupProtectionElem(Map propertiesAndReferences) throws QuickletException {
    // The argument can only be a static field here, because an explicit this(...) call cannot read
    // instance state. initArrays must run before setFields, because the values are stored in the
    // arrays it allocates.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public CauseGroupProtectionElem(DecodeData buffer) throws QuickletException {
    // Same order as the map constructor: the arrays are allocated first so that decode has slots
    // to write into.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public CauseGroupProtectionElem() throws QuickletException {
    // Leaves every slot at its Java default of 0, false or null.
    this(dsElementInitializerObject);
    initArrays();
  }

  // Creates the elementTypeDescription.
  private static void createElementTypeDescription() {

    // This type adds no properties, references or child groups of its own, so each merged list
    // below is the parent's list in the same order; for example, a parent with 7 properties gives
    // a 7-element list.
    PropertyDescription[] propertyList = {};
    ReferenceDescription[] referenceList = {};
    ChildGroupDescription[] childGroupList = {};

    // Commands are not merged with the parent's commands; the description receives only this
    // one-element array.
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText};

    // Parent entries go first and own entries after them, so each parent index keeps its meaning
    // in this type.
    PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Registers the merged lists with the services object; the literal name, category, flag and
    // number are passed through unchanged.
    elementTypeDescription =
            elementServices.createElementTypeDescription(
                    newPropertyList,
                    newReferenceList,
                    newChildGroupList,
                    commandInfos,
                    Discipline.FIRE,
                    ElementCategory.CAUSE_GROUP_OTHER,
                    "CauseGroupProtectionElem",
                    false,
                    29);
  }


  /**
   * Allocates fresh storage for each instance from the counts above, including a new child-group
   * container, and then sets up the derived-property arrays.
   */
  private void initArrays() {

        featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
        featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
        featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
        featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

        featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
    }


  /**
   * Returns the shared static description; every constructor path builds it, so it is never null
   * for a constructed object.
   */
  public ElementTypeDescription getElementTypeDescription() {

    return elementTypeDescription;
  }

  /**
   * Static entry point that subclasses call when they merge their own lists; it builds the
   * description on the first call.
   */
  public static ElementTypeDescription elementTypeDescription() {

    if (elementTypeDescription == null) {

      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a fresh copy, so a caller can modify the result without touching the shared list.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

}
