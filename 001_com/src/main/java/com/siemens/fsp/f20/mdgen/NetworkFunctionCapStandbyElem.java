/*
 * Describes an element type with the same features as NetworkFunctionCapBaseElem and no
 * properties, references or child groups of its own. Its type description is built lazily, once
 * per class, by copying the parent's lists into new arrays. The property, reference and
 * child-group lists therefore match the parent's, while the type name, command list and feature
 * total belong to this class. Each public constructor runs the protected constructor, which makes
 * sure the description exists, then allocates the slot arrays and fills them from a map or a
 * decoded buffer, or leaves the defaults.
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

public class NetworkFunctionCapStandbyElem extends NetworkFunctionCapBaseElem {

  /**
   * Slot counts for featureArray. They equal NetworkFunctionCapElem's counts without its boolean,
   * so no boolean array is allocated here. The same counts size initArrays and are summed into the
   * description's total.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 6;

  private static final int CHILD_GROUPS_COUNT = 3;

  private static final int REFERENCES_COUNT = 1;

  /**
   * Declares no commands of its own beyond the parent's interface.
   */
  public interface Commands extends NetworkFunctionCapBaseElem.Commands {
  }

  /**
   * Type names this element counts as, with its own name first. getSuperElements returns copies of
   * this array.
   */
  private static final String[] superElements = { "NetworkFunctionCapStandbyElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface",
      "EposElement", "FC20Element", "NetworkFunctionCapBaseElem", "NetworkFunctionElem", "ReferenceableInterface"};
  /**
   * This class has its own static field, filled lazily, so getElementTypeDescription returns it
   * rather than the parent's description.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // ************************************************************************

  /**
   * Constructs this element with the given DsElementInitializerObject.
   * 
   * @param dsElementInitializerObject <!-- --> DsElementInitializerObject <!-- --> internal
   */
  protected NetworkFunctionCapStandbyElem(
      final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The first instance built creates the class description, and later instances reuse it.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

  }

  // ************************************************************************

  public NetworkFunctionCapStandbyElem(final Map propertiesAndReferences)
      throws QuickletException {
    // Makes sure the description exists first; initArrays must then allocate the slots before
    // setFields writes the map values into them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  // ************************************************************************

  public NetworkFunctionCapStandbyElem(final DecodeData buffer)
      throws QuickletException {
    this(dsElementInitializerObject);
    // The slots are allocated before decode reads the buffer into them.
    initArrays();
    decode(buffer);
  }

  // ************************************************************************

  public NetworkFunctionCapStandbyElem() throws QuickletException {
    this(dsElementInitializerObject);
    // The slots keep the defaults from initArrays.
    initArrays();
  }

  // ************************************************************************

  private static void createElementTypeDescription() {
    // This type has no own entries at all, so every merged list below ends up as a copy of the
    // parent's.
    final PropertyDescription[] propertyList = new PropertyDescription[0];
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // rqSetCustomerText is the one command entry registered for this type.
    final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // The parent's entries are copied first, so every inherited index stays the same; the empty
    // own list adds nothing after them.
    final PropertyDescription[] fatherProperties = NetworkFunctionCapBaseElem.elementTypeDescription().getPropertyList();
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
        fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);

    // References are merged the same way and come out as a copy of the parent's.
    final ReferenceDescription[] fatherReferences = NetworkFunctionCapBaseElem.elementTypeDescription()
        .getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    // Child groups are merged the same way and come out as a copy of the parent's.
    final ChildGroupDescription[] fatherChildGroups = NetworkFunctionCapBaseElem
        .elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // The last argument is the total of the slot counts, 3 + 1 + 6 + 3 + 1 = 14. That is one less
    // than NetworkFunctionCapElem, because this type has no boolean slot.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, 
        newReferenceList, 
        newChildGroupList, 
        commandInfos,
        Discipline.FIRE, 
        ElementCategory.UNDEFINED, 
        "NetworkFunctionCapStandbyElem", 
        false, 
        INT_PROPERTIES_COUNT + LONG_PROPERTIES_COUNT + OBJECT_PROPERTIES_COUNT + CHILD_GROUPS_COUNT
            + REFERENCES_COUNT);
  }

  // ************************************************************************

  private void initArrays() {
    // Allocates the int, long and object slots plus the child-group and reference lists.
    // booleanProperties is not assigned here.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // This class does not override this method, so the inherited version runs once the arrays
    // exist.
    initDerivedPropertiesArrays();
  }

  // ************************************************************************

  @Override
  public ElementTypeDescription getElementTypeDescription() {
    // Returns this class's own merged description, built during construction.
    return elementTypeDescription;
  }

  // ************************************************************************

  public static ElementTypeDescription elementTypeDescription() {
    // Static entry point that builds the description on the first call when no instance has been
    // constructed yet.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  // ************************************************************************

  @Override
  public String[] getSuperElements() {
    // Returns a new copy each time, so the shared static array cannot be changed through the
    // result.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

}
