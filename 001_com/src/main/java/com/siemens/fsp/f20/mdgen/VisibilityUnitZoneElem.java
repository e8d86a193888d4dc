/*
 * Describes one element type and gives each instance its feature storage. A lazily built static
 * ElementTypeDescription merges the parent VisibilityUnitPmiElem lists with this type's own.
 * Properties and child groups are appended, though none are added here, while this type's single
 * 'visible' reference takes the place of the parent's reference at index 0. Each public
 * constructor chains to the protected one, which builds the description if it is still null, then
 * calls initArrays, and only then applies a map or a decode buffer.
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

public class VisibilityUnitZoneElem extends VisibilityUnitPmiElem
{
  // +++++++++++ DS stuff ++++
  private static final int INT_PROPERTIES_COUNT = 3;
  /**
   * With the int count above, these set the length of each array or list that initArrays allocates
   * for an instance.
   */
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int BOOLEAN_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * This type's name followed by its ancestors and interfaces; getSuperElements hands out copies.
   */
  private static final String[] superElements = { "VisibilityUnitZoneElem", "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface",
      "VisibilityElem", "VisibilityUnitElem", "VisibilityUnitPmiElem" };
  /**
   * Shared by all instances of this class; null until the protected constructor or
   * elementTypeDescription() builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // <<<<<<<<<<< DS stuff <<<<<<<<<<<

  public interface Commands extends VisibilityUnitPmiElem.Commands
  {
  }

  /**
   * Ensures the type description exists but allocates no feature storage; the public constructors
   * call initArrays after it.
   */
  protected VisibilityUnitZoneElem(final DsElementInitializerObject dsElementInitializerObjectArg)
  {
    super(dsElementInitializerObjectArg);

    if (null == elementTypeDescription)
    {
      createElementTypeDescription();
    }
  }

  /**
   * Allocates storage first and only then applies the map through setFields.
   */
  public VisibilityUnitZoneElem(final Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    setFields(propertiesAndReferences);
  }

  public VisibilityUnitZoneElem(final DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    decode(buffer);
  }

  public VisibilityUnitZoneElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
  }

  private static void createElementTypeDescription()
  {
    // Position in the parent's reference list whose entry is replaced by referenceList[0] rather
    // than kept beside it.
    final int[] overwrittenReferenceIndexList = { 0 };

    // ---- all properties and references of this element

    final PropertyDescription[] propertyList = new PropertyDescription[] {};

    final ReferenceDescription[] referenceList = new ReferenceDescription[1];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

    // This type's own 'visible' reference; through the index above it stands in for the inherited
    // one, so the merged list does not grow.
    referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("visible",
        FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false,
        1, 1, true, 0, 12,
        AbstractDsElement.elementServices.getFeatureCodecReference());

    final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // ---- all children of all father elements

    final PropertyDescription[] fatherProperties = VisibilityUnitPmiElem.elementTypeDescription()
        .getPropertyList();

    // Parent properties are copied first, so each keeps its position; with an empty own list the
    // result matches the parent's list.
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    final ReferenceDescription[] fatherReferences = VisibilityUnitPmiElem.elementTypeDescription()
        .getReferenceList();

    // Target size is parent count plus own count minus replaced count; a parent with 3 references
    // gives 3 + 1 - 1 = 3 entries.
    final List notNewReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
        overwrittenReferenceIndexList, fatherReferences.length + referenceList.length
            - overwrittenReferenceIndexList.length);

    final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) notNewReferences
        .toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
            - overwrittenReferenceIndexList.length]);

    final ChildGroupDescription[] fatherChildGroups = VisibilityUnitPmiElem.elementTypeDescription()
        .getChildGroupList();

    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Stores the merged result in the shared field, after which both accessors return this object
    // without rebuilding.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
        newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
        "VisibilityUnitZoneElem", false, 17);

  }

  /**
   * Sizes each part of featureArray from the counts above and ends with
   * initDerivedPropertiesArrays; each public constructor calls it before any values are loaded.
   */
  private void initArrays()
  {

    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];


    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Not null here, since every constructor path has already built the description.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Static accessor for callers without an instance, building the description on first use;
   * createElementTypeDescription reaches the parent's description the same way.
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
   * A fresh copy on each call keeps callers from changing the shared superElements array.
   */
  public String[] getSuperElements()
  {
    final String[] arrayToReturn = new String[superElements.length];

    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

}
