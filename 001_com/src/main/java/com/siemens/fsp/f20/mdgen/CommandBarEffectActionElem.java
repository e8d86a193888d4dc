package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.AccessLevel;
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
 * <P> Command bar action together with the access level required for it.</P>
 */
public class CommandBarEffectActionElem extends FC20Element implements AccessLevelInterface
{
  /**
   * Eight object slots: indexes 0 to 5 come from FC20Element, and 6 and 7 hold the two properties
   * declared here.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 8;

  /** commandBarActionName is of type CommandBarActionNameEnum */
  protected static final int OBJECT_commandBarActionName = 6;

  /** userLevel is of type AccessLevel */
  protected static final int OBJECT_userLevel = 7;

  /**
   * Three child groups: indexes 0 and 1 are inherited, and 2 is conditionalAccessLevel.
   */
  private static final int CHILD_GROUPS_COUNT = 3;

  /** conditionalAccessLevel is of type ConditionalAccessLevelElem[] */
  protected static final int childGroup_conditionalAccessLevel = 2;

  /**
   * First entry is this type itself; the rest are the inherited types and interfaces, returned
   * only as copies by getSuperElements.
   */
  private static final String[] superElements = {
      "CommandBarEffectActionElem",
      "AccessLevelInterface",
      "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface",
      "EposElement",
      "FC20Element",
      "ReferenceableInterface"};

  // element type description is created lazily on first use
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Class objects are cached after the first load, so later description builds skip the reflective
   * lookup.
   */
  static Class commandBarActionNameEnumClass;

  static Class accessLevelClass;

  static Class dsElementClass;


  /**
   * Creates a new element of the given element
   * type without any initial values. Represents one instance of this element that can be managed 
   * as a separate unit and may be referenced by other elements. <BR>
   * @param dsElementInitializerObject Initializer object for elements.
   */
  protected CommandBarEffectActionElem(DsElementInitializerObject dsElementInitializerObject)
  {
    // The parent constructor runs first, so FC20Element's description exists before this one is
    // derived from it.
    super(dsElementInitializerObject);

    // element type description is created during the instantiating of the first element of an element type
    if (elementTypeDescription == null)
    {
      // The null check is not synchronized, so concurrent first instances may each build a
      // description.
      createElementTypeDescription();
    }
  }


  /**
   * <BR>
   * @param propertiesAndReferences  The properties to be set for the new element.
   * 
   * @throws QuickletException Is thrown if the initialization fails.
   */
  public CommandBarEffectActionElem(Map propertiesAndReferences) throws QuickletException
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
  public CommandBarEffectActionElem(DecodeData buffer) throws QuickletException
  {
    // Decoding needs the arrays allocated first, so these calls keep their order.
    this(AbstractDsElement.dsElementInitializerObject);

    initArrays();

    decode(buffer);
  }


  /**
   * <BR>
   * 
   * @throws QuickletException Is thrown if the initialization fails.
   */
  public CommandBarEffectActionElem() throws QuickletException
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
    PropertyDescription[] propertyList = new PropertyDescription[2];

    // create reference descriptions to be registered in elementTypeDescription
    ReferenceDescription[] referenceList = new ReferenceDescription[] {};

    // create child group descriptions to be registered in elementTypeDescription
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    // The object slot passed to each property description, 6 and 7, must equal
    // OBJECT_commandBarActionName and OBJECT_userLevel, or the getters read the wrong slot.
    try
    {
      // commandBarActionName
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription(
          "commandBarActionName",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          6,
          9,
          commandBarActionNameEnumClass == null ?
              commandBarActionNameEnumClass = loadClass("com.siemens.fsp.f20.mdgen.CommandBarActionNameEnum") :
                commandBarActionNameEnumClass,
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                CommandBarActionNameEnum.UNDEFINED);

      // userLevel
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription(
          "userLevel",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          7,
          10,
          accessLevelClass == null ?
              accessLevelClass = loadClass("com.siemens.fsp.epos.tl.AccessLevel") :
                accessLevelClass,
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
                AccessLevel.LEVEL1);
    }
    catch (java.lang.RuntimeException runtimeException)
    {
      // Any failure building the property descriptions is logged and rethrown unchecked, so the
      // type cannot be created half-described.
      final String msg = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
          new String[] {"CommandBarEffectActionElem"},
          runtimeException);

      AbstractDsElement.log.logp(
          Level.ERROR,
          "CommandBarEffectActionElem",
          "static()",
          msg.toString());

      // The rethrow keeps only the message text; the original exception is passed to
      // getErrorMessage but is not attached as the cause.
      throw new RuntimeException(msg);
    }

    // conditionalAccessLevel
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
        "conditionalAccessLevel",
        FeatureCategory.CONFIG,
        "ConditionalAccessLevelElem",
        true,
        0,
        1,
        true,
        2,
        13,
        dsElementClass == null ?
            dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement") :
              dsElementClass,
              AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // create command infos to be registered in elementTypeDescription
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText};

    // add properties of the super elements to property list
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Own entries are appended after the parent's, so inherited indexes stay unchanged, for
    // example 6 parent properties plus 2 gives 8.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList,0, newPropertyList, fatherProperties.length, propertyList.length);

    // add references of the super elements to references list
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    // add child groups of the super elements to child groups list
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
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
        "CommandBarEffectActionElem",
        false,
        15);
  }


  /**
   * Initializes arrays for property values.
   */
  private void initArrays()
  {
    // The sizes must cover the highest slot index used: object slot 7 needs 8 entries, and child
    // group 2 needs 3.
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
   * Returns the property commandBarActionName.
   * @return commandBarActionName
   */
  public CommandBarActionNameEnum getCommandBarActionName()
  {
    // Returns whatever is stored in the slot, which is null if the value was never set or decoded.
    return (CommandBarActionNameEnum) featureArray.objectProperties[OBJECT_commandBarActionName];
  }



  /**
   * Returns the property userLevel.
   * @return userLevel
   */
  public AccessLevel getUserLevel()
  {
    return (AccessLevel) featureArray.objectProperties[OBJECT_userLevel];
  }


  /**
   * Returns all child elements added via group <code>conditionalAccessLevel</code>.
   * @return An array of the <code>ConditionalAccessLevelElem</code> objects.
   */
  public ConditionalAccessLevelElem[] getConditionalAccessLevel()
  {
    // The empty array gives the element type for the result; an empty group gives an empty array.
    return (ConditionalAccessLevelElem[])
        featureArray.childGroupList.toArray(
            new ConditionalAccessLevelElem[0], childGroup_conditionalAccessLevel);
  }


  /**
   * Adds a <code>ConditionalAccessLevelElem</code> object as child element to the group <code>conditionalAccessLevel</code>.
   * @param child The element to be added.
   * @return The result of adding the child to the group.
   * 
   * @throws ClassCastException if the class of the given element is incompatible
   * @throws IllegalArgumentException if the child cannot be added
   * @throws NotInConfigurationModeException if this element is not in configuration mode.
   */
  public int addToConditionalAccessLevel(ConditionalAccessLevelElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // The static accessor is used so the description is built if it does not exist yet.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel));
  }


  /**
   * Removes a <code>ConditionalAccessLevelElem</code> object from the group <code>conditionalAccessLevel</code>.
   * @param child The element to be removed.
   * @return The result of removing the child from the group.
   * 
   * @throws ClassCastException if the class of the given element is incompatible
   * @throws IllegalArgumentException if the child cannot be removed
   * @throws NotInConfigurationModeException if this element is not in configuration mode.
   */
  public int removeFromConditionalAccessLevel(ConditionalAccessLevelElem child)
  throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_conditionalAccessLevel));
  }


  /**
   * Loads a class by name, turning a ClassNotFoundException into a NoClassDefFoundError.
   * @param className The name of the class to be loaded.
   * @return The class.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turns the checked exception into an Error, so field initializers and the ternary
      // expressions above need no try block.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Interface for commands of element type CommandBarEffectActionElem.
   */
  public interface Commands extends AccessLevelInterface.Commands, FC20Element.Commands
  {
  }
}
