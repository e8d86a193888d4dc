/*
 * Defines an identified element type that holds three config child groups of visibility elements
 * and adds no properties or references of its own to what IdentifiedElement describes. A single
 * static ElementTypeDescription is shared by all instances and built lazily on the first
 * constructor or elementTypeDescription() call. It lists the parent's features first, followed by
 * this type's three child groups. Each public constructor first runs the protected one, then
 * allocates featureArray storage through initArrays, and only then fills it from a map or a decode
 * buffer. The typed getters and the add/remove methods address each group by a fixed index into
 * featureArray.childGroupList and the shared description.
 */
package com.siemens.fsp.f20.mdgen;

import com.siemens.fsp.epos.ds.ChildGroupDescription;
import com.siemens.fsp.epos.ds.DsElement;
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

public class ConfigPartFbfElem extends IdentifiedElement
{

  private static final int OBJECT_PROPERTIES_COUNT = 1;

  /**
   * Gives initArrays one child group list slot per group index below.
   */
  private static final int CHILD_GROUPS_COUNT = 3;

  /**
   * Group indexes used by the getters and the add/remove methods. They follow the order of
   * childGroupList in createElementTypeDescription: visibilityFbf, visibleExt, visibleRtFire.
   */
  protected static final int childGroup_visibilityFbf = 0;

  protected static final int childGroup_visibleExt = 1;

  protected static final int childGroup_visibleRtFire = 2;

  /**
   * Shared by every instance. It stays null until createElementTypeDescription reaches its last
   * statement, because that is the only place it is assigned.
   */
  private static ElementTypeDescription elementTypeDescription = null;


  // =================================================================
  // constructors
  // =================================================================

  protected ConfigPartFbfElem(DsElementInitializerObject dsElementInitializerObject)
  {
    super(dsElementInitializerObject);
    // Builds the shared description when the first instance is created, so
    // getElementTypeDescription returns a non-null value on any constructed object.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
  }


  public ConfigPartFbfElem(Map propertiesAndReferences) throws QuickletException
  {
    // Chains to the protected constructor with the dsElementInitializerObject visible to this
    // class. initArrays runs before setFields so featureArray already has its arrays when the map
    // is applied.
    this(dsElementInitializerObject);
    initArrays();
    setFields(propertiesAndReferences);
  }


  public ConfigPartFbfElem(DecodeData buffer) throws QuickletException
  {
    this(dsElementInitializerObject);
    initArrays();
    // Same order as the map constructor, but the values come from the decode buffer.
    decode(buffer);
  }


  public ConfigPartFbfElem() throws QuickletException
  {
    this(dsElementInitializerObject);
    // Leaves the element with freshly allocated arrays and whatever defaults
    // initDerivedPropertiesArrays writes.
    initArrays();
  }


  // =================================================================
  // ElementTypeDescription initialization
  // =================================================================
  private static void createElementTypeDescription()
  {
    // This type declares no properties or references, so the property and reference merges below
    // produce copies of the parent's lists.
    PropertyDescription[] propertyList = new PropertyDescription[0];
    ReferenceDescription[] referenceList = new ReferenceDescription[0];
    // The three config groups are listed in index order 0, 1, 2, matching the childGroup_
    // constants.
    ChildGroupDescription[] childGroupList =
    { elementServices.createChildGroupDescription("visibilityFbf", FeatureCategory.CONFIG, "VisibilityUnitPmiElem",
        true, 0, 1024, true, 0, 1, DsElement.class, elementServices.getFeatureCodecChildGroup()),
        elementServices.createChildGroupDescription("visibleExt", FeatureCategory.CONFIG, "VisibilityFbfOnExtElem",
            true, 0, 1024, true, 1, 2, DsElement.class, elementServices.getFeatureCodecChildGroup()),
        elementServices.createChildGroupDescription("visibleRtFire", FeatureCategory.CONFIG, "VisibilityFbfOnRtFireElem",
            true, 0, 1, true, 2, 3, DsElement.class, elementServices.getFeatureCodecChildGroup()) };
    CommandInfo[] commandInfos = new CommandInfo[0];

    {
      // Parent entries are copied first and own entries are appended. For example, 3 parent
      // properties plus 0 own gives a 3-entry list in the parent's order.
      PropertyDescription[] fatherProperties = IdentifiedElement.elementTypeDescription().getPropertyList();
      PropertyDescription[] newPropertyList = new PropertyDescription[fatherProperties.length + propertyList.length];
      System.arraycopy(fatherProperties, 0, newPropertyList, 0, fatherProperties.length);
      System.arraycopy(propertyList, 0, newPropertyList, fatherProperties.length, propertyList.length);
      propertyList = newPropertyList;
    }

    {
      ReferenceDescription[] fatherReferences = IdentifiedElement.elementTypeDescription().getReferenceList();
      ReferenceDescription[] newReferenceList = new ReferenceDescription[fatherReferences.length
          + referenceList.length];
      System.arraycopy(fatherReferences, 0, newReferenceList, 0, fatherReferences.length);
      System.arraycopy(referenceList, 0, newReferenceList, fatherReferences.length, referenceList.length);
      referenceList = newReferenceList;
    }

    {
      // Own groups land after the parent's. With P parent groups, visibilityFbf sits at P,
      // visibleExt at P+1 and visibleRtFire at P+2 of the merged list.
      ChildGroupDescription[] fatherChildGroups = IdentifiedElement.elementTypeDescription().getChildGroupList();
      ChildGroupDescription[] newChildGroupList = new ChildGroupDescription[fatherChildGroups.length
          + childGroupList.length];
      System.arraycopy(fatherChildGroups, 0, newChildGroupList, 0, fatherChildGroups.length);
      System.arraycopy(childGroupList, 0, newChildGroupList, fatherChildGroups.length, childGroupList.length);
      childGroupList = newChildGroupList;
    }

    // Assigned only after all three merges succeed. If anything above throws, the field stays null
    // and the next constructor or elementTypeDescription() call tries the build again.
    elementTypeDescription = elementServices.createElementTypeDescription(propertyList, referenceList, childGroupList,
        commandInfos, Discipline.FIRE, ElementCategory.UNDEFINED, "ConfigPartFbfElem", false, 4);
  }


  // =================================================================
  // internal methods
  // =================================================================
  private void initArrays()
  {
    // initArrays assigns only these two arrays: one object property slot and three child group
    // slots.
    featureArray.objectProperties = new Object[OBJECT_PROPERTIES_COUNT];
    featureArray.childGroupList = createList(CHILD_GROUPS_COUNT);
    // Called last so derived defaults are written into arrays that already exist.
    initDerivedPropertiesArrays();
  }


  // =================================================================
  // methods from AbstractDsElement
  // =================================================================
  public ElementTypeDescription getElementTypeDescription()
  {
    return elementTypeDescription;
  }


  public static ElementTypeDescription elementTypeDescription()
  {
    // Static access for callers without an instance, and for the add/remove methods below. It
    // builds the description on demand.
    if (elementTypeDescription == null)
    {
      createElementTypeDescription();
    }
    return elementTypeDescription;
  }


  public boolean isShareable()
  {
    // Always false for this element type.
    return false;
  }


  // =================================================================
  // element specific methods
  // =================================================================

  public VisibilityUnitPmiElem[] getVisibilityFbf()
  {
    // The int argument selects group 0. The result is cast to the typed array of that group's
    // children.
    return (VisibilityUnitPmiElem[]) featureArray.childGroupList.toArray(new VisibilityUnitPmiElem[0],
        childGroup_visibilityFbf);
  }


  public VisibilityFbfOnExtElem[] getVisibleExt()
  {
    // Same as getVisibilityFbf, for group index 1.
    return (VisibilityFbfOnExtElem[]) featureArray.childGroupList.toArray(new VisibilityFbfOnExtElem[0],
        childGroup_visibleExt);
  }


  public VisibilityFbfOnRtFireElem[] getVisibleRtFire()
  {
    // Same as getVisibilityFbf, for group index 2.
    return (VisibilityFbfOnRtFireElem[]) featureArray.childGroupList.toArray(new VisibilityFbfOnRtFireElem[0],
        childGroup_visibleRtFire);
  }


  public int addToVisibilityFbf(VisibilityUnitPmiElem child) throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException
  {
    // Fetches the description of group 0 by index and hands it with the child to addChild, which
    // supplies the int result and the declared exceptions.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilityFbf));
  }


  public int removeFromVisibilityFbf(VisibilityUnitPmiElem child) throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException
  {
    // Mirror of addToVisibilityFbf: removeChild works on the same group 0 description.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibilityFbf));
  }


  public int addToVisibleExt(VisibilityFbfOnExtElem child) throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException
  {
    // Same pattern for group index 1.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibleExt));
  }


  public int removeFromVisibleExt(VisibilityFbfOnExtElem child) throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException
  {
    // Removes from group index 1 through the same description lookup.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibleExt));
  }


  public int addToVisibleRtFire(VisibilityFbfOnRtFireElem child) throws ClassCastException, IllegalArgumentException,
      NotInConfigurationModeException
  {
    // Same pattern for group index 2.
    return addChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibleRtFire));
  }


  public int removeFromVisibleRtFire(VisibilityFbfOnRtFireElem child) throws ClassCastException,
      IllegalArgumentException, NotInConfigurationModeException
  {
    // Removes from group index 2 through the same description lookup.
    return removeChild(child, elementTypeDescription().getChildGroupDescription(childGroup_visibleRtFire));
  }


  // =================================================================
  // commands
  // =================================================================
  public static interface Commands extends IdentifiedElement.Commands
  {

  } // interface "Commands"

}
