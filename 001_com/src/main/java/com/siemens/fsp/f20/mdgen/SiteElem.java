/*
 * Describes the site element type, which adds no properties or references to its FC20Element
 * parent. It adds six child groups: application template containers, embedded and tool element
 * templates, one global configuration, hosted panels and panels. The static ElementTypeDescription
 * is built once on demand by appending these groups after the parent's lists and registering them
 * with a single customer-text command. Every public constructor passes through the protected
 * constructor, which ensures that description exists, then allocates the instance's feature arrays
 * and optionally fills them from a map or a decode buffer. Typed getters, adders and removers map
 * each group to its index in the child-group list.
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
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class SiteElem extends FC20Element {
  /**
   * Lengths of the int, long and object arrays that initArrays allocates for each instance.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 6;

  /**
   * Eight slots cover indices 0 to 7; the six group constants below use 2 through 7.
   */
  private static final int CHILD_GROUPS_COUNT = 8;

  /**
   * Each of these indices is passed both to createChildGroupDescription and to the list accessors,
   * so a group is declared and read under the same number.
   */
  protected static final int childGroup_applicationTemplateContainers = 2;

  protected static final int childGroup_embeddedElementTemplates = 3;

  protected static final int childGroup_globalConfig = 4;

  protected static final int childGroup_hostedPanels = 5;

  protected static final int childGroup_panels = 6;

  protected static final int childGroup_toolElementTemplates = 7;

  /**
   * Names returned by getSuperElements; the copy made there keeps this static array unchanged.
   */
  private static final String[] superElements = { "SiteElem",
      "ApplicationObjectInterface", "ConfigurationAppendixableInterface",
      "EposElement", "FC20Element", "ReferenceableInterface", };

  private static ElementTypeDescription elementTypeDescription = null;


  /**
   * Every public constructor calls this first, so the static description exists before arrays are
   * allocated or fields are set.
   */
  protected SiteElem(DsElementInitializerObject param) {
    super(param);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  /**
   * initArrays runs before setFields so that the feature arrays exist when the map's values are
   * applied.
   */
  public SiteElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Arrays are allocated first, then decode fills them from the buffer, the same order as the map
   * constructor.
   */
  public SiteElem(DecodeData buf) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buf);
  }

  /**
   * Produces an element with allocated but unset feature arrays.
   */
  public SiteElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  // DsElement class, resolved lazily on first use
  static Class dsElementClass;

  /**
   * The own property and reference lists are empty, so the merged ones equal the parent's; six
   * child groups are appended after the parent's groups.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[6];
    // The five groups declared with 0, 1024 and true are read as arrays by their getters, while
    // globalConfig, declared with 1, 1 and false, is read with getSingle. The class argument
    // resolves DsElement by name on the first call and caches it in dsElementClass, so the other
    // five entries reuse it.
    childGroupList[0] = AbstractDsElement.elementServices
        .createChildGroupDescription(
            "applicationTemplateContainers",
            FeatureCategory.CONFIG,
            "ApplicationTemplateContainerElem",
            true,
            0,
            1024,
            true,
            childGroup_applicationTemplateContainers,
            11,
            (SiteElem.dsElementClass != null) ? SiteElem.dsElementClass : (SiteElem.dsElementClass = SiteElem
                .classForName("com.siemens.fsp.epos.ds.DsElement")),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // embeddedElementTemplates and toolElementTemplates both take the FC20Element type and differ
    // only in name, index and the trailing number, so their members stay in separate slots.
    childGroupList[1] = AbstractDsElement.elementServices
        .createChildGroupDescription(
            "embeddedElementTemplates",
            FeatureCategory.CONFIG,
            "FC20Element",
            true,
            0,
            1024,
            true,
            childGroup_embeddedElementTemplates,
            12,
            (SiteElem.dsElementClass != null) ? SiteElem.dsElementClass : (SiteElem.dsElementClass = SiteElem
                .classForName("com.siemens.fsp.epos.ds.DsElement")),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The single-member group; getGlobalConfig reads it with getSingle rather than toArray.
    childGroupList[2] = AbstractDsElement.elementServices
        .createChildGroupDescription(
            "globalConfig",
            FeatureCategory.CONFIG,
            "GlobalConfigElem",
            true,
            1,
            1,
            false,
            childGroup_globalConfig,
            13,
            (SiteElem.dsElementClass != null) ? SiteElem.dsElementClass : (SiteElem.dsElementClass = SiteElem
                .classForName("com.siemens.fsp.epos.ds.DsElement")),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Typed HostedElement rather than PanelElem, and kept in its own slot apart from the panels
    // group.
    childGroupList[3] = AbstractDsElement.elementServices
        .createChildGroupDescription(
            "hostedPanels",
            FeatureCategory.CONFIG,
            "HostedElement",
            true,
            0,
            1024,
            true,
            childGroup_hostedPanels,
            14,
            (SiteElem.dsElementClass != null) ? SiteElem.dsElementClass : (SiteElem.dsElementClass = SiteElem
                .classForName("com.siemens.fsp.epos.ds.DsElement")),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The numbers passed after the index run from 11 to 16 across the six groups, in declaration
    // order.
    childGroupList[4] = AbstractDsElement.elementServices
        .createChildGroupDescription(
            "panels",
            FeatureCategory.CONFIG,
            "PanelElem",
            true,
            0,
            1024,
            true,
            childGroup_panels,
            15,
            (SiteElem.dsElementClass != null) ? SiteElem.dsElementClass : (SiteElem.dsElementClass = SiteElem
                .classForName("com.siemens.fsp.epos.ds.DsElement")),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    childGroupList[5] = AbstractDsElement.elementServices
        .createChildGroupDescription(
            "toolElementTemplates",
            FeatureCategory.CONFIG,
            "FC20Element",
            true,
            0,
            1024,
            true,
            childGroup_toolElementTemplates,
            16,
            (SiteElem.dsElementClass != null) ? SiteElem.dsElementClass : (SiteElem.dsElementClass = SiteElem
                .classForName("com.siemens.fsp.epos.ds.DsElement")),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // Site elements register one command, rqSetCustomerText, in the description.
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };
    // Calling the parent's static accessor builds its description if needed, so the parent's lists
    // are available to copy.
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription()
        .getPropertyList();
    // Parent entries come first and own entries after; with zero own properties, this copy is just
    // the parent's list in a new array.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
        fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription()
        .getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription()
        .getChildGroupList();
    // With six own groups, the new list is six longer than the parent's:
    // applicationTemplateContainers lands at index fatherChildGroups.length and
    // toolElementTemplates at that index plus five.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);
    // Registers the merged lists under discipline FIRE and category SITE; storing the result ends
    // the lazy build, so later calls return this object.
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.SITE,
            "SiteElem", false, 18);
  }

  /**
   * Allocates fresh arrays sized by the count constants before initDerivedPropertiesArrays runs;
   * unlike some element types, no short array is created here.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the static field without a null check; the protected constructor has already filled it
   * for any instance.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return (elementTypeDescription);
  }

  /**
   * Builds the description on the first call, so the add and remove methods and other callers can
   * use it without an instance.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return (elementTypeDescription);
  }

  /**
   * A new copy per call, so callers cannot change the shared static array through the result.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[SiteElem.superElements.length];
    System.arraycopy(SiteElem.superElements, 0, arrayToReturn, 0,
        SiteElem.superElements.length);
    return (arrayToReturn);
  }

  /**
   * Reads all members of the group into an array, handing toArray an empty array of the element
   * type along with the group index, then casts the result.
   */
  public ApplicationTemplateContainerElem[] getApplicationTemplateContainers() {
    return ((ApplicationTemplateContainerElem[]) featureArray.childGroupList
        .toArray(new ApplicationTemplateContainerElem[0],
            childGroup_applicationTemplateContainers));
  }

  /**
   * Follows the same slot pattern as the other array getters; embedded and tool templates share
   * FC20Element but come from different indices.
   */
  public FC20Element[] getEmbeddedElementTemplates() {
    return ((FC20Element[]) featureArray.childGroupList.toArray(new FC20Element[0],
        childGroup_embeddedElementTemplates));
  }

  /**
   * Reads the single member of the globalConfig group and casts it.
   */
  public GlobalConfigElem getGlobalConfig() {
    return ((GlobalConfigElem) featureArray.childGroupList
        .getSingle(childGroup_globalConfig));
  }

  public HostedElement[] getHostedPanels() {
    return ((HostedElement[]) featureArray.childGroupList.toArray(new HostedElement[0],
        childGroup_hostedPanels));
  }

  public PanelElem[] getPanels() {
    return ((PanelElem[]) featureArray.childGroupList.toArray(new PanelElem[0],
        childGroup_panels));
  }

  public FC20Element[] getToolElementTemplates() {
    return ((FC20Element[]) featureArray.childGroupList.toArray(new FC20Element[0],
        childGroup_toolElementTemplates));
  }

  /**
   * Each adder passes the child and its group's description to addChild, which supplies the int
   * result and the listed exceptions; the matching remover uses removeChild the same way.
   */
  public int addToApplicationTemplateContainers(ApplicationTemplateContainerElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_applicationTemplateContainers));
  }

  public int removeFromApplicationTemplateContainers(
      ApplicationTemplateContainerElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_applicationTemplateContainers));
  }

  public int addToEmbeddedElementTemplates(FC20Element child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_embeddedElementTemplates));
  }

  public int removeFromEmbeddedElementTemplates(FC20Element child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_embeddedElementTemplates));
  }

  /**
   * Adds into the single-member group; what happens when one is already present is decided by
   * addChild and the group description.
   */
  public int addToGlobalConfig(GlobalConfigElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_globalConfig));
  }

  public int removeFromGlobalConfig(GlobalConfigElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_globalConfig));
  }

  public int addToHostedPanels(HostedElement child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_hostedPanels));
  }

  public int removeFromHostedPanels(HostedElement child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_hostedPanels));
  }

  public int addToPanels(PanelElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_panels));
  }

  public int removeFromPanels(PanelElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_panels));
  }

  public int addToToolElementTemplates(FC20Element child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_toolElementTemplates));
  }

  public int removeFromToolElementTemplates(FC20Element child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_toolElementTemplates));
  }

  /**
   * Converts the checked ClassNotFoundException to NoClassDefFoundError, an Error, so the lookup
   * can appear inside the description-building expressions without a try block.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Declares no commands beyond those inherited from FC20Element.Commands.
   */
  public interface Commands extends FC20Element.Commands {
  }
}
