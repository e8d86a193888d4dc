/*
 * Describes a second element type derived from VisibilityVoiceElem and sets up its per-instance
 * feature storage. A lazily built static ElementTypeDescription merges the parent's lists with
 * this type's own. Properties and child groups are taken over unchanged, and this type's 'visible'
 * reference replaces the parent's reference at index 0. Among the arguments shown, the description
 * differs from VisibilityVoiceControlElem's only by the type name, so that name is what tells the
 * two apart. Every public constructor builds the description if needed, allocates storage, and
 * only then loads values.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class VisibilityVoiceControlGroupElem extends VisibilityVoiceElem
{
  // +++++++++++ DS stuff ++++
  private static final int INT_PROPERTIES_COUNT = 3;
  /**
   * With the int count above, these size the arrays and lists created in initArrays; there is no
   * boolean array for this type.
   */
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 6;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * This type's name followed by its ancestors and interfaces, returned to callers only as copies.
   */
  private static final String[] superElements = { "VisibilityVoiceControlGroupElem",
      "ApplicationObjectInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
      "ReferenceableInterface", "VisibilityElem", "VisibilityVoiceElem" };
  /**
   * Static and shared by all instances; null means not yet built.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // <<<<<<<<<<< DS stuff <<<<<<<<<<<

  public interface Commands extends VisibilityVoiceElem.Commands
  {
  }

  /**
   * Going through super first means VisibilityVoiceElem's description exists before this class
   * builds its own from it.
   */
  protected VisibilityVoiceControlGroupElem(final DsElementInitializerObject dsElementInitializerObjectArg)
  {
    super(dsElementInitializerObjectArg);

    if (null == elementTypeDescription)
    {
      createElementTypeDescription();
    }
  }

  /**
   * Allocates storage, then applies the map through setFields.
   */
  public VisibilityVoiceControlGroupElem(final Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Allocates storage, then lets decode fill it from the buffer.
   */
  public VisibilityVoiceControlGroupElem(final DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    decode(buffer);
  }

  public VisibilityVoiceControlGroupElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
  }

  /**
   * Merges parent and own features into one description: properties and child groups are
   * concatenated, while references are copied with one parent entry swapped out.
   */
  private static void createElementTypeDescription()
  {
    // Names parent reference 0 as the one replaced by referenceList[0], so the merged list does
    // not grow.
    final int[] overwrittenReferenceIndexList = { 0 };

    // ---- all properties and references of this element

    final PropertyDescription[] propertyList = new PropertyDescription[] {};

    final ReferenceDescription[] referenceList = new ReferenceDescription[1];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

    // This type's 'visible' reference, which stands in for the inherited entry at index 0.
    referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("visible",
        FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false,
        1, 1, true, 0, 10,
        AbstractDsElement.elementServices.getFeatureCodecReference());

    final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // ---- all children of all father elements

    final PropertyDescription[] fatherProperties = VisibilityVoiceElem.elementTypeDescription()
        .getPropertyList();

    // Parent properties keep their positions at the front; the own list is empty, so nothing
    // follows.
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    final ReferenceDescription[] fatherReferences = VisibilityVoiceElem.elementTypeDescription()
        .getReferenceList();

    // Length works out as parent + own - replaced; a parent with 4 references yields 4 + 1 - 1 =
    // 4.
    final List notNewReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
        overwrittenReferenceIndexList, fatherReferences.length + referenceList.length
            - overwrittenReferenceIndexList.length);

    // The typed array passed to toArray gives a ReferenceDescription[], as the cast needs.
    final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) notNewReferences
        .toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
            - overwrittenReferenceIndexList.length]);

    final ChildGroupDescription[] fatherChildGroups = VisibilityVoiceElem.elementTypeDescription()
        .getChildGroupList();

    // Child groups follow the same parent-first concatenation as properties; none are added.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Saves the merged description for all instances; the remaining arguments go to the service
    // unchanged.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
        newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
        "VisibilityVoiceControlGroupElem", false, 14);

  }

  /**
   * Creates this instance's feature arrays from the class counts before any values are set.
   */
  private void initArrays()
  {

    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];


    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * The constructor has already built the shared description, so this returns it directly.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Lazily builds on first call, so it is usable before any instance exists.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (null == elementTypeDescription)
    {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }

  /**
   * Hands out a copy each time so the shared array stays unchanged.
   */
  public String[] getSuperElements()
  {
    final String[] arrayToReturn = new String[superElements.length];

    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

}
