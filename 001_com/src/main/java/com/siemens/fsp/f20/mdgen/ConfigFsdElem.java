/*
 * Describes one configuration element type with a single physicalElement reference and six child
 * groups: five that each hold one incident element, and a list of visibility elements. A
 * class-wide ElementTypeDescription is built once, on first need, by joining the parent
 * ConfigComElem description's properties, references and child groups with this type's own. Every
 * constructor builds that shared description first, then gives the instance its own feature
 * arrays, sized by the count constants. Those arrays are then filled from a map, decoded from a
 * buffer, or left unfilled. Typed getters read child groups by index from
 * featureArray.childGroupList, and each add/remove method looks up the group description at the
 * same index before calling addChild or removeChild.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.NotInConfigurationModeException;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class ConfigFsdElem extends ConfigComElem {

  /**
   * These counts size the per-instance feature arrays that initArrays allocates for every object
   * of this type.
   */
  private static final int INT_PROPERTIES_COUNT = 10;
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  /**
   * Total child-group slots per instance; createElementTypeDescription gives its own list
   * CHILD_GROUPS_COUNT - childGroup_incidentFault = 8 - 2 = 6 entries, one for each index from 2
   * through 7.
   */
  private static final int CHILD_GROUPS_COUNT = 8;

  /**
   * Each index is one more than the previous, so the six groups take indexes 2 to 7, with
   * visibilities at 7. The same index serves both the instance's child-group list and
   * getChildGroupDescription lookups, so this order must match the order in which the groups are
   * appended to the description.
   */
  protected static final int childGroup_incidentFault = 2;
  protected static final int childGroup_incidentFsdOpen = childGroup_incidentFault + 1;
  protected static final int childGroup_incidentFsdReleased = childGroup_incidentFsdOpen + 1;
  protected static final int childGroup_incidentIsolSabotage = childGroup_incidentFsdReleased + 1;
  protected static final int childGroup_incidentSaboAlarm = childGroup_incidentIsolSabotage + 1;
  protected static final int childGroup_visibilities = childGroup_incidentSaboAlarm + 1;

  private static final int REFERENCES_COUNT = 1;
  /**
   * This type's name comes first, followed by the names of its supertypes and interfaces;
   * getSuperElements hands out copies of this array.
   */
  private static final String[] superElements = {
       "ConfigFsdElem",
       "ApplicationObjectInterface",
       "BACnetIntrinsicReportingInterface",
       "BACnetLifeSafetyInterface",
       "BACnetLifeSafetyZoneInterface",
       "BACnetStructuredViewInterface",
       "ConfigComElem",
       "ConfigElem",
       "ConfigurationAppendixableInterface",
       "EposElement",
       "FC20Element",
       "ReferenceableInterface"};

  /**
   * Shared by all instances and null until the protected constructor or elementTypeDescription()
   * first builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Holds the DsElement class object after the first child group in createElementTypeDescription
   * loads it; the later groups reuse it instead of calling loadClass again.
   */
  static Class dsElementClass;

  /**
   * All public constructors chain here, so the shared type description exists before any instance
   * is set up.
   */
  protected ConfigFsdElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Allocates fresh feature arrays, then fills them from the given map of properties and
   * references.
   */
  public ConfigFsdElem(Map propertiesAndReferences) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Allocates fresh feature arrays, then fills them by decoding the buffer.
   */
  public ConfigFsdElem(DecodeData buffer) throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Leaves the newly allocated arrays unfilled.
   */
  public ConfigFsdElem() throws QuickletException {
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds the merged description in one pass: parent properties, references and child groups come
   * first, and this type's own features follow.
   */
  private static void createElementTypeDescription() {

    //superReferenceFeaturesReplaced
    int[] overwrittenReferenceIndexList = {0};

    // Empty, so the merged property list is exactly the parent's list, copied in the same order.
    PropertyDescription propertyList[] = new PropertyDescription [] {
      //no properties
    };


    // The merged reference array is sized fatherReferences.length + 1 - 1, so it has as many
    // entries as the parent's; this reference takes the place of parent reference index 0 listed
    // in overwrittenReferenceIndexList.
    ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];
    referenceList[0] = elementServices.createReferenceDescription(
      "physicalElement",
      FeatureCategory.CONFIG,
      "PhysicalInterface",
      false,
      false,
      false,
      "PanelElem",
      "logicalConfig",
      true,
      false,
      0,
      1,
      true,
      0,
      27,
      elementServices.getFeatureCodecReference());

    // Six slots, filled at positions 0 to 5, in the same order as the childGroup_ index constants.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[CHILD_GROUPS_COUNT - childGroup_incidentFault];
    // The conditional argument loads DsElement only if dsElementClass is still null; it stores the
    // result, so every later group sees the cached class.
    childGroupList[0] = elementServices.createChildGroupDescription(
      "incidentFault",
      FeatureCategory.CONFIG,
      "IncidentFaultElem",
      true,
      1,
      1,
      false,
      2,
      30,
      (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
          dsElementClass),
      elementServices.getFeatureCodecChildGroup());
    childGroupList[1] = elementServices.createChildGroupDescription(
      "incidentFsdOpen",
      FeatureCategory.CONFIG,
      "IncidentTechnicalFsdOpenElem",
      true,
      1,
      1,
      false,
      3,
      31,
      (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
          dsElementClass),
      elementServices.getFeatureCodecChildGroup());
    childGroupList[2] = elementServices.createChildGroupDescription(
      "incidentFsdReleased",
      FeatureCategory.CONFIG,
      "IncidentTechnicalFsdReleasedElem",
      true,
      1,
      1,
      false,
      4,
      32,
      (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
          dsElementClass),
      elementServices.getFeatureCodecChildGroup());
    childGroupList[3] = elementServices.createChildGroupDescription(
      "incidentIsolSabotage",
      FeatureCategory.CONFIG,
      "IncidentIsolPartialSabotageElem",
      true,
      1,
      1,
      false,
      5,
      33,
      (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
          dsElementClass),
      elementServices.getFeatureCodecChildGroup());
    childGroupList[4] = elementServices.createChildGroupDescription(
      "incidentSaboAlarm",
      FeatureCategory.CONFIG,
      "IncidentAlarmFireSaboElem",
      true,
      1,
      1,
      false,
      6,
      34,
      (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
          dsElementClass),
      elementServices.getFeatureCodecChildGroup());
    // Unlike the five groups above, which pass 1, 1 and false, this group passes 0, 1024 and true;
    // it is also read as an array in getVisibilities rather than through getSingle.
    childGroupList[5] = elementServices.createChildGroupDescription(
      "visibilities",
      FeatureCategory.CONFIG,
      "VisibilityFsdElem",
      true,
      0,
      1024,
      true,
      7,
      35,
      (dsElementClass == null ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) :
          dsElementClass),
      elementServices.getFeatureCodecChildGroup());

    // Command infos attached to this element type's description.
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqLockFsd,
      CommandPoolImpl.rqOffSabotage,
      CommandPoolImpl.rqOnSabotage,
      CommandPoolImpl.rqReleaseFsd,
      CommandPoolImpl.rqSetCustomerText
    };

    // The parent description is fetched through its static accessor, which builds it on demand, so
    // the parent is complete before its lists are copied.
    PropertyDescription[] fatherProperties = ConfigComElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[
                                                                    fatherProperties.length +
                                                                    propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
                     propertyList.length);

    ReferenceDescription[] fatherReferences = ConfigComElem.elementTypeDescription().getReferenceList();
    // copyFeatureList merges the parent and own references, leaving out the parent entries listed
    // in overwrittenReferenceIndexList; the toArray call below uses the same computed length.
    List newReferences = AbstractDsElement.copyFeatureList(
      fatherReferences, referenceList, overwrittenReferenceIndexList,
      fatherReferences.length + referenceList.length - overwrittenReferenceIndexList.length);
    ReferenceDescription[] newReferenceList = (ReferenceDescription[]) newReferences.toArray(
        new ReferenceDescription[fatherReferences.length + referenceList.length -
            overwrittenReferenceIndexList.length]);

    // Parent groups are copied first and the own groups after them, so an own group's merged index
    // is the parent count plus its position. The childGroup_ constants assume this sum; for
    // example, incidentFault is at 2 only when the parent contributes 2 groups.
    ChildGroupDescription[] fatherChildGroups = ConfigComElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[
                                                                        fatherChildGroups.length +
                                                                        childGroupList.length];
    System.arraycopy(
      fatherChildGroups,
      0,
      newChildGroupList,
      0,
      fatherChildGroups.length);
    System.arraycopy(
      childGroupList,
      0,
      newChildGroupList,
      fatherChildGroups.length,
      childGroupList.length);

    // Stores the finished description in the shared static field, with the FIRE discipline and the
    // KEY_DEPOT category.
    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList,
      newChildGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.KEY_DEPOT,
      "ConfigFsdElem",
      false,
      37);
  }

  /**
   * Each instance gets its own arrays sized by the count constants; the derived-property arrays
   * are initialized last, after the main arrays exist.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the shared field without a null check; any constructed instance has already built it
   * in the protected constructor.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Static entry point that builds the description on first use, so it works before any instance
   * exists; the add/remove methods call this.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a copy, so callers cannot change the shared static array.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[ superElements.length ];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Reads the single child held in group index 2 and casts it to the group's element type.
   */
  public IncidentFaultElem getIncidentFault() {
    return (IncidentFaultElem)featureArray.childGroupList.getSingle(childGroup_incidentFault);
  }

  public IncidentTechnicalFsdOpenElem getIncidentFsdOpen() {
    return (IncidentTechnicalFsdOpenElem)featureArray.childGroupList.getSingle(
      childGroup_incidentFsdOpen);
  }

  public IncidentTechnicalFsdReleasedElem getIncidentFsdReleased() {
    return (IncidentTechnicalFsdReleasedElem)featureArray.childGroupList.getSingle(
      childGroup_incidentFsdReleased);
  }

  public IncidentIsolPartialSabotageElem getIncidentIsolSabotage() {
    return (IncidentIsolPartialSabotageElem)featureArray.childGroupList.getSingle(
      childGroup_incidentIsolSabotage);
  }

  public IncidentAlarmFireSaboElem getIncidentSaboAlarm() {
    return (IncidentAlarmFireSaboElem)featureArray.childGroupList.getSingle(
      childGroup_incidentSaboAlarm);
  }

  /**
   * Passing a zero-length typed array makes toArray produce a VisibilityFsdElem[] holding every
   * child of group 7.
   */
  public VisibilityFsdElem[] getVisibilities() {
    return (VisibilityFsdElem[])featureArray.childGroupList.toArray(
  new VisibilityFsdElem[ 0 ], childGroup_visibilities);
  }

  /**
   * Each add/remove pair uses the same index as its getter to fetch the group description, then
   * passes the child to addChild or removeChild and returns that call's int result.
   */
  public int addToIncidentFault(IncidentFaultElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  public int removeFromIncidentFault(IncidentFaultElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFault));
  }

  public int addToIncidentFsdOpen(IncidentTechnicalFsdOpenElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentFsdOpen));
  }

  public int removeFromIncidentFsdOpen(IncidentTechnicalFsdOpenElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(
      childGroup_incidentFsdOpen));
  }

  public int addToIncidentFsdReleased(IncidentTechnicalFsdReleasedElem child) throws
      ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(
      childGroup_incidentFsdReleased));
  }

  public int removeFromIncidentFsdReleased(IncidentTechnicalFsdReleasedElem child) throws
      ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(
      childGroup_incidentFsdReleased));
  }

  public int addToIncidentIsolSabotage(IncidentIsolPartialSabotageElem child) throws
      ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(
      childGroup_incidentIsolSabotage));
  }

  public int removeFromIncidentIsolSabotage(IncidentIsolPartialSabotageElem child) throws
      ClassCastException, IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(
      childGroup_incidentIsolSabotage));
  }

  public int addToIncidentSaboAlarm(IncidentAlarmFireSaboElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(
      childGroup_incidentSaboAlarm));
  }

  public int removeFromIncidentSaboAlarm(IncidentAlarmFireSaboElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(
      childGroup_incidentSaboAlarm));
  }

  /**
   * Visibilities is the only group built with 0 and 1024 rather than 1 and 1; adding goes through
   * the same addChild path as the single-child groups.
   */
  public int addToVisibilities(VisibilityFsdElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilities));
  }

  public int removeFromVisibilities(VisibilityFsdElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(
      childGroup_visibilities));
  }

  /**
   * Wraps the checked ClassNotFoundException in a NoClassDefFoundError, so the call can sit inside
   * argument expressions in a static method that declares no exceptions.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  /**
   * Extends the parent's command constants with four that are aliases of the matching Command
   * values.
   */
  public interface Commands extends ConfigComElem.Commands {
      Command RQLOCKFSD = Command.RQLOCKFSD;
      Command RQOFFSABOTAGE = Command.RQOFFSABOTAGE;
      Command RQONSABOTAGE = Command.RQONSABOTAGE;
      Command RQRELEASEFSD = Command.RQRELEASEFSD;
  }

}
