/*
 * Defines an abstract configuration element type that adds thirty-five enum-valued settings to
 * EffectGroupExtinguishingElem, mostly as output-mode, priority and sector-state triples per
 * sector condition, plus a child group named outputs. A static type description is built lazily,
 * either on first construction or on the first call to elementTypeDescription(). It creates one
 * descriptor per setting, appends them and the child group after the parent type's descriptors,
 * and caches the result in a static field shared by all instances. Public constructors chain to
 * the protected one, then size the instance's feature arrays with initArrays before filling them
 * from a map or a decode buffer. Getters read values back from fixed slots in the object array,
 * and the outputs methods read and change the child group through inherited child-list helpers.
 */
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

public abstract class EffectGroupExtinguishingPrioritizedStatesBaseElem extends EffectGroupExtinguishingElem
{
  /**
   * Sizes for the per-instance arrays allocated in initArrays. An OBJECT_PROPERTIES_COUNT of 46
   * covers indices 0 through 45, so the highest constant below,
   * OBJECT_systemOnExtinguishingSectorState at 45, is the last valid slot. A setting placed at 46
   * would need this count raised, or its getter would throw ArrayIndexOutOfBoundsException. No
   * constant in this class indexes the int, long or boolean arrays.
   */
  private final static int INT_PROPERTIES_COUNT = 10, LONG_PROPERTIES_COUNT = 4,
      BOOLEAN_PROPERTIES_COUNT = 3, OBJECT_PROPERTIES_COUNT = 46;

  /**
   * Object-array slot for the first of this type's own settings. The constants run without gaps
   * from 11 to 45, one per descriptor in createElementTypeDescription, and no constant here
   * assigns slots 0 through 10. Each value is passed to its descriptor and also used by its
   * getter, so the two must stay in step.
   */
  protected static final int OBJECT_activatedExtinguishingOutputMode = 11;

  protected static final int OBJECT_activatedExtinguishingPriority = 12;

  protected static final int OBJECT_activatedExtinguishingSectorState = 13;

  protected static final int OBJECT_automaticBlockedExtinguishingOutputMode = 14;

  protected static final int OBJECT_automaticBlockedExtinguishingPriority = 15;

  protected static final int OBJECT_automaticBlockedExtinguishingSectorState = 16;

  /**
   * Slot 17 holds the extinguishing function setting, the only one typed by
   * EffectGroupFunctionExtinguishingEnum.
   */
  protected static final int OBJECT_effectGroupFunctionExtinguishing = 17;

  protected static final int OBJECT_emergencyHoldExtinguishingOutputMode = 18;

  protected static final int OBJECT_emergencyHoldExtinguishingPriority = 19;

  protected static final int OBJECT_emergencyHoldExtinguishingSectorState = 20;

  /**
   * This slot's descriptor and getter both use ExtinguishingSectorStateEnum, so it holds a
   * sector-state value like the SectorState slots rather than an OutputModeExtinguishingEnum.
   */
  protected static final int OBJECT_illuminatedWarningPanelResetableExtinguishingOutputModeSameAsSectorState = 21;

  protected static final int OBJECT_illuminatedWarningPanelResetableExtinguishingPriority = 22;

  protected static final int OBJECT_illuminatedWarningPanelResetableExtinguishingSectorState = 23;

  /**
   * The isolated condition has no single sector-state slot. Slots 24 and 27 through 30 each hold
   * one sector state, for actuator, fire control, generic control, illuminating panel and sounder,
   * beside the shared isolated output mode at 25 and priority at 26.
   */
  protected static final int OBJECT_isolatedActuatorExtinguishingSectorState = 24;

  protected static final int OBJECT_isolatedExtinguishingOutputMode = 25;

  protected static final int OBJECT_isolatedExtinguishingPriority = 26;

  protected static final int OBJECT_isolatedFireControlExtinguishingSectorState = 27;

  protected static final int OBJECT_isolatedGenericControlExtinguishingSectorState = 28;

  protected static final int OBJECT_isolatedIlluminatingPanelExtinguishingSectorState = 29;

  protected static final int OBJECT_isolatedSounderExtinguishingSectorState = 30;

  protected static final int OBJECT_mechanicalBlockedExtinguishingOutputMode = 31;

  protected static final int OBJECT_mechanicalBlockedExtinguishingPriority = 32;

  protected static final int OBJECT_mechanicalBlockedExtinguishingSectorState = 33;

  protected static final int OBJECT_preActivatedExtinguishingOutputMode = 34;

  protected static final int OBJECT_preActivatedExtinguishingPriority = 35;

  protected static final int OBJECT_preActivatedExtinguishingSectorState = 36;

  protected static final int OBJECT_quietExtinguishingOutputMode = 37;

  protected static final int OBJECT_quietExtinguishingPriority = 38;

  protected static final int OBJECT_quietExtinguishingSectorState = 39;

  protected static final int OBJECT_releasedExtinguishingOutputMode = 40;

  protected static final int OBJECT_releasedExtinguishingPriority = 41;

  protected static final int OBJECT_releasedExtinguishingSectorState = 42;

  protected static final int OBJECT_systemOnExtinguishingOutputMode = 43;

  protected static final int OBJECT_systemOnExtinguishingPriority = 44;

  protected static final int OBJECT_systemOnExtinguishingSectorState = 45;

  /**
   * Size of the per-instance child-group list made in initArrays; with 5 entries the valid group
   * indices are 0 through 4, and this type's only own group uses the last one.
   */
  private static final int CHILD_GROUPS_COUNT = 5;

  /**
   * Index of the outputs group, used by getOutputs, addToOutputs and removeFromOutputs. It equals
   * the literal 4 given when the outputs group description is created and must stay below
   * CHILD_GROUPS_COUNT.
   */
  protected final static int childGroup_outputs = 4;

  /**
   * Type names returned by getSuperElements: this type's own name first, then eleven ancestor and
   * interface names in alphabetical order. Only copies leave the class, so callers cannot alter
   * this shared array.
   */
  private static final String[] superElements = new String[]
  {
    "EffectGroupExtinguishingPrioritizedStatesBaseElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "ConfigurationAppendixableInterface",
    "EffectGroupElem",
    "EffectGroupExtinguishingElem",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"
  };

  /**
   * Type description shared by all instances. It stays null until createElementTypeDescription
   * completes, after which the constructors and elementTypeDescription() reuse it instead of
   * rebuilding.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Class objects cached by the conditional expressions in createElementTypeDescription. Each
   * starts null, is filled by loadClass on its first use and is reused by every later descriptor
   * of the same type, so each class name is looked up once per field.
   */
  static Class outputModeExtinguishingEnumClass, priorityEnumClass,
      extinguishingSectorStateEnumClass, effectGroupFunctionExtinguishingEnumClass, dsElementClass;

  /**
   * Base constructor; builds the type description on first use.
   */
  protected EffectGroupExtinguishingPrioritizedStatesBaseElem(DsElementInitializerObject
      dsElementInitializerObject)
  {
    // The parent constructor runs first, so the parent's setup is done before this type's
    // description is built or used. This constructor never calls initArrays, so a subclass that
    // chains here must size featureArray itself.
    super(dsElementInitializerObject);
    // The shared description is built only when nothing has built it yet. Its build asks
    // EffectGroupExtinguishingElem for the parent description, so the parent's lists must be
    // obtainable at this point.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * The parameterized constructor with properties.
   *
   */
  public EffectGroupExtinguishingPrioritizedStatesBaseElem(Map propertiesAndReferences) throws QuickletException
  {
    // Chains through the protected constructor with the shared initializer object from
    // AbstractDsElement, which also makes sure the type description exists.
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays are sized before setFields runs. Calling initArrays afterwards would replace any
    // arrays the map's values had just been written into.
    initArrays();
    // Applies the property and reference map; a QuickletException raised while doing so leaves
    // this constructor, and no element is returned.
    setFields(propertiesAndReferences);
  }

  /**
   * The decoder constructor.
   *
   * @param buffer      The buffer from which to decode the element.
   */
  public EffectGroupExtinguishingPrioritizedStatesBaseElem(DecodeData buffer) throws QuickletException
  {
    // Same chain as the map constructor: the shared initializer, then the description if it is
    // still missing.
    this(AbstractDsElement.dsElementInitializerObject);
    // Sizing happens before decode for the same reason as in the map constructor: arrays assigned
    // later would drop what decode stored.
    initArrays();
    // Reads this element's state from the buffer; a QuickletException from decoding propagates out
    // of the constructor.
    decode(buffer);
  }

  /**
   * The default constructor.
   */
  public EffectGroupExtinguishingPrioritizedStatesBaseElem() throws QuickletException
  {
    // Chains like the other public constructors but stores no property values itself, leaving the
    // sized arrays for later setters or framework code to fill.
    this(AbstractDsElement.dsElementInitializerObject);
    // Only the array sizing happens here, so every object slot starts as null, the default for a
    // new Object array.
    initArrays();
  }

  /**
   * Builds the static description in three stages: this type's 35 property descriptors and one
   * child-group descriptor, then concatenation after the parent's lists, then a single
   * createElementTypeDescription call whose result is stored in the static field. It runs from the
   * protected constructor, or from elementTypeDescription() while that field is still null.
   */
  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList;
    ReferenceDescription[] referenceList;
    ChildGroupDescription[] childGroupList;

    // Holds 35 entries, one per OBJECT_ constant from 11 to 45. A descriptor added without
    // enlarging this array throws ArrayIndexOutOfBoundsException, and an unfilled entry would be
    // copied into the merged list as null.
    propertyList = new PropertyDescription[35];
    // This type adds no references, so the merged reference list ends up with exactly the parent's
    // entries.
    referenceList = new ReferenceDescription[0];
    // Room for the single outputs group, which is filled after the try block.
    childGroupList = new ChildGroupDescription[1];

    // Only failures raised while creating the property descriptors are caught here. The
    // child-group descriptor and the merge below sit outside this block.
    try
    {
      // All 35 descriptors pass the same type, category, codec and flag arguments. They differ in
      // name, slot constant, a number that rises by one per entry from 27 to 61, the enum class
      // and the closing enum constant. This entry is the first to need
      // OutputModeExtinguishingEnum, so its conditional calls loadClass and stores the class;
      // later entries of that type take the cached field.
      propertyList[0] = elementServices.createPropertyDescription(
          "activatedExtinguishingOutputMode",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_activatedExtinguishingOutputMode,
          27,
          (outputModeExtinguishingEnumClass == null) ? (outputModeExtinguishingEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,
          elementServices.getFeatureCodecEnum(),
          OutputModeExtinguishingEnum.OFF_ON);

      // The ten priority entries each pass a different PriorityEnum constant: PRIO_6 here, then
      // PRIO_8, PRIO_5, PRIO_2, PRIO_1_HIGHEST for isolated, PRIO_7, PRIO_3, PRIO_9, PRIO_4 and
      // PRIO_10 for systemOn.
      propertyList[1] = elementServices.createPropertyDescription(
          "activatedExtinguishingPriority",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_activatedExtinguishingPriority,
          28,
          (priorityEnumClass == null) ? (priorityEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,
          elementServices.getFeatureCodecEnum(),
          PriorityEnum.PRIO_6);

      // First use of ExtinguishingSectorStateEnum, so loadClass runs for it here. A missing class
      // surfaces as NoClassDefFoundError, an Error that the RuntimeException handler below does
      // not catch.
      propertyList[2] = elementServices.createPropertyDescription(
          "activatedExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_activatedExtinguishingSectorState,
          29,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.ACTIVATED);

      // The output-mode entries pass either OFF_ON or OFF_OFF; this one passes OFF_OFF, whereas
      // the activated entry just above passes OFF_ON.
      propertyList[3] = elementServices.createPropertyDescription(
          "automaticBlockedExtinguishingOutputMode",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_automaticBlockedExtinguishingOutputMode,
          30,
          (outputModeExtinguishingEnumClass == null) ? (outputModeExtinguishingEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,
          elementServices.getFeatureCodecEnum(),
          OutputModeExtinguishingEnum.OFF_OFF);

      propertyList[4] = elementServices.createPropertyDescription(
          "automaticBlockedExtinguishingPriority",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_automaticBlockedExtinguishingPriority,
          31,
          (priorityEnumClass == null) ? (priorityEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,
          elementServices.getFeatureCodecEnum(),
          PriorityEnum.PRIO_8);

      propertyList[5] = elementServices.createPropertyDescription(
          "automaticBlockedExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_automaticBlockedExtinguishingSectorState,
          32,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.BLOCKED_AUTOMATIC);

      // The only descriptor using EffectGroupFunctionExtinguishingEnum, so its class field is
      // loaded here and used nowhere else in this method.
      propertyList[6] = elementServices.createPropertyDescription(
          "effectGroupFunctionExtinguishing",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_effectGroupFunctionExtinguishing,
          33,
          (effectGroupFunctionExtinguishingEnumClass == null) ? (effectGroupFunctionExtinguishingEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.EffectGroupFunctionExtinguishingEnum")) : effectGroupFunctionExtinguishingEnumClass,
          elementServices.getFeatureCodecEnum(),
          EffectGroupFunctionExtinguishingEnum.ILLUMINATING_PANEL);

      // Emergency hold is one of three conditions whose output-mode entry passes OFF_ON, together
      // with activated and released.
      propertyList[7] = elementServices.createPropertyDescription(
          "emergencyHoldExtinguishingOutputMode",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_emergencyHoldExtinguishingOutputMode,
          34,
          (outputModeExtinguishingEnumClass == null) ? (outputModeExtinguishingEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,
          elementServices.getFeatureCodecEnum(),
          OutputModeExtinguishingEnum.OFF_ON);

      propertyList[8] = elementServices.createPropertyDescription(
          "emergencyHoldExtinguishingPriority",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_emergencyHoldExtinguishingPriority,
          35,
          (priorityEnumClass == null) ? (priorityEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,
          elementServices.getFeatureCodecEnum(),
          PriorityEnum.PRIO_5);

      propertyList[9] = elementServices.createPropertyDescription(
          "emergencyHoldExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_emergencyHoldExtinguishingSectorState,
          36,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.EMERGENCY_HOLD);

      // Typed by ExtinguishingSectorStateEnum like the sector-state entries, and passes RELEASED,
      // the same constant used for releasedExtinguishingSectorState at index 31.
      propertyList[10] = elementServices.createPropertyDescription(
          "illuminatedWarningPanelResetableExtinguishingOutputModeSameAsSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_illuminatedWarningPanelResetableExtinguishingOutputModeSameAsSectorState,
          37,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.RELEASED);

      // Passes PRIO_2, the second-ranked constant among the priorities this type lists, after the
      // isolated entry's PRIO_1_HIGHEST.
      propertyList[11] = elementServices.createPropertyDescription(
          "illuminatedWarningPanelResetableExtinguishingPriority",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_illuminatedWarningPanelResetableExtinguishingPriority,
          38,
          (priorityEnumClass == null) ? (priorityEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,
          elementServices.getFeatureCodecEnum(),
          PriorityEnum.PRIO_2);

      propertyList[12] = elementServices.createPropertyDescription(
          "illuminatedWarningPanelResetableExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_illuminatedWarningPanelResetableExtinguishingSectorState,
          39,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.ILLUMINATED_WARNING_PANEL_RESETABLE);

      // Index 13 begins the isolated condition's five sector-state entries, at indices 13 and 16
      // through 19, each with its own slot and constant; indices 18 and 19 both pass
      // ISOLATION_ALARMING_DEVICES.
      propertyList[13] = elementServices.createPropertyDescription(
          "isolatedActuatorExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_isolatedActuatorExtinguishingSectorState,
          40,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.ISOLATION_ACTUATOR);

      // Entries 14 and 15 give one output mode and one priority that all five isolated sector
      // states share.
      propertyList[14] = elementServices.createPropertyDescription(
          "isolatedExtinguishingOutputMode",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_isolatedExtinguishingOutputMode,
          41,
          (outputModeExtinguishingEnumClass == null) ? (outputModeExtinguishingEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,
          elementServices.getFeatureCodecEnum(),
          OutputModeExtinguishingEnum.OFF_OFF);

      propertyList[15] = elementServices.createPropertyDescription(
          "isolatedExtinguishingPriority",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_isolatedExtinguishingPriority,
          42,
          (priorityEnumClass == null) ? (priorityEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,
          elementServices.getFeatureCodecEnum(),
          PriorityEnum.PRIO_1_HIGHEST);

      propertyList[16] = elementServices.createPropertyDescription(
          "isolatedFireControlExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_isolatedFireControlExtinguishingSectorState,
          43,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.ISOLATION_FIRECONTROL);

      propertyList[17] = elementServices.createPropertyDescription(
          "isolatedGenericControlExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_isolatedGenericControlExtinguishingSectorState,
          44,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.ISOLATION_GENERICCONTROL);

      propertyList[18] = elementServices.createPropertyDescription(
          "isolatedIlluminatingPanelExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_isolatedIlluminatingPanelExtinguishingSectorState,
          45,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.ISOLATION_ALARMING_DEVICES);

      propertyList[19] = elementServices.createPropertyDescription(
          "isolatedSounderExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_isolatedSounderExtinguishingSectorState,
          46,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.ISOLATION_ALARMING_DEVICES);

      // Mechanical and automatic blocking each get their own output-mode, priority and
      // sector-state triple, with PRIO_7 and PRIO_8 respectively.
      propertyList[20] = elementServices.createPropertyDescription(
          "mechanicalBlockedExtinguishingOutputMode",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_mechanicalBlockedExtinguishingOutputMode,
          47,
          (outputModeExtinguishingEnumClass == null) ? (outputModeExtinguishingEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,
          elementServices.getFeatureCodecEnum(),
          OutputModeExtinguishingEnum.OFF_OFF);

      propertyList[21] = elementServices.createPropertyDescription(
          "mechanicalBlockedExtinguishingPriority",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_mechanicalBlockedExtinguishingPriority,
          48,
          (priorityEnumClass == null) ? (priorityEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,
          elementServices.getFeatureCodecEnum(),
          PriorityEnum.PRIO_7);

      propertyList[22] = elementServices.createPropertyDescription(
          "mechanicalBlockedExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_mechanicalBlockedExtinguishingSectorState,
          49,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.MECHANICAL_BLOCKED);

      // The pre-activated triple spans indices 23 to 25 and slots 34 to 36, with OFF_OFF, PRIO_3
      // and PRE_ACTIVATED as its constants.
      propertyList[23] = elementServices.createPropertyDescription(
          "preActivatedExtinguishingOutputMode",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_preActivatedExtinguishingOutputMode,
          50,
          (outputModeExtinguishingEnumClass == null) ? (outputModeExtinguishingEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,
          elementServices.getFeatureCodecEnum(),
          OutputModeExtinguishingEnum.OFF_OFF);

      propertyList[24] = elementServices.createPropertyDescription(
          "preActivatedExtinguishingPriority",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_preActivatedExtinguishingPriority,
          51,
          (priorityEnumClass == null) ? (priorityEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,
          elementServices.getFeatureCodecEnum(),
          PriorityEnum.PRIO_3);

      propertyList[25] = elementServices.createPropertyDescription(
          "preActivatedExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_preActivatedExtinguishingSectorState,
          52,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.PRE_ACTIVATED);

      // The quiet triple passes OFF_OFF, PRIO_9 and QUIET for slots 37 to 39.
      propertyList[26] = elementServices.createPropertyDescription(
          "quietExtinguishingOutputMode",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_quietExtinguishingOutputMode,
          53,
          (outputModeExtinguishingEnumClass == null) ? (outputModeExtinguishingEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,
          elementServices.getFeatureCodecEnum(),
          OutputModeExtinguishingEnum.OFF_OFF);

      propertyList[27] = elementServices.createPropertyDescription(
          "quietExtinguishingPriority",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_quietExtinguishingPriority,
          54,
          (priorityEnumClass == null) ? (priorityEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,
          elementServices.getFeatureCodecEnum(),
          PriorityEnum.PRIO_9);

      propertyList[28] = elementServices.createPropertyDescription(
          "quietExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_quietExtinguishingSectorState,
          55,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.QUIET);

      // The released triple spans slots 40 to 42 and passes OFF_ON, PRIO_4 and RELEASED.
      propertyList[29] = elementServices.createPropertyDescription(
          "releasedExtinguishingOutputMode",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_releasedExtinguishingOutputMode,
          56,
          (outputModeExtinguishingEnumClass == null) ? (outputModeExtinguishingEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,
          elementServices.getFeatureCodecEnum(),
          OutputModeExtinguishingEnum.OFF_ON);

      propertyList[30] = elementServices.createPropertyDescription(
          "releasedExtinguishingPriority",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_releasedExtinguishingPriority,
          57,
          (priorityEnumClass == null) ? (priorityEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,
          elementServices.getFeatureCodecEnum(),
          PriorityEnum.PRIO_4);

      propertyList[31] = elementServices.createPropertyDescription(
          "releasedExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_releasedExtinguishingSectorState,
          58,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.RELEASED);

      propertyList[32] = elementServices.createPropertyDescription(
          "systemOnExtinguishingOutputMode",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_systemOnExtinguishingOutputMode,
          59,
          (outputModeExtinguishingEnumClass == null) ? (outputModeExtinguishingEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.OutputModeExtinguishingEnum")) : outputModeExtinguishingEnumClass,
          elementServices.getFeatureCodecEnum(),
          OutputModeExtinguishingEnum.OFF_OFF);

      propertyList[33] = elementServices.createPropertyDescription(
          "systemOnExtinguishingPriority",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_systemOnExtinguishingPriority,
          60,
          (priorityEnumClass == null) ? (priorityEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.PriorityEnum")) : priorityEnumClass,
          elementServices.getFeatureCodecEnum(),
          PriorityEnum.PRIO_10);

      // Last entry: index 34, slot 45, number 61. A further entry would go at index 35 and need
      // the array length above and OBJECT_PROPERTIES_COUNT raised together.
      propertyList[34] = elementServices.createPropertyDescription(
          "systemOnExtinguishingSectorState",
          ElementPropertyType.ENUM,
          FeatureCategory.CONFIG,
          false,
          false,
          1,
          1,
          false,
          OBJECT_systemOnExtinguishingSectorState,
          61,
          (extinguishingSectorStateEnumClass == null) ? (extinguishingSectorStateEnumClass =
          loadClass("com.siemens.fsp.f20.mdgen.ExtinguishingSectorStateEnum")) : extinguishingSectorStateEnumClass,
          elementServices.getFeatureCodecEnum(),
          ExtinguishingSectorStateEnum.SYSTEM_ON);

    }
    catch (RuntimeException e)
    {
      // Builds a message naming this type from the caught exception.
      String msg = getErrorMessage(AbstractDsElement.ERR_MSG_ELEM_STATIC_PROPERTYINIT, new String[]{"EffectGroupExtinguishingPrioritizedStatesBaseElem"}, e);
      // Logs the message at ERROR level under this class name before the rethrow, so the failure
      // is recorded even if a caller swallows the exception.
      log.logp(Level.ERROR, "EffectGroupExtinguishingPrioritizedStatesBaseElem", "static()", msg.toString());
      // The new RuntimeException is made from the message text alone, so the caught exception is
      // not attached as its cause. Because the assignment at the end of the method is never
      // reached, the static stays null and a later call retries the whole build.
      throw new RuntimeException(msg);
    }

    // Describes the outputs group holding ChannelLogOutputExtinguishingBaseElem children. The
    // literal 4 matches childGroup_outputs, and the class argument is DsElement, loaded and cached
    // like the enum classes. A failure here is not caught by the handler above.
    childGroupList[0] = elementServices.createChildGroupDescription(
        "outputs",
        FeatureCategory.CONFIG,
        "ChannelLogOutputExtinguishingBaseElem",
        true,
        0,
        8,
        true,
        4,
        66,
        (dsElementClass == null) ? (dsElementClass =
        loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        elementServices.getFeatureCodecChildGroup());

    // The only command listed for this type is rqSetCustomerText from CommandPoolImpl. Unlike the
    // three description lists, the parent's commands are not copied in here.
    CommandInfo[] commandInfos = new CommandInfo[]
    {
      CommandPoolImpl.rqSetCustomerText
    };

    // Super element's descriptions come first, followed by this element's own.
    PropertyDescription[] fatherProperties = EffectGroupExtinguishingElem.elementTypeDescription().getPropertyList();
    // Parent properties take the first positions and this type's 35 follow. With 20 parent
    // entries, for example, the merged array has 55, and propertyList[0] lands at position 20.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    // With referenceList empty, the second copy moves nothing and the result is a fresh array
    // holding the parent's references.
    ReferenceDescription[] fatherReferences = EffectGroupExtinguishingElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = EffectGroupExtinguishingElem.elementTypeDescription().getChildGroupList();
    // The outputs group is appended after the parent's groups, so its position in the merged list
    // equals the parent's group count.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // The static is assigned only after every list is complete, so a failure earlier leaves it
    // null rather than half-built.
    elementTypeDescription = elementServices.createElementTypeDescription(
        newPropertyList,
        newReferenceList,
        newChildGroupList,
        commandInfos,
        Discipline.FIRE,
        ElementCategory.EFFECT_GROUP_EXTINGUISHING,
        "EffectGroupExtinguishingPrioritizedStatesBaseElem",
        false,
        68);
  }

  /**
   * Initialize all allocatable arrays for fast access.
   */
  private void initArrays()
  {
    // Each call replaces the arrays in featureArray with fresh ones sized by the counts above,
    // dropping any values held before. The public constructors call it exactly once, before any
    // property is stored.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    // Builds the child-group container with room for 5 groups, the last of which, index 4, is
    // outputs.
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // The derived-property arrays are set up by a separate call, after the main arrays exist.
    initDerivedPropertiesArrays();
  }

  /**
   * Retrieves the model element type description for
   * the model element class corresponding to this object.
   *
   * @return    This model element's type description.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Reads the static directly without building it. The protected constructor, which every public
    // constructor goes through, has already built it by the time an instance exists.
    return elementTypeDescription;
  }

  /**
   * Retrieves the model element type description for
   * the model element type "EffectGroupExtinguishingPrioritizedStatesBaseElem".
   *
   * @return    This model element's type description.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    // Static entry point that builds on demand, so addToOutputs, removeFromOutputs or outside
    // callers get the description even if no instance has been created yet.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Retrieves an array containing the type names of all
   * direct and indirect super elements of this element.
   * This includes the type name of this element itself.
   *
   * @return    The direct and indirect super element type names.
   */
  public String[] getSuperElements()
  {
    // Returns a new copy of all 12 names on each call, so callers may change the result without
    // affecting the shared array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Retrieves the value of the property 'activatedExtinguishingOutputMode'.
   *
   * @return    Value of the property 'activatedExtinguishingOutputMode'.
   */
  public OutputModeExtinguishingEnum getActivatedExtinguishingOutputMode()
  {
    // Reads slot 11 and casts it. The result is null if the slot was never written, and a value of
    // another type there raises ClassCastException.
    return (OutputModeExtinguishingEnum)(featureArray.objectProperties[OBJECT_activatedExtinguishingOutputMode]);
  }

  /**
   * Retrieves the value of the property 'activatedExtinguishingPriority'.
   * (Priority)
   *
   * @return    Value of the property 'activatedExtinguishingPriority'.
   */
  public PriorityEnum getActivatedExtinguishingPriority()
  {
    // Slot 12, described by propertyList[1], whose descriptor passes PRIO_6.
    return (PriorityEnum)(featureArray.objectProperties[OBJECT_activatedExtinguishingPriority]);
  }

  /**
   * Retrieves the value of the property 'activatedExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'activatedExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getActivatedExtinguishingSectorState()
  {
    // Slot 13, paired with propertyList[2] and the ACTIVATED constant.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_activatedExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'automaticBlockedExtinguishingOutputMode'.
   *
   * @return    Value of the property 'automaticBlockedExtinguishingOutputMode'.
   */
  public OutputModeExtinguishingEnum getAutomaticBlockedExtinguishingOutputMode()
  {
    // Slot 14; its descriptor passes OFF_OFF.
    return (OutputModeExtinguishingEnum)(featureArray.objectProperties[OBJECT_automaticBlockedExtinguishingOutputMode]);
  }

  /**
   * Retrieves the value of the property 'automaticBlockedExtinguishingPriority'.
   * (Priority)
   *
   * @return    Value of the property 'automaticBlockedExtinguishingPriority'.
   */
  public PriorityEnum getAutomaticBlockedExtinguishingPriority()
  {
    // Slot 15, whose descriptor passes PRIO_8.
    return (PriorityEnum)(featureArray.objectProperties[OBJECT_automaticBlockedExtinguishingPriority]);
  }

  /**
   * Retrieves the value of the property 'automaticBlockedExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'automaticBlockedExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getAutomaticBlockedExtinguishingSectorState()
  {
    // Slot 16, whose descriptor passes BLOCKED_AUTOMATIC.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_automaticBlockedExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'effectGroupFunctionExtinguishing'.
   * (Extinguishing Function)
   *
   * @return    Value of the property 'effectGroupFunctionExtinguishing'.
   */
  public EffectGroupFunctionExtinguishingEnum getEffectGroupFunctionExtinguishing()
  {
    // Slot 17, the one setting cast to EffectGroupFunctionExtinguishingEnum; its descriptor passes
    // ILLUMINATING_PANEL.
    return (EffectGroupFunctionExtinguishingEnum)(featureArray.objectProperties[OBJECT_effectGroupFunctionExtinguishing]);
  }

  /**
   * Retrieves the value of the property 'emergencyHoldExtinguishingOutputMode'.
   *
   * @return    Value of the property 'emergencyHoldExtinguishingOutputMode'.
   */
  public OutputModeExtinguishingEnum getEmergencyHoldExtinguishingOutputMode()
  {
    // Slot 18, one of the three output-mode slots whose descriptor passes OFF_ON.
    return (OutputModeExtinguishingEnum)(featureArray.objectProperties[OBJECT_emergencyHoldExtinguishingOutputMode]);
  }

  /**
   * Retrieves the value of the property 'emergencyHoldExtinguishingPriority'.
   * (Priority)
   *
   * @return    Value of the property 'emergencyHoldExtinguishingPriority'.
   */
  public PriorityEnum getEmergencyHoldExtinguishingPriority()
  {
    // Slot 19, whose descriptor passes PRIO_5.
    return (PriorityEnum)(featureArray.objectProperties[OBJECT_emergencyHoldExtinguishingPriority]);
  }

  /**
   * Retrieves the value of the property 'emergencyHoldExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'emergencyHoldExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getEmergencyHoldExtinguishingSectorState()
  {
    // Slot 20, whose descriptor passes EMERGENCY_HOLD.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_emergencyHoldExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'illuminatedWarningPanelResetableExtinguishingOutputModeSameAsSectorState'.
   *
   * @return    Value of the property 'illuminatedWarningPanelResetableExtinguishingOutputModeSameAsSectorState'.
   */
  public ExtinguishingSectorStateEnum getIlluminatedWarningPanelResetableExtinguishingOutputModeSameAsSectorState()
  {
    // Slot 21 is cast to ExtinguishingSectorStateEnum to match its descriptor, so callers get a
    // sector-state value here rather than an output mode.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_illuminatedWarningPanelResetableExtinguishingOutputModeSameAsSectorState]);
  }

  /**
   * Retrieves the value of the property 'illuminatedWarningPanelResetableExtinguishingPriority'.
   * (Priority)
   *
   * @return    Value of the property 'illuminatedWarningPanelResetableExtinguishingPriority'.
   */
  public PriorityEnum getIlluminatedWarningPanelResetableExtinguishingPriority()
  {
    // Slot 22, whose descriptor passes PRIO_2.
    return (PriorityEnum)(featureArray.objectProperties[OBJECT_illuminatedWarningPanelResetableExtinguishingPriority]);
  }

  /**
   * Retrieves the value of the property 'illuminatedWarningPanelResetableExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'illuminatedWarningPanelResetableExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getIlluminatedWarningPanelResetableExtinguishingSectorState()
  {
    // Slot 23, whose descriptor passes ILLUMINATED_WARNING_PANEL_RESETABLE.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_illuminatedWarningPanelResetableExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'isolatedActuatorExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'isolatedActuatorExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getIsolatedActuatorExtinguishingSectorState()
  {
    // Slot 24, the first isolated sector state. It sits just before the shared isolated output
    // mode and priority at 25 and 26, not next to the other four.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_isolatedActuatorExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'isolatedExtinguishingOutputMode'.
   *
   * @return    Value of the property 'isolatedExtinguishingOutputMode'.
   */
  public OutputModeExtinguishingEnum getIsolatedExtinguishingOutputMode()
  {
    // Slot 25, the single output mode for all isolated sector states; its descriptor passes
    // OFF_OFF.
    return (OutputModeExtinguishingEnum)(featureArray.objectProperties[OBJECT_isolatedExtinguishingOutputMode]);
  }

  /**
   * Retrieves the value of the property 'isolatedExtinguishingPriority'.
   * (Priority)
   *
   * @return    Value of the property 'isolatedExtinguishingPriority'.
   */
  public PriorityEnum getIsolatedExtinguishingPriority()
  {
    // Slot 26, the only descriptor that passes PRIO_1_HIGHEST.
    return (PriorityEnum)(featureArray.objectProperties[OBJECT_isolatedExtinguishingPriority]);
  }

  /**
   * Retrieves the value of the property 'isolatedFireControlExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'isolatedFireControlExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getIsolatedFireControlExtinguishingSectorState()
  {
    // Slot 27, whose descriptor passes ISOLATION_FIRECONTROL.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_isolatedFireControlExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'isolatedGenericControlExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'isolatedGenericControlExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getIsolatedGenericControlExtinguishingSectorState()
  {
    // Slot 28, whose descriptor passes ISOLATION_GENERICCONTROL.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_isolatedGenericControlExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'isolatedIlluminatingPanelExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'isolatedIlluminatingPanelExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getIsolatedIlluminatingPanelExtinguishingSectorState()
  {
    // Slot 29; its descriptor passes ISOLATION_ALARMING_DEVICES, the same constant as the sounder
    // entry in slot 30.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_isolatedIlluminatingPanelExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'isolatedSounderExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'isolatedSounderExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getIsolatedSounderExtinguishingSectorState()
  {
    // Slot 30, the last of the isolated sector states.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_isolatedSounderExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'mechanicalBlockedExtinguishingOutputMode'.
   *
   * @return    Value of the property 'mechanicalBlockedExtinguishingOutputMode'.
   */
  public OutputModeExtinguishingEnum getMechanicalBlockedExtinguishingOutputMode()
  {
    // Slot 31, whose descriptor passes OFF_OFF.
    return (OutputModeExtinguishingEnum)(featureArray.objectProperties[OBJECT_mechanicalBlockedExtinguishingOutputMode]);
  }

  /**
   * Retrieves the value of the property 'mechanicalBlockedExtinguishingPriority'.
   * (Priority)
   *
   * @return    Value of the property 'mechanicalBlockedExtinguishingPriority'.
   */
  public PriorityEnum getMechanicalBlockedExtinguishingPriority()
  {
    // Slot 32, whose descriptor passes PRIO_7.
    return (PriorityEnum)(featureArray.objectProperties[OBJECT_mechanicalBlockedExtinguishingPriority]);
  }

  /**
   * Retrieves the value of the property 'mechanicalBlockedExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'mechanicalBlockedExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getMechanicalBlockedExtinguishingSectorState()
  {
    // Slot 33, whose descriptor passes MECHANICAL_BLOCKED.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_mechanicalBlockedExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'preActivatedExtinguishingOutputMode'.
   *
   * @return    Value of the property 'preActivatedExtinguishingOutputMode'.
   */
  public OutputModeExtinguishingEnum getPreActivatedExtinguishingOutputMode()
  {
    // Slot 34, whose descriptor passes OFF_OFF.
    return (OutputModeExtinguishingEnum)(featureArray.objectProperties[OBJECT_preActivatedExtinguishingOutputMode]);
  }

  /**
   * Retrieves the value of the property 'preActivatedExtinguishingPriority'.
   * (Priority)
   *
   * @return    Value of the property 'preActivatedExtinguishingPriority'.
   */
  public PriorityEnum getPreActivatedExtinguishingPriority()
  {
    // Slot 35, whose descriptor passes PRIO_3.
    return (PriorityEnum)(featureArray.objectProperties[OBJECT_preActivatedExtinguishingPriority]);
  }

  /**
   * Retrieves the value of the property 'preActivatedExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'preActivatedExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getPreActivatedExtinguishingSectorState()
  {
    // Slot 36, whose descriptor passes PRE_ACTIVATED.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_preActivatedExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'quietExtinguishingOutputMode'.
   *
   * @return    Value of the property 'quietExtinguishingOutputMode'.
   */
  public OutputModeExtinguishingEnum getQuietExtinguishingOutputMode()
  {
    // Slot 37, whose descriptor passes OFF_OFF.
    return (OutputModeExtinguishingEnum)(featureArray.objectProperties[OBJECT_quietExtinguishingOutputMode]);
  }

  /**
   * Retrieves the value of the property 'quietExtinguishingPriority'.
   * (Priority)
   *
   * @return    Value of the property 'quietExtinguishingPriority'.
   */
  public PriorityEnum getQuietExtinguishingPriority()
  {
    // Slot 38, whose descriptor passes PRIO_9.
    return (PriorityEnum)(featureArray.objectProperties[OBJECT_quietExtinguishingPriority]);
  }

  /**
   * Retrieves the value of the property 'quietExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'quietExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getQuietExtinguishingSectorState()
  {
    // Slot 39, whose descriptor passes QUIET.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_quietExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'releasedExtinguishingOutputMode'.
   *
   * @return    Value of the property 'releasedExtinguishingOutputMode'.
   */
  public OutputModeExtinguishingEnum getReleasedExtinguishingOutputMode()
  {
    // Slot 40, whose descriptor passes OFF_ON.
    return (OutputModeExtinguishingEnum)(featureArray.objectProperties[OBJECT_releasedExtinguishingOutputMode]);
  }

  /**
   * Retrieves the value of the property 'releasedExtinguishingPriority'.
   * (Priority)
   *
   * @return    Value of the property 'releasedExtinguishingPriority'.
   */
  public PriorityEnum getReleasedExtinguishingPriority()
  {
    // Slot 41, whose descriptor passes PRIO_4.
    return (PriorityEnum)(featureArray.objectProperties[OBJECT_releasedExtinguishingPriority]);
  }

  /**
   * Retrieves the value of the property 'releasedExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'releasedExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getReleasedExtinguishingSectorState()
  {
    // Slot 42; its descriptor passes RELEASED, as does the descriptor for slot 21.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_releasedExtinguishingSectorState]);
  }

  /**
   * Retrieves the value of the property 'systemOnExtinguishingOutputMode'.
   *
   * @return    Value of the property 'systemOnExtinguishingOutputMode'.
   */
  public OutputModeExtinguishingEnum getSystemOnExtinguishingOutputMode()
  {
    // Slot 43, whose descriptor passes OFF_OFF.
    return (OutputModeExtinguishingEnum)(featureArray.objectProperties[OBJECT_systemOnExtinguishingOutputMode]);
  }

  /**
   * Retrieves the value of the property 'systemOnExtinguishingPriority'.
   * (Priority)
   *
   * @return    Value of the property 'systemOnExtinguishingPriority'.
   */
  public PriorityEnum getSystemOnExtinguishingPriority()
  {
    // Slot 44; its descriptor passes PRIO_10, the highest-numbered priority constant this type
    // uses.
    return (PriorityEnum)(featureArray.objectProperties[OBJECT_systemOnExtinguishingPriority]);
  }

  /**
   * Retrieves the value of the property 'systemOnExtinguishingSectorState'.
   * (Extinguishing Sector state)
   *
   * @return    Value of the property 'systemOnExtinguishingSectorState'.
   */
  public ExtinguishingSectorStateEnum getSystemOnExtinguishingSectorState()
  {
    // Slot 45, the highest constant and the last index of the 46-entry object array.
    return (ExtinguishingSectorStateEnum)(featureArray.objectProperties[OBJECT_systemOnExtinguishingSectorState]);
  }

  /**
   * Retrieves the child list of this model parent in child group
   * 'outputs'.
   * (Channel Log Output)
   *
   * @return    The channel log output list.
   */
  public ChannelLogOutputExtinguishingBaseElem[] getOutputs()
  {
    // Asks the child-group list for group 4 as an array. The zero-length array argument supplies
    // the element type, so the cast to ChannelLogOutputExtinguishingBaseElem[] matches what is
    // returned.
    return (ChannelLogOutputExtinguishingBaseElem[])(featureArray.childGroupList.
        toArray(new ChannelLogOutputExtinguishingBaseElem[0], childGroup_outputs));
  }

  /**
   * Adds a child to this model parent in child group
   * 'outputs'.
   *
   * @param     child   The channel log output list element to be added.
   *
   * @return    The position of the added element within the element list.
   */
  public int addToOutputs(ChannelLogOutputExtinguishingBaseElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Looks up the group descriptor through the static elementTypeDescription(), which builds the
    // description if needed, and passes the child and descriptor to the inherited addChild. The
    // declared exceptions, such as NotInConfigurationModeException, come from that call.
    return(addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs)));
  }

  /**
   * Removes a child from this model parent in child group
   * 'outputs'.
   *
   * @param     child   The channel log output list element to be removed.
   *
   * @return    The position of the removed element within the element list.
   */
  public int removeFromOutputs(ChannelLogOutputExtinguishingBaseElem child) throws
      ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Does the reverse of addToOutputs, calling removeChild with the same group descriptor. The
    // returned position is whatever removeChild reports.
    return (removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_outputs)));
  }

  /**
   * Interface for commands of this element type.
   */
  public static interface Commands
    extends EffectGroupExtinguishingElem.Commands
  {
  }

  /**
   * Resolves a class by name through Class.forName, which also initializes it, and turns a missing
   * class into NoClassDefFoundError. Because that is an Error rather than a RuntimeException, the
   * handler in createElementTypeDescription lets it pass without logging.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Only the message of the ClassNotFoundException is carried over; the exception object
      // itself is not attached to the new error.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
