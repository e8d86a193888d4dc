/*
 * Defines a fire sensor element type that extends LegacyChannelLogSensorElem with one extra
 * single-child group and seven commands. Its static type description is built lazily. The one own
 * child group is created in appendChildGroupDescription and then appended after the parent's
 * property, reference and child-group lists, and the result is shared by every instance. Public
 * constructors run the protected constructor, size the per-instance feature arrays to five
 * child-group slots, then apply a map or decode a buffer. The typed get, add and remove methods
 * all address child-group slot 4, which sits directly after the parent's slots 0 to 3.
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

import java.util.Map;

public class LegacyChannelLogSensorFireElem extends LegacyChannelLogSensorElem 
{

  /**
   * Per-instance feature array sizes. CHILD_GROUPS_COUNT is 5, so the parent's slots 0..3 and this
   * type's slot 4 all fit in the list created by initArrays.
   */
  private static final int INT_PROPERTIES_COUNT = 2;
  private static final int SHORT_PROPERTIES_COUNT = 1;
  private static final int LONG_PROPERTIES_COUNT = 1;
  private static final int OBJECT_PROPERTIES_COUNT = 5;
  private static final int CHILD_GROUPS_COUNT = 5;

  /**
   * Must stay one past the parent's last slot (childGroup_incidentTestActivation is 3) and below
   * CHILD_GROUPS_COUNT. Otherwise getSingle and the child group description would point at another
   * group's slot or past the end of the list.
   */
  protected static final int childGroup_incidentInfoServiceRequest = 4;

  /**
   * Returned by getSuperElements; it lists this type first and also includes its direct parent
   * LegacyChannelLogSensorElem.
   */
  private static final String[] superElements = 
  {
    "LegacyChannelLogSensorFireElem",
    "ApplicationObjectInterface",
    "ChannelLogInterface",
    "EposElement",
    "HostedElement",
    "LegacyChannelLogSensorElem",
    "LegacyElement",
    "ReferenceableInterface"
  };

  /**
   * Hides the parent's static field of the same name, so this type and its parent each keep a
   * separate description.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  
  /**
   * Every constructor passes through here, so the description exists before any instance method
   * can read it.
   */
  protected LegacyChannelLogSensorFireElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * Arrays are allocated before setFields runs on the new element.
   */
  public LegacyChannelLogSensorFireElem(Map propertiesAndReferences) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Arrays are allocated before the buffer is decoded into the element.
   */
  public LegacyChannelLogSensorFireElem(DecodeData buffer) throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Leaves the allocated property arrays at their Java defaults.
   */
  public LegacyChannelLogSensorFireElem() throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // Sized 1 for the single child group this type adds; appendChildGroupDescription fills index
    // 0.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];

    // Lists only this type's seven commands; unlike the three lists below, the parent's commands
    // are not merged in.
    CommandInfo[] commandInfos = new CommandInfo[7];
    commandInfos[0] = CommandPoolImpl.N_ABSCHALTEN;
    commandInfos[1] = CommandPoolImpl.N_ALGO1;
    commandInfos[2] = CommandPoolImpl.N_ALGO2;
    commandInfos[3] = CommandPoolImpl.N_MAN_AUSLOESEN;
    commandInfos[4] = CommandPoolImpl.N_PHYSIK_AUS;
    commandInfos[5] = CommandPoolImpl.N_REV_LOE;
    commandInfos[6] = CommandPoolImpl.N_ZUSCHALTEN;

    childGroupList = appendChildGroupDescription(childGroupList);

    // The parent lists come from LegacyChannelLogSensorElem.elementTypeDescription(), which builds
    // the parent description first if needed. For child groups, a parent list of p entries becomes
    // p+1 entries, with the added group at index p.
    PropertyDescription[] fatherProperties = LegacyChannelLogSensorElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    propertyList = newPropertyList;

    ReferenceDescription[] fatherReferences = LegacyChannelLogSensorElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    referenceList = newReferenceList;

    ChildGroupDescription[] fatherChildGroups = LegacyChannelLogSensorElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    childGroupList = newChildGroupList;

    // Registered with FIRE and SENSOR in place of the parent's NONE and UNDEFINED; the boolean and
    // the number are passed as they stand.
    elementTypeDescription = elementServices.createElementTypeDescription(
      propertyList,
      referenceList,
      childGroupList,
      commandInfos,
      Discipline.FIRE,
      ElementCategory.SENSOR,
      "LegacyChannelLogSensorFireElem",
      false,
      14);
  }

  /**
   * Writes position 0 of the description array but passes 4 as the feature-array index. The
   * group's place in the description list and its slot in each instance's child-group list are
   * separate numbers.
   */
  private static ChildGroupDescription[] appendChildGroupDescription(ChildGroupDescription[] childGroupList)
  {
    // The ternary loads DsElement on first use and caches it in this class's own dsElementClass,
    // which hides the parent's field of the same name.
    childGroupList[0] = elementServices.createChildGroupDescription(
      "incidentInfoServiceRequest",
      FeatureCategory.CONFIG,
      "IncidentLegacyInfoServiceRequestElem",
      true,
      1,
      1,
      false,
      childGroup_incidentInfoServiceRequest, // index of the feature array
      12,
      dsElementClass != null?dsElementClass:(dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")),
      AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    return childGroupList;
  }

  /**
   * Assigns fresh arrays of this type's sizes, replacing any arrays set before this call.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.shortProperties = new short[SHORT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the field without a null check, since construction has already built it.
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Static entry point that builds the description on the first call when no instance exists yet.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Hands out a copy, so the shared static array cannot be changed through the result.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * returns the IncidentLegacyInfoServiceRequestElem element.
   * @return the IncidentLegacyInfoServiceRequestElem element or null if not set.
   */
  public IncidentLegacyInfoServiceRequestElem getIncidentInfoServiceRequest()
  {
    // Reads slot 4 and casts it; a stored element of another class would raise ClassCastException
    // here.
    return (IncidentLegacyInfoServiceRequestElem)featureArray.childGroupList.getSingle(childGroup_incidentInfoServiceRequest);
  }


  /**
   * adds the specified IncidentLegacyInfoServiceRequestElem element as child of the incidentInfoServiceRequest child group.
   * 
   * @param child the IncidentLegacyInfoServiceRequestElem to be added
   * @return the index of the inserted element
   * @throws ClassCastException this element cannot contain the passed type element
   * @throws IllegalArgumentException the child group max occurrence restriction would be violated
   * @throws NotInConfigurationModeException this method can only be used during the configuration phase. 
   */
  public int addToIncidentInfoServiceRequest(IncidentLegacyInfoServiceRequestElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // The static accessor builds the description if it is still null; the group description it
    // returns supplies the rules addChild applies.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoServiceRequest));
  }

  /**
   * removes the specified element as child of the incidentInfoServiceRequest child group.
   * 
   * @param child the IncidentLegacyInfoServiceRequestElem to be removed
   * @return the index of the removed element
   * @throws ClassCastException this element cannot contain the passed type element
   * @throws IllegalArgumentException the child group min occurrence restriction would be violated
   * @throws NotInConfigurationModeException this method can only be used during the configuration phase. 
   */
  public int removeFromIncidentInfoServiceRequest(IncidentLegacyInfoServiceRequestElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    // Uses the same lookup as the add method, so adding and removing act on the identical group
    // description.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_incidentInfoServiceRequest));
  }

  /**
   * All commands of the element.
   */
  public interface Commands extends LegacyChannelLogSensorElem.Commands
  {
    /**
     * Each constant matches by name one CommandInfo placed in commandInfos, so adding or removing
     * a command means changing both places.
     */
    Command N_ABSCHALTEN = Command.N_ABSCHALTEN;
    Command N_ALGO1 = Command.N_ALGO1;
    Command N_ALGO2 = Command.N_ALGO2;
    Command N_MAN_AUSLOESEN = Command.N_MAN_AUSLOESEN;
    Command N_PHYSIK_AUS = Command.N_PHYSIK_AUS;
    Command N_REV_LOE = Command.N_REV_LOE;
    Command N_ZUSCHALTEN = Command.N_ZUSCHALTEN;
  }
  /**
   * Cached DsElement class, loaded on first use.
   */
  static Class dsElementClass;

  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, carrying
   * over its message. This lets the call sit inside an expression in a static method with no
   * throws clause.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
