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
 * The DS element class <code>ControlTechnicalCmsiElem</code> implements the
 * <i>CONTROL_TECHNICAL_CMSI</i> element category as element.
 */
public class ControlTechnicalCmsiElem extends ControlSuperordinateElem
                                      implements ControlFormulaInterface,
                                                 TcActivationDelayableControlInterface {
  /**
   * Defines how many integer properties this element has, including
   * inherited ones, and should thus allocate int[] space for.
   */
  private static final int INT_PROPERTIES_COUNT = 10;

  /**
   * Defines how many long properties this element has, including
   * inherited ones, and should thus allocate long[] space for.
   */
  private static final int LONG_PROPERTIES_COUNT = 5;

  /** The identifier for the activationDelayTc property (as a long). */
  protected static final int LONG_activationDelayTc = 4;

  /**
   * Defines how many boolean properties this element has, including
   * inherited ones, and should thus allocate boolean[] space for.
   */
  private static final int BOOLEAN_PROPERTIES_COUNT = 5;

  /** The identifier for the resetWhenFormulaFalse property (as a boolean). */
  protected static final int BOOLEAN_resetWhenFormulaFalse = 4;

  /**
   * Defines how many object properties this element has, including
   * inherited ones, and should thus allocate Object[] space for.
   */
  private static final int OBJECT_PROPERTIES_COUNT = 12;

  /** The identifier for the activationDelayTcType property (as an object). */
  protected static final int OBJECT_activationDelayTcType = 11;

  /**
   * Defines how many child groups this element has, including
   * inherited ones, and should thus allocate childGroupList space for.
   */
  private static final int CHILD_GROUPS_COUNT = 17;

  /** The identifier for the causeGroupTechnicalCmsi child group. */
  protected static final int childGroup_causeGroupTechnicalCmsi = 14;

  /** The identifier for the effectGroupTechnicalCmsi child group. */
  protected static final int childGroup_effectGroupTechnicalCmsi = 15;

  /** The identifier for the formula child group. */
  protected static final int childGroup_formula = 16;

  /**
   * Names of this element and of all elements and interfaces it inherits from.
   */
  private static final String[] superElements = { "ControlTechnicalCmsiElem",
                                                  "ApplicationObjectInterface",
                                                  "BACnetIntrinsicReportingInterface",
                                                  "BACnetLifeSafetyInterface",
                                                  "BACnetLifeSafetyZoneInterface",
                                                  "BACnetStructuredViewInterface",
                                                  "ConfigurationAppendixableInterface",
                                                  "ControlFormulaInterface",
                                                  "ControlInterface",
                                                  "ControlProtectionElem",
                                                  "ControlSuperordinateElem",
                                                  "EposElement",
                                                  "FC20Element",
                                                  "ReferenceableInterface",
                                                  "TcActivationDelayableControlInterface" };

  /**
   * The element type description object is initialized through
   * createElementTypeDescription().
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /** Cached class object of ControlTcEnum, loaded on first use. */
  static Class controlTcEnumClass;

  /** Cached class object of DsElement, loaded on first use. */
  static Class dsElementClass;

  /**
   * Creates the element and, if not done yet, the
   * <code>ElementTypeDescription</code> of this element type.
   *
   * @param dsElementInitializerObject contains initialization
   * data for the <code>AbstractDsElement</code> constructor.
   *
   */
  protected ControlTechnicalCmsiElem(final DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    // The description is static and shared by every instance, so only the first constructed
    // element builds it; the check is not synchronized, so two threads constructing the first
    // elements at once may both build it and the later assignment wins.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Creates the element and sets its fields from the given Map.
   * @param propertiesAndReferences  the Map with all the Data Objects
   * @exception QuickletException if an error occurred
   *
   * @see AbstractDsElement
   */
  public ControlTechnicalCmsiElem(final Map propertiesAndReferences) throws QuickletException {
    //First create empty ControlTechnicalCmsiElem, which calls createElementTypeDescription,
    //if not done already.
    this(AbstractDsElement.dsElementInitializerObject);
    // The arrays must be allocated before setFields writes into them, and initArrays also sets the
    // defaults, so any value from the map overrides a default rather than the reverse.
    this.initArrays();
    this.setFields(propertiesAndReferences);
  }

  /**
   * Recreates a <code>ControlTechnicalCmsiElem</code> from encoded data.
   *
   * @param buffer the encoded element data
   * @exception QuickletException if an error occurred while decoding
   *
   */
  public ControlTechnicalCmsiElem(final DecodeData buffer) throws QuickletException {
    //First create empty ControlTechnicalCmsiElem
    this(AbstractDsElement.dsElementInitializerObject);
    // Defaults are set before decoding so that properties the encoded data leaves out keep their
    // default values.
    this.initArrays();
    this.decode(buffer);
  }

  /**
   * Constructor with an empty ControlTechnicalCmsiElem.
   * @exception QuickletException if an error occurred
   */
  public ControlTechnicalCmsiElem() throws QuickletException {
    //First create empty ControlTechnicalCmsiElem
    this(AbstractDsElement.dsElementInitializerObject);
    // Without this call featureArray would hold no property arrays and every getter would fail.
    this.initArrays();
  }

  /**
   * Creates the ElementTypeDescription for all ControlTechnicalCmsiElem objects.
   */
  private static void createElementTypeDescription() {
    // Only this element's own three properties are listed here; the inherited ones from
    // ControlSuperordinateElem are prepended further down.
    PropertyDescription[] propertyList = new PropertyDescription[3];
    // This element adds no references of its own, so the list is empty and only the inherited
    // references end up in the description.
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];

    // init all properties
    try {
      // LONG_activationDelayTc (4) must be below LONG_PROPERTIES_COUNT (5), since it indexes the
      // long array allocated in initArrays.
      propertyList[0] = AbstractDsElement.elementServices.createPropertyDescription("activationDelayTc",
                                                                          ElementPropertyType.DURATION,
                                                                          FeatureCategory.CONFIG,
                                                                          false,
                                                                          false,
                                                                          1,
                                                                          1,
                                                                          false,
                                                                          LONG_activationDelayTc,
                                                                          28,
                                                                          long.class,
                                                                          AbstractDsElement.elementServices.getFeatureCodecDuration(),
                                                                          null);
      // The class object is cached in controlTcEnumClass so later calls skip the lookup;
      // TC_DISABLED is the default value registered for this enum property.
      propertyList[1] = AbstractDsElement.elementServices.createPropertyDescription("activationDelayTcType",
                                                                          ElementPropertyType.ENUM,
                                                                          FeatureCategory.CONFIG,
                                                                          false,
                                                                          false,
                                                                          1,
                                                                          1,
                                                                          false,
                                                                          OBJECT_activationDelayTcType,
                                                                          29,
                                                                          controlTcEnumClass == null
                                                                          ? (controlTcEnumClass = loadClass("com.siemens.fsp.f20.mdgen.ControlTcEnum"))
                                                                          : controlTcEnumClass,
                                                                          AbstractDsElement.elementServices.getFeatureCodecEnum(),
                                                                          ControlTcEnum.TC_DISABLED);
      // BOOLEAN_resetWhenFormulaFalse (4) indexes the boolean array of size
      // BOOLEAN_PROPERTIES_COUNT (5), so it is the last slot.
      propertyList[2] = AbstractDsElement.elementServices.createPropertyDescription("resetWhenFormulaFalse",
                                                                          ElementPropertyType.BOOLEAN,
                                                                          FeatureCategory.CONFIG,
                                                                          false,
                                                                          false,
                                                                          1,
                                                                          1,
                                                                          false,
                                                                          BOOLEAN_resetWhenFormulaFalse,
                                                                          30,
                                                                          boolean.class,
                                                                          AbstractDsElement.elementServices.getFeatureCodecBoolean(),
                                                                          null);
    } catch (RuntimeException e) {
      // Any runtime failure while describing the properties is logged with the element name, then
      // rethrown, so construction of the element fails instead of running with an incomplete
      // description.
      String msg = AbstractDsElement.getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT,
                                           new String[] { "ControlTechnicalCmsiElem" },
                                           e);
      AbstractDsElement.log.logp(Level.ERROR,
                  "ControlTechnicalCmsiElem",
                  "static()",
                  msg.toString());
      // elementTypeDescription stays null after this, so the next construction or static access
      // tries to build it again.
      throw new RuntimeException(msg);
    }

    // init all child groups
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription("causeGroupTechnicalCmsi",
                                                                            FeatureCategory.CONFIG,
                                                                            "CauseGroupTechnicalCmsiElem",
                                                                            true,
                                                                            1,
                                                                            1,
                                                                            false,
                                                                            childGroup_causeGroupTechnicalCmsi,
                                                                            45,
                                                                            dsElementClass == null
                                                                            ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                            : dsElementClass,
                                                                            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Like causeGroupTechnicalCmsi, this group has a minimum and maximum of 1, which is why its
    // getter returns a single child.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription("effectGroupTechnicalCmsi",
                                                                            FeatureCategory.CONFIG,
                                                                            "EffectGroupTechnicalCmsiElem",
                                                                            true,
                                                                            1,
                                                                            1,
                                                                            false,
                                                                            childGroup_effectGroupTechnicalCmsi,
                                                                            46,
                                                                            dsElementClass == null
                                                                            ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                            : dsElementClass,
                                                                            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The formula group has a minimum of 0 and a maximum of 1, so getFormula returns an array that
    // may be empty.
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription("formula",
                                                                            FeatureCategory.CONFIG,
                                                                            "FormulaElem",
                                                                            true,
                                                                            0,
                                                                            1,
                                                                            true,
                                                                            childGroup_formula,
                                                                            47,
                                                                            dsElementClass == null
                                                                            ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement"))
                                                                            : dsElementClass,
                                                                            AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // This is the full set of commands recorded in the type description for this element category.
    CommandInfo[] commandInfos = new CommandInfo[] {
        CommandPoolImpl.rqActivateProtection,
        CommandPoolImpl.rqBeginControlTest,
        CommandPoolImpl.rqDeactivate,
        CommandPoolImpl.rqEndControlTest,
        CommandPoolImpl.rqOff,
        CommandPoolImpl.rqOn,
        CommandPoolImpl.rqSetCustomerText
    };

    //add Fathers properties
    PropertyDescription[] fatherProperties = ControlSuperordinateElem.elementTypeDescription().getPropertyList();
    // Inherited properties come first and this element's follow, so a combined list of, for
    // example, 5 inherited plus 3 own entries has the own ones at positions 5 to 7.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    //add Fathers references
    ReferenceDescription[] fatherReferences = ControlSuperordinateElem.elementTypeDescription().getReferenceList();
    // With no own references this copy yields a list equal to the inherited one.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    //add Fathers childGroups
    ChildGroupDescription[] fatherChildGroups = ControlSuperordinateElem.elementTypeDescription().getChildGroupList();
    // The child group identifiers 14 to 16 follow the inherited groups, matching
    // CHILD_GROUPS_COUNT of 17 only if the parent contributes groups 0 to 13.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Assigning the field last means a failure anywhere above leaves it null, and the next caller
    // retries the whole build.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList,
                                                                                  newReferenceList,
                                                                                  newChildGroupList,
                                                                                  commandInfos,
                                                                                  Discipline.FIRE,
                                                                                  ElementCategory.CTRL_TECHNICAL_CMSI,
                                                                                  "ControlTechnicalCmsiElem",
                                                                                  false,
                                                                                  49);
  }

  /**
   * Allocates the arrays objectProperties, longProperties, intProperties, booleanProperties
   * and childGroupList with this element's sizes and sets the default values.
   */
  private void initArrays() {
    // The counts include inherited slots, so the superclass's indices and this class's indices
    // share one array per type.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = this.createList(CHILD_GROUPS_COUNT);
    // Defaults are applied after allocation; calling this earlier would write into arrays that are
    // not yet there.
    this.initDerivedPropertiesArrays();
  }

  /**
   * The method <code>initDerivedPropertiesArrays</code> sets the default
   * values of the properties of this element after those of the super elements.
   *
   */
  protected void initDerivedPropertiesArrays() {
    // The superclass defaults go in first so this element's values take precedence for any shared
    // slot.
    super.initDerivedPropertiesArrays();
    // The default activation delay is 5000, stored in the unit the duration codec uses for this
    // property.
    featureArray.longProperties[LONG_activationDelayTc] = 5000;
    featureArray.booleanProperties[BOOLEAN_resetWhenFormulaFalse] = true;
  }

  /**
   * The <code>getElementTypeDescription</code> method returns the
   * ElementTypeDescription of this DsElement.
   * Through <code>ElementTypeDescription</code>, it can be verified of which
   * Type and Category the element is. In addition the  <code>PropertyList,
   * ReferenceList, ChildGroups</code> and <code>Commands</code>
   * can be fetched through a single ElementTypeDescription Object.
   *
   *@return    ElementTypeDescription
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static accessor to this element's type description.
   *
   * @return an <code>ElementTypeDescription</code> object giving details about
   *         this element's type
   *
   * @see #getElementTypeDescription()
   */
  public static ElementTypeDescription elementTypeDescription() {
    // Lets callers get the description without creating an element; the first such call builds it.
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Fetch the names of all the elements and interfaces this element inherits from,
   * including this element itself.
   *
   * @return a copy of the array of super element names
   *
   */
  public String[] getSuperElements() {
    // A copy is returned so callers cannot alter the shared static list of names.
    String[] arrayToReturn = new String[superElements.length];

    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * The method <code>getActivationDelayTc</code> returns the property <code>
   * activationDelayTc</code>.
   *
   * @return the property <code>activationDelayTc</code>
   *
   */
  public long getActivationDelayTc() {
    return featureArray.longProperties[LONG_activationDelayTc];
  }

  /**
   * The method <code>getActivationDelayTcType</code> returns the property <code>
   * activationDelayTcType</code>.
   *
   * @return the property <code>activationDelayTcType</code>
   *
   */
  public ControlTcEnum getActivationDelayTcType() {
    return (ControlTcEnum)featureArray.objectProperties[OBJECT_activationDelayTcType];
  }

  /**
   * The method <code>getResetWhenFormulaFalse</code> returns the property <code>
   * resetWhenFormulaFalse</code>.
   *
   * @return the property <code>resetWhenFormulaFalse</code>
   *
   */
  public boolean getResetWhenFormulaFalse() {
    return featureArray.booleanProperties[BOOLEAN_resetWhenFormulaFalse];
  }

  /**
   * The method <code>getCauseGroupTechnicalCmsi</code> returns the child group <code>
   * causeGroupTechnicalCmsi</code> with a size of 1.
   *
   * @return the child of type CauseGroupTechnicalCmsiElem
   *
   */
  public CauseGroupTechnicalCmsiElem getCauseGroupTechnicalCmsi() {
    // getSingle matches the group's fixed size of 1 and returns its one child.
    return (CauseGroupTechnicalCmsiElem)featureArray.childGroupList.getSingle(childGroup_causeGroupTechnicalCmsi);
  }

  /**
   * The method <code>getEffectGroupTechnicalCmsi</code> returns the child group <code>
   * effectGroupTechnicalCmsi</code> with a size of 1.
   *
   * @return the child of type EffectGroupTechnicalCmsiElem
   *
   */
  public EffectGroupTechnicalCmsiElem getEffectGroupTechnicalCmsi() {
    return (EffectGroupTechnicalCmsiElem)featureArray.childGroupList.getSingle(childGroup_effectGroupTechnicalCmsi);
  }

  /**
   * The method <code>getFormula</code> returns the child group <code>
   * formula</code> with a size of 0 to 1.
   *
   * @return the children of type FormulaElem
   *
   */
  public FormulaElem[] getFormula() {
    // The typed empty array makes the result a FormulaElem[], so the cast succeeds; with no
    // formula the array has length 0.
    return (FormulaElem[])featureArray.childGroupList.toArray(new FormulaElem[0], childGroup_formula);
  }

  /**
   * Adds a new child to the child group causeGroupTechnicalCmsi.
   *
   * @param child the child to be added to this <code>ControlTechnicalCmsiElem</code>.
   *
   * @return the result of AbstractDsElement.addChild
   *
   * @exception ClassCastException if the data type of the child is not allowed
   * @exception IllegalArgumentException if the child cannot be added
   * @exception NotInConfigurationModeException if the element is not in configuration mode
   *
   */
  public int addToCauseGroupTechnicalCmsi(final CauseGroupTechnicalCmsiElem child)
                                          throws ClassCastException,
                                                 IllegalArgumentException,
                                                 NotInConfigurationModeException {
    // Goes through elementTypeDescription() so the description exists even if this is reached
    // before any constructor has built it.
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupTechnicalCmsi));
  }

  /**
   * Removes a child from the child group causeGroupTechnicalCmsi.
   *
   * @param child the child to be removed from this <code>ControlTechnicalCmsiElem</code>.
   *
   * @return the result of AbstractDsElement.removeChild
   *
   * @exception ClassCastException if the data type of the child is not allowed
   * @exception IllegalArgumentException if the child cannot be removed
   * @exception NotInConfigurationModeException if the element is not in configuration mode
   *
   */
  public int removeFromCauseGroupTechnicalCmsi(final CauseGroupTechnicalCmsiElem child)
                                               throws ClassCastException,
                                                      IllegalArgumentException,
                                                      NotInConfigurationModeException {
    return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeGroupTechnicalCmsi));
  }

  /**
   * Adds a new child to the child group effectGroupTechnicalCmsi.
   *
   * @param child the child to be added to this <code>ControlTechnicalCmsiElem</code>.
   *
   * @return the result of AbstractDsElement.addChild
   *
   * @exception ClassCastException if the data type of the child is not allowed
   * @exception IllegalArgumentException if the child cannot be added
   * @exception NotInConfigurationModeException if the element is not in configuration mode
   *
   */
  public int addToEffectGroupTechnicalCmsi(final EffectGroupTechnicalCmsiElem child)
                                           throws ClassCastException,
                                                  IllegalArgumentException,
                                                  NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupTechnicalCmsi));
  }

  /**
   * Removes a child from the child group effectGroupTechnicalCmsi.
   *
   * @param child the child to be removed from this <code>ControlTechnicalCmsiElem</code>.
   *
   * @return the result of AbstractDsElement.removeChild
   *
   * @exception ClassCastException if the data type of the child is not allowed
   * @exception IllegalArgumentException if the child cannot be removed
   * @exception NotInConfigurationModeException if the element is not in configuration mode
   *
   */
  public int removeFromEffectGroupTechnicalCmsi(final EffectGroupTechnicalCmsiElem child)
                                                throws ClassCastException,
                                                       IllegalArgumentException,
                                                       NotInConfigurationModeException {
    return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_effectGroupTechnicalCmsi));
  }

  /**
   * Adds a new child to the child group formula.
   *
   * @param child the child to be added to this <code>ControlTechnicalCmsiElem</code>.
   *
   * @return the result of AbstractDsElement.addChild
   *
   * @exception ClassCastException if the data type of the child is not allowed
   * @exception IllegalArgumentException if the child cannot be added
   * @exception NotInConfigurationModeException if the element is not in configuration mode
   *
   */
  public int addToFormula(final FormulaElem child)
                          throws ClassCastException,
                                 IllegalArgumentException,
                                 NotInConfigurationModeException {
    return this.addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_formula));
  }

  /**
   * Removes a child from the child group formula.
   *
   * @param child the child to be removed from this <code>ControlTechnicalCmsiElem</code>.
   *
   * @return the result of AbstractDsElement.removeChild
   *
   * @exception ClassCastException if the data type of the child is not allowed
   * @exception IllegalArgumentException if the child cannot be removed
   * @exception NotInConfigurationModeException if the element is not in configuration mode
   *
   */
  public int removeFromFormula(final FormulaElem child)
                               throws ClassCastException,
                                      IllegalArgumentException,
                                      NotInConfigurationModeException {
    return this.removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_formula));
  }

  /**
   * Loads the class with the specified name.
   * @param className name of the class to load
   * @return the loaded class
   */
  static Class loadClass(String className) {
    try {
      // A missing class here means the deployment lacks a required type, so it is turned into a
      // NoClassDefFoundError instead of a checked exception.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  //****************************
  //****     Interfaces     ****
  //****************************

  /**
   * The inner interface <i>Commands</i> groups all commands this element
   * possibly receives.
   */
  public interface Commands extends
    ControlFormulaInterface.Commands,
    ControlSuperordinateElem.Commands,
    TcActivationDelayableControlInterface.Commands {}

}
