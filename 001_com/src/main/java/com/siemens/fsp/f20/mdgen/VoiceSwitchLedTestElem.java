/*
 * Describes a concrete voice switch function element type under VoiceSwitchFunctionElem that adds
 * no properties, references or child groups, only the rqSetCustomerText command, and registers
 * itself under its own name. Its static type description is built lazily once, either by the
 * protected constructor or by the static accessor. It is built by copying the lists of the
 * parent's description, which the parent's accessor creates first if needed. Public constructors
 * chain through the protected one, size the feature arrays with initArrays, then fill fields from
 * a map, decode a buffer, or keep defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

public class VoiceSwitchLedTestElem extends  VoiceSwitchFunctionElem 
{
  /**
   * Feature array sizes for this class; they match the parent's values, and being private they are
   * used only by this class's initArrays.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 6;

  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * Names returned by getSuperElements: this type first, then its parent and the inherited names
   * in alphabetical order.
   */
  private static final String[] superElements = {
    "VoiceSwitchLedTestElem",
    "ApplicationObjectInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
    "VoiceSwitchFunctionElem",
  };

  /**
   * Separate from the parent's field of the same name, so each class holds its own description.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected VoiceSwitchLedTestElem(DsElementInitializerObject dsElementInitializerObject)
  {
    // The parent's protected constructor runs first and may build the parent description; this one
    // then builds its own if still null.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  public VoiceSwitchLedTestElem(Map propertiesAndReferences)
    throws QuickletException
  {
    // The protected chain allocates nothing, so initArrays here is what gives the instance its
    // feature arrays before setFields runs.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public VoiceSwitchLedTestElem(DecodeData buffer)
    throws QuickletException
  {
    // Same order as the map constructor: arrays first, then decode fills them from the buffer.
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public VoiceSwitchLedTestElem()
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription()
  {
    // With all own lists empty, the merged arrays are same-length copies of the parent's: 4 parent
    // references give a 4-element newReferenceList.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};
    // The parent's static accessor builds its description on first use, so this works even if no
    // parent-typed instance was created.
    PropertyDescription[] fatherProperties = VoiceSwitchFunctionElem.elementTypeDescription().getPropertyList();
       PropertyDescription[]  newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
       System.arraycopy(fatherProperties, 0,  newPropertyList, 0, fatherProperties.length);
       System.arraycopy(propertyList, 0,  newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = VoiceSwitchFunctionElem.elementTypeDescription().getReferenceList();
       ReferenceDescription[]  newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
       System.arraycopy(fatherReferences, 0,  newReferenceList, 0, fatherReferences.length);
       System.arraycopy(referenceList, 0,  newReferenceList, fatherReferences.length, referenceList.length);
       ChildGroupDescription[] fatherChildGroups = 
			VoiceSwitchFunctionElem.elementTypeDescription().getChildGroupList();
	   ChildGroupDescription[] newChildGroupList = 
			new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
	   System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
	   System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

    // Uses the same discipline and category as the parent but registers under the name
    // VoiceSwitchLedTestElem.
    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
      ElementCategory.VOICE_SWITCH_FUNCTION,
      "VoiceSwitchLedTestElem",
      false,
      12);
  }

  private void initArrays()
  {
    // Runs only from this class's public constructors, so these sizes replace anything the parent
    // would allocate.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription()
  {
    // Non-null once any constructor has run, since the protected constructor builds the
    // description.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription()
  {
    // Lets callers, including subclass description builders, read the description before any
    // instance exists.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements()
  {
    // Copied so the shared static array cannot be altered through the returned value.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

  /**
   * Declares no commands beyond those of VoiceSwitchFunctionElem.Commands.
   */
  public interface Commands extends VoiceSwitchFunctionElem.Commands
  {
  }
}
