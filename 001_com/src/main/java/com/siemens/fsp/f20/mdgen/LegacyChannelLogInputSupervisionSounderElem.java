/*
 * Describes an element type that adds nothing of its own to its parent
 * LegacyChannelLogInputSupervisionElem. Its own property, reference, child-group and command lists
 * are all empty, so its shared type description is the parent's lists copied unchanged, tagged
 * with this type's discipline, category and name. That description is a static built lazily,
 * either by the protected constructor or by elementTypeDescription(), and then reused by every
 * instance. Each public constructor first runs the protected one and then sizes the per-instance
 * feature arrays. It then applies a map through setFields, decodes a buffer, or leaves the arrays
 * at their defaults.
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

public class LegacyChannelLogInputSupervisionSounderElem extends LegacyChannelLogInputSupervisionElem 
{

  /**
   * Sizes of the per-instance feature arrays allocated in initArrays; changing one changes how
   * many slots of that kind every instance holds.
   */
  private static final int INT_PROPERTIES_COUNT = 2;
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;
  private static final int CHILD_GROUPS_COUNT = 3;

  /**
   * Type names handed out by getSuperElements: this type's own name first, then the remaining
   * names in alphabetical order.
   */
  private static final String[] superElements = 
  {
    "LegacyChannelLogInputSupervisionSounderElem",
    "ApplicationObjectInterface",
    "ChannelLogInterface",
    "EposElement",
    "HostedElement",
    "LegacyChannelLogInputSupervisionElem",
    "LegacyElement",
    "ReferenceableInterface"
  };

  /**
   * Shared by all instances; it stays null until the first constructor call or
   * elementTypeDescription() call builds it, and is reused after that.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  
  /**
   * The null check means the description is built once, on the first construction, rather than
   * once per instance.
   */
  protected LegacyChannelLogInputSupervisionSounderElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * Delegates to the protected constructor and allocates the feature arrays before setFields runs
   * on the new element.
   */
  public LegacyChannelLogInputSupervisionSounderElem(Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Same sequence as the map constructor, but the arrays are then filled by decoding the buffer.
   */
  public LegacyChannelLogInputSupervisionSounderElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * The primitive arrays stay at 0 and the object properties stay null.
   */
  public LegacyChannelLogInputSupervisionSounderElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];

    CommandInfo[] commandInfos = new CommandInfo[0];

    // Merges parent and own lists, with parent entries keeping indices 0..n-1 and own entries
    // following. The own lists are empty here, so a parent list of 6 properties yields a new array
    // of 6 holding the same entries in the same order.
    PropertyDescription[] fatherProperties = LegacyChannelLogInputSupervisionElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    propertyList = newPropertyList;

    ReferenceDescription[] fatherReferences = LegacyChannelLogInputSupervisionElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    referenceList = newReferenceList;

    ChildGroupDescription[] fatherChildGroups = LegacyChannelLogInputSupervisionElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    childGroupList = newChildGroupList;

    // Unlike the three merged lists, commandInfos is not combined with the parent's, so only this
    // type's own commands are passed, and here there are none.
    elementTypeDescription = elementServices.createElementTypeDescription(
      propertyList,
      referenceList,
      childGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.INPUT_EVAC,
      "LegacyChannelLogInputSupervisionSounderElem",
      false,
      12);
  }

  /**
   * Assigns fresh arrays of this type's sizes, replacing any arrays already set on featureArray.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Skips the lazy check, because every constructor passes through the protected one and that
   * guarantees the field is non-null.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Static entry point for callers and subclasses without an instance; it builds the description
   * on the first call.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a copy, so callers can change the result without altering the shared static array.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * All commands of the element.
   */
  public interface Commands extends LegacyChannelLogInputSupervisionElem.Commands
  {
  }
}
