/*
 * Describes an element type that adds one configurable boolean, isDhcpServerEnabled, on top of
 * NetworkFunctionCapBaseElem, and keeps its value in the featureArray slots. The type description
 * is built lazily, once per class. The parent's property, reference and child-group lists are
 * copied first and this class's own entries are appended, so inherited indexes stay valid and the
 * new property comes after them. Each public constructor first runs the protected constructor,
 * which makes sure the description exists, then allocates the slot arrays, then fills them from a
 * map or a decoded buffer, or leaves the defaults. The setter writes the slot, stores it through
 * the combined property list and notifies watches.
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

import java.util.Map;

public class NetworkFunctionCapElem extends NetworkFunctionCapBaseElem {

  /**
   * Slot counts for featureArray. Compared with NetworkFunctionElem (3 ints, 1 long, 6 objects, 2
   * child groups), this type adds one boolean, one child group and one reference. The same counts
   * size the arrays in initArrays and are summed into the total passed to the type description, so
   * a change to one count affects both.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int BOOLEAN_PROPERTIES_COUNT = 1;

  /**
   * Index into featureArray.booleanProperties, not into the property list. The property
   * description below records both this slot 0 and the list index 9.
   */
  protected static final int BOOLEAN_isDhcpServerEnabled = 0;

  private static final int OBJECT_PROPERTIES_COUNT = 6;

  private static final int CHILD_GROUPS_COUNT = 3;

  private static final int REFERENCES_COUNT = 1;

  /**
   * Declares no commands beyond those of the parent's Commands interface.
   */
  public interface Commands extends NetworkFunctionCapBaseElem.Commands {
  }

  /**
   * Names of the types this element counts as, with its own name first. getSuperElements hands out
   * copies of this array.
   */
  private static final String[] superElements = { "NetworkFunctionCapElem", "ApplicationObjectInterface", "ConfigurationAppendixableInterface",
      "EposElement", "FC20Element", "NetworkFunctionCapBaseElem", "NetworkFunctionElem", "ReferenceableInterface"};
  /**
   * Shared by all instances of this class and filled on first need by
   * createElementTypeDescription. Each class in the hierarchy has its own private static field, so
   * getElementTypeDescription returns this class's merged description and not a parent's.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // ************************************************************************

  /**
   * Constructs this element with the given DsElementInitializerObject.
   * 
   * @param dsElementInitializerObject <!-- --> DsElementInitializerObject <!-- --> internal
   */
  protected NetworkFunctionCapElem(
      final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The first construction of any instance builds the class-wide description. Later
    // constructions find the field set and skip the work.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

  }

  // ************************************************************************

  public NetworkFunctionCapElem(final Map propertiesAndReferences)
      throws QuickletException {
    // Runs the protected constructor with the inherited dsElementInitializerObject, so the
    // description exists before the arrays are allocated and the map values are applied.
    this(dsElementInitializerObject);
    // The slots must be allocated before setFields writes the map values into them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  // ************************************************************************

  public NetworkFunctionCapElem(final DecodeData buffer)
      throws QuickletException {
    this(dsElementInitializerObject);
    // The slots must exist before decode fills them from the buffer.
    initArrays();
    decode(buffer);
  }

  // ************************************************************************

  public NetworkFunctionCapElem() throws QuickletException {
    this(dsElementInitializerObject);
    // Every slot keeps the default value set by initArrays.
    initArrays();
  }

  // ************************************************************************

  private static void createElementTypeDescription() {
    // This type adds no references or child groups of its own, so these empty arrays make the
    // merged lists equal to the parent's.
    final ReferenceDescription[] referenceList = new ReferenceDescription[0];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    PropertyDescription[] propertyList = null;
    try {

      // This is the only own property. It gets boolean slot 0 from BOOLEAN_isDhcpServerEnabled and
      // list index 9, which the setter uses to fetch this description from the combined list. Own
      // properties are appended after the parent's, so entry 9 is this property only when the
      // parent contributes exactly nine properties.
      propertyList = new PropertyDescription[] {

        elementServices.createPropertyDescription(
          "isDhcpServerEnabled", 
          ElementPropertyType.BOOLEAN, 
          FeatureCategory.CONFIG, 
          false, 
          true, 
          1, 
          1, 
          false, 
          BOOLEAN_isDhcpServerEnabled,
          9,
          boolean.class, 
          elementServices.getFeatureCodecBoolean(), 
          null)
      };
    } catch (final RuntimeException e) {
      // A failure while creating the property description is logged at ERROR and rethrown as a
      // RuntimeException carrying the formatted message. The static field then stays null, so the
      // next constructor or elementTypeDescription() call tries the build again.
      final String msg = getErrorMessage(ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] { "NetworkFunctionCapElem" }, e);
      log.logp(Level.ERROR, "NetworkFunctionCapElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }

    // rqSetCustomerText is the single command entry registered for this type.
    final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // The parent's entries go first and the own entries after them, so every inherited property
    // keeps its parent index. For example, with nine parent properties and one own property, the
    // merged array has ten entries and isDhcpServerEnabled sits at index 9.
    final PropertyDescription[] fatherProperties = NetworkFunctionCapBaseElem.elementTypeDescription().getPropertyList();
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
        fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);

    // References are merged the same way. Because the own list is empty, the result is a copy of
    // the parent's references.
    final ReferenceDescription[] fatherReferences = NetworkFunctionCapBaseElem.elementTypeDescription()
        .getReferenceList();
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);

    // Child groups are merged the same way, which again gives a copy of the parent's list.
    final ChildGroupDescription[] fatherChildGroups = NetworkFunctionCapBaseElem
        .elementTypeDescription().getChildGroupList();
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);

    // The last argument is the sum of all slot counts, 3 + 1 + 1 + 6 + 3 + 1 = 15, which matches
    // what initArrays allocates. The field is assigned only after every merge has succeeded.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList, 
        newReferenceList, 
        newChildGroupList, 
        commandInfos,
        Discipline.FIRE, 
        ElementCategory.UNDEFINED, 
        "NetworkFunctionCapElem", 
        false, 
        INT_PROPERTIES_COUNT + LONG_PROPERTIES_COUNT + BOOLEAN_PROPERTIES_COUNT + OBJECT_PROPERTIES_COUNT + CHILD_GROUPS_COUNT
            + REFERENCES_COUNT);
  }

  // ************************************************************************

  private void initArrays() {
    // Replaces the slot arrays with ones sized by this class's counts, and builds the two lists
    // with createList. Java fills new arrays with 0, 0L, false and null before the derived
    // defaults are applied.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    // This call comes last because the override writes into booleanProperties, which must already
    // exist.
    initDerivedPropertiesArrays();
  }
  
  /**
   * Called at the end of initArrays. The superclass defaults are applied first, then this class's
   * boolean slot is set to false.
   */
  protected void initDerivedPropertiesArrays(){
    super.initDerivedPropertiesArrays();
    featureArray.booleanProperties[BOOLEAN_isDhcpServerEnabled] = false;
  }

  // ************************************************************************

  @Override
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the class-wide description built during construction, which includes the inherited
    // properties ahead of the own one.
    return elementTypeDescription;
  }

  // ************************************************************************

  public static ElementTypeDescription elementTypeDescription() {
    // Static access used where no instance exists, such as a subclass merging its lists; it builds
    // the description on the first call.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  // ************************************************************************

  @Override
  public String[] getSuperElements() {
    // Returns a fresh copy, so a caller that changes the array cannot alter the shared static
    // list.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

  // ************************************************************************

  public boolean getIsDhcpServerEnabled() {
    // Reads boolean slot 0. It is false until the setter, decode or a map writes it.
    return featureArray.booleanProperties[BOOLEAN_isDhcpServerEnabled];
  }

  // ************************************************************************

  public final boolean setIsDhcpServerEnabled(final boolean value) {
    // Locks the instance so that the compare, the write and the store run together for concurrent
    // setters on the same element.
    synchronized (this) {
      // Only a changed value is written, stored and announced. Setting the current value returns
      // true with no store and no notification.
      if (value != featureArray.booleanProperties[BOOLEAN_isDhcpServerEnabled]) {
        featureArray.booleanProperties[BOOLEAN_isDhcpServerEnabled] = value;
        // 9 is the index of isDhcpServerEnabled in the combined property list
        if( !storePersistentValue( getElementTypeDescription().getPropertyList()[9],
                                  9 )) {
          // When the store fails, the method returns false and notifies no watches; the slot
          // already holds the new value at this point.
          return false;
        }
        // Watches are told only after the value has been stored.
        notifyElementWatches();
        return true;
      }
      else{
        return true;
      }

    }
  }

}
