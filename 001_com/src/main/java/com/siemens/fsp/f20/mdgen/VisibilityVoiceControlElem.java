/*
 * Describes an element type derived from VisibilityVoiceElem and allocates each instance's feature
 * storage. Its static ElementTypeDescription is built once it is first needed. It takes the
 * parent's properties and child groups unchanged, because this type adds none, and keeps the
 * parent's references except the one at index 0, which is replaced by this type's 'visible'
 * reference. Construction runs the protected constructor first, which builds the description, then
 * initArrays, then setFields or decode.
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

public class VisibilityVoiceControlElem extends VisibilityVoiceElem
{
  // +++++++++++ DS stuff ++++
  private static final int INT_PROPERTIES_COUNT = 3;
  /**
   * Together with the int count above, these set the array and list sizes that initArrays
   * allocates; unlike some sibling types, no boolean array is created here.
   */
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 6;
  private static final int CHILD_GROUPS_COUNT = 2;
  private static final int REFERENCES_COUNT = 1;

  /**
   * This type's name followed by its ancestors and interfaces, handed out only as copies.
   */
  private static final String[] superElements = { "VisibilityVoiceControlElem", "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface",
      "VisibilityElem", "VisibilityVoiceElem" };
  /**
   * One description per class, shared by all instances; null until first built.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // <<<<<<<<<<< DS stuff <<<<<<<<<<<

  public interface Commands extends VisibilityVoiceElem.Commands
  {
  }

  /**
   * The super call runs VisibilityVoiceElem's protected constructor first, which builds the parent
   * description before this one is built below.
   */
  protected VisibilityVoiceControlElem(final DsElementInitializerObject dsElementInitializerObjectArg)
  {
    super(dsElementInitializerObjectArg);

    if (null == elementTypeDescription)
    {
      createElementTypeDescription();
    }
  }

  /**
   * Storage is allocated before setFields applies the map.
   */
  public VisibilityVoiceControlElem(final Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Storage is allocated before decode reads the buffer.
   */
  public VisibilityVoiceControlElem(final DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
    decode(buffer);
  }

  public VisibilityVoiceControlElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
  }

  private static void createElementTypeDescription()
  {
    // Index of the reference inherited through VisibilityVoiceElem that this type's own reference
    // replaces.
    final int[] overwrittenReferenceIndexList = { 0 };

    // ---- all properties and references of this element

    final PropertyDescription[] propertyList = new PropertyDescription[] {};

    final ReferenceDescription[] referenceList = new ReferenceDescription[1];
    final ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

    // Replacement for the inherited entry at index 0, so the merged reference list keeps the
    // parent's length.
    referenceList[0] = AbstractDsElement.elementServices.createReferenceDescription("visible",
        FeatureCategory.CONFIG, "ReferenceableInterface", true, true, false, "SiteElem", "visibility", true, false,
        1, 1, true, 0, 10,
        AbstractDsElement.elementServices.getFeatureCodecReference());

    final CommandInfo[] commandInfos = new CommandInfo[] { CommandPoolImpl.rqSetCustomerText };

    // ---- all children of all father elements

    final PropertyDescription[] fatherProperties = VisibilityVoiceElem.elementTypeDescription()
        .getPropertyList();

    // Parent entries first, then own ones; the own list is empty, so the copy equals the parent's
    // properties.
    final PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];

    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    final ReferenceDescription[] fatherReferences = VisibilityVoiceElem.elementTypeDescription()
        .getReferenceList();

    // Expected size is parent plus own minus replaced; for example 2 + 1 - 1 = 2, so one inherited
    // reference is swapped rather than added.
    final List notNewReferences = AbstractDsElement.copyFeatureList(fatherReferences, referenceList,
        overwrittenReferenceIndexList, fatherReferences.length + referenceList.length
            - overwrittenReferenceIndexList.length);

    // The presized typed array makes toArray return a ReferenceDescription[], which the cast
    // requires.
    final ReferenceDescription[] newReferenceList = (ReferenceDescription[]) notNewReferences
        .toArray(new ReferenceDescription[fatherReferences.length + referenceList.length
            - overwrittenReferenceIndexList.length]);

    final ChildGroupDescription[] fatherChildGroups = VisibilityVoiceElem.elementTypeDescription()
        .getChildGroupList();

    // Child groups are merged parent-first, the same way as properties; none are added here.
    final ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];

    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Stores the merged lists together with the command list and this type's name.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
        newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED,
        "VisibilityVoiceControlElem", false, 14);

  }

  /**
   * Sizes featureArray from this class's counts, then lets initDerivedPropertiesArrays add its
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

  /**
   * Never null once any constructor has run, because the protected constructor builds the
   * description.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Builds the description on first call, so it works before any instance exists.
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
   * Returns a copy so callers cannot alter the shared array.
   */
  public String[] getSuperElements()
  {
    final String[] arrayToReturn = new String[superElements.length];

    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

}
