package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.ElementTypeDescription;
import com.siemens.fsp.epos.ds.PropertyDescription;
import com.siemens.fsp.epos.ds.ReferenceDescription;
import com.siemens.fsp.epos.tl.CommandInfo;
import com.siemens.fsp.epos.tl.Discipline;
import com.siemens.fsp.epos.tl.ElementCategory;
import com.siemens.fsp.epos.tl.EposObjectId;
import com.siemens.fsp.epos.tl.FeatureCategory;
import com.siemens.fsp.quickstep.codec.DecodeData;
import com.siemens.fsp.quickstep.loader.QuickletException;

import java.util.Map;

/**
 * Element type with a single reference group "ringPortSuppressingFault" appended to the
 * descriptions of FC20Element; it adds no properties and no child groups of its own.
 */
public class RingPortFaultSuppressionElem extends FC20Element
{
  // Private constants
  private static final int INT_PROPERTIES_COUNT    = 0 + 3;
  /**
   * Array sizes cover this element and its super-elements together, so they must match what
   * FC20Element lays out plus any additions here.
   */
  private static final int LONG_PROPERTIES_COUNT   = 0 + 1;
  private static final int OBJECT_PROPERTIES_COUNT = 0 + 6;
  private static final int CHILD_GROUPS_COUNT      = 0 + 2;
  /**
   * One reference slot, at index 0 (reference_ringPortSuppressingFault), which initArrays sizes
   * the reference list for.
   */
  private static final int REFERENCES_COUNT        = 0 + 1;

  // Reference actual values
  protected static final int reference_ringPortSuppressingFault = 0;

  // Names of the super-elements
  private static final String[] superElements = {"RingPortFaultSuppressionElem",
                                                 "ApplicationObjectInterface",
                                                 "ConfigurationAppendixableInterface",
                                                 "EposElement",
                                                 "FC20Element",
                                                 "ReferenceableInterface"};

  // ElementTypeDescription for RingPortFaultSuppressionElem and its super elements
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Constructor of an empty instance.
   * @param dsElementInitializerObject  The DsElementInitializerObject
   */
  protected RingPortFaultSuppressionElem(DsElementInitializerObject dsElementInitializerObject)
  {
    // Must be called as the first action of every constructor!
    super(dsElementInitializerObject);
    // The shared static description is built lazily, by the first constructor or the first call to
    // elementTypeDescription(); nothing here synchronizes that check-then-create.
    if (elementTypeDescription == null)
    {
      // Create the ElementTypeDescription on first use
      createElementTypeDescription();
    }
  }

  /**
   * Constructor of an instance with a list of properties and references to be set initially.
   * @param propertiesAndReferences  Collection of properties and references to be set initially.
   * @throws QuickletException  Setting of fields not possible
   */
  public RingPortFaultSuppressionElem(Map propertiesAndReferences) throws QuickletException
  {
    // Must be called as the first action of every constructor!
    this(dsElementInitializerObject);
    // Arrays must exist before setFields writes into them; without this step the assignments would
    // hit unallocated arrays.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Constructor for the decoding of a stream of values.
   * @param buffer  The DecodeData from which the values should be decoded
   * @throws QuickletException  Decoding of fields not possible
   */
  public RingPortFaultSuppressionElem(DecodeData buffer) throws QuickletException
  {
    // Must be called as the first action of every constructor!
    this(dsElementInitializerObject);
    // Arrays are allocated before decoding so that decode has slots to fill.
    initArrays();
    decode(buffer);
  }

  /**
   * Constructor for creating an element without any given values or references.
   * @throws QuickletException  Setting of default fields not possible
   */
  public RingPortFaultSuppressionElem() throws QuickletException
  {
    // Must be called as the first action of every constructor!
    this(dsElementInitializerObject);
    initArrays();
  }

  /**
   * Builds this type's description by appending its own lists after those of FC20Element, so
   * parent entries keep their indices and this element's entries follow them.
   */
  private static void createElementTypeDescription()
  {
    PropertyDescription[] propertyList = {};

    ReferenceDescription[] referenceList = new ReferenceDescription[REFERENCES_COUNT];

    // The reference is registered at index reference_ringPortSuppressingFault, the same index used
    // by the getter and setter.
    referenceList[reference_ringPortSuppressingFault] = elementServices.createReferenceDescription(
                                                        "ringPortSuppressingFault", FeatureCategory.CONFIG,
                                                        "ChannelPhysRingPortBaseElem", true, true, false,
                                                        "SiteElem", "suppressPortFault", true,
                                                        false, reference_ringPortSuppressingFault,
                                                        0 + 1, true, 0 + 0, 0 + 9,
                                                        elementServices.getFeatureCodecReference());

    ChildGroupDescription[] childGroupList = {};

    // Commands accepted by this element type
    CommandInfo[] commandInfos = {CommandPoolImpl.rqSetCustomerText,
                                  };

    // Append the descriptions of this element to those of FC20Element
    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    // Parent entries come first and this element's follow; with no own properties the merged list
    // is just a copy of the parent's.
    PropertyDescription[] newPropertyList  = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Create the type-description
      elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList,
                                                                            newReferenceList,
                                                                            newChildGroupList,
                                                                            commandInfos,
                                                                            Discipline.FIRE,
                                                                            ElementCategory.UNDEFINED,
                                                                            "RingPortFaultSuppressionElem",
                                                                            false, 0 + 13);
  }

  /**
   * Allocates storage sized by the combined counts; it is called by every public constructor
   * before any value is set or decoded.
   */
  private void initArrays()
  {
      // Create arrays for the values and references of this element and its super-elements
      featureArray.intProperties    = new int[INT_PROPERTIES_COUNT];
      featureArray.longProperties   = new long[LONG_PROPERTIES_COUNT];
      featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
      featureArray.childGroupList   = createList(CHILD_GROUPS_COUNT);
      featureArray.referenceList    = createList(REFERENCES_COUNT);
      // Runs last, after the base arrays exist.
      initDerivedPropertiesArrays();
  }

  /**
   * Returns the dynamic element-type description.
   * @return The dynamic element-type description
   */
  public ElementTypeDescription getElementTypeDescription()
  {
    // Returns the static description, which the protected constructor has already created.
    return elementTypeDescription;
  }

  // Description of the static element-type
  public static ElementTypeDescription elementTypeDescription()
  {
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns a copy, so callers cannot change the shared superElements array.
   */
  public String[] getSuperElements()
  {
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Commands of this element.
   */
  public static interface Commands extends FC20Element.Commands
  {
  } // Commands

  // Reference handling supporting methods - begin
      // Reference access methods: G E N E R A T I O N
      /**
       * Returns the ids of the objects referenced in "ringPortSuppressingFault".
       * @return The ids of the objects referenced in "ringPortSuppressingFault".
       */
      public EposObjectId[] getRingPortSuppressingFault()
      {
        // Reference ids are returned as a fresh array of the stored group at
        // reference_ringPortSuppressingFault.
        return (EposObjectId[])  featureArray.referenceList.toArray(new EposObjectId[0], reference_ringPortSuppressingFault);
      }

      /**
       * Sets the reference "ringPortSuppressingFault".
       * Already existing references are deleted, if the referenceName array is null or empty, then this method just
       * deletes existing references.
       * @param referenceName      Array of names of the objects to which this element should refer
       * @return                   <code>true</code> if storing was successful, otherwise <code>false</code>
       */
      public final boolean setRingPortSuppressingFault(EposObjectId[] referenceName)
      {
        // Locks on the element so that the compare, replace and store steps run as one unit
        // against other synchronized setters.
        synchronized (this)
        {
            // Change only when the content differs: null against a non-empty group, or a non-null
            // array unequal to the stored ids. Otherwise nothing is stored or notified and the
            // method returns true.
            if (  (null == referenceName && 0 != featureArray.referenceList.size(reference_ringPortSuppressingFault))
               || (null != referenceName && !featureArray.referenceList.equals(referenceName, reference_ringPortSuppressingFault))
               )
            {
              // The group is replaced, not merged: it is cleared first and then refilled from the
              // array when one is given.
              featureArray.referenceList.clear(reference_ringPortSuppressingFault);
              if (null != referenceName)
              {
                featureArray.referenceList.addAll(referenceName, reference_ringPortSuppressingFault);
              }
              // If the store fails, false is returned with the in-memory group already changed and
              // without notifying watchers.
              if (!storePersistentValue(getElementTypeDescription().getReferenceList()[reference_ringPortSuppressingFault], reference_ringPortSuppressingFault))
              {
                return false;
              }
              // Watchers are told only after a successful store.
              notifyElementWatches();
            }
          return true;
        }
      }
  // Reference access methods: E N D of G E N E R A T I O N

  // Reference handling supporting methods - end
}
