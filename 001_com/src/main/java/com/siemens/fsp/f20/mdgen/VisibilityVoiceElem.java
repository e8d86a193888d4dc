/*
 * Abstract base element type whose description adds nothing of its own to VisibilityElem's
 * properties, references and child groups, apart from its command list and type name. The static
 * description is built the first time it is needed, either by the protected constructor or by the
 * static accessor, which the VisibilityVoiceControlElem and VisibilityVoiceControlGroupElem types
 * call while building their own descriptions. Being abstract, the class is only ever constructed
 * as part of a subclass instance.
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

public abstract class VisibilityVoiceElem extends VisibilityElem
{
  private static final int INT_PROPERTIES_COUNT = 3;
  /**
   * With the int count above, these match the sizes used by the two subclasses in this package.
   */
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 6;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * This type's name, then its ancestors and interfaces; subclasses list these same names after
   * their own.
   */
  private static final String[] superElements = { "VisibilityVoiceElem", "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface",
      "VisibilityElem" };
  /**
   * Shared by all instances; null until built.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // <<<<<<<<<<< DS stuff <<<<<<<<<<<

  public interface Commands extends VisibilityElem.Commands
  {
  }

  /**
   * Builds this class's description during construction, before a subclass builds its own from it.
   */
  protected VisibilityVoiceElem(final DsElementInitializerObject dsElementInitializerObjectArg)
  {
    super(dsElementInitializerObjectArg);

    if (null == elementTypeDescription)
    {
      createElementTypeDescription();
    }
  }

  /**
   * Allocates storage before setFields applies the map.
   */
  public VisibilityVoiceElem(final Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Allocates storage before decode reads the buffer.
   */
  public VisibilityVoiceElem(final DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    decode(buffer);
  }

  public VisibilityVoiceElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
  }

  /**
   * Concatenates VisibilityElem's lists with this type's, all empty, so the result matches the
   * parent's features; no references are replaced here.
   */
  private static void createElementTypeDescription()
  {
    // ---- all properties and references of this element

    final PropertyDescription[] propertyList = new PropertyDescription[] {};

    final ReferenceDescription[] referenceList = new ReferenceDescription[] {};

    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

    // This type's single command.
    final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // ---- all children of all father elements

    final PropertyDescription[] fatherProperties = VisibilityElem.elementTypeDescription().getPropertyList();

    // Parent properties come first and keep their positions; no own properties follow.
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    final ReferenceDescription[] fatherReferences = VisibilityElem.elementTypeDescription()
        .getReferenceList();

    // Plain concatenation, unlike the subclasses: with no replaced entries the length is simply
    // parent count + 0.
    final ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];

    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    final ChildGroupDescription[] fatherChildGroups = VisibilityElem.elementTypeDescription()
        .getChildGroupList();

    // Child groups are merged the same way, and nothing is added.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Stores the merged lists with the command list and this type's name in the shared field.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
        newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
        "VisibilityVoiceElem", false, 13);

  }

  /**
   * Sizes featureArray from this class's counts, then lets initDerivedPropertiesArrays set up its
   * part.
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

  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Builds on first call, which lets subclasses fetch this description before any instance exists.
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
   * Returns a fresh copy so callers cannot change the shared array.
   */
  public String[] getSuperElements()
  {
    final String[] arrayToReturn = new String[superElements.length];

    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

}
