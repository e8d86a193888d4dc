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
 * GlobalExtinguishingElem.
 */
public class GlobalExtinguishingElem extends FC20Element {
  /**
   * Sizes of the per-instance feature arrays. The boolean slots are 0 and 1, and the enum sits at
   * object slot 6, so each count must stay larger than the highest index in use.
   */
  private static final int INT_PROPERTIES_COUNT = 3;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int BOOLEAN_PROPERTIES_COUNT = 2;
  /**
   * The boolean indexes are shared by the property descriptions, initDerivedPropertiesArrays and
   * the getters, so changing one moves all three together.
   */
  protected static final int BOOLEAN_isExtinguishingCriteriaLatched = 0;
  protected static final int BOOLEAN_isFaultsOnDisabledOutputsSuppressed = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 7;
  protected static final int OBJECT_mechanicalReleaseMethode = 6;
  /**
   * Groups 2 to 4 are declared here, which means the parent uses indexes 0 and 1. A count of 5
   * covers indexes 0 to 4.
   */
  private static final int CHILD_GROUPS_COUNT = 5;
  protected static final int childGroup_extinguishingInputTypeDefinitions = 2;
  protected static final int childGroup_extinguishingPriority = 3;
  protected static final int childGroup_globalExtinguishingPin = 4;
  /**
   * Returned only as a copy through getSuperElements.
   */
  private static final String[] superElements = new String[] {
      "GlobalExtinguishingElem", "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
      "ReferenceableInterface"
  };

  /**
   * The shared lazy type description. It is built by the constructor or by
   * elementTypeDescription(), without synchronization.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  // Cached class objects, resolved on first use
  static Class pressureSwitchMethodeExtinguishingEnumClass;
  static Class dsElementClass;

  protected GlobalExtinguishingElem(
      DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  public GlobalExtinguishingElem(
      Map propertiesAndReferences) throws QuickletException {

    // The protected constructor makes sure the description exists before initArrays and before
    // fields are set or decoded.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public GlobalExtinguishingElem(DecodeData buffer)
      throws QuickletException {

    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public GlobalExtinguishingElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Merges three properties and three child groups onto the parent's lists. Only errors from the
   * property descriptions are logged and wrapped in a RuntimeException.
   */
  private static void createElementTypeDescription() {

      PropertyDescription[] propertyList = new PropertyDescription[3];
      ReferenceDescription[] referenceList = new ReferenceDescription[0];
      ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

    try {
      propertyList[0] = AbstractDsElement.elementServices
          .createPropertyDescription(
            "isExtinguishingCriteriaLatched",
            ElementPropertyType.BOOLEAN,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1, 
            false,
            BOOLEAN_isExtinguishingCriteriaLatched,
            9,
            boolean.class, 
            AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      propertyList[1] = AbstractDsElement.elementServices
          .createPropertyDescription(
            "isFaultsOnDisabledOutputsSuppressed",
            ElementPropertyType.BOOLEAN,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1, 
            false,
            BOOLEAN_isFaultsOnDisabledOutputsSuppressed,
            10,
            boolean.class, 
            AbstractDsElement.elementServices.getFeatureCodecBoolean(), null);
      // This enum property defaults to NOT_ACTIVATE_MAIN_ACTUATORS, and its class is resolved once
      // and then cached.
      propertyList[2] = AbstractDsElement.elementServices
          .createPropertyDescription(
            "mechanicalReleaseMethode",
            ElementPropertyType.ENUM,
            FeatureCategory.CONFIG,
            false,
            false,
            1,
            1,
            false, OBJECT_mechanicalReleaseMethode,
            11,
            (pressureSwitchMethodeExtinguishingEnumClass == null ? (pressureSwitchMethodeExtinguishingEnumClass = classForName("com.siemens.fsp.f20.mdgen.PressureSwitchMethodeExtinguishingEnum"))
                : pressureSwitchMethodeExtinguishingEnumClass),
                AbstractDsElement.elementServices.getFeatureCodecEnum(),
            PressureSwitchMethodeExtinguishingEnum.NOT_ACTIVATE_MAIN_ACTUATORS);
    } catch (java.lang.RuntimeException e) {
      String errMsg = AbstractDsElement.getErrorMessage(
        AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
        new String[] {"GlobalExtinguishingElem" }, e);
      AbstractDsElement.log
      .logp(Level.ERROR, "GlobalExtinguishingElem", "static()", errMsg.toString());
      throw new RuntimeException(errMsg);
    }

    
    // extinguishingInputTypeDefinitions allows 0 to 10 children, so it may be empty.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
        "extinguishingInputTypeDefinitions",
        FeatureCategory.CONFIG,
        "ExtinguishingInputTypeDefinitionElem",
        true,
        0,
        10,
        true,
        childGroup_extinguishingInputTypeDefinitions,
        14,
        (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass),
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // extinguishingPriority allows 0 to 150 children.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
        "extinguishingPriority",
        FeatureCategory.CONFIG,
        "ExtinguishingPriorityElem",
        true,
        0,
        150,
        true,
        childGroup_extinguishingPriority,
        15,
        (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass),
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // globalExtinguishingPin requires exactly one child, with both minimum and maximum set to 1.
    // getGlobalExtinguishingPin reads it with getSingle instead of toArray.
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
        "globalExtinguishingPin",
        FeatureCategory.CONFIG,
        "GlobalExtinguishingPinElem",
        true,
        1,
        1,
        false,
        childGroup_globalExtinguishingPin,
        16,
        (dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement"))
          : dsElementClass),
        AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

    PropertyDescription[] fatherProperties = FC20Element
    .elementTypeDescription().getPropertyList();

    // The merged arrays keep parent entries first. For example, 4 parent properties and these 3
    // give an array of 7, with the local properties at positions 4 to 6.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
    + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);

    ReferenceDescription[] fatherReferences = FC20Element
    .elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
    + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length,
        referenceList.length);

    ChildGroupDescription[] fatherChildGroups = FC20Element
        .elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length,
        childGroupList.length);

    // The field is assigned only after every step succeeds, so a failed build leaves it null and
    // can be retried.
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "GlobalExtinguishingElem", false,
            18);
  }

  /**
   * booleanProperties is allocated here because this class declares boolean properties.
   * initDerivedPropertiesArrays relies on this array already existing.
   */
  private void initArrays() {
      featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
      featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList  = createList(CHILD_GROUPS_COUNT);
      initDerivedPropertiesArrays();
  }

  /**
   * The parent defaults are applied first, then both booleans are set to false.
   */
  protected void initDerivedPropertiesArrays() {
    super.initDerivedPropertiesArrays();
  
    featureArray.booleanProperties[BOOLEAN_isExtinguishingCriteriaLatched] = false;
    featureArray.booleanProperties[BOOLEAN_isFaultsOnDisabledOutputsSuppressed] = false;
  }

  /**
   * Returns the element type description of this element.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Returns the element type description of this element type, creating it
   * on first use.
   *
   * @return elementTypeDescription the element type description used in the
   *         element services.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a copy of the names of this element and its super elements.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0,
        superElements.length);
    return arrayToReturn;
  }

  // Properties
  /**
   * This method retrieves the value of property isExtinguishingCriteriaLatched.
   * @return The value of property isExtinguishingCriteriaLatched.
   */
  public boolean getIsExtinguishingCriteriaLatched() {
  
    return featureArray.booleanProperties[BOOLEAN_isExtinguishingCriteriaLatched];
  }

  /**
   * This method retrieves the value of property isFaultsOnDisabledOutputsSuppressed.
   * @return The value of property isFaultsOnDisabledOutputsSuppressed.
   */
  public boolean getIsFaultsOnDisabledOutputsSuppressed() {
  
    return featureArray.booleanProperties[BOOLEAN_isFaultsOnDisabledOutputsSuppressed];
  }

  /**
   * This method retrieves the value of property mechanicalReleaseMethode.
   * @return The value of property mechanicalReleaseMethode.
   */
  public PressureSwitchMethodeExtinguishingEnum getMechanicalReleaseMethode() {
  
    return (PressureSwitchMethodeExtinguishingEnum) featureArray.objectProperties[OBJECT_mechanicalReleaseMethode];
  }

  // Methods for Children
  /**
  * This method returns the children of the child group
  * extinguishingInputTypeDefinitions.
  *
  * @return  The children of the child group in this DsElement.
  */
  public ExtinguishingInputTypeDefinitionElem[] getExtinguishingInputTypeDefinitions() {
    return
    (ExtinguishingInputTypeDefinitionElem[]) featureArray.childGroupList
    .toArray(new ExtinguishingInputTypeDefinitionElem[0], childGroup_extinguishingInputTypeDefinitions);
  }

  /**
  * This method returns the children of the child group extinguishingPriority.
  *
  * @return  The children of the child group in this DsElement.
  */
  public ExtinguishingPriorityElem[] getExtinguishingPriority() {
    return
    (ExtinguishingPriorityElem[]) featureArray.childGroupList
    .toArray(new ExtinguishingPriorityElem[0], childGroup_extinguishingPriority);
  }

  /**
  * This method returns the single element with minOccur equals maxOccur equals 1 for the
  * given child group.
  *
  * @return The DsElement which can be accessed via this child group .
  */
  public GlobalExtinguishingPinElem getGlobalExtinguishingPin() {
    // getSingle serves the group that always holds exactly one child. The cast assumes the child
    // stored there is a GlobalExtinguishingPinElem.
    return (GlobalExtinguishingPinElem) featureArray.childGroupList
    .getSingle(childGroup_globalExtinguishingPin);
  }

  /**
   * This method appends the passed element to the children of the given child group
   * in this Element.
   *
   * @param child The child which is added at the specified child group .
   * @return  The new size of the specified group
   */
  public int addToExtinguishingInputTypeDefinitions(ExtinguishingInputTypeDefinitionElem child) 
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_extinguishingInputTypeDefinitions));
  }

  /**
  * This method removes the passed Child Element from the specified child group
  * of this Element.
  *
  * @param child The child which is removed
  * @return  The new size of the specified group
  */
  public int removeFromExtinguishingInputTypeDefinitions(ExtinguishingInputTypeDefinitionElem child) 
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_extinguishingInputTypeDefinitions));
  }

  /**
   * This method appends the passed element to the children of the given child group
   * in this Element.
   *
   * @param child The child which is added at the specified child group .
   * @return  The new size of the specified group
   */
  public int addToExtinguishingPriority(ExtinguishingPriorityElem child) 
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_extinguishingPriority));
  }

  /**
  * This method removes the passed Child Element from the specified child group
  * of this Element.
  *
  * @param child The child which is removed
  * @return  The new size of the specified group
  */
  public int removeFromExtinguishingPriority(ExtinguishingPriorityElem child) 
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_extinguishingPriority));
  }

  /**
   * This method appends the passed element to the children of the given child group
   * in this Element.
   *
   * @param child The child which is added at the specified child group .
   * @return  The new size of the specified group
   */
  public int addToGlobalExtinguishingPin(GlobalExtinguishingPinElem child) 
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // globalExtinguishingPin allows at most one child. The group description passed here carries
    // that limit, which addChild is given to apply.
    return addChild(child,elementTypeDescription().getChildGroupDescription(childGroup_globalExtinguishingPin));
  }

  /**
  * This method removes the passed Child Element from the specified child group
  * of this Element.
  *
  * @param child The child which is removed
  * @return  The new size of the specified group
  */
  public int removeFromGlobalExtinguishingPin(GlobalExtinguishingPinElem child) 
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // Removing the only pin leaves the group below its minimum of 1.
    return removeChild(child,elementTypeDescription().getChildGroupDescription(childGroup_globalExtinguishingPin));
  }


  /**
   * A ClassNotFoundException becomes a NoClassDefFoundError. Being an Error, it passes through the
   * RuntimeException handler untouched.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public interface Commands extends FC20Element.Commands {
  }
}
