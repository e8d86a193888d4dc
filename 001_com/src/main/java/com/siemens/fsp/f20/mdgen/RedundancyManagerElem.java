/*
 * Defines an element type that holds one reference group, managingRingSwitch, and no properties or
 * child groups of its own. Its static type description is built once on first construction by
 * appending that reference description after FC20Element's lists. Each public constructor sizes
 * the feature arrays and then restores, decodes or leaves defaults. The setter replaces the
 * referenced ids, persists them and notifies watches.
 */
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

public class RedundancyManagerElem extends FC20Element {

  /**
   * Array sizes for initArrays. No booleanProperties array is allocated here, unlike in
   * RedundancyManagementConfigElem.
   */
  private static final int INT_PROPERTIES_COUNT = 3;

  private static final int LONG_PROPERTIES_COUNT = 1;

  private static final int OBJECT_PROPERTIES_COUNT = 6;

  private static final int CHILD_GROUPS_COUNT = 2;

  private static final int REFERENCES_COUNT = 1;
  /**
   * Index of the managingRingSwitch group in referenceList; it matches referenceId 0 in the
   * description.
   */
  protected static final int reference_managingRingSwitch = 0;

  private static final String[] superElements = { "RedundancyManagerElem", "ApplicationObjectInterface",
      "ConfigurationAppendixableInterface", "EposElement", "FC20Element", "ReferenceableInterface" };

  /**
   * Shared by all instances; it is created lazily by createElementTypeDescription and checked for
   * null in the constructors and the static accessor.
   */
  private static ElementTypeDescription elementTypeDescription = null;

  /**
   * Protected constructor, creates the element type description if needed.
   */
  protected RedundancyManagerElem(DsElementInitializerObject dsElementInitializerObject) {
    super(dsElementInitializerObject);

    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
  }

  /**
   * Used for restoring a saved element.
   */
  public RedundancyManagerElem(Map propertiesAndReferences) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    // Arrays must exist before setFields, and in the next constructor before decode, writes into
    // them.
    initArrays();
    setFields(propertiesAndReferences);
  }

  /**
   * Used during communication.
   */
  public RedundancyManagerElem(DecodeData buffer) throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
    decode(buffer);
  }

  public RedundancyManagerElem() throws QuickletException {
    this(AbstractDsElement.dsElementInitializerObject);
    initArrays();
  }

  /**
   * The only local feature is one reference description at offset RD_OFFSET 9. It allows 0 to 1
   * entries and may remain unresolved.
   */
  private static void createElementTypeDescription() {
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[1];
    final int RD_OFFSET = 9;
    ChildGroupDescription[] childGroupList = new ChildGroupDescription[0];
    referenceList[0] = elementServices.createReferenceDescription("managingRingSwitch", // name
        FeatureCategory.CONFIG, // category
        "ModuleRingSwitchBaseElem", // diagExceptionReferenceName
        true, // refOnlyToTopPatcher
        true, // constant
        false, // hasRestriction
        "SiteElem", // restrictedNamespace
        "ringManager", // restrictedCategoryString
        true, // maybeUnresolved
        false, // orderedList
        0, // minNumberOfEntries
        1, // maxNumberOfEntries
        true, // untrimmedString
        0, // referenceId
        0 + RD_OFFSET, // offset
        elementServices.getFeatureCodecReference() // codec
    );
    // The merge below places any parent references first and this reference after them.
    CommandInfo[] commandInfos = { CommandPoolImpl.rqSetCustomerText };

    // Merge the PropertyDescription, merge the ReferenceDescription, merge the ChildGroupDescription

    PropertyDescription[] fatherProperties = FC20Element.elementTypeDescription().getPropertyList();
    PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
    System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
    System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);

    ReferenceDescription[] fatherReferences = FC20Element.elementTypeDescription().getReferenceList();
    ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length + referenceList.length];
    System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
    System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);

    ChildGroupDescription[] fatherChildGroups = FC20Element.elementTypeDescription().getChildGroupList();
    ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
        + childGroupList.length];
    System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
    System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);

    // Unlike the config element, no try/catch surrounds this build, so a RuntimeException from
    // elementServices propagates to the constructor.
    elementTypeDescription = elementServices.createElementTypeDescription(newPropertyList, newReferenceList,
        newChildGroupList, commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "RedundancyManagerElem", false,
        13);
  }

  /**
   * Initializes the arrays of features.
   * The array lengths are determined by the number of properties, references, and child groups
   * in the element type and its super elements.
   */
  private void initArrays() {
    featureArray.intProperties = new int[INT_PROPERTIES_COUNT];
    featureArray.longProperties = new long[LONG_PROPERTIES_COUNT];
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // REFERENCES_COUNT is 1, giving the single group that managingRingSwitch uses.
    featureArray.referenceList = createList(REFERENCES_COUNT);

    // Inherited default setup runs after allocation, so the arrays it writes to already exist.
    initDerivedPropertiesArrays();
  }

  /**
   * Returns the element type description.
   */
  public ElementTypeDescription getElementTypeDescription() {
    return elementTypeDescription;
  }

  /**
   * Returns the element type description, creating it if needed.
   */
  public static ElementTypeDescription elementTypeDescription() {
    if (elementTypeDescription == null) {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }

  /**
   * Returns an array of all super elements in the inheritance hierarchy.
   */
  public String[] getSuperElements() {
    // Returns a defensive copy of the static names array.
    String[] arrayToReturn = new String[superElements.length];
    System.arraycopy(superElements, 0, arrayToReturn, 0, superElements.length);
    return arrayToReturn;
  }

  /**
   * Name: Ringschalter
   */
  public EposObjectId[] getManagingRingSwitch() {
    // Returns the ids currently stored in group 0 as a typed array; an empty group gives a
    // zero-length array.
    return (EposObjectId[]) featureArray.referenceList.toArray(new EposObjectId[0], reference_managingRingSwitch);
  }

  /**
   * Name: Ringschalter
   */
  public final boolean setManagingRingSwitch(EposObjectId[] referenceName) {
    synchronized (this) {
      // Changes happen only if null is passed while the group is non-empty, or a non-null array
      // differs from the stored ids. For example, with [A] stored, null clears it, and passing [A]
      // does nothing and returns true.
      if (null == referenceName && 0 != featureArray.referenceList.size(reference_managingRingSwitch)
          || null != referenceName
              && !featureArray.referenceList.equals(referenceName, reference_managingRingSwitch)) {
        // Clears first, so a null argument leaves the group empty and a non-null argument replaces
        // all entries instead of appending.
        featureArray.referenceList.clear(reference_managingRingSwitch);

        if (null != referenceName) {
          featureArray.referenceList.addAll(referenceName, reference_managingRingSwitch);
        }
        // Persists through index 0 of the merged reference list together with group index 0. On
        // failure the group keeps its new contents, watches are not notified and false is
        // returned.
        if (!storePersistentValue(getElementTypeDescription().getReferenceList()[0],
            reference_managingRingSwitch)) {
          return false;
        }
        notifyElementWatches();
      }
    }
    return true;
  }

  /**
   * Adds no commands beyond FC20Element.Commands.
   */
  public interface Commands extends FC20Element.Commands {
  };
}
