/*
 * Defines a cause-group element type that adds three configurable child groups to what
 * CauseGroupElem provides, and no properties or references of its own. A single static
 * ElementTypeDescription is built on first need. It merges the parent's property, reference and
 * child-group lists with this class's own, and the get, add and remove methods for each child
 * group find their group in it by the protected index constants. Every public constructor chains
 * through the protected one, which builds that description, then sizes the per-instance feature
 * arrays, and only then fills them from a map or a decode buffer.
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

public class CauseGroupAaRtElem extends CauseGroupElem
{

    
  /**
   * Sizes of the per-instance feature arrays that initArrays allocates.
   */
  private static final int  INT_PROPERTIES_COUNT = 10;
  private static final int  LONG_PROPERTIES_COUNT = 4;
  private static final int  BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int  OBJECT_PROPERTIES_COUNT = 10;
  /**
   * One list slot per child-group index; the highest index used here is 4, so 5 slots are needed.
   */
  private static final int  CHILD_GROUPS_COUNT = 5;
  /**
   * Each index appears in three places that must agree: createChildGroupDescription,
   * getChildGroupDescription and childGroupList.toArray.
   */
  protected static final int childGroup_causeIncidentOff = 2;
  protected static final int childGroup_causeIncidentOffAccessLevel = 3;
  protected static final int childGroup_causeIncidentRt = 4;

  /**
   * Names returned by getSuperElements: this type's own name first, then the rest in alphabetical
   * order.
   */
  private static final String[] superElements = { 
    "CauseGroupAaRtElem",
    "ApplicationObjectInterface",
    "BACnetIntrinsicReportingInterface",
    "BACnetLifeSafetyInterface",
    "BACnetLifeSafetyZoneInterface",
    "BACnetStructuredViewInterface",
    "CauseGroupElem",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface"
  };

  /**
   * Base constructor that every public constructor chains to. It builds the shared type
   * description if neither an earlier instance nor a static call has done so, which is why
   * getElementTypeDescription can return the field without a check.
   */
  protected CauseGroupAaRtElem (DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * Builds an element from a map of property and reference values. initArrays runs before
   * setFields so the feature arrays already have this type's sizes when values are applied.
   */
  public CauseGroupAaRtElem (Map propertiesAndReferences)
                   throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Builds an element by decoding a buffer, after the same array setup as the map constructor.
   */
  public CauseGroupAaRtElem (DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Builds an element whose arrays hold only Java defaults: zeros, false and null.
   */
  public CauseGroupAaRtElem () throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Shared by every instance; it stays null until the first constructor or
   * elementTypeDescription() call builds it.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  /**
   * Class object for DsElement, loaded on first use inside createElementTypeDescription and reused
   * for the later child groups.
   */
  static Class dsElementClass;

  /**
   * Appends this class's own lists after the parent's, so the parent's entries keep their
   * positions. For example, if the parent supplies two child groups, newChildGroupList gets 2 + 3
   * = 5 entries, with causeIncidentOff, causeIncidentOffAccessLevel and causeIncidentRt at
   * positions 2, 3 and 4.
   */
  private static void createElementTypeDescription()
  {
    // Empty because this type adds no properties or references, so the merges below yield copies
    // of the parent's lists.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[3];
    // The argument 2 is the same value as childGroup_causeIncidentOff.
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                                  "causeIncidentOff",
                                  FeatureCategory.CONFIG,
                                  "CauseIncidentOffElem",
                                  true,
                                  0, 2, true,
                                  2,
                                  28,
                                  (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The argument 3 matches childGroup_causeIncidentOffAccessLevel.
    childGroupList[1] = AbstractDsElement.elementServices.createChildGroupDescription(
                                  "causeIncidentOffAccessLevel",
                                  FeatureCategory.CONFIG,
                                  "CauseIncidentOffAccessLevelElem",
                                  true,
                                  0, 1, true,
                                  3,
                                  29,
                                  (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());
    // The argument 4 matches childGroup_causeIncidentRt.
    childGroupList[2] = AbstractDsElement.elementServices.createChildGroupDescription(
                                  "causeIncidentRt",
                                  FeatureCategory.CONFIG,
                                  "CauseIncidentRtElem",
                                  true,
                                  0, 100, true,
                                  4,
                                  30,
                                  (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // rqSetCustomerText is the only command this type lists.
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

    // Parent properties come first and own properties follow; with no own properties the result
    // has the parent's length.
    PropertyDescription[] fatherProperties = CauseGroupElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = CauseGroupElem.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = CauseGroupElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Combines the merged lists and the command list into the one description that all instances
    // share.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                      newPropertyList,
                                      newReferenceList,
                                      newChildGroupList,
                                      commandInfos,
                                      Discipline.FIRE,
                                      ElementCategory.CAUSE_GROUP_OTHER,
                                      "CauseGroupAaRtElem",
                                      false,
                                      32);
  }

  /**
   * Allocates per-instance storage with the counts above, then calls initDerivedPropertiesArrays.
   * Each public constructor calls it once, before any values are set.
   */
  private void initArrays()
  {
    featureArray.intProperties     = new int    [INT_PROPERTIES_COUNT];
    featureArray.longProperties    = new long   [LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties  = new Object [OBJECT_PROPERTIES_COUNT];

    featureArray.childGroupList     = createList(CHILD_GROUPS_COUNT);

    initDerivedPropertiesArrays();
  }

  /**
   * Needs no null check, because constructing any instance has already built the description.
   */
  public ElementTypeDescription getElementTypeDescription() {return elementTypeDescription;}

  /**
   * Builds the description on its first call, so it works before any instance exists; the add and
   * remove methods go through it.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {createElementTypeDescription();}
    return elementTypeDescription;
  }

  /**
   * Returns a fresh copy, so a caller that changes the result cannot alter the shared static
   * array.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0,arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Gathers the children held under index 2 into a typed array; the empty array argument fixes the
   * result's element type for the cast.
   */
  public CauseIncidentOffElem[] getCauseIncidentOff()
  {
    return (CauseIncidentOffElem[])featureArray.childGroupList.toArray(new CauseIncidentOffElem[0], childGroup_causeIncidentOff);
  }

  public CauseIncidentOffAccessLevelElem[] getCauseIncidentOffAccessLevel()
  {
    return (CauseIncidentOffAccessLevelElem[])featureArray.childGroupList.toArray(new CauseIncidentOffAccessLevelElem[0], childGroup_causeIncidentOffAccessLevel);
  }

  public CauseIncidentRtElem[] getCauseIncidentRt()
  {
    return (CauseIncidentRtElem[])featureArray.childGroupList.toArray(new CauseIncidentRtElem[0], childGroup_causeIncidentRt);
  }

  /**
   * Passes the description of group index 2 to the inherited addChild and returns its int result.
   * The remove method below does the same with removeChild.
   */
  public int addToCauseIncidentOff(CauseIncidentOffElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeIncidentOff));
  }

  public int removeFromCauseIncidentOff(CauseIncidentOffElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeIncidentOff));
  }

  public int addToCauseIncidentOffAccessLevel(CauseIncidentOffAccessLevelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeIncidentOffAccessLevel));
  }

  public int removeFromCauseIncidentOffAccessLevel(CauseIncidentOffAccessLevelElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeIncidentOffAccessLevel));
  }

  public int addToCauseIncidentRt(CauseIncidentRtElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeIncidentRt));
  }

  public int removeFromCauseIncidentRt(CauseIncidentRtElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_causeIncidentRt));
  }

  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the call
   * can sit inside an expression in a static method that declares no exceptions.
   */
  static Class loadClass(String className) 
  {
	try { 
	  return Class.forName(className); 
	} 
	catch (ClassNotFoundException e) { 
	  throw new NoClassDefFoundError(e.getMessage()); 
	}
  }
	
  /**
   * Extends CauseGroupElem.Commands and declares nothing of its own.
   */
  public static interface Commands extends CauseGroupElem.Commands {}
}
