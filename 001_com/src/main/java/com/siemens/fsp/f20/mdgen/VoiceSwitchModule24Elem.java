/*
 * Describes a voice switch module element type under VoiceSwitchModuleElem that replaces the
 * parent's first child group with a voiceSwitches group of VoiceSwitchElem children. The static
 * type description is built lazily once from the parent's description. Properties and references
 * are copied unchanged, and the child groups are merged through copyFeatureList with the replaced
 * slot left out. Public constructors chain through the protected one, which ensures the
 * description exists. They then allocate feature arrays, including one reference list, and fill
 * fields from a map, decode a buffer, or keep defaults.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.List;
import java.util.Map;

public class VoiceSwitchModule24Elem extends  VoiceSwitchModuleElem
{
  /**
   * Per-instance feature array sizes; compared with the voice switch function types this one has 3
   * child group slots and a reference list.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 6;

  private static final int CHILD_GROUPS_COUNT = 3;

  private static final int REFERENCES_COUNT = 1;

  /**
   * Names returned by getSuperElements: this type first, then the others, including
   * CANBusModuleReferenceInterface, in alphabetical order.
   */
  private static final String[] superElements = {
    "VoiceSwitchModule24Elem",
    "ApplicationObjectInterface",
    "CANBusModuleReferenceInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
    "VoiceSwitchModuleElem",
  };

  /**
   * Holds this class's description only; null until createElementTypeDescription first runs.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected VoiceSwitchModule24Elem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Ensures the description exists as soon as any instance is being built, whichever constructor
    // is used.
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  public VoiceSwitchModule24Elem(Map propertiesAndReferences)
    throws QuickletException
  {
    // initArrays must come after the chain and before setFields, as the protected constructors
    // allocate no arrays.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public VoiceSwitchModule24Elem(DecodeData buffer)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public VoiceSwitchModule24Elem()
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription()
  {
	  
    // the father's child group at index 0 is replaced by the voiceSwitches group below
    int[] overwrittenChildGroupIndexList = new int[1];
    overwrittenChildGroupIndexList[0] = 0;

    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // One own child group and no own properties or references, so only the child group list
    // differs from the parent's.
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[1];
    // The group is named voiceSwitches, lives in the CONFIG feature category and holds
    // VoiceSwitchElem children; the DsElement class argument is looked up by name once and then
    // reused from dsElementClass.
    childGroupList[0] =
      elementServices.createChildGroupDescription(
        "voiceSwitches",
        FeatureCategory.CONFIG,
        "VoiceSwitchElem",
        true,
        0,
        24,
        true,
        2,
        13,
        dsElementClass == null ? (dsElementClass = classForName("com.siemens.fsp.epos.ds.DsElement")) : dsElementClass,
        elementServices.getFeatureCodecChildGroup());

    CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};
    // Properties and references are plain copies: a parent with 5 properties gives 5 + 0 = 5
    // entries in the same order.
    PropertyDescription[] fatherProperties = VoiceSwitchModuleElem.elementTypeDescription().getPropertyList();
       PropertyDescription[]  newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
       System.arraycopy(fatherProperties, 0,  newPropertyList, 0, fatherProperties.length);
       System.arraycopy(propertyList, 0,  newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = VoiceSwitchModuleElem.elementTypeDescription().getReferenceList();
       ReferenceDescription[]  newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
       System.arraycopy(fatherReferences, 0,  newReferenceList, 0, fatherReferences.length);
       System.arraycopy(referenceList, 0,  newReferenceList, fatherReferences.length, referenceList.length);
       ChildGroupDescription[] fatherChildGroups = 
			VoiceSwitchModuleElem.elementTypeDescription().getChildGroupList();

	// The expected size is parent groups plus own groups minus overwritten slots: a parent with 2
	// groups gives 2 + 1 - 1 = 2, so the count stays the parent's.
	List newChildGroups = copyFeatureList(fatherChildGroups, childGroupList, overwrittenChildGroupIndexList, 
		(fatherChildGroups.length + childGroupList.length) - overwrittenChildGroupIndexList.length);
	   
	// toArray fills the supplied array when the list fits and otherwise returns a new one of the
	// same runtime type, so the cast to ChildGroupDescription[] holds either way.
	ChildGroupDescription[] newChildGroupList =
			(ChildGroupDescription[]) newChildGroups.toArray(
			new ChildGroupDescription[ (fatherChildGroups.length + childGroupList.length) - overwrittenChildGroupIndexList.length ]);

    // Registered under the VOICE_SWITCH_MODULE category and this class's name, with the merged
    // lists built above.
    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
      ElementCategory.VOICE_SWITCH_MODULE,
      "VoiceSwitchModule24Elem",
      false,
      15);
  }

  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Unlike the function element types, this one also allocates a reference list, sized by
    // REFERENCES_COUNT.
    featureArray.referenceList = createList(REFERENCES_COUNT);

    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription()
  {
    // Set by the time any constructor finishes, since the protected constructor builds it.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription()
  {
    // Lets the description be read statically before any instance exists.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements()
  {
    // Returns a copy so the shared static array stays unchanged.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

  /**
   * Cached Class for DsElement; static and package-private, filled on first use in
   * createElementTypeDescription and reused afterwards.
   */
  static Class dsElementClass;

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // The checked ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError with
      // the same message, so callers need no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  
  /**
   * Declares no commands beyond those of VoiceSwitchModuleElem.Commands.
   */
  public interface Commands extends VoiceSwitchModuleElem.Commands
  {
  }
}
