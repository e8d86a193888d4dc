/*
 * Defines an element type that extends NetworkFunctionGroupElem with two child groups, functionCap
 * and functionCapStandby, and shares one lazily built ElementTypeDescription across all instances.
 * The description is built by copying the parent's property, reference and child group lists and
 * then appending this type's own child groups, so the own groups sit after the parent's in the
 * merged list. Each public constructor first runs the protected constructor, which builds the
 * description if needed. It then sizes the feature arrays, and only after that fills them from a
 * map, decodes them from a buffer, or leaves them empty. The typed getters and the add and remove
 * methods address the child groups by fixed indices into that merged list.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Adds no properties or references of its own; only two child groups and one command are added to
 * the parent's type.
 */
public class NetworkFunctionGroupEthernetElem extends NetworkFunctionGroupElem {

  /*
   * DSSTATIC DSCLASSID = 14;
   */
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 6;
  /**
   * CHILD_GROUPS_COUNT of 4 is the highest own child group index, 3, plus one, so both own groups
   * get a slot in the per-instance list.
   */
  private static final int CHILD_GROUPS_COUNT = 4;

  /**
   * These fixed positions hold only while the parent contributes exactly two child groups, because
   * the parent's groups are copied first: with a parent length of 2, functionCap lands at 2 and
   * functionCapStandby at 3.
   */
  protected static final int childGroup_functionCap = 2; /*
                                                         * index in the
                                                         * childGroupList
                                                         */
  protected static final int childGroup_functionCapStandby = 3; /*
                                                                * index in the
                                                                * childGroupList
                                                                */

  private static final String[] superElements = {"NetworkFunctionGroupEthernetElem",
      "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement",
      "FC20Element", "NetworkFunctionGroupElem", "ReferenceableInterface"};

  /**
   * Shared by all instances and null until the first constructor call or the first call to
   * elementTypeDescription() builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Every public constructor chains here, so the type description exists before any instance is
   * used.
   */
  protected NetworkFunctionGroupEthernetElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public NetworkFunctionGroupEthernetElem(Map propertiesAndReferences)
      throws QuickletException {
    this(dsElementInitializerObject);
    // The arrays must be sized before setFields, which writes into them from the map.
    initArrays();
    setFields(propertiesAndReferences);
  }

  public NetworkFunctionGroupEthernetElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    // Sizing comes first because decode fills the same arrays from the buffer.
    initArrays();
    decode(buffer);
  }

  public NetworkFunctionGroupEthernetElem() throws QuickletException {
    this(dsElementInitializerObject);
    // Leaves the arrays sized but unfilled.
    initArrays();
  }

  /**
   * Builds the merged description with the parent's entries first, so the parent's indices stay
   * valid in this type. It reads NetworkFunctionGroupElem.elementTypeDescription(), which must
   * succeed before this type's description can exist.
   */
  private static void createElementTypeDescription() {
    // Because the own property and reference lists are empty, the merged lists are plain copies of
    // the parent's.
    PropertyDescription[] propertyList = {};

    ReferenceDescription[] referenceList = {};

    // Both entries resolve DsElement through the cached dsElementClass: the first evaluation loads
    // and stores the class, and the second reuses it.
    ChildGroupDescription[] childGroupList =
        {
            AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "functionCap",
                    FeatureCategory.CONFIG,
                    "NetworkFunctionCapElem",
                    true,
                    0,
                    1,
                    true,
                    childGroup_functionCap,
                    11,
                    dsElementClass == null ? (dsElementClass =
                        loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup()),
            AbstractDsElement.elementServices
                .createChildGroupDescription(
                    "functionCapStandby",
                    FeatureCategory.CONFIG,
                    "NetworkFunctionCapStandbyElem",
                    true,
                    0,
                    1,
                    true,
                    childGroup_functionCapStandby,
                    12,
                    dsElementClass == null ? (dsElementClass =
                        loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                    AbstractDsElement.elementServices.getFeatureCodecChildGroup())};

    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText,};

    PropertyDescription[] fatherProperties =
        NetworkFunctionGroupElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList =
        new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);

    ReferenceDescription[] fatherReferences =
        NetworkFunctionGroupElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList =
        new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
        referenceList.length);

    ChildGroupDescription[] fatherChildGroups =
        NetworkFunctionGroupElem.elementTypeDescription().getChildGroupList();
    // For example, a parent list of length 2 gives a merged array of length 4, with functionCap
    // copied to index 2 and functionCapStandby to index 3.
    ChildGroupDescription[] newChildGroupList =
        new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
        childGroupList.length);

    // The field is assigned only after all copies succeed, so an exception leaves it null and the
    // next constructor or elementTypeDescription() call tries the build again.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList, newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
        ElementCategory.UNDEFINED, "NetworkFunctionGroupEthernetElem", false, 14);
  }

  /**
   * Gives each instance its own fresh storage, with the child group list sized for the four child
   * group positions.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Reads the field directly; it is non-null here because the protected constructor built it.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Builds the description on demand, so it works before any instance exists; the add and remove
   * methods reach the descriptions through it.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a new copy on every call so callers cannot change the shared static array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Passes an empty typed array and the group index to the child group list; the cast relies on
   * the list returning an array of that element type.
   */
  public NetworkFunctionCapElem[] getFunctionCap() {
    return (NetworkFunctionCapElem[]) featureArray.childGroupList.toArray(
        new NetworkFunctionCapElem[0], childGroup_functionCap);
  }

  public NetworkFunctionCapStandbyElem[] getFunctionCapStandby() {
    return (NetworkFunctionCapStandbyElem[]) featureArray.childGroupList.toArray(
        new NetworkFunctionCapStandbyElem[0], childGroup_functionCapStandby);
  }

  /**
   * Looks up the group description by the same fixed index and hands it to addChild; the int
   * result and the declared exceptions come from addChild.
   */
  public int addToFunctionCap(NetworkFunctionCapElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_functionCap));
  }

  /**
   * Mirrors addToFunctionCap, using removeChild with the same group description.
   */
  public int removeFromFunctionCap(NetworkFunctionCapElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_functionCap));
  }

  public int addToFunctionCapStandby(NetworkFunctionCapStandbyElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_functionCapStandby));
  }

  public int removeFromFunctionCapStandby(NetworkFunctionCapStandbyElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,
        elementTypeDescription().getChildGroupDescription(childGroup_functionCapStandby));
  }


  /**
   * Shared by both child group entries; it stays null until the first description build loads it.
   */
  static Class dsElementClass; /* DsElement class, loaded on first use */

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so it
   * can be called inside the array initializer of a method without a throws clause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Declares nothing beyond the parent's Commands interface.
   */
  public interface Commands extends NetworkFunctionGroupElem.Commands {
  }
}
