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

/**
 * <p>Command bar button on the right side.</p>
 */
public class CommandBarButtonRightElem extends CommandBarButtonElem
{
  /**
   * Slot counts for this element's value arrays; they match CommandBarButtonElem because this type
   * adds no own properties, so changing one without the parent breaks index access.
   */
  private static final int INT_PROPERTIES_COUNT = 4;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 6;

  private static final int CHILD_GROUPS_COUNT = 3;

  /**
   * First entry is this type itself; the rest are the inherited types and interfaces, returned
   * only as copies by getSuperElements.
   */
  private static final String[] superElements = {
      "CommandBarButtonRightElem",
      "ApplicationObjectInterface",
      "CommandBarButtonElem",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface"};

  // element type description is created lazily on first use
  private static ElementTypeDescription elementTypeDescription = null;


  /**
   * Creates a new element of the given element
   * type without any initial values. Represents one instance of this element that can be managed 
   * as a separate unit and may be referenced by other elements. <BR>
   * @param dsElementInitializerObject Initializer object for elements.
   */
  protected CommandBarButtonRightElem(DsElementInitializerObject dsElementInitializerObject)
  {
    // The parent constructor runs first, so CommandBarButtonElem's own type description exists
    // before this one is built from it.
    super(dsElementInitializerObject);

    // element type description is created during the instantiating of the first element of an element type
    if (elementTypeDescription == null)
    {
      // The null check is not synchronized, so two first instances created at once may each build
      // a description; the last assignment wins.
      createElementTypeDescription();
    }
  }


  /**
   * <BR>
   * @param propertiesAndReferences  The properties to be set for the new element.
   * 
   * @throws QuickletException Is thrown if the initialization fails.
   */
  public CommandBarButtonRightElem(Map propertiesAndReferences) throws QuickletException
  {
    // Every public constructor goes through the protected one so the type description exists
    // before any field is set.
    this(AbstractDsElement.dsElementInitializerObject);

    // Arrays must be sized before setFields, which writes into them by slot index.
    initArrays();

    setFields(propertiesAndReferences);
  }


  /**
   * <BR>
   * @param buffer Quicklet buffer which contains the data 
   * for initialization of the instance.
   * 
   * @throws QuickletException Is thrown if the decoding fails.
   */
  public CommandBarButtonRightElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();

    // Decoding fills the arrays allocated just above, so the order of these two calls must stay.
    decode(buffer);
  }


  /**
   * <BR>
   * 
   * @throws QuickletException Is thrown if the initialization fails.
   */
  public CommandBarButtonRightElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();
  }


  /**
   * Creates the element type description of the element.
   */
  private static void createElementTypeDescription()
  {
    // create property descriptions to be registered in elementTypeDescription
    PropertyDescription[] propertyList = new PropertyDescription[] {};

    // create reference descriptions to be registered in elementTypeDescription
    ReferenceDescription[] referenceList = new ReferenceDescription[] {};

    // create child group descriptions to be registered in elementTypeDescription
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[] {};

    // create command infos to be registered in elementTypeDescription
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText};

    // add properties of the super elements to property list
    PropertyDescription[] fatherProperties = CommandBarButtonElem.elementTypeDescription().getPropertyList();
    // Parent entries come first so inherited slot indexes stay valid; with no own properties this
    // is a plain copy of the parent list.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList,0, newPropertyList, fatherProperties.length, propertyList.length);

    // add references of the super elements to references list
    ReferenceDescription[] fatherReferences = CommandBarButtonElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // add child groups of the super elements to child groups list
    ChildGroupDescription[] fatherChildGroups = CommandBarButtonElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // create element type description by using the property, reference and child group descriptions
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.UNDEFINED,
        "CommandBarButtonRightElem",
        false,
        14);
  }


  /**
   * Initializes arrays for property values.
   */
  private void initArrays()
  {
    // Each call replaces the arrays, so any values held before are dropped.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }


  /**
   * Returns the description of the element type.
   * @return elementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Not lazy: returns null only if no instance was ever constructed and the static accessor was
    // never called.
    return elementTypeDescription;
  }


  /**
   * Returns the description of the element type.
   * @return elementTypeDescription
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // element type description is created lazily on first use
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }


  /**
   * Returns the internal names of all super elements concerning the class inheritance.
   * @return superElements
   */
  public String[] getSuperElements()
  {
    // Copies the array so callers cannot change the shared static list.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }


  /**
   * Interface for commands of element type CommandBarButtonRightElem.
   */
  public interface Commands extends CommandBarButtonElem.Commands
  {
  }
}
