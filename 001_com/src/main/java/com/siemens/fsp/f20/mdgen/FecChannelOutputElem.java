package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.Command;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * INTERNAL  INTERNAL  INTERNAL  INTERNAL  INTERNAL
 *
 * This class should only be used/instantiated by generated code. In
 * normal Quickstep processing this class should be referenced and
 * instances accessed via the generic DsElement interface methods.
 *
 * GENERIC BASE CLASS DSELEMENT CHILD OF TYPE FecChannelOutputElem
 *
 *
 * The element type description is shared by all instances of
 * this element type.
 */
public class FecChannelOutputElem extends FecChannelElem
  implements ReferencablePhysicalChannelInterface
{
  //feature counters these are set to the number of property (features lists)
  private static final int INT_PROPERTIES_COUNT = 10;
  /**
   * Counts match FecChannelElem; the one reference this type adds has its own list, sized by
   * REFERENCES_COUNT.
   */
  private static final int LONG_PROPERTIES_COUNT = 4;
  private static final int BOOLEAN_PROPERTIES_COUNT = 3;
  private static final int OBJECT_PROPERTIES_COUNT = 10;
  private static final int CHILD_GROUPS_COUNT = 15;
  private static final int REFERENCES_COUNT = 1;

  /**
   * Index of logicalChannel both in this type's own referenceList and in the instance reference
   * list; with one reference it is 0.
   */
  protected static final int reference_logicalChannel = 0;

  private static final String[] superElements = {"FecChannelOutputElem", "ApplicationObjectInterface", "BACnetIntrinsicReportingInterface", "BACnetLifeSafetyInterface", "BACnetLifeSafetyZoneInterface", "BACnetStructuredViewInterface", "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "FecChannelElem", "FecElem", "ReferencablePhysicalChannelInterface", "ReferenceableInterface"};

  /**
   * Built lazily and shared by all instances; the check and assignment are not synchronized.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  public interface Commands
    extends FecChannelElem.Commands
   ,ReferencablePhysicalChannelInterface.Commands
  {
     Command RQACTIVATE = Command.RQACTIVATE;
     Command RQDEACTIVATE = Command.RQDEACTIVATE;
     Command RQOFF = Command.RQOFF;
     Command RQON = Command.RQON;

  }
  /**
   * Constructor called by generated code.
   *
   * @param dsElementInitializerObject a DsElementInitializerObject
   */
  protected FecChannelOutputElem(DsElementInitializerObject dsElementInitializerObject)
  {
    // The shared description must exist before initArrays and setFields or decode run in the
    // public constructors.
    super(dsElementInitializerObject);
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }

  /**
   * Public constructor.
   *
   * @param propertiesAndReferences a Map containing the properties and references for the element.
   * @throws QuickletException thrown when there is a problem initializing the element.
   */
  public FecChannelOutputElem(Map propertiesAndReferences)
    throws QuickletException
  {
    // Arrays must be allocated before setFields writes into them.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  /**
   * Public constructor.
   *
   * @param buffer a DecodeData containing the properties and references for the element.
   * @throws QuickletException thrown when there is a problem initializing the element.
   */
  public FecChannelOutputElem(final DecodeData buffer)
    throws QuickletException
  {
    // Decoding needs the feature arrays, including the reference list, already allocated.
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  /**
   * Public constructor.
   *
   * @throws QuickletException thrown when there is a problem initializing the element.
   */
  public FecChannelOutputElem()
    throws QuickletException
  {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList = new PropertyDescription[0];
    // One slot, filled at index reference_logicalChannel just below.
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    // Declares the CONFIG reference logicalChannel to ReferencableLogicalChannelInterface, paired
    // on the other side with physicalChannel of PanelElem.
    referenceList[reference_logicalChannel] =
    AbstractDsElement.elementServices.createReferenceDescription(
      "logicalChannel",
      FeatureCategory.CONFIG,
      "ReferencableLogicalChannelInterface",
      true,
      true,
      false,
      "PanelElem",
      "physicalChannel",
      false,
      true,
      0,
      1,
      true,
      0,
      26,
      AbstractDsElement.elementServices.getFeatureCodecReference());
    final CommandInfo[] commandInfos =
    {
      CommandPoolImpl.rqActivate
        , CommandPoolImpl.rqDeactivate
        , CommandPoolImpl.rqOff
        , CommandPoolImpl.rqOn
        ,         CommandPoolImpl.rqSetCustomerText
    };

    // Parent entries come first and this type's reference is appended after them, so inherited
    // indexes keep their meaning.
    PropertyDescription[] fatherProperties = FecChannelElem.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
    ReferenceDescription[] fatherReferences = FecChannelElem.elementTypeDescription().getReferenceList();
    // Example: with no parent references the new list has length 0 + 1 = 1, and logicalChannel
    // sits at index 0.
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
    ChildGroupDescription[] fatherChildGroups = FecChannelElem.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
    // All list arrays passed here are freshly allocated for this type.
    elementTypeDescription = AbstractDsElement.elementServices.createElementTypeDescription(newPropertyList
      ,newReferenceList
        ,newChildGroupList
        ,commandInfos
        , Discipline.FIRE, ElementCategory.OUTPUT_FEC, "FecChannelOutputElem", false,
        44);
  }

  /**
   * Initialize the arrays for the constant element properties.
   */
  private void initArrays()
  {

    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.booleanProperties = new boolean[BOOLEAN_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // One reference slot, indexed by reference_logicalChannel.
    featureArray.referenceList = createList(REFERENCES_COUNT);
    initDerivedPropertiesArrays();
  }

  /**
   * Retrieve the element type description associated with this element
   * instance.
   *
   * @return an ElementTypeDescription for this element
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }

  /**
   * Retrieve the static element type description.
   *
   * @return an ElementTypeDescription for this element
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
   * IMPLEMENTATION OF GENERIC DSELEMENT INTERFACE
   *
   * Retrieve the list of super elements for this DsElement type.
   *
   * @return a copy of the super element names, starting with this type's own name
   */
  public String[] getSuperElements()
  {
    // Copy keeps the shared static array from being changed by callers.
    final String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * IMPLEMENTATION OF ReferencablePhysicalChannelInterface
   *
   * Provides the get accessor method to the logicalChannel reference of this element.
   *
   * @return the referenced EposObjectIds
   */
  public EposObjectId[] getLogicalChannel()
  {
    // An empty array argument lets toArray produce an EposObjectId[] of the right length for the
    // cast.
    return (EposObjectId[])featureArray.referenceList.toArray(new EposObjectId[0],reference_logicalChannel);
  }

  /**
   * IMPLEMENTATION OF ReferencablePhysicalChannelInterface
   *
   * Replaces the set of EposObjectIds of the FeatureCategory.CONFIG reference
   * to the ReferencableLogicalChannelInterface.
   *
   * @param referenceName  an EposObjectId[] to change
   * @return true if accepted else false
   */
  public final boolean setLogicalChannel(EposObjectId[] referenceName)
  {
    // Locks the element so the clear, refill, persist and notify steps are not interleaved with
    // another setter on the same instance.
    synchronized (this)
    {
      // Acts only on a real change: null clears a non-empty reference, and a non-null array must
      // differ from the current contents. An unchanged value returns true without persisting or
      // notifying.
      if (null == referenceName && 0 != featureArray.referenceList.size(reference_logicalChannel) || null != referenceName && !featureArray.referenceList.equals(referenceName, reference_logicalChannel))
      {
        // Clearing first turns the update into a full replacement rather than a merge; null leaves
        // the reference empty.
        featureArray.referenceList.clear(reference_logicalChannel);
        if (null != referenceName)
        {
          featureArray.referenceList.addAll(referenceName, reference_logicalChannel);
        }
        // The description is looked up with the same index as the instance list; if storing fails
        // the method returns false and skips the watch notification, but the in-memory list has
        // already been changed.
        if (!storePersistentValue(getElementTypeDescription().getReferenceList()[reference_logicalChannel], reference_logicalChannel)) 
        {
          return false;
        }
        // Watchers are notified only after a successful store.
        notifyElementWatches();
      }
      return true;
    }
  }
}
