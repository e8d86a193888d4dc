package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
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

/**
 * Element type with two enum properties and two child groups, whose type description extends the
 * FC20Element description. Slots 6 and 7 of the object property array and child groups 2 and 3
 * belong to this type, so the lower positions are taken to be those of the superclass layout.
 */
public class TopologyTreeConfigElem extends FC20Element {


  /**
   *  number of INTEGER type properties of TopologyTreeConfigElem
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  /**
   *  number of LONG type properties of TopologyTreeConfigElem
   */
  private static final int LONG_PROPERTIES_COUNT = 1;

  /**
   *  number of object type properties of TopologyTreeConfigElem
   */
  private static final int OBJECT_PROPERTIES_COUNT = 8;

  /**
   *  position of displayAddressBasedOn property of TopologyTreeConfigElem
   */
  protected static final int OBJECT_displayAddressBasedOn = 6;

  /**
   *  position of treeId property of TopologyTreeConfigElem
   */
  protected static final int OBJECT_treeId = 7;


  /**
   *  number of child groups of TopologyTreeConfigElem
   */
  private static final int CHILD_GROUPS_COUNT = 4;

/**
 *  position of includedElementCategories childgroup within TopologyTreeConfigElem's childgroup list
 */
  protected static final int childGroup_includedElementCategories = 2;

/**
 *  position of rootElementCategories childgroup within TopologyTreeConfigElem's childgroup list
 */
  protected static final int childGroup_rootElementCategories = 3;

  /**
   * the list of inheritancehirarchys of elements with the according type
   */
  private static final String[] superElements = new String[] {
                                                  "TopologyTreeConfigElem",
                                                  "ApplicationObjectInterface",
                                                  "ConfigurationAppendixableInterface",
                                                  "EposElement",
                                                  "FC20Element",
                                                  "ReferenceableInterface"};

  /**
   * the element-type-description of this element type, created lazily
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * needed for loading the class of the property at the static initializer
   */
  static Class addressBasedOnEnumClass;

  /**
   * needed for loading the class of the property at the static initializer
   */
  static Class topologyNameEnumClass;

  /**
   * needed for loading the class of the child element-type at the static initializer
   */
  static Class dsElementClass;

  /**
   * constructor ... only needed for inheriting. This constructor will be called from all of it's subclasses
   * to initialize at first the superclasses
   *
   * @param dsElementInitializerObject (includes all necessary informations for the entire element creation)
   */
  protected TopologyTreeConfigElem(DsElementInitializerObject dsElementInitializerObject) {
    // The superclass constructor runs first, so any superclass description already exists before
    // this type's description copies the parent's lists.
    super(dsElementInitializerObject);
    // The description is built once per class and kept in a static field. This null check is not
    // synchronized, so two threads constructing the first instance at once could each build one,
    // and the last assignment wins.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * constructs a instance of the element with the according properties belonging to the type
   *
   * @param propertiesAndReferences Map that contains all properties of the element
   * @throws QuickletException
   */
  public TopologyTreeConfigElem(final Map propertiesAndReferences) throws QuickletException {
    // Each public constructor first chains to the protected one so the type description exists,
    // then sizes the feature arrays before anything is written into them.
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays must be allocated before setFields, because the property values are stored at fixed
    // positions such as OBJECT_treeId = 7 inside objectProperties.
    this.initArrays();
    this.setFields(propertiesAndReferences);
  }

  /**
   * constructs a instance of the element by decoding the properties belonging to the type from the decodingbuffer
   *
   * @param buffer Buffer containing the Decoding Data
   * @throws QuickletException
   */
  public TopologyTreeConfigElem(final DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
    // Decoding fills the arrays created just before it. With the arrays missing, the writes to
    // positions 6 and 7 would have nowhere to go.
    this.decode(buffer);
  }


  /**
   * constructs an instance of the element without initialize it's properties
   *
   * @throws QuickletException
   */
  public TopologyTreeConfigElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    this.initArrays();
  }


  /**
   * this method creates the element-type-description
   */
  private static void createElementTypeDescription() {
    // Holds the two properties declared by this type. They are appended after the parent's
    // properties further down.
    PropertyDescription[] propertyList = new PropertyDescription[2];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];

    // Holds only the two child groups declared here. Their positions 2 and 3 follow on from the
    // parent's groups in the merged list.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    try {
      // Takes object slot 6 with value 9 and defaults to AddressBasedOnEnum.ELEMENT_CATEGORY. The
      // enum class is loaded once and then cached in the static field.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("displayAddressBasedOn",
                                                                                    ElementPropertyType.ENUM,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false,
                                                                                    false,
                                                                                    1,
                                                                                    1,
                                                                                    false,
                                                                                    OBJECT_displayAddressBasedOn,
                                                                                    9,
                                                                                    addressBasedOnEnumClass ==
                                                                                    null ? (addressBasedOnEnumClass =
                                                                                                              loadClass("com.siemens.fsp.f20.mdgen.AddressBasedOnEnum")) :
                                                                                    addressBasedOnEnumClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                                    AddressBasedOnEnum.ELEMENT_CATEGORY);

      // Takes object slot 7 with value 10 and defaults to TopologyNameEnum.DETECTION_DOMAIN. The
      // enum class is cached like the one above.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("treeId",
                                                                                    ElementPropertyType.ENUM,
                                                                                    FeatureCategory.CONFIG,
                                                                                    false,
                                                                                    false,
                                                                                    1,
                                                                                    1,
                                                                                    false,
                                                                                    OBJECT_treeId,
                                                                                    10,
                                                                                    topologyNameEnumClass ==
                                                                                    null ? (topologyNameEnumClass =
                                                                                                              loadClass("com.siemens.fsp.f20.mdgen.TopologyNameEnum")) :
                                                                                    topologyNameEnumClass,
                                                                                    AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                                    TopologyNameEnum.DETECTION_DOMAIN);

    } catch (RuntimeException e) {
      // A failure while building the property descriptions is logged and rethrown as a
      // RuntimeException. The description stays null, so the next construction attempt tries
      // again.
      final String msg =
        AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                          new String[] { "TopologyTreeConfigElem" }, e);
      log.logp(Level.ERROR, "TopologyTreeConfigElem", "static()", msg.toString());
      throw new RuntimeException(msg);
    }


    // Accepts TopologyTreeFilterElem children at group position 2, between 1 and 1024 entries. The
    // child class is loaded as DsElement and shared with the group below.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("includedElementCategories",
                                                                                      FeatureCategory.CONFIG,
                                                                                      "TopologyTreeFilterElem",
                                                                                      true,
                                                                                      1,
                                                                                      1024,
                                                                                      true,
                                                                                      childGroup_includedElementCategories,
                                                                                      13,
                                                                                      dsElementClass ==
                                                                                      null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
                                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Accepts TopologyTreeRootElem children at group position 3, with the same bounds of 1 to
    // 1024.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("rootElementCategories",
                                                                                      FeatureCategory.CONFIG,
                                                                                      "TopologyTreeRootElem",
                                                                                      true,
                                                                                      1,
                                                                                      1024,
                                                                                      true,
                                                                                      childGroup_rootElementCategories,
                                                                                      14,
                                                                                      dsElementClass ==
                                                                                      null? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")): dsElementClass,
                                                                                      AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // The only command this type adds is the customer text command.
    CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // Asking for the parent description may build it first. Parent entries come first in the
    // merged list, so the inherited positions are unchanged.
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // For example, if the parent has 12 properties, the merged array has 14 entries, with this
    // type's two at indices 12 and 13.
    PropertyDescription[] newPropertyList =
      new PropertyDescription[fatherProperties.length + propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);

    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    // This type adds no references, so the merged list is a copy of the parent's.
    ReferenceDescription[] newReferenceList =
      new ReferenceDescription[fatherReferences.length + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);

    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList =
      new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);

    // This type's groups go after the parent's groups. Their order in childGroupList must match
    // the positions given by the childGroup_ constants.
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
                     childGroupList.length);

    // Assigned only after every list has been built. If any step above throws, the field stays
    // null and a later call rebuilds everything.
    elementTypeDescription =
        AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
                                                                       newChildGroupList, commandInfos,
                                                                       Discipline.FIRE, ElementCategory.UNDEFINED,
                                                                       "TopologyTreeConfigElem", false, 16);
  }

  /**
   * initialize the according arrays (plus derived elements)
   */
  private void initArrays() {
    // The counts give 3 ints, 1 long, 8 objects and 4 child groups for this type. The object count
    // must stay above the highest slot used, which is 7.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];

    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];

    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];

    // The group list is sized to 4, which covers positions 2 and 3 used by the accessors below.
    featureArray.childGroupList = this.createList(CHILD_GROUPS_COUNT);

    // Derived property arrays are set up only after this type's arrays exist.
    initDerivedPropertiesArrays();

  }

  /**
   * get the element-type-description of this element
   *
   * @return ElementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    // Returns the cached static description. The constructors build it, so any instance sees a
    // value that is not null.
    return elementTypeDescription;
  }

  /**
   * get the element-type-description of this element (static)
   *
   * @return ElementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Builds the description on first static use, even when no instance has been created yet.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * returns the list of inheritancehirarchys of elements with the according type
   *
   * @return String[] (of the hirarchy elements)
   */
  public String[] getSuperElements() {
    // Returns a copy, so callers cannot change the shared hierarchy list.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  //  ------Properties--------------------------------

  /**
   * get the displayAddressBasedOn of TopologyTreeConfigElem
   *
   * @return AddressBasedOnEnum of the property
   */
  public AddressBasedOnEnum getDisplayAddressBasedOn() {
    // Returns null if the property was never set or decoded.
    return (AddressBasedOnEnum)featureArray.objectProperties[OBJECT_displayAddressBasedOn];
  }

  /**
   * get the treeId of TopologyTreeConfigElem
   *
   * @return TopologyNameEnum of the property
   */
  public TopologyNameEnum getTreeId() {
    return (TopologyNameEnum)featureArray.objectProperties[OBJECT_treeId];
  }


  //  ------ChildGroups--------------------------------

  /**
   * returns an array of all TopologyTreeFilterElem inside the includedElementCategories-ChildGroup
   *
   * @return array of TopologyTreeFilterElem
   */
  public TopologyTreeFilterElem[] getIncludedElementCategories() {
    // Returns an empty array when the group has no children.
    return (TopologyTreeFilterElem[])featureArray.childGroupList.toArray(new TopologyTreeFilterElem[0],
                                                                         childGroup_includedElementCategories);
  }

  /**
   * returns an array of all TopologyTreeRootElem inside the rootElementCategories-ChildGroup
   *
   * @return array of TopologyTreeRootElem
   */
  public TopologyTreeRootElem[] getRootElementCategories() {
    return (TopologyTreeRootElem[])featureArray.childGroupList.toArray(new TopologyTreeRootElem[0],
                                                                       childGroup_rootElementCategories);
  }


  //  ------ChildGroups--------------------------------

  /**
   * adds a child of a TopologyTreeFilterElem to the includedElementCategories-Childgroup
   *
   * @param child as TopologyTreeFilterElem
   * @return the new size of the childgroup
   * @throws ClassCastException is thrown when the child is not a TopologyTreeFilterElem element
   * @throws IllegalArgumentException is thrown when the child was not created with autodelete null and the childgroup is full
   * @throws NotInConfigurationModeException
   */
  public int addToIncludedElementCategories(final TopologyTreeFilterElem child) throws ClassCastException,
                                                                                      IllegalArgumentException,
                                                                                      NotInConfigurationModeException {
    // Adding requires configuration mode. The group description supplies the child type and the
    // 1024-entry limit.
    return addChild(child,
                    TopologyTreeConfigElem.elementTypeDescription().getChildGroupDescription(childGroup_includedElementCategories));
  }

  /**
   * removes a child of a TopologyTreeFilterElem from the includedElementCategories-Childgroup
   *
   * @param child as TopologyTreeFilterElem
   * @return the new size of the childgroup
   * @throws ClassCastException is thrown when the child is not a TopologyTreeFilterElem element
   * @throws IllegalArgumentException
   * @throws NotInConfigurationModeException
   */
  public int removeFromIncludedElementCategories(final TopologyTreeFilterElem child) throws ClassCastException,
                                                                                            IllegalArgumentException,
                                                                                            NotInConfigurationModeException {
    // Uses the same group description as add, so both act on the same list.
    return removeChild(child,
                       TopologyTreeConfigElem.elementTypeDescription().getChildGroupDescription(childGroup_includedElementCategories));
  }

  /**
   * adds a child of a TopologyTreeRootElem to the rootElementCategories-Childgroup
   *
   * @param child as TopologyTreeRootElem
   * @return the new size of the childgroup
   * @throws ClassCastException is thrown when the child is not a TopologyTreeRootElem element
   * @throws IllegalArgumentException is thrown when the child was not created with autodelete null and the childgroup is full
   * @throws NotInConfigurationModeException
   */
  public int addToRootElementCategories(final TopologyTreeRootElem child) throws ClassCastException,
                                                                                 IllegalArgumentException,
                                                                                 NotInConfigurationModeException {
    return addChild(child,
                    TopologyTreeConfigElem.elementTypeDescription().getChildGroupDescription(childGroup_rootElementCategories));
  }

  /**
   * removes a child of a TopologyTreeRootElem from the rootElementCategories-Childgroup
   *
   * @param child as TopologyTreeRootElem
   * @return the new size of the childgroup
   * @throws ClassCastException is thrown when the child is not a TopologyTreeRootElem element
   * @throws IllegalArgumentException
   * @throws NotInConfigurationModeException
   */
  public int removeFromRootElementCategories(final TopologyTreeRootElem child) throws ClassCastException,
                                                                                      IllegalArgumentException,
                                                                                      NotInConfigurationModeException {
    return removeChild(child,
                       TopologyTreeConfigElem.elementTypeDescription().getChildGroupDescription(childGroup_rootElementCategories));
  }


  /**
   * loads a class by name, turning a missing class into a NoClassDefFoundError
   */
  static Class loadClass(String className) {
    // Turns the checked exception into an Error, because this runs inside initialization and the
    // class is required.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public interface Commands extends FC20Element.Commands {

  }

}
