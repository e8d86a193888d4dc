/*
 * Defines an abstract element type whose description keeps ChannelLogOutputRtElem's properties and
 * child groups but passes the parent's reference list through copyFeatureList. That call swaps a
 * newly built physicalChannel reference description in at the index or indices listed in
 * overwrittenReferences. The result is cached in a static field, built lazily by the constructor
 * or by the static accessor. ChannelLogOutputRtNotSupervisedElem and
 * ChannelLogOutputRtSupervisedElem derive their own descriptions from this class's static
 * elementTypeDescription(), so they inherit the replaced reference.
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

import java.util.Map;

public abstract class ChannelLogOutputRtNotVdsElem
	extends ChannelLogOutputRtElem
{

  /**
   * Sizes the per-instance feature arrays that initArrays allocates.
   */
  private static final int INT_PROPERTIES_COUNT = 11;

  private static final int LONG_PROPERTIES_COUNT = 7;

  private static final int BOOLEAN_PROPERTIES_COUNT = 5;

  private static final int BYTE_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 16;

  private static final int CHILD_GROUPS_COUNT = 13;

  private static final int REFERENCES_COUNT = 1;


  /**
   * Lists this type's own name followed by its ancestors and interfaces; getSuperElements hands
   * out copies.
   */
  private static final String[] superElements =
  {"ChannelLogOutputRtNotVdsElem",
  "ApplicationObjectInterface",
  "BACnetIntrinsicReportingInterface",
  "BACnetLifeSafetyInterface",
  "BACnetLifeSafetyPointInterface",
  "BACnetStructuredViewInterface",
  "ChannelLogElem",
  "ChannelLogInterface",
  "ChannelLogOutputElem",
  "ChannelLogOutputRtElem",
  "ConfigurationAppendixableInterface",
  "CustomerTextDerivableInterface",
  "EposElement",
  "FC20Element",
  "ReferencableLogicalChannelInterface",
  "ReferenceableInterface",
  "ReportControlEffectActivationInterface"
  };

  /**
   * One description is shared by this type and is built on first use.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  protected ChannelLogOutputRtNotVdsElem(DsElementInitializerObject
	elementInitializer)
  {
    super(elementInitializer);

    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }


  public ChannelLogOutputRtNotVdsElem(Map elementPropertiesAndReferences)
	throws com.siemens.fsp.quickstep.loader.QuickletException
  {
    // The order matters: the protected constructor sets up the superclass and the description,
    // initArrays allocates storage, and setFields then writes into that storage.
    this(dsElementInitializerObject);
    initArrays();
    setFields(elementPropertiesAndReferences);
  }


  public ChannelLogOutputRtNotVdsElem(DecodeData decodedElementProperties)
	throws com.siemens.fsp.quickstep.loader.QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    decode(decodedElementProperties);
  }


  public ChannelLogOutputRtNotVdsElem()
	throws com.siemens.fsp.quickstep.loader.QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
  }


  private static void createElementTypeDescription()
  {
    int i = 0;
    int j = 0;
    int k = 0;
    PropertyDescription[] newPropertyList = null;
    ReferenceDescription[] newReferenceList = null;
    ChildGroupDescription[] newChildGroupList = null;
    // the inherited physicalChannel reference is replaced by this one
    final int[] overwrittenReferences =
	{0};
    PropertyDescription[] modifiedPropertyList = new PropertyDescription[0];
    // Holds one replacement entry, which pairs with the single index in overwrittenReferences.
    ReferenceDescription[] modifiedReferenceList = new ReferenceDescription[1];
    ChildGroupDescription[] modifiedChildGroupList = new ChildGroupDescription[
	0];
    // Builds the replacement reference named physicalChannel, whose target type is
    // ReferencablePhysicalChannelInterface and which is encoded with the element services'
    // reference codec.
    modifiedReferenceList[0] =
	elementServices.createReferenceDescription("physicalChannel",
	FeatureCategory.CONFIG, "ReferencablePhysicalChannelInterface",
	true, true, false, "PanelElem", "logicalChannel", true, false, 0, 1, true,
	0, 40,
	elementServices.getFeatureCodecReference());
    CommandInfo[] modifiedCommandList =
	{
	CommandPoolImpl.rqActivate,
	CommandPoolImpl.rqActivateLimited,
	CommandPoolImpl.rqDeactivate,
	CommandPoolImpl.rqRemoveDevice,
	CommandPoolImpl.rqSetCustomerText
	};

    // modifiedPropertyList is empty, so the parent's property list is copied unchanged into an
    // array of the same length.
    i = ChannelLogOutputRtElem.elementTypeDescription()
	.getPropertyList().length;
    newPropertyList = new PropertyDescription[i + modifiedPropertyList.length];
    System.arraycopy(ChannelLogOutputRtElem.elementTypeDescription()
	.getPropertyList(), 0, newPropertyList, 0, i);
    System.arraycopy(modifiedPropertyList, 0, newPropertyList, i,
	modifiedPropertyList.length);
    j = ChannelLogOutputRtElem.elementTypeDescription()
	.getReferenceList().length;
    // The target length is j + 1 - 1 = j, so the reference count stays the same as the parent's.
    // For example, a parent with one reference yields a one-entry array whose slot 0 holds the new
    // physicalChannel description. The typed array passed to toArray gives the result the
    // ReferenceDescription[] type that the cast needs.
    newReferenceList = (ReferenceDescription[])
	copyFeatureList(ChannelLogOutputRtElem.elementTypeDescription()
	.getReferenceList(), modifiedReferenceList,
	overwrittenReferences, j + modifiedReferenceList.length - overwrittenReferences
	.length).toArray(new ReferenceDescription[j + modifiedReferenceList.length - overwrittenReferences.length]);
    // The child groups are copied unchanged, because modifiedChildGroupList is empty.
    k = ChannelLogOutputRtElem.elementTypeDescription()
	.getChildGroupList().length;
    newChildGroupList = new ChildGroupDescription[k + modifiedChildGroupList
	.length];
    System.arraycopy(ChannelLogOutputRtElem.elementTypeDescription()
	.getChildGroupList(), 0, newChildGroupList, 0, k);
    System.arraycopy(modifiedChildGroupList, 0, newChildGroupList, k,
	modifiedChildGroupList.length);
    // Registers the type under its own name with the FIRE discipline, the RT category and the same
    // five request commands.
    elementTypeDescription = elementServices
	.createElementTypeDescription(newPropertyList, newReferenceList,
	newChildGroupList, modifiedCommandList, Discipline.FIRE,
	ElementCategory.RT, "ChannelLogOutputRtNotVdsElem", false,
	56);
  }


  /**
   * Allocates fresh zeroed feature arrays, then lets initDerivedPropertiesArrays set any defaults.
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
   * The lazy creation here matters because subclasses call this while building their own
   * descriptions, possibly before any instance of this type exists.
   */
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }

    return elementTypeDescription;
  }


  /**
   * Returns a defensive copy of the shared array.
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
	extends ChannelLogOutputRtElem.Commands
  {}
}
