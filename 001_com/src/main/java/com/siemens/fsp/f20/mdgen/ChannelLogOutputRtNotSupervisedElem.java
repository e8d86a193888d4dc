/*
 * Defines an element type that adds no properties, references or child groups to
 * ChannelLogOutputRtNotVdsElem, so its type description reuses the parent's lists with its own
 * command list and type name. The description is built once into a static field, either on the
 * first construction or on the first call to the static accessor, and all instances share it. Each
 * public constructor first chains to the protected constructor, then sizes the per-instance
 * feature arrays, and only then fills them from a map or from decoded data, if one is given.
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

import java.util.Map;

public class ChannelLogOutputRtNotSupervisedElem
	extends ChannelLogOutputRtNotVdsElem
{

  /**
   * The feature-array sizes match the parent's counts, because this type declares no feature of
   * its own.
   */
  private static final int INT_PROPERTIES_COUNT = 11;

  private static final int LONG_PROPERTIES_COUNT = 7;

  private static final int BOOLEAN_PROPERTIES_COUNT = 5;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 16;

  private static final int CHILD_GROUPS_COUNT = 13;

  private static final int REFERENCES_COUNT = 1;


  /**
   * The type's own name comes first, followed by the names of its ancestors and interfaces;
   * getSuperElements hands out copies of this array.
   */
  private static final String[] superElements =
  {"ChannelLogOutputRtNotSupervisedElem",
  "ApplicationObjectInterface",
  "BACnetIntrinsicReportingInterface",
  "BACnetLifeSafetyInterface",
  "BACnetLifeSafetyPointInterface",
  "BACnetStructuredViewInterface",
  "ChannelLogElem",
  "ChannelLogInterface",
  "ChannelLogOutputElem",
  "ChannelLogOutputRtElem",
  "ChannelLogOutputRtNotVdsElem",
  "ConfigurationAppendixableInterface",
  "CustomerTextDerivableInterface",
  "EposElement",
  "FC20Element",
  "ReferencableLogicalChannelInterface",
  "ReferenceableInterface",
  "ReportControlEffectActivationInterface"
  };

  /**
   * Shared by every instance; it stays null until createElementTypeDescription runs.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  protected ChannelLogOutputRtNotSupervisedElem(DsElementInitializerObject
	elementInitializer)
  {
    super(elementInitializer);

    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }


  public ChannelLogOutputRtNotSupervisedElem(Map elementPropertiesAndReferences)
	throws com.siemens.fsp.quickstep.loader.QuickletException
  {
    // Chaining through the protected constructor runs the superclass constructor and the lazy
    // description setup first. initArrays must then run before setFields, because setFields writes
    // into the arrays that initArrays allocates.
    this(dsElementInitializerObject);
    initArrays();
    setFields(elementPropertiesAndReferences);
  }


  public ChannelLogOutputRtNotSupervisedElem(DecodeData decodedElementProperties)
	throws com.siemens.fsp.quickstep.loader.QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    decode(decodedElementProperties);
  }


  public ChannelLogOutputRtNotSupervisedElem()
	throws com.siemens.fsp.quickstep.loader.QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }


  private static void createElementTypeDescription()
  {
    // i, j and k hold the parent's property, reference and child-group counts; each new list has
    // that count plus the length of the matching modified list.
    int i = 0;
    int j = 0;
    int k = 0;
    PropertyDescription[] newPropertyList = null;
    ReferenceDescription[] newReferenceList = null;
    ChildGroupDescription[] newChildGroupList = null;
    // The three modified lists are empty, so each new list is a fresh array holding exactly the
    // parent's entries. For example, with i parent properties, newPropertyList has length i + 0.
    PropertyDescription[] modifiedPropertyList = new PropertyDescription[0];
    ReferenceDescription[] modifiedReferenceList = new ReferenceDescription[0];
    ChildGroupDescription[] modifiedChildGroupList = new ChildGroupDescription[
	0];
    CommandInfo[] modifiedCommandList =
	{
	CommandPoolImpl.rqActivate,
	CommandPoolImpl.rqActivateLimited,
	CommandPoolImpl.rqDeactivate,
	CommandPoolImpl.rqRemoveDevice,
	CommandPoolImpl.rqSetCustomerText
	};

    i = ChannelLogOutputRtNotVdsElem.elementTypeDescription()
	.getPropertyList().length;
    newPropertyList = new PropertyDescription[i + modifiedPropertyList.length];
    System.arraycopy(ChannelLogOutputRtNotVdsElem.elementTypeDescription()
	.getPropertyList(), 0, newPropertyList, 0, i);
    System.arraycopy(modifiedPropertyList, 0, newPropertyList, i,
	modifiedPropertyList.length);
    j = ChannelLogOutputRtNotVdsElem.elementTypeDescription()
	.getReferenceList().length;
    newReferenceList = new ReferenceDescription[j + modifiedReferenceList
	.length];
    System.arraycopy(ChannelLogOutputRtNotVdsElem.elementTypeDescription()
	.getReferenceList(), 0, newReferenceList, 0, j);
    System.arraycopy(modifiedReferenceList, 0, newReferenceList, j,
	modifiedReferenceList.length);
    k = ChannelLogOutputRtNotVdsElem.elementTypeDescription()
	.getChildGroupList().length;
    newChildGroupList = new ChildGroupDescription[k + modifiedChildGroupList
	.length];
    System.arraycopy(ChannelLogOutputRtNotVdsElem.elementTypeDescription()
	.getChildGroupList(), 0, newChildGroupList, 0, k);
    System.arraycopy(modifiedChildGroupList, 0, newChildGroupList, k,
	modifiedChildGroupList.length);
    // The type is registered with the copied lists, the five request commands, the FIRE
    // discipline, the RT category and this class's name.
    elementTypeDescription = elementServices
	.createElementTypeDescription(newPropertyList, newReferenceList,
	newChildGroupList, modifiedCommandList, Discipline.FIRE,
	ElementCategory.RT, "ChannelLogOutputRtNotSupervisedElem", false,
	56);
  }


  /**
   * Replaces all feature arrays with fresh zeroed ones. initDerivedPropertiesArrays runs last so
   * that it can put defaults into the new arrays; a subclass override runs here through virtual
   * dispatch.
   */
  private void initArrays()
  {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.byteProperties = new byte[BYTE_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }


  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }


  /**
   * Subclasses call this static accessor to copy this type's lists, so it creates the description
   * on demand.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }


  /**
   * Returns a copy, so a caller that changes the result cannot alter the shared static array.
   */
  public String[] getSuperElements()
  {
    String[] tmp = new String[superElements.length];
    System.arraycopy(superElements, 0, tmp, 0, superElements.length);
    return tmp;
  }


  /**
   * Adds no commands beyond those of the parent interface.
   */
  public static interface Commands
	extends ChannelLogOutputRtNotVdsElem.Commands
  {}
}
