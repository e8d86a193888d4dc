/*
 * Abstract element type directly below FC20Element that adds no properties, references or child
 * groups of its own. Its lazily built type description copies FC20Element's lists into new arrays,
 * then registers its own name, one command and a feature total of 12. Because the class is
 * abstract, its constructors are reached only through subclass constructors. Each public one runs
 * the protected constructor, which makes sure the description exists, then allocates the slot
 * arrays and fills them from a map or a decoded buffer, or leaves the defaults.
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

public abstract class NetworkFunctionElem extends FC20Element {

  /**
   * Slot counts for this level: three ints, one long, six objects and two child groups, with no
   * boolean or reference slots. The same counts size initArrays and are summed into the
   * description's total.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 6;

  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * Adds no commands to the FC20Element set.
   */
  public interface Commands extends FC20Element.Commands {
  }

  /**
   * Type names this element counts as, with its own name first; getSuperElements hands out copies
   * of this array.
   */
  private static final String[] superElements = { "NetworkFunctionElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface",
      "EposElement", "FC20Element", "ReferenceableInterface"};
  /**
   * Own static field per class, filled lazily, so getElementTypeDescription returns this level's
   * description and not FC20Element's.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // ************************************************************************

  /**
   * Constructs this element with the given DsElementInitializerObject.
   * 
   * @param dsElementInitializerObject <!-- --> DsElementInitializerObject <!-- --> internal
   */
  protected NetworkFunctionElem(
      final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // Builds the class-wide description when the first instance is constructed; later instances
    // skip the work.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

  }

  // ************************************************************************

  public NetworkFunctionElem(final Map propertiesAndReferences)
      throws QuickletException {
    // Reachable only from a subclass constructor. It makes sure the description exists, then
    // initArrays must allocate the slots before setFields writes the map values into them.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  // ************************************************************************

  public NetworkFunctionElem(final DecodeData buffer)
      throws QuickletException {
    this(dsElementInitializerObject);
    // The slots are allocated before decode reads the buffer into them.
    initArrays();
    decode(buffer);
  }

  // ************************************************************************

  public NetworkFunctionElem() throws QuickletException {
    this(dsElementInitializerObject);
    // The slots keep the defaults from initArrays.
    initArrays();
  }

  // ************************************************************************

  private static void createElementTypeDescription() {
    // There are no own entries, so each merged list below is a copy of FC20Element's.
    final PropertyDescription[] propertyList = new PropertyDescription[0];
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    // rqSetCustomerText is the single command entry registered here.
    final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // FC20Element's entries are copied first, so inherited indexes stay the same; the empty own
    // list appends nothing.
    final PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
        fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);

    // References are merged the same way and come out as a copy of FC20Element's list.
    final ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription()
        .getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    // Child groups are merged the same way and come out as a copy of FC20Element's list.
    final ChildGroupDescription[] fatherChildGroups = FC20Element
        .elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // The last argument is the sum of the slot counts, 3 + 1 + 6 + 2 = 12. There is no reference
    // count in this total because this level allocates none.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, 
        newReferenceList, 
        newChildGroupList, 
        commandInfos,
        Discipline.FIRE, 
        ElementCategory.UNDEFINED, 
        "NetworkFunctionElem", 
        false, 
        INT_PROPERTIES_COUNT + LONG_PROPERTIES_COUNT + OBJECT_PROPERTIES_COUNT + CHILD_GROUPS_COUNT);
  }

  // ************************************************************************

  private void initArrays() {
    // Allocates the int, long and object slots and the child-group list. Neither booleanProperties
    // nor referenceList is assigned here.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Runs after allocation so that any derived defaults are written into arrays that already
    // exist.
    initDerivedPropertiesArrays();
  }

  // ************************************************************************

  @Override
  public ElementTypeDescription getElementTypeDescription() {
    // Returns this class's description, built when the first instance was constructed.
    return elementTypeDescription;
  }

  // ************************************************************************

  public static ElementTypeDescription elementTypeDescription() {
    // Static accessor that builds the description on the first call; subclasses can use it to
    // merge their own lists.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  // ************************************************************************

  @Override
  public String[] getSuperElements() {
    // Copies the names into a new array, so callers cannot change the shared static list.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

}
