/*
 * Describes an abstract element type built on FC20Element that adds no properties, references or
 * child groups of its own, only the rqSetCustomerText command. The type description is built
 * lazily once per class and kept in a static field, either by the protected constructor or by the
 * static elementTypeDescription(), by copying the parent's property, reference and child group
 * lists. Each public constructor chains through the protected one, then sizes the per-instance
 * feature arrays with initArrays. It then fills fields from a map, decodes a buffer, or leaves the
 * defaults.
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

public abstract class VoiceSwitchFunctionElem extends  FC20Element 
{
  /**
   * Sizes of the per-instance feature arrays allocated by initArrays; being private, each subclass
   * keeps its own counts.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 6;

  private static final int CHILD_GROUPS_COUNT = 2;

  /**
   * Type names handed out by getSuperElements: this class's own name first, then the others in
   * alphabetical order.
   */
  private static final String[] superElements = {
    "VoiceSwitchFunctionElem",
    "ApplicationObjectInterface",
    "ConfigurationAppendixableInterface",
    "EposElement",
    "FC20Element",
    "ReferenceableInterface",
  };

  /**
   * Shared by all instances; null until first built, and assigned only in
   * createElementTypeDescription.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  protected VoiceSwitchFunctionElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // The protected constructor allocates no feature arrays; that happens in the public
    // constructors after this chain returns, so the arrays are sized by the constructed class's
    // own initArrays.
    if (elementTypeDescription == null)
      createElementTypeDescription();
  }

  public VoiceSwitchFunctionElem(Map propertiesAndReferences)
    throws QuickletException
  {
    // dsElementInitializerObject is used in an explicit constructor call, before the instance
    // exists, so it must be a static member. initArrays runs before setFields so the feature
    // arrays exist before they are filled.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }

  public VoiceSwitchFunctionElem(DecodeData buffer)
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public VoiceSwitchFunctionElem()
    throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription()
  {
    // Own additions are all empty, so each merged list below is a plain copy of the parent's: a
    // parent with 5 properties yields a 5-element newPropertyList holding the parent's entries at
    // indexes 0 to 4.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    CommandInfo[] commandInfos = new CommandInfo[] {CommandPoolImpl.rqSetCustomerText};
    // Each merge puts the parent's entries first and appends this class's after them, so parent
    // indexes keep the same meaning in this type.
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
       PropertyDescription[]  newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
       System.arraycopy(fatherProperties, 0,  newPropertyList, 0, fatherProperties.length);
       System.arraycopy(propertyList, 0,  newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
       ReferenceDescription[]  newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
       System.arraycopy(fatherReferences, 0,  newReferenceList, 0, fatherReferences.length);
       System.arraycopy(referenceList, 0,  newReferenceList, fatherReferences.length, referenceList.length);
       ChildGroupDescription[] fatherChildGroups = 
			FC20Element.elementTypeDescription().getChildGroupList();
	   ChildGroupDescription[] newChildGroupList = 
			new ChildGroupDescription[ fatherChildGroups.length + childGroupList.length ];
	   System.arraycopy( fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length );
	   System.arraycopy( childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length );

    // Registers the merged lists under this class's name with the FIRE discipline and the
    // VOICE_SWITCH_FUNCTION category.
    elementTypeDescription = elementServices.createElementTypeDescription(
      newPropertyList,
      newReferenceList, newChildGroupList, commandInfos, Discipline.FIRE,
      ElementCategory.VOICE_SWITCH_FUNCTION,
      "VoiceSwitchFunctionElem",
      false,
      12);
  }

  private void initArrays()
  {
    // With this class's constants the element gets 3 ints, 1 long, 6 objects and a list for 2
    // child groups; initDerivedPropertiesArrays is called only after these exist.
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);

    initDerivedPropertiesArrays();
  }

  public ElementTypeDescription getElementTypeDescription()
  {
    // Returns the static field without a null check; it is set once any constructor has run,
    // because the protected constructor builds it.
    return elementTypeDescription;
  }

  public static ElementTypeDescription elementTypeDescription()
  {
    // Static access can come before any instance exists, so the description is built here on
    // demand.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  public String[] getSuperElements()
  {
    // Hands out a copy, so callers cannot change the shared static array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);

    return arrayToReturn;
  }

  /**
   * Adds no commands beyond those of FC20Element.Commands.
   */
  public interface Commands extends FC20Element.Commands
  {
  }
}
