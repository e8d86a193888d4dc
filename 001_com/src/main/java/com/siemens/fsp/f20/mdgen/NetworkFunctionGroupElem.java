/*
 * Abstract element type directly below FC20Element with no properties, references or child groups
 * of its own. Its lists and slot counts match NetworkFunctionElem's, but it registers its own name
 * and lists different super elements, which leave out NetworkFunctionElem. The type description is
 * built lazily by copying FC20Element's lists into new arrays and adding one command and a feature
 * total of 12. Constructors are reached only from subclasses; each public one makes sure the
 * description exists, then allocates the slots and fills them from a map or a decoded buffer, or
 * keeps the defaults.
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

public abstract class NetworkFunctionGroupElem extends FC20Element {

  /**
   * Slot counts for this level: three ints, one long, six objects and two child groups, with no
   * boolean or reference slots. They size initArrays and are summed into the description's total.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 6;

  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * Declares no commands beyond those of FC20Element.
   */
  public interface Commands extends FC20Element.Commands {
  }

  /**
   * Type names this element counts as, with its own name first; NetworkFunctionElem is not among
   * them.
   */
  private static final String[] superElements = { "NetworkFunctionGroupElem", "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface"};
  /**
   * Separate static field for this class, set on first need, so getElementTypeDescription returns
   * this class's own description.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // ************************************************************************

  /**
   * Constructs this element with the given DsElementInitializerObject.
   * 
   * @param dsElementInitializerObject <!-- --> DsElementInitializerObject <!-- --> internal
   */
  protected NetworkFunctionGroupElem(
      final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The first instance constructed builds the description; later ones find it already set.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

  }

  // ************************************************************************

  public NetworkFunctionGroupElem(final Map propertiesAndReferences)
      throws QuickletException {
    // Callable only from a subclass constructor. After the description exists, initArrays
    // allocates the slots that setFields then fills from the map.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  // ************************************************************************

  public NetworkFunctionGroupElem(final DecodeData buffer)
      throws QuickletException {
    this(dsElementInitializerObject);
    // The slots must exist before decode writes buffer values into them.
    initArrays();
    decode(buffer);
  }

  // ************************************************************************

  public NetworkFunctionGroupElem() throws QuickletException {
    this(dsElementInitializerObject);
    // The slots stay at the defaults set by initArrays.
    initArrays();
  }

  // ************************************************************************

  private static void createElementTypeDescription() {
    // With no own entries, each merged list below ends up as a copy of FC20Element's.
    final PropertyDescription[] propertyList = new PropertyDescription[0];
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // Registers rqSetCustomerText as the only command entry for this type.
    final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // FC20Element's properties go first, so every inherited property keeps its index in the merged
    // list.
    final PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
        fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);

    // References are merged the same way, giving a copy of FC20Element's references.
    final ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription()
        .getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    // Child groups are merged the same way, giving a copy of FC20Element's child groups.
    final ChildGroupDescription[] fatherChildGroups = FC20Element
        .elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // The total passed last is 3 + 1 + 6 + 2 = 12, matching the slots initArrays allocates.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, 
        newReferenceList, 
        newChildGroupList, 
        commandInfos,
        Discipline.FIRE, 
        ElementCategory.UNDEFINED, 
        "NetworkFunctionGroupElem", 
        false, 
        INT_PROPERTIES_COUNT + LONG_PROPERTIES_COUNT + OBJECT_PROPERTIES_COUNT + CHILD_GROUPS_COUNT);
  }

  // ************************************************************************

  private void initArrays() {
    // Allocates the int, long and object slots and the child-group list; booleanProperties and
    // referenceList are not assigned at this level.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Applies derived defaults only after the arrays above exist.
    initDerivedPropertiesArrays();
  }

  // ************************************************************************

  @Override
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the description held in this class's own static field.
    return elementTypeDescription;
  }

  // ************************************************************************

  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description on the first static call when no instance has been constructed yet.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  // ************************************************************************

  @Override
  public String[] getSuperElements() {
    // Returns a new array each call, so the shared static names stay unchanged.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

}
