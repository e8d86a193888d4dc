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

import java.util.List;
import java.util.Map;

/**
 * Abstract element type for a protection-interface module. It overrides three inherited INT
 * properties and appends two child groups after those of ModuleCardCageElem.
 */
abstract 
            public class ModuleProtectionInterfaceElem extends
    ModuleCardCageElem {

  // Declaration of static constants for number of various properties

  private static final int INT_PROPERTIES_COUNT = 15;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 14;
  /**
   * The child-group count must exceed the highest group index used here, which is 9. These sizes
   * must also cover every slot index named in the property descriptions.
   */
  private static final int CHILD_GROUPS_COUNT = 10;

  // String array containing all super element names

  private static final String[] superElements = new String[] {
      "ModuleProtectionInterfaceElem", "ApplicationObjectInterface",
      "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface",
      "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface",
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element",
      "FirmwareUpdateInterface", "FirmwareVersionInterface", "ModuleCardCageElem",
      "ModuleElem", "ModuleInterface", "PhysicalElemInterface",
      "QbusInterface", "ReferenceableInterface"
  };

  // Declaration of elementTypeDescription; is set within "createElementTypeDescription"
  // makes use of elementTypeDescription of its parent elements

  private static ElementTypeDescription elementTypeDescription = null;

  // *******************************************************************
  // Declaration and definition of child fields and constants
  // *******************************************************************

  // Constant for index of children

  protected static final int childGroup_submoduleMD = 8;
/**
 * These indices must equal the child-group slot values passed to createChildGroupDescription (8
 * and 9). They are also the positions after the father's groups in the combined list, which
 * presumes the father has exactly 8.
 */
protected static final int childGroup_submoduleTerminal = 9;

  // *******************************************************************
  // Implementation of constructors
  // *******************************************************************

  /**
   * Protected constructor, creates elementTypeDescription if not yet happened. Do Not use this
   * constructor in your application.
   * 
   * @param dsElementInitializerObject the dsElementInitializerObject
   */
  protected ModuleProtectionInterfaceElem(DsElementInitializerObject dsElementInitializerObject) {
    // The parent constructor runs first, so ModuleCardCageElem's description exists before this
    // one is derived from it.
    super(dsElementInitializerObject);
    // The description is built lazily and once per class. The check is unsynchronized.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Public Constructor to create an Element "ModuleProtectionInterfaceElem".
   * 
   * @param propertiesAndReferences A map containing status values and references for all non empty
   *        properties and references to other elements. Properties and References that are empty are
   *        not mentioned in the map.
   * @exception QuickletException if QuickletException occurs E.g., if an Int property is set with a
   *            value that is smaller than the property's minimum value or greater then the
   *            property's maximum value, respectively.
   */
  public ModuleProtectionInterfaceElem(Map propertiesAndReferences) throws QuickletException {
    // Because the class is abstract, these constructors run only as part of a subclass. The arrays
    // are still sized by this class's initArrays.
    this(AbstractDsElement.dsElementInitializerObject);
    // create and init feature array
    initArrays();
    // set fields
    setFields(propertiesAndReferences);
  }

  /**
   * Public Constructor to create an element "ModuleProtectionInterfaceElem".
   * 
   * @param buffer a DecodeData containing the encoded information about the element "ModuleProtectionInterfaceElem"
   * @exception QuickletException if the element cannot be decoded
   */
  public ModuleProtectionInterfaceElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // create and init feature array
    initArrays();
    // The arrays must be allocated before decode writes into them.
    decode(buffer);
  }

  /**
   * Public constructor to create an element "ModuleProtectionInterfaceElem".
   * 
   * @exception QuickletException if QuickletException occurs E.g., if an Int property is set with a
   *            value that is smaller than the property's minimum value or greater then the
   *            property's maximum value, respectively.
   */
  public ModuleProtectionInterfaceElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // create and init feature array
    initArrays();
  }

  // *******************************************************************
  // Static constructor
  // *******************************************************************

  // creates elementTypeDescription
  private static void createElementTypeDescription() {
    // prepare feature list manually
    int[] overwrittenPropertyIndexList = new int[] { 0, 1, 2 };
    // create PropertyDescription list from local properties
    PropertyDescription[] propertyList = new PropertyDescription[3];
    // create ReferenceDescription list from local references
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // create ChildGroupDescription list from local child groups
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[2];
    // create elementTypeDescription for local properties
    try {
      // All three entries are listed in overwrittenPropertyIndexList {0, 1, 2}. They replace
      // inherited descriptions, so the combined property count equals the father's (father + 3 -
      // 3).
      propertyList[0] = AbstractDsElement.elementServices
          .createPropertyDescription ("address", ElementPropertyType.INT,
              FeatureCategory.CONFIG, false, true, 1, 1, false, 0,34,int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[1] = AbstractDsElement.elementServices
          .createPropertyDescription ("hwAddress", ElementPropertyType.INT,
              FeatureCategory.CONFIG, false, true, 1, 1, false, 11,35,int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
      propertyList[2] = AbstractDsElement.elementServices
          .createPropertyDescription ("hwCategory", ElementPropertyType.INT,
              FeatureCategory.CONFIG, false, true, 1, 1, false, 12,36,int.class, AbstractDsElement.elementServices.getFeatureCodecInt(), null);
    } catch (RuntimeException e) {
      // Static setup failure is logged and rethrown unchecked, so a half-built description is
      // never published.
      String msg = AbstractDsElement.getErrorMessage(
          AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[] { "ModuleProtectionInterfaceElem" }, e);
      AbstractDsElement.log.logp(Level.ERROR, "ModuleProtectionInterfaceElem", "static()", msg.toString());
      throw new RuntimeException(msg.toString());
    }
    // create ChildGroupDescriptions for local child groups
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
    "submoduleMD", FeatureCategory.CONFIG, "SubmoduleProtectionInterfaceMDElem", true,
    2, 8, true, 8, 45,
    dsElementClass==null ? dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The "submoduleMD" group above allows between 2 and 8 children. "submoduleTerminal" allows
    // exactly one child, which getSubmoduleTerminal depends on through getSingle.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
    "submoduleTerminal", FeatureCategory.CONFIG, "SubmoduleProtectionInterfaceTerminalElem", true,
    1, 1, false, 9, 46,
    dsElementClass==null ? dsElementClass=loadClass("com.siemens.fsp.epos.ds.DsElement") : dsElementClass, AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // create CommandInfo list
    CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqReportHwVersion,
        CommandPoolImpl.rqReportSwVersion,
        CommandPoolImpl.rqResetModule,
        CommandPoolImpl.rqSetCustomerText,
        CommandPoolImpl.rqUpdateIncompatibleFirmware
    };
    // create elementTypeDescription for inherited and local feature lists
    PropertyDescription[] fatherProperties = ModuleCardCageElem
        .elementTypeDescription().getPropertyList();
    // Create new PropertyDescription list
     List newPropertys = AbstractDsElement.copyFeatureList(fatherProperties,
    propertyList, overwrittenPropertyIndexList,
    fatherProperties.length + propertyList.length
        - overwrittenPropertyIndexList.length);
    // Sized as father + 3 - 3, which equals the father's property count.
    PropertyDescription[] newPropertyList = (PropertyDescription[]) newPropertys
        .toArray(new PropertyDescription[fatherProperties.length
            + propertyList.length - overwrittenPropertyIndexList.length]);
    ReferenceDescription[] fatherReferences = ModuleCardCageElem
        .elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);
    // The father's child groups come first and the two local groups are appended. The local groups
    // land at indices 8 and 9 only if the father has 8 groups.
    ChildGroupDescription[] fatherChildGroups = ModuleCardCageElem
        .elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);
    // create type description from the combined feature lists
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE,ElementCategory.MODULE, "ModuleProtectionInterfaceElem"
               , false, 50);
  }

  /**
   * Allocates the instance storage and then applies derived defaults. The sizes must include slots
   * 11 and 12, which are written below.
   */
  private void initArrays() {
    // feature array is already initialized
    // now initialize feature array for true properties
    featureArray.intProperties   = new int   [INT_PROPERTIES_COUNT];
    featureArray.longProperties  = new long  [LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties  = new boolean  [BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object [OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Fills derived properties (if any) with default values. This Method should be called from
   * initArrays.
   */
  protected void initDerivedPropertiesArrays() {
    // call super implementation
    super.initDerivedPropertiesArrays();
    // default values of derived int properties
    featureArray.intProperties[0] = 41;
    // Slot indices 11 and 12 match the slot numbers given for hwAddress and hwCategory in the
    // descriptions. Slot 0 matches "address".
    featureArray.intProperties[11] = 99;
    featureArray.intProperties[12] = 1;
  }

  // *******************************************************************
  // Overriding of abstract methods
  // *******************************************************************

  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Used by the add/remove methods below, so it works even before any instance has initialized the
   * static field.
   */
  static public ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription==null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }
  
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  // *******************************************************************
  // Interface for Application/Framework
  // *******************************************************************

  public SubmoduleProtectionInterfaceMDElem[] getSubmoduleMD() {
    // Returns a new typed array of the children in group index 8. Changes to the returned array do
    // not alter the group.
    return (SubmoduleProtectionInterfaceMDElem[])
        (featureArray.childGroupList.toArray(new SubmoduleProtectionInterfaceMDElem[] {},
        childGroup_submoduleMD));
  }

  /**
   * Gets the single child of the group "submoduleTerminal"
   * @return the only child of "submoduleTerminal"
   */
  public SubmoduleProtectionInterfaceTerminalElem getSubmoduleTerminal() {
    return (SubmoduleProtectionInterfaceTerminalElem)
        (featureArray.childGroupList.getSingle(childGroup_submoduleTerminal));
  }

  /**
   * Adds a child to the group "submoduleMD".
   * @param child the child to be added to "submoduleMD"
   * @return the occured child-auid if it is not a freeAUID type
   * @exception ClassCastException if the newChild is not of the expected type
   * @exception IllegalArgumentException if the newChild is null
   * @exception NotInConfigurationModeException if the childGroup is NOT addable in Terminalmode
   */
  public int addToSubmoduleMD(SubmoduleProtectionInterfaceMDElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    // The group description supplies the add rules, such as type, maximum count of 8, and whether
    // adding is allowed outside configuration mode.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_submoduleMD));
  }

  /**
   * Removes a child from the group "submoduleMD".
   * @param child the child to be removed from "submoduleMD"
   * @return the occured child-auid if it is not a freeAUID type
   * @exception ClassCastException if the newChild is not of the expected type
   * @exception IllegalArgumentException if the newChild is null
   * @exception NotInConfigurationModeException if the childGroup is NOT removable in Terminalmode
   */
  public int removeFromSubmoduleMD(SubmoduleProtectionInterfaceMDElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_submoduleMD));
  }

  /**
   * Adds a child to the group "submoduleTerminal".
   * @param child the child to be added to "submoduleTerminal"
   * @return the occured child-auid if it is not a freeAUID type
   * @exception ClassCastException if the newChild is not of the expected type
   * @exception IllegalArgumentException if the newChild is null
   * @exception NotInConfigurationModeException if the childGroup is NOT addable in Terminalmode
   */
  public int addToSubmoduleTerminal(SubmoduleProtectionInterfaceTerminalElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_submoduleTerminal));
  }

  /**
   * Removes a child from the group "submoduleTerminal".
   * @param child the child to be removed from "submoduleTerminal"
   * @return the occured child-auid if it is not a freeAUID type
   * @exception ClassCastException if the newChild is not of the expected type
   * @exception IllegalArgumentException if the newChild is null
   * @exception NotInConfigurationModeException if the childGroup is NOT removable in Terminalmode
   */
  public int removeFromSubmoduleTerminal(SubmoduleProtectionInterfaceTerminalElem child)
      throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_submoduleTerminal));
  }

  // *******************************************************************
  // Internal Methods
  // *******************************************************************

  ////////////////////////////////////////////////////////////////////
  //////////// B u i l d   C L a s s   L o a d i n g /////////////////
  ////////////////////////////////////////////////////////////////////
  /**
   * Used from createElementTypeDescription to emulate the .class-thingy.
   */
  static Class dsElementClass;
  /**
   * Reflective lookup feeds the cached dsElementClass above. A missing class turns into
   * NoClassDefFoundError, an Error, so it gets past the RuntimeException handling used elsewhere.
   */
  static Class loadClass(String className){
    try{
      return Class.forName(className);
    }catch(ClassNotFoundException e){
      throw new NoClassDefFoundError(e.getMessage());
    }
  } // loadClass
  ////////////////////////////////////////////////////////////////////

  /**
   * Interface of the "Commands" subset
   */
  public interface Commands extends ModuleCardCageElem.Commands {
  }

} // EOF
