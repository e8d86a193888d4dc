/*
 * Describes a zone element type that keeps everything its zone fire parent defines and adds one
 * child group holding a single IncidentLegacyTechnicalOtherElem. A static ElementTypeDescription,
 * shared by all instances, is built lazily. It copies the parent's property, reference and
 * child-group lists, appends this type's own entries and registers them with a command list. Each
 * public constructor first runs the protected initializer constructor, which makes sure that
 * description exists. It then allocates the per-instance feature arrays, and only after that fills
 * them from a map or a decode buffer. Child access goes through the inherited addChild,
 * removeChild and childGroupList, using the group index.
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

public class SigmasysZoneTechnicalElem extends SigmasysZoneFireElem {
  /**
   * These four counts fix the lengths of the int, short, long and object arrays that initArrays
   * allocates for each instance.
   */
  private static final int INT_PROPERTIES_COUNT = 4;

  private static final int SHORT_PROPERTIES_COUNT = 1;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 5;

  /**
   * Size of the per-instance child-group list; with nine slots the valid indices run from 0 to 8,
   * and childGroup_incidentAlarm uses the last one.
   */
  private static final int CHILD_GROUPS_COUNT = 9;

  /**
   * The same index is used when declaring the child group and when reading it with getSingle, so
   * declaration and access stay in step.
   */
  protected static final int childGroup_incidentAlarm = 8;

  /**
   * Type names that getSuperElements hands out as a copy, starting with this type's own name.
   */
  private static final String[] superElements = { "SigmasysZoneTechnicalElem",
      "ApplicationObjectInterface", "EposElement", "HostedElement",
      "LegacyElement", "LegacyZoneElem", "ReferenceableInterface",
      "SigmasysZoneFireElem", "ZoneInterface", };

  private static ElementTypeDescription elementTypeDescription = null;


  /**
   * Runs before any public constructor body, so elementTypeDescription is set before arrays are
   * allocated or fields are filled.
   */
  protected SigmasysZoneTechnicalElem(DsElementInitializerObject param) {
    super(param);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  /**
   * initArrays runs before setFields so that the feature arrays exist when the map's values are
   * applied.
   */
  public SigmasysZoneTechnicalElem(Map propertiesAndReferences)
      throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Same order as the map constructor: arrays first, then decode fills them from the buffer.
   */
  public SigmasysZoneTechnicalElem(DecodeData buf) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buf);
  }

  /**
   * Produces an element with allocated but unset feature arrays.
   */
  public SigmasysZoneTechnicalElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  // DsElement class, resolved lazily on first use
  static Class dsElementClass;

  /**
   * This type declares no properties or references of its own, so the merged property and
   * reference lists equal the parent's; only the child-group list grows, by one entry.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    // Declared with the pair 1, 1 and the flag false, unlike multi-member groups. The class
    // argument resolves DsElement by name only when dsElementClass is still null and caches it
    // there, so later builds skip the lookup.
    childGroupList[0] = AbstractDsElement.elementServices
        .createChildGroupDescription(
            "incidentAlarm",
            FeatureCategory.CONFIG,
            "IncidentLegacyTechnicalOtherElem",
            true,
            1,
            1,
            false,
            childGroup_incidentAlarm,
            18,
            (SigmasysZoneTechnicalElem.dsElementClass != null) ? SigmasysZoneTechnicalElem.dsElementClass
                : (SigmasysZoneTechnicalElem.dsElementClass = SigmasysZoneTechnicalElem
                    .classForName("com.siemens.fsp.epos.ds.DsElement")),
            AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The nineteen commands this type accepts, passed unchanged into the final description.
    CommandInfo[] commandInfos = { CommandPoolImpl.N_ABSCHALTEN,
        CommandPoolImpl.N_ALARM_AB, CommandPoolImpl.N_ALGO1,
        CommandPoolImpl.N_ALGO2, CommandPoolImpl.N_AUSK_EO,
        CommandPoolImpl.N_EMPF_HIGH, CommandPoolImpl.N_EMPF_LOW,
        CommandPoolImpl.N_ERKZEIT_ABBR, CommandPoolImpl.N_MAN_AUSLOESEN,
        CommandPoolImpl.N_PHYSIK_AUS, CommandPoolImpl.N_REV_AUS,
        CommandPoolImpl.N_REV_EIN, CommandPoolImpl.N_REV_LOE,
        CommandPoolImpl.N_RUECKSTELLEN, CommandPoolImpl.N_UE_ENTNEHM,
        CommandPoolImpl.N_UE_PROJ, CommandPoolImpl.N_UE_ZUORD,
        CommandPoolImpl.N_ZUSCHALTEN, CommandPoolImpl.rqGetActiveChannels };
    // Calling the parent's static accessor builds the parent's description first if it does not
    // exist yet, so its lists are available to copy.
    PropertyDescription[] fatherProperties = SigmasysZoneFireElem
        .elementTypeDescription().getPropertyList();
    // Parent entries are copied first and this type's after them, so parent entries keep their
    // positions; here the property copy appends zero entries.
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length
        + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0,
        fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length,
        propertyList.length);
    ReferenceDescription[] fatherReferences = SigmasysZoneFireElem
        .elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
        + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0,
        fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList,
        fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = SigmasysZoneFireElem
        .elementTypeDescription().getChildGroupList();
    // With one own group, the new list is one longer than the parent's, and incidentAlarm sits at
    // index fatherChildGroups.length.
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0,
        fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList,
        fatherChildGroups.length, childGroupList.length);
    // Registers the merged lists with discipline FIRE, category ZONE and the type name; storing
    // the result ends the lazy build, so later calls return it without rebuilding.
    elementTypeDescription = AbstractDsElement.elementServices
        .createElementTypeDescription(newPropertyList, newReferenceList,
            newChildGroupList, commandInfos, Discipline.FIRE,
            ElementCategory.ZONE, "SigmasysZoneTechnicalElem", false, 20);
  }

  /**
   * Allocates fresh storage sized by the count constants, then calls initDerivedPropertiesArrays
   * once the base arrays exist.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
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
   * Builds the description on the first call, so the add and remove methods and callers without an
   * instance can use it.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null)
      createElementTypeDescription();
    return (elementTypeDescription);
  }

  /**
   * Returns a new copy on each call, so callers that change the result leave the shared static
   * array untouched.
   */
  public String[] getSuperElements() {
    String[] arrayToReturn = new String[SigmasysZoneTechnicalElem.superElements.length];
    System.arraycopy(SigmasysZoneTechnicalElem.superElements, 0,
        arrayToReturn, 0, SigmasysZoneTechnicalElem.superElements.length);
    return (arrayToReturn);
  }

  /**
   * Reads the single member stored at childGroup_incidentAlarm and casts it to the declared
   * element type.
   */
  public IncidentLegacyTechnicalOtherElem getIncidentAlarm() {
    return ((IncidentLegacyTechnicalOtherElem) featureArray.childGroupList
        .getSingle(childGroup_incidentAlarm));
  }

  /**
   * Delegates to addChild with the group's description, so the checks and the int result come from
   * addChild.
   */
  public int addToIncidentAlarm(IncidentLegacyTechnicalOtherElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return addChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_incidentAlarm));
  }

  /**
   * Mirror of addToIncidentAlarm, using removeChild with the same group description.
   */
  public int removeFromIncidentAlarm(IncidentLegacyTechnicalOtherElem child)
      throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException {
    return removeChild(child, elementTypeDescription()
        .getChildGroupDescription(childGroup_incidentAlarm));
  }

  /**
   * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lookup
   * can sit inside the description-building expression without a try block.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Adds no commands beyond those inherited from the parent's Commands interface.
   */
  public interface Commands extends SigmasysZoneFireElem.Commands {
  }
}
