/*
 * Defines a cause-group element type whose one addition to CauseGroupElem is a configurable child
 * group named inputs, holding ChannelLogInputReleasingElem children. A static
 * ElementTypeDescription, built on first need, appends that group to the parent's property,
 * reference and child-group lists. The protected constructor ensures the description exists, and
 * the public constructors then size the feature arrays before setting values from a map or a
 * buffer. Access to the group goes through index 2.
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

public class CauseGroupAbortElem extends CauseGroupElem
{

    
  /**
   * Per-instance feature array sizes used by initArrays.
   */
  private static final int  INT_PROPERTIES_COUNT = 10;
  private static final int  LONG_PROPERTIES_COUNT = 4;
  private static final int  BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int  OBJECT_PROPERTIES_COUNT = 10;
  /**
   * Three slots, enough for group indexes 0 to 2; inputs uses index 2.
   */
  private static final int  CHILD_GROUPS_COUNT = 3;
  /**
   * Must stay equal to the index passed to createChildGroupDescription for inputs.
   */
  protected static final int childGroup_inputs = 2;

  /**
   * Names returned by getSuperElements, this type's own first, then the rest alphabetically.
   */
  private static final String[] superElements = { 
    "CauseGroupAbortElem",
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
   * Shared entry point for the public constructors; it builds the static description if no earlier
   * call has.
   */
  protected CauseGroupAbortElem (DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);

    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * initArrays runs before setFields so values are written into arrays sized for this type.
   */
  public CauseGroupAbortElem (Map propertiesAndReferences)
                   throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Decodes into arrays prepared by initArrays, as the map constructor does with its values.
   */
  public CauseGroupAbortElem (DecodeData buffer)
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public CauseGroupAbortElem () throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * Null until first built; afterwards read by every instance.
   */
  private static ElementTypeDescription elementTypeDescription = null;
  static Class dsElementClass;

  /**
   * Appends this type's one child group after the parent's groups. For example, two parent groups
   * yield a merged list of three, with inputs at position 2, matching childGroup_inputs and
   * CHILD_GROUPS_COUNT.
   */
  private static void createElementTypeDescription()
  {
    // Both lists are empty, so the property and reference merges copy the parent's lists as they
    // are.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    childGroupList[0] = AbstractDsElement.elementServices.createChildGroupDescription(
                                  "inputs",
                                  FeatureCategory.CONFIG,
                                  "ChannelLogInputReleasingElem",
                                  true,
                                  0, 100, true,
                                  2,
                                  28,
                                  (dsElementClass == null) ? (dsElementClass = loadClass("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
                                  AbstractDsElement.elementServices.getFeatureCodecChildGroup());

    // rqSetCustomerText is this type's sole listed command.
    CommandInfo[] commandInfos = new CommandInfo[] {
      CommandPoolImpl.rqSetCustomerText
    };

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

    // Builds the single description that all instances share.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(
                                      newPropertyList,
                                      newReferenceList,
                                      newChildGroupList,
                                      commandInfos,
                                      Discipline.FIRE,
                                      ElementCategory.CAUSE_GROUP_OTHER,
                                      "CauseGroupAbortElem",
                                      false,
                                      30);
  }

  /**
   * Allocates each instance's feature storage with the counts above, then calls
   * initDerivedPropertiesArrays.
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
   * No null check is needed, because the protected constructor built the description.
   */
  public ElementTypeDescription getElementTypeDescription() {return elementTypeDescription;}

  /**
   * Builds the description on first call, so it works before any instance exists.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {createElementTypeDescription();}
    return elementTypeDescription;
  }

  /**
   * Hands out a copy, so the shared static array stays unchanged.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0,arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Children under index 2 as a typed array; the empty array argument fixes the element type the
   * cast relies on.
   */
  public ChannelLogInputReleasingElem[] getInputs()
  {
    return (ChannelLogInputReleasingElem[])featureArray.childGroupList.toArray(new ChannelLogInputReleasingElem[0], childGroup_inputs);
  }

  /**
   * Passes the description of group 2 to the inherited addChild and returns its result;
   * removeFromInputs does the same with removeChild.
   */
  public int addToInputs(ChannelLogInputReleasingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
  }

  public int removeFromInputs(ChannelLogInputReleasingElem child) throws ClassCastException, IllegalArgumentException, NotInConfigurationModeException
  {
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_inputs));
  }

  /**
   * Rethrows ClassNotFoundException as the unchecked NoClassDefFoundError for use inside the
   * static builder.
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
   * Extends CauseGroupElem.Commands and declares no commands of its own.
   */
  public static interface Commands extends CauseGroupElem.Commands {}
}
